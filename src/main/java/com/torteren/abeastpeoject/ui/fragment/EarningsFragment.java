/*
 * Shows the user's earnings screen and its stage details. initView sets three fixed avatar images,
 * builds the response callback and requests the earnings data. The callback parses the JSON
 * string; on code 200 it stores the parsed bean in earningsData and fills the totals, the
 * per-level earnings, the multiplier, the progress bar and the stage texts. A tap opens one of
 * four activities or a stage popup. The popup reads earningsData, so it shows a stage name and
 * description only after a successful load.
 */
package com.torteren.abeastpeoject.ui.fragment;

import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.entity.earnings.EarningsDataBean;
import com.torteren.abeastpeoject.ui.activity.earnings.InvitationActivity;
import com.torteren.abeastpeoject.ui.activity.earnings.RegulationActivity;
import com.torteren.abeastpeoject.ui.activity.earnings.TeamActivity;
import com.torteren.abeastpeoject.ui.activity.home.ReturnsDetailedActivity;

import org.json.JSONObject;

import unnamed.BaseFragment;
import unnamed.ImageLoader;
import unnamed.RequestApi;

public class EarningsFragment extends BaseFragment {

    @BindView(R.id.mine_head1)
    SimpleDraweeView mine_head1;
    @BindView(R.id.mine_head2)
    SimpleDraweeView mine_head2;
    @BindView(R.id.mine_head3)
    SimpleDraweeView mine_head3;
    @BindView(R.id.tv_jiesuoJinduText)
    TextView tv_jiesuoJinduText;
    @BindView(R.id.tv_hejiText)
    TextView tv_hejiText;
    @BindView(R.id.tv_jiashublText)
    TextView tv_jiashublText;
    @BindView(R.id.tv_erjiSyText)
    TextView tv_erjiSyText;
    @BindView(R.id.tv_sanjiSyText)
    TextView tv_sanjiSyText;
    @BindView(R.id.progress_jindu)
    ProgressBar progress_jindu;
    @BindView(R.id.tv_NowHuoquanText)
    TextView tv_NowHuoquanText;
    @BindView(R.id.tv_TwoHuoquanText)
    TextView tv_TwoHuoquanText;
    @BindView(R.id.tv_twoJieduanMS)
    TextView tv_twoJieduanMS;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_earnings;
    }

    /**
     * Built in initView and passed to every loadEarnings call, so calling loadEarnings before
     * initView sends a null callback.
     */
    SimpleCallBack callBack;
    @Override
    public void initView() {
        ImageLoader.showResource(getActivity(),R.mipmap.mine_head,mine_head1);
        ImageLoader.showResource(getActivity(),R.mipmap.mine_head,mine_head2);
        ImageLoader.showResource(getActivity(),R.mipmap.mine_head,mine_head3);
        callBack=new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    String mmg="=="+t;
                    // The response is parsed twice: first as a JSONObject to read code and msg,
                    // then, only for code 200, into EarningsDataBean with Gson. Any other code
                    // leaves both the views and earningsData unchanged. A parse error, or a null
                    // nested object inside the bean, is caught below and only printed.
                    JSONObject json=new JSONObject(t);
                    int code=json.getInt("code");
                    String msg=json.getString("msg");
                    if (code==200){
                        EarningsDataBean dataBean= new Gson().fromJson(t, EarningsDataBean.class);
                       // Stored before any view is filled, so a later setText failure still leaves
                       // the popup able to show the stage data.
                       earningsData=dataBean;
                        // Prefixing with "" turns the number into text; passing a bare int to
                        // TextView.setText would be read as a string resource id.
                        tv_hejiText.setText(""+dataBean.getData().getTotalEarnings());
                        tv_erjiSyText.setText(""+dataBean.getData().getTwoLevelEarnings());
                        tv_sanjiSyText.setText(""+dataBean.getData().getThreeLevelEarnings());
                        tv_jiashublText.setText(dataBean.getData().getCurStage().getStageMultiple()+"倍加速");
                        // ProgressBar takes an int, so the fraction is dropped. For example, a
                        // plan of 37.8 sets the progress to 37, while the text built below still
                        // shows 37.8%.
                        int floor = (int) Math.floor(dataBean.getData().getCurStagePlan());
                        progress_jindu.setProgress(floor);
                        // The HTML alternates grey and orange font runs around the plan
                        // percentage, the stage earnings and the multiplier. Html.fromHtml turns
                        // the colours into spans for the TextView.
                        String text="<font size='12' color='#B2B2B2'>已解锁</font>"
                           +"<font size='12' color='#FF7325'>"+dataBean.getData().getCurStagePlan()+"%</font>"
                          +"<font size='12' color='#B2B2B2'>，解锁后"+dataBean.getData().getCurStage().getStageEarnings()+"火源将自动存入元宝X</font>"
                          +"<font size='12' color='#FF7325'>"+dataBean.getData().getCurStage().getStageMultiple()+"倍加速</font>";
                        tv_jiesuoJinduText.setText(Html.fromHtml(text));
                        tv_NowHuoquanText.setText(""+dataBean.getData().getCurStageBalance());
                        // The next-stage views need getNextStage to be non-null; if it is null,
                        // the exception is caught after the current-stage views are already
                        // filled.
                        tv_TwoHuoquanText.setText(""+dataBean.getData().getNextStage().getStageEarnings());
                        tv_twoJieduanMS.setText("下一阶段X"+dataBean.getData().getNextStage().getStageMultiple()+"倍加速");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(ApiException e) {
                String error="===onError=="+e.toString();
            }
        };
        // Each run of initView sends a new request with the same callback.
        loadEarnings();
    }
    /**
     * Stays null until the first code-200 response; showStagePopup checks it before reading stage
     * data.
     */
    EarningsDataBean earningsData;
    public void loadEarnings(){
        RequestApi.getEarningsIndex(callBack);
    }

    /**
     * All six clickable ids share this one handler, which switches on the tapped view's id.
     */
    @OnClick({R.id.returns_ll02,R.id.regulation_relative,R.id.team_relative,
    R.id.invitation_relative,R.id.stage_one_ll,R.id.stage_two_ll})
    public void onclickEven(View view){
        switch (view.getId()){
            case R.id.returns_ll02:
                startActivity(new Intent(getActivity(),ReturnsDetailedActivity.class));
                break;
            case R.id.regulation_relative:
                startActivity(new Intent(getContext(),RegulationActivity.class));
                break;
            case R.id.team_relative:
                startActivity(new Intent(getContext(),TeamActivity.class));
                break;
            case R.id.invitation_relative:
                startActivity(new Intent(getActivity(), InvitationActivity.class));
                break;
            case R.id.stage_one_ll:
                // 1 selects the current stage in showStagePopup; 2, like any value other than 1,
                // selects the next stage.
                showStagePopup(1);
                break;
            case R.id.stage_two_ll:
                showStagePopup(2);
                break;
        }
    }
    private PopupWindow popupWindow;
    private void showStagePopup(int type) {
        // Only one popup is shown at a time: a tap while it is showing is ignored. A dismissed
        // popup is replaced by a freshly inflated one.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        View popupView = View.inflate(getActivity(), R.layout.activity_returns_popup, null);
        // The popup fills the screen. Focusable lets it take key input such as back, which
        // dismisses it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to half opacity. The dismiss listener restores it to 1,
        // so every way of closing the popup, whether the close button or back, undoes the dim.
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        TextView returns_descriute_text = popupView.findViewById(R.id.returns_descriute_text);
        TextView returns_descriute_title = popupView.findViewById(R.id.returns_descriute_title);
        // If earningsData has not loaded yet, the title and text keep whatever the layout defines.
        if (type==1){
            //本阶段
            if (earningsData!=null&&earningsData.getData()!=null) {
                returns_descriute_title.setText(""+earningsData.getData().getCurStage().getStageName());
                returns_descriute_text.setText("" +earningsData.getData().getCurStage().getStageDes());
            }
        }else {
            //下阶段
            if (earningsData!=null&&earningsData.getData()!=null) {
                returns_descriute_title.setText(""+earningsData.getData().getNextStage().getStageName());
                returns_descriute_text.setText("" +earningsData.getData().getNextStage().getStageDes());
            }
        }
        //关闭按钮
        popupView.findViewById(R.id.stage_popu_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss fires the OnDismissListener above, which restores the window alpha.
                popupWindow.dismiss();
            }
        });
        // The popup is centred over home_layout_relat, which is looked up in the hosting activity,
        // so that activity's layout must contain this id.
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.home_layout_relat), Gravity.CENTER, 0, 0);
    }
}
