/*
 * Shows one ad's details and its list of awards. The ad id arrives as the "adid" intent extra.
 * initView shows loading, sets up the award list and asks OaidHelper for the OAID. The detail
 * request is sent only from onOaidReceived, because it needs that value along with the user id and
 * ad id. A status 0 reply fills the name, intro and image and replaces the award rows, and any
 * other status shows the reply's info text.
 */
package com.torteren.abeastpeoject.ui.game;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.game.GameDetailsDataBean;
import com.torteren.abeastpeoject.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.ImageLoader;
import unnamed.OaidHelper;
import unnamed.RequestApi;
import unnamed.ToastUtils;

public class GameDetailsActivity extends BaseActivity implements OaidHelper.OaidCallback {

    @BindView(R.id.iv_imageIcon)
    public RoundImageView iv_imageIcon;
    @BindView(R.id.tv_itemName)
    public TextView tv_itemName;
    @BindView(R.id.tv_NameTextNew)
    public TextView tv_NameTextNew;
    @BindView(R.id.recy_ListView)
    public RecyclerView recy_ListView;
    /**
     * The same list object is handed to the adapter in initView, so it is changed in place with
     * clear and addAll rather than replaced.
     */
    public List<GameDetailsDataBean.ADInfoBean.AwardListBean.Award0Bean> awardList = new ArrayList<>();
    public BaseRecyclerAdapter adapter;
    public GameDetailsDataBean.ADInfoBean.BaseInfoBean baseInfo;
    public String adId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_etaild;
    }

    @Override
    public void initData() {
        setStatusBarTransparent();
        // This stays null if the intent carries no "adid" extra, and onOaidReceived reads it
        // later.
        adId = getIntent().getStringExtra("adid");
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @Override
    public void initView() {
        showLoading();
        new OaidHelper(this).requestOaid(this);
        recy_ListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRecyclerAdapter(this, awardList) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_gamelistdetails;
            }

            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Concatenating with "" turns a null event into the text "null" instead of
                // failing.
                holder.setText(R.id.tv_levelName, awardList.get(position).getEvent() + "");
                // The label, amount and unit are joined with no spaces, so for money 5 and unit
                // "元" the cell reads "奖励5元".
                holder.setText(R.id.tv_levelNum, "奖励" + awardList.get(position).getMoney() + "" + awardList.get(position).getUnit());
                final TextView tv_levelProgress = holder.getTextView(R.id.tv_levelProgress);
                tv_levelProgress.setText(awardList.get(position).getProgress() + "");
                // isProgressType picks one of two styles: true gives tv_meilineishi_bg with brown
                // text, and false gives tv_meilineishiwan_bg with white text. Both branches set
                // the background and the color, because a recycled holder keeps the previous row's
                // look.
                if (awardList.get(position).isProgressType()) {
                    tv_levelProgress.setBackground(getDrawable(R.drawable.tv_meilineishi_bg));
                    tv_levelProgress.setTextColor(Color.parseColor("#B66A24"));
                } else {
                    tv_levelProgress.setBackground(getDrawable(R.drawable.tv_meilineishiwan_bg));
                    tv_levelProgress.setTextColor(Color.parseColor("#ffffff"));
                }
                tv_levelProgress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        recy_ListView.setAdapter(adapter);


    }

    @Override
    public void onOaidReceived(String oaid) {
        RequestApi.getInstance(this);
        RequestApi.getTryApiAdInfo(userData.getUserId(), oaid, adId, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                try {
                    // Loading is hidden first, so it goes away even when the parsing below fails.
                    dismissLoading();
                    JSONObject jsonObject = new JSONObject(bean);
                    // "status", "msg" and "info" must all be present. A missing key throws
                    // JSONException, which skips the update and shows the exception's message.
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    String info = jsonObject.getString("info");
                    if (status == 0) {
                        // Gson parses the body a second time to read the nested ADInfo fields.
                        GameDetailsDataBean data = new Gson().fromJson(bean, GameDetailsDataBean.class);
                        baseInfo = data.getADInfo().getBaseInfo();
                        tv_itemName.setText("" + baseInfo.getAdName());
                        tv_NameTextNew.setText("" + baseInfo.getAppIntro());
                        ImageLoader.loadRoundImage(GameDetailsActivity.this, baseInfo.getImgUrl(), iv_imageIcon, 10);
                        // Clearing first makes a repeated reply replace the rows rather than
                        // append to them.
                        awardList.clear();
                        awardList.addAll(data.getADInfo().getAwardList().getAward0());
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("" + info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(e.getMessage() + "");
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed request only hides loading, with no message, and the screen keeps
                // whatever it showed before.
                dismissLoading();
            }
        });


    }
}
