/*
 * Shows a daily sign-in screen with a row of four weekly rewards, a grid for days one to four, a
 * grid for days five to seven, and a rules text loaded as rich text. initView builds three
 * adapters whose convert methods read the shared fields weekCount, dayCount and signInData, then
 * requests the sign-in index. One shared callback parses that response into those fields and
 * refreshes all three adapters. Tapping signInTv sends the sign request through the same callback,
 * and signInPending tells the callback which request answered, so a successful sign-in triggers a
 * fresh index fetch.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.ExplainDataBean;
import com.torteren.abeastpeoject.entity.mine.SignInDataBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.RequestApi;
import unnamed.RichTextLoader;
import unnamed.ToastUtils;

/**
 * 签到
 */
public class SignInActivity extends BaseActivity
{
    @BindView(R.id.recyclerWeek)
    public RecyclerView recyclerWeek;
    @BindView(R.id.recyclerDay)
    public RecyclerView recyclerDay;
    @BindView(R.id.recyclerDayTwo)
    public RecyclerView recyclerDayTwo;
    @BindView(R.id.tv_qiandaoshuom)
    public TextView tv_qiandaoshuom;
    /**
     * The lists behind these adapters hold empty strings that convert never reads. Every cell is
     * drawn from its position plus the shared sign-in fields, so notifyDataSetChanged is how new
     * counts reach the screen.
     */
    public BaseRecyclerAdapter<String> weekAdapter,dayAdapter,dayTwoAdapter;
    /**
     * Used by both the index request and the sign request. OnclickEven hands it to getSignUser, so
     * initView must have created it before a sign tap is handled.
     */
    public SimpleCallBack callback;
    /**
     * Picks which reward icon and label set the day cells use. Only the values 0 to 3 have a
     * branch; any other value leaves those cells as they were. It also sets how many week cells
     * show the stateImg marker.
     */
    public int weekCount=0;//签到周数
    /**
     * Number of days marked as signed. Positions below dayCount in the first grid, and below
     * dayCount minus 4 in the second grid, get the yellow background.
     */
    public int dayCount=0;//签到天数
    /**
     * Copied from the index response, where 1 means not yet signed today. Any other value,
     * including the initial 0 before the first response, makes the sign button only show the
     * already-signed toast.
     */
    public int todaySignIn =0;
    public SignInDataBean signInData;
    /**
     * Set just before the sign request so the shared callback treats the next successful response
     * as the sign result rather than as index data.
     */
    public boolean signInPending =false;
    @OnClick({R.id.im_back,R.id.signInTv})
    public void OnclickEven(View view){
        switch (view.getId()){
            case R.id.im_back:
                finish();
                break;
            case R.id.signInTv:
                // Only a todaySignIn of 1 sends the request. The showLoading here is undone by
                // dismissLoading in both callback paths.
                if(todaySignIn==1){
                    signInPending =true;
                    showLoading();
                    RequestApi.getSignUser(callback);
                }else {
                    ToastUtils.showToast("今日已签到");
                }
                break;
            default:
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }


    @Override
    public void initData() {
        setStatusBarTransparent();
    }

    @Override
    public void initView() {
        // Four columns hold the four fixed week entries in one row.
        recyclerWeek.setLayoutManager(new GridLayoutManager(this, 4));
        // Four placeholder entries give the week row four cells.
        List<String>weekDatas=new ArrayList<>();
        weekDatas.add("");
        weekDatas.add("");
        weekDatas.add("");
        weekDatas.add("");

        weekAdapter=new BaseRecyclerAdapter<String>(this, weekDatas) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                TextView tv_state=holder.findTextView(R.id.tv_week_state);
                TextView tv=holder.findTextView(R.id.tv_week_reward);
                ImageView gdImg=holder.findImageView(R.id.weekGdImg);
                ImageView stateImg=holder.findImageView(R.id.gdImg);
                RelativeLayout rl_gd=holder.findView(R.id.rl_gd);
                // Week icons, labels and backgrounds are fixed per position and do not depend on
                // the server data.
                switch (position){
                    case 0:
                        tv_state.setText("第一周");
                        gdImg.setImageResource(R.drawable.icon_week_coins);
                        tv.setText("兽币x5");
                        rl_gd.setBackground(getResources().getDrawable(R.drawable.gd_orange));
                        break;
                    case 1:
                        tv_state.setText("第二周");
                        gdImg.setImageResource(R.drawable.icon_week_suipian);
                        tv.setText("碎片x20");
                        rl_gd.setBackground(getResources().getDrawable(R.drawable.gd_zi));
                        break;
                    case 2:
                        tv_state.setText("第三周");
                        gdImg.setImageResource(R.drawable.icon_week_fire);
                        tv.setText("火源x100");
                        rl_gd.setBackground(getResources().getDrawable(R.drawable.gd_blue));
                        break;
                    case 3:
                        tv_state.setText("第四周");
                        gdImg.setImageResource(R.drawable.juse_it_qianzhengzhang02);
                        tv.setText("二级宠物(源)");
                        rl_gd.setBackground(getResources().getDrawable(R.drawable.gd_green));
                        break;
                    default:
                        break;
                }
                // With weekCount 2, positions 0 and 1 show stateImg and positions 2 and 3 hide it.
                // When weekCount is 0, visibility is not touched, so the cell keeps what its
                // layout or an earlier bind set.
                if(weekCount>0){
                    if(position<=weekCount-1){
                        stateImg.setVisibility(View.VISIBLE);
                    }else {
                        stateImg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_sign_in_week;
            }

        };
        recyclerWeek.setAdapter(weekAdapter);

        List<String>dayDatas=new ArrayList<>();
        dayDatas.add("");
        dayDatas.add("");
        dayDatas.add("");
        // Four columns for days 1 to 4 in the first grid, three columns for days 5 to 7 in the
        // second.
        recyclerDay.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerDayTwo.setLayoutManager(new GridLayoutManager(this, 3));

        // Built on weekDatas, so this grid gets four cells for days 1 to 4, while the three
        // entries of dayDatas back days 5 to 7.
        dayAdapter=new BaseRecyclerAdapter<String>(this, weekDatas) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                LinearLayout ll_day=holder.findView(R.id.ll_day);
                TextView tv_state=holder.findTextView(R.id.tv_state);
                TextView tv=holder.findTextView(R.id.tv);
                ImageView gdImg=holder.findImageView(R.id.gdImg);
                // Until the index response arrives, signInData is null and the labels and icons
                // stay as in the item layout; only the highlight below is applied.
                if(signInData!=null){
                    switch (position){
                        // Each position reads its own day amount, and weekCount picks the icon and
                        // text prefix. For example, position 0 with weekCount 1 shows icon_suipian
                        // and "碎片X" followed by getOneDay().
                        case 0:
                            tv_state.setText("第1天");
                            if(weekCount==0){
                                gdImg.setImageResource(R.drawable.coinsleft);
                                tv.setText("兽币X"+signInData.getData().getOneDay());
                            }else if(weekCount==1){
                                gdImg.setImageResource(R.drawable.icon_suipian);
                                tv.setText("碎片X"+signInData.getData().getOneDay());
                            }else if(weekCount==2){
                                gdImg.setImageResource(R.drawable.icon_fire2);
                                tv.setText("火源X"+signInData.getData().getOneDay());
                            }else if(weekCount==3){
                                gdImg.setImageResource(R.drawable.coinsleft);
                                tv.setText("兽币X"+signInData.getData().getOneDay());
                            }
                            break;
                        case 1:
                            tv_state.setText("第2天");
                            if(weekCount==0){
                                gdImg.setImageResource(R.drawable.coinsleft);
                                tv.setText("兽币X"+signInData.getData().getTwoDay());
                            }else if(weekCount==1){
                                gdImg.setImageResource(R.drawable.icon_suipian);
                                tv.setText("碎片X"+signInData.getData().getTwoDay());
                            }else if(weekCount==2){
                                gdImg.setImageResource(R.drawable.icon_fire2);
                                tv.setText("火源X"+signInData.getData().getTwoDay());
                            }else if(weekCount==3){
                                gdImg.setImageResource(R.drawable.icon_suipian);
                                tv.setText("碎片X"+signInData.getData().getTwoDay());
                            }
                            break;
                        case 2:
                            tv_state.setText("第3天");
                            if(weekCount==0){
                                gdImg.setImageResource(R.drawable.coinsleft);
                                tv.setText("兽币X"+signInData.getData().getThreeDay());
                            }else if(weekCount==1){
                                gdImg.setImageResource(R.drawable.icon_suipian);
                                tv.setText("碎片X"+signInData.getData().getThreeDay());
                            }else if(weekCount==2){
                                gdImg.setImageResource(R.drawable.icon_fire2);
                                tv.setText("火源X"+signInData.getData().getThreeDay());
                            }else if(weekCount==3){
                                gdImg.setImageResource(R.drawable.icon_neng_liang);
                                tv.setText("能量X"+signInData.getData().getThreeDay());
                            }
                            break;
                        case 3:
                            tv_state.setText("第4天");
                            if(weekCount==0){
                                gdImg.setImageResource(R.drawable.icon_suipian);
                                tv.setText("碎片X"+signInData.getData().getFourDay());
                            }else if(weekCount==1){
                                gdImg.setImageResource(R.drawable.coinsleft);
                                tv.setText("兽币X"+signInData.getData().getFourDay());
                            }else if(weekCount==2){
                                gdImg.setImageResource(R.drawable.icon_fire2);
                                tv.setText("火源X"+signInData.getData().getFourDay());

                            }else if(weekCount==3){
                                gdImg.setImageResource(R.drawable.coinsleft);
                                tv.setText("兽币X"+signInData.getData().getFourDay());
                            }
                            break;
                        default:
                            break;
                    }
                }

                // With dayCount 3, positions 0 to 2 (days 1 to 3) get the yellow background and
                // white text. Both branches set both styles, so a recycled cell is always reset; a
                // dayCount of 0 marks nothing.
                if(dayCount>0){
                    if(position<=dayCount-1){
                        ll_day.setBackground(getDrawable(R.drawable.gd_yellow));
                        tv_state.setTextColor(getResources().getColor(R.color.white));
                    }else {
                        ll_day.setBackground(getDrawable(R.drawable.gd_shape_line1));
                        tv_state.setTextColor(getResources().getColor(R.color.color_5f88ff));
                    }
                }else {
                    ll_day.setBackground(getDrawable(R.drawable.gd_shape_line1));
                    tv_state.setTextColor(getResources().getColor(R.color.color_5f88ff));
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_sign_in_day;
            }

        };
        recyclerDay.setAdapter(dayAdapter);
        dayTwoAdapter=new BaseRecyclerAdapter<String>(this, dayDatas) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                LinearLayout ll_day=holder.findView(R.id.ll_day);
                TextView tv_state=holder.findTextView(R.id.tv_state);
                TextView tv=holder.findTextView(R.id.tv);
                ImageView gdImg=holder.findImageView(R.id.gdImg);
                if(signInData!=null){
                    switch (position){
                        case 0:
                            // Position 0 in this grid is day 5, so it reads getFiveDay.
                            tv_state.setText("第5天");
                            if(weekCount==0){
                                gdImg.setImageResource(R.drawable.coinsleft);
                                tv.setText("兽币X"+signInData.getData().getFiveDay());
                            }else if(weekCount==1){
                                gdImg.setImageResource(R.drawable.icon_neng_liang);
                                tv.setText("能量X"+signInData.getData().getFiveDay());
                            }else if(weekCount==2){
                                gdImg.setImageResource(R.drawable.coinsleft);
                                tv.setText("兽币X"+signInData.getData().getFiveDay());
                            }else if(weekCount==3){
                                gdImg.setImageResource(R.drawable.icon_suipian);
                                tv.setText("碎片X"+signInData.getData().getFiveDay());
                            }
                            break;
                        case 1:
                            tv_state.setText("第6天");
                            if(weekCount==0){
                                gdImg.setImageResource(R.drawable.icon_neng_liang);
                                tv.setText("能量X"+signInData.getData().getSixDay());
                            }else if(weekCount==1){
                                gdImg.setImageResource(R.drawable.icon_fire2);
                                tv.setText("火源X"+signInData.getData().getSixDay());
                            }else if(weekCount==2){
                                gdImg.setImageResource(R.drawable.icon_suipian);
                                tv.setText("碎片X"+signInData.getData().getSixDay());
                            }else if(weekCount==3){
                                gdImg.setImageResource(R.drawable.icon_neng_liang);
                                tv.setText("能量X"+signInData.getData().getSixDay());
                            }
                            break;
                        case 2:
                            tv_state.setText("第7天");
                            if(weekCount==0){
                                gdImg.setImageResource(R.drawable.icon_fire2);
                                tv.setText("火源X"+signInData.getData().getSevenDay());
                            }else if(weekCount==1){
                                gdImg.setImageResource(R.drawable.icon_neng_liang);
                                tv.setText("能量X"+signInData.getData().getSevenDay());
                            }else if(weekCount==2){
                                gdImg.setImageResource(R.drawable.icon_fire2);
                                tv.setText("火源X"+signInData.getData().getSevenDay());
                            }else if(weekCount==3){
                                // For weekCount 3, the last day shows a fixed label and icon and
                                // does not read getSevenDay.
                                gdImg.setImageResource(R.drawable.juse_it_qianzhengzhang02);
                                tv.setText("2级神兽");
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Positions here are offset by four days. With dayCount 6, dayCount-5 is 1, so
                // positions 0 and 1 (days 5 and 6) are marked and day 7 is not. A dayCount of 4 or
                // less leaves all three cells unmarked.
                if(dayCount>4){
                    if(position<=dayCount-5){
                        ll_day.setBackground(getDrawable(R.drawable.gd_yellow));
                        tv_state.setTextColor(getResources().getColor(R.color.white));
                    }else {
                        ll_day.setBackground(getDrawable(R.drawable.gd_shape_line1));
                        tv_state.setTextColor(getResources().getColor(R.color.color_5f88ff));
                    }
                }else {
                    ll_day.setBackground(getDrawable(R.drawable.gd_shape_line1));
                    tv_state.setTextColor(getResources().getColor(R.color.color_5f88ff));
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_sign_in_day;
            }

        };
        recyclerDayTwo.setAdapter(dayTwoAdapter);

        // One callback handles both the index and the sign responses. Which branch runs depends on
        // signInPending, not on the response content.
        callback=new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // Called before parsing, so the loading state ends even if the JSON parsing
                    // below throws.
                    dismissLoading();
                    String  differ="=="+s;
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    // Any other code, or an exception caught below, leaves the counts and adapters
                    // as they were.
                    if(code==200){
                        if(signInPending){
                            // Cleared before re-requesting, so the index response that follows
                            // takes the else branch and refreshes the counts. The toast shows the
                            // server's msg.
                            signInPending =false;
                            ToastUtils.showToast(""+jsonObject.getString("msg"));
                            RequestApi.getSignIndex(callback);
                        }else {
                            Gson gson = new Gson();
                            signInData=gson.fromJson(s, SignInDataBean.class);
                            // weekCount, dayCount and todaySignIn are copied out before
                            // notifyDataSetChanged, since convert and OnclickEven read these
                            // fields.
                            weekCount=signInData.getData().getSignInWeekCount();
                            dayCount=signInData.getData().getSignInDayCount();
                            //今天是否签到 1=未签到
                            todaySignIn =signInData.getData().getTodaySignIn();
                            weekAdapter.notifyDataSetChanged();
                            dayAdapter.notifyDataSetChanged();
                            dayTwoAdapter.notifyDataSetChanged();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(ApiException e) {
                // Only the loading state is undone here; the counts and signInPending keep their
                // previous values.
                dismissLoading();
                String differ="==onError=="+e.toString();
            }
        };
        // This first index request runs with signInPending false, so its response fills the
        // counts.
        RequestApi.getSignIndex( callback);
        // Fetches the rules text with type "7" and renders its helpContent as rich text into
        // tv_qiandaoshuom. This request has its own callback, so it never touches signInPending or
        // the counts.
        RequestApi.getHelpNoticeByType("7", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    String  differ="=="+s;
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    String msg=jsonObject.getString("msg");
                    if(code==200){
                        Gson gson = new Gson();
                        ExplainDataBean explainDataBean = gson.fromJson(s, ExplainDataBean.class);
                        RichTextLoader.load(""+explainDataBean.getData().getHelpContent()).into(tv_qiandaoshuom);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                String differ="==onError=="+e.toString();
            }
        });
    }
}
