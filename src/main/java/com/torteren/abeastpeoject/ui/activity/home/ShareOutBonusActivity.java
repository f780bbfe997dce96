/*
 * Shows the bonus summary figures and the list of users in the bonus, both filled from a single
 * request made when the view is built. The adapter reads userList directly. bindBonusData is the
 * only place that fills that list, and the loading indicator started before the request is
 * dismissed on both success and error.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.home.OutBonusDataBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.BaseRecyclerAdapter;
import unnamed.ImageLoader;
import unnamed.RequestApi;
import unnamed.BaseViewHolder;

public class ShareOutBonusActivity extends BaseActivity {

    @BindView(R.id.recy_View)
    public RecyclerView recy_View;

    @BindView(R.id.tv_fenhongAllJE)
    public TextView tv_fenhongAllJE;
    @BindView(R.id.tv_jiangciE)
    public TextView tv_jiangciE;
    @BindView(R.id.tv_AllNum)
    public TextView tv_AllNum;
    @BindView(R.id.tv_dayChanChu)
    public TextView tv_dayChanChu;
    @BindView(R.id.tv_daiChanChu)
    public TextView tv_daiChanChu;

    public BaseRecyclerAdapter adapter;

    public List<OutBonusDataBean.DataBean.UserListBean> userList = new ArrayList();

    @Override
    public void initData() {
        // Only makes the status bar transparent; the screen's data is loaded in initView.
        setStatusBarTransparent();
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @Override
    public void initView() {
        recy_View.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));

        // Shares userList with bindBonusData, which replaces the list contents and then notifies
        // this adapter.
        adapter = new BaseRecyclerAdapter(ShareOutBonusActivity.this, userList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                SimpleDraweeView userIcon = holder.getView(R.id.userIcon);
                OutBonusDataBean.DataBean.UserListBean userListBean = userList.get(position);
                // Concatenating with "" turns a null image value into the string "null" instead of
                // passing null.
                ImageLoader.load(ShareOutBonusActivity.this, userListBean.getUserImg() + "", userIcon);
                holder.setText(R.id.tv_name,  userListBean.getNikeName() + "");
                holder.setText(R.id.tv_attr,  userListBean.getHaveType() + "");
                holder.setText(R.id.tv_geshu,  userListBean.getPhenixDivide() + "");
            }
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.el_outbonus;
            }
        };
        recy_View.setAdapter(adapter);
        // Paired with dismissLoading in onSuccess and onError, so the indicator is hidden
        // whichever way the request ends.
        showLoading();
        RequestApi.getPhenixDivide( new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    dismissLoading();
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // getString throws if "msg" is missing, and the catch below swallows that, so
                    // such a reply binds nothing even with code 200.
                    String msg = jsonObject.getString("msg");
                    if (code == 200){
                        OutBonusDataBean bean= new Gson().fromJson(result, OutBonusDataBean.class);
                        bindBonusData(bean);
                    }else if (code == 11002){
                        // Code 11002 logs the user out. Any other code is ignored and leaves the
                        // screen empty.
                        BaseActivity.logout(ShareOutBonusActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });
    }

    /**
     * Writes the headline numbers into the five text views, then swaps in the new user list.
     * Expects getData and getUserList to be non-null.
     */
    public final void bindBonusData(OutBonusDataBean bean){
        tv_fenhongAllJE.setText( bean.getData().getStealFireGoldJackpot() + "");
        tv_jiangciE.setText( bean.getData().getStealFireGoldJackpot() + "");
        tv_AllNum.setText( bean.getData().getAllUserCount() + "");
        tv_dayChanChu.setText( bean.getData().getCurOutput() + "");
        tv_daiChanChu.setText( bean.getData().getForOutput() + "");
        // Cleared before adding, so running this again replaces the rows instead of doubling them.
        userList.clear();
        userList.addAll(bean.getData().getUserList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dw_shareout_activity;
    }
}
