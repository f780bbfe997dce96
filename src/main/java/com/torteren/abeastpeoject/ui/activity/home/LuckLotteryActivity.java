/*
 * Runs a three-card lottery screen: it fetches the fragment count and jackpot, and on a tap
 * requests one draw and reveals the prize on one card. A tap, or the one-key button picking a card
 * at random, stores the slot in SelectedIndex. drawLottery then resets all cards and sends the
 * request with the shared resultCallBack. That callback refreshes the totals and spins the chosen
 * card with the single spinAnimation, whose start listener fills in the prize and whose end
 * listener flips the card open. The view fields are assigned by LuckLotteryActivity_ViewBinding.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.home.LotterDataBean;
import com.torteren.abeastpeoject.entity.home.LotterEndDataBean;

import java.util.Random;

import org.json.JSONObject;

import unnamed.ToastUtils;
import unnamed.RequestApi;

/**
 * 幸运抽奖
 */
public class LuckLotteryActivity extends BaseActivity {

    /**
     * Only underlined in initView; it is not among the ids handled by OnclickEven.
     */
    @BindView(R.id.tv_wodeJb_btn)
    public TextView tv_wodeJbBtn;
    /**
     * 大家记录
     */
    @BindView(R.id.tv_dajiaJL_btn)
    public TextView tv_dajiaJLBtn;
    /**
     * 抽奖一
     */
    @BindView(R.id.rl_lotter_one)
    public RelativeLayout rl_lotterOne;
    /**
     * 中奖1
     */
    @BindView(R.id.ll_zhengM_one)
    public LinearLayout ll_zhengMOne;
    /**
     * 抽奖2
     */
    @BindView(R.id.rl_lotter_two)
    public RelativeLayout rl_lotterTwo;
    /**
     * 中奖2
     */
    @BindView(R.id.ll_zhengM_two)
    public LinearLayout ll_zhengMTwo;
    /**
     * 抽奖3
     */
    @BindView(R.id.rl_lotter_three)
    public RelativeLayout rl_lotterThree;
    /**
     * 中奖3
     */
    @BindView(R.id.ll_zhengM_three)
    public LinearLayout ll_zhengMThree;
    /**
     * 碎片数量
     */
    @BindView(R.id.tv_suipian)
    public TextView tv_suipian;
    /**
     * 奖池数量
     */
    @BindView(R.id.tv_jiangciJE)
    public TextView tv_jiangciJE;
    /**
     * 数量3
     */
    @BindView(R.id.tv_ShouBi_Three)
    public TextView tv_ShouBi_Three;
    /**
     * 数量2
     */
    @BindView(R.id.tv_ShouBi_Two)
    public TextView tv_ShouBi_Two;
    /**
     * 数量1
     */
    @BindView(R.id.tv_ShouBi_One)
    public TextView tv_ShouBi_One;


    /**
     * 中奖图片1
     */
    @BindView(R.id.iv_IconOne)
    public ImageView iv_IconOne;

    /**
     * 中奖图片2
     */
    @BindView(R.id.iv_IconTwo)
    public ImageView iv_IconTwo;
    /**
     * 中奖图片3
     */
    @BindView(R.id.iv_IconThree)
    public ImageView iv_IconThree;
    /**
     * 中奖名称1
     */
    @BindView(R.id.tv_EndName_one)
    public TextView tv_EndName_one;
    /**
     * 中奖名称2
     */
    @BindView(R.id.tv_EndName_two)
    public TextView tv_EndName_two;
    /**
     * 中奖名称3
     */
    @BindView(R.id.tv_EndName_three)
    public TextView tv_EndName_three;

    /**
     * 动画
     */
    public Animation spinAnimation;

    /**
     * 选中抽奖
     */
    public int SelectedIndex = 2;

    /**
     * The layout must hold every id looked up in LuckLotteryActivity_ViewBinding, since each
     * lookup there is required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_luck_lottery;
    }

    @Override
    public void initData() {
        setupTitleBarSimple("幸运抽奖", "", true);
    }

    @Override
    public void initView() {
        // setFlags replaces the paint's whole flag set with the underline flag alone.
        tv_wodeJbBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_dajiaJLBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        // One Animation instance serves all three cards; each draw swaps in a new listener, so
        // only the latest card's handlers run.
        spinAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.anim_lottery_rotate);
        // Overrides the resource duration: the spin lasts 500 ms, and the 800 ms reveal in
        // onAnimationEnd follows it, so a draw plays for about 1.3 s.
        spinAnimation.setDuration(500);// 设置动画持续时间


        // The loading view opened here is closed by either callback of loadLotteryData.
        showLoading();
        loadLotteryData();
        // drawLottery hands this same object to getGambleDebris for every draw, so it must be
        // assigned before any draw is requested.
        resultCallBack = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Closed first so the loading view also goes away when parsing below throws.
                    dismissLoading();
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // msg is read before the code check, so even a 200 response without it throws
                    // and lands in the catch, leaving every card unanimated.
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {

                        // drawResult is effectively final, so the listeners built below can still
                        // read it when the animation starts.
                        LotterEndDataBean drawResult = new Gson().fromJson(response, LotterEndDataBean.class);
                        //刷新数据
                        loadLotteryData();
                        // The card comes from the slot last stored by OnclickEven, 2 if none was
                        // stored; a value outside 1 to 3 reaches default and nothing animates.
                        switch (SelectedIndex) {
                            case 1:
                                // Replaces whatever listener an earlier draw left on the shared
                                // spinAnimation.
                                spinAnimation.setAnimationListener(
                                        new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {
                                                // Types 0, 1, 2 and 3 each pick one drawable and
                                                // label; any other value hides icon and count and
                                                // shows the no-prize label.
                                                int type = drawResult.getData().getGambleType();

                                                // The count gets an x prefix, e.g. a count of 5
                                                // shows "x5"; it is set even when the type then
                                                // hides it.
                                                tv_ShouBi_One.setText("x" + drawResult.getData().getCount());

                                                // Visibility is restored first because an earlier
                                                // no-prize draw on this card left the icon and count
                                                // GONE, and drawLottery does not reset them.
                                                iv_IconOne.setVisibility(View.VISIBLE);
                                                iv_IconOne.setVisibility(View.VISIBLE);
                                                tv_ShouBi_One.setVisibility(View.VISIBLE);
                                                if (type == 0) {
                                                    iv_IconOne.setImageResource(R.drawable.ic_shoubi);
                                                    tv_EndName_one.setText("兽币");
                                                } else if (type == 1) {
                                                    iv_IconOne.setImageResource(R.drawable.ic_huoyuan);
                                                    tv_EndName_one.setText("火源");
                                                } else if (type == 2) {
                                                    iv_IconOne.setImageResource(R.drawable.ic_suipian);
                                                    tv_EndName_one.setText("碎片");
                                                } else if (type == 3) {
                                                    iv_IconOne.setImageResource(R.drawable.ic_nengliang);
                                                    tv_EndName_one.setText("能量");
                                                } else {
                                                    iv_IconOne.setVisibility(View.GONE);
                                                    tv_ShouBi_One.setVisibility(View.GONE);
                                                    tv_EndName_one.setText("未抽到");
                                                }
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                // The result block appears only after the spin,
                                                // since drawLottery hid all three before the
                                                // request.
                                                ll_zhengMOne.setVisibility(View.VISIBLE);
                                                // Unlike the shared spin, the reveal animation is
                                                // loaded fresh for each draw, and its duration is
                                                // set to 800 ms.
                                                Animation showAnimation = AnimationUtils.loadAnimation(
                                                        getApplicationContext(), R.anim.anim_lottery_show);
                                                showAnimation.setDuration(800);
                                                // The opened background stays until the next
                                                // drawLottery puts every card back to
                                                // bg_lottery_card.
                                                rl_lotterOne.setBackground(getDrawable(R.drawable.bg_lottery_opened));
                                                rl_lotterOne.startAnimation(showAnimation);
                                            }
                                        });
                                // Starting the spin triggers onAnimationStart above, so the prize
                                // is filled in while its block is still hidden.
                                rl_lotterOne.startAnimation(spinAnimation);
                                break;
                            case 2:
                                // Same flow as card one, applied to the second card's views.
                                spinAnimation.setAnimationListener(
                                        new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {
                                                int type = drawResult.getData().getGambleType();
                                                tv_ShouBi_Two.setText("x" + drawResult.getData().getCount());
                                                iv_IconTwo.setVisibility(View.VISIBLE);
                                                iv_IconTwo.setVisibility(View.VISIBLE);
                                                tv_ShouBi_Two.setVisibility(View.VISIBLE);
                                                if (type == 0) {
                                                    iv_IconTwo.setImageResource(R.drawable.ic_shoubi);
                                                    tv_EndName_two.setText("兽币");
                                                } else if (type == 1) {
                                                    iv_IconTwo.setImageResource(R.drawable.ic_huoyuan);
                                                    tv_EndName_two.setText("火源");
                                                } else if (type == 2) {
                                                    iv_IconTwo.setImageResource(R.drawable.ic_suipian);
                                                    tv_EndName_two.setText("碎片");
                                                } else if (type == 3) {
                                                    iv_IconTwo.setImageResource(R.drawable.ic_nengliang);
                                                    tv_EndName_two.setText("能量");
                                                } else {
                                                    iv_IconTwo.setVisibility(View.GONE);
                                                    tv_ShouBi_Two.setVisibility(View.GONE);
                                                    tv_EndName_two.setText("未抽到");


                                                }
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                ll_zhengMTwo.setVisibility(View.VISIBLE);
                                                Animation showAnimation = AnimationUtils.loadAnimation(
                                                        getApplicationContext(), R.anim.anim_lottery_show);
                                                showAnimation.setDuration(800);

                                                rl_lotterTwo.setBackground(getDrawable(R.drawable.bg_lottery_opened));
                                                rl_lotterTwo.startAnimation(showAnimation);
                                            }
                                        });
                                rl_lotterTwo.startAnimation(spinAnimation);
                                break;
                            case 3:
                                // Same flow as card one, applied to the third card's views.
                                spinAnimation.setAnimationListener(
                                        new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {
                                                int type = drawResult.getData().getGambleType();
                                                tv_ShouBi_Three.setText("x" + drawResult.getData().getCount());
                                                iv_IconThree.setVisibility(View.VISIBLE);
                                                iv_IconThree.setVisibility(View.VISIBLE);
                                                tv_ShouBi_Three.setVisibility(View.VISIBLE);

                                                if (type == 0) {
                                                    iv_IconThree.setImageResource(R.drawable.ic_shoubi);
                                                    tv_EndName_three.setText("兽币");
                                                } else if (type == 1) {
                                                    iv_IconThree.setImageResource(R.drawable.ic_huoyuan);
                                                    tv_EndName_three.setText("火源");
                                                } else if (type == 2) {
                                                    iv_IconThree.setImageResource(R.drawable.ic_suipian);
                                                    tv_EndName_three.setText("碎片");

                                                } else if (type == 3) {
                                                    iv_IconThree.setImageResource(R.drawable.ic_nengliang);
                                                    tv_EndName_three.setText("能量");

                                                } else {
                                                    iv_IconThree.setVisibility(View.GONE);
                                                    tv_ShouBi_Three.setVisibility(View.GONE);
                                                    tv_EndName_three.setText("未抽到");

                                                }
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                ll_zhengMThree.setVisibility(View.VISIBLE);
                                                Animation showAnimation = AnimationUtils.loadAnimation(
                                                        getApplicationContext(), R.anim.anim_lottery_show);
                                                showAnimation.setDuration(800);
                                                rl_lotterThree.setBackground(getDrawable(R.drawable.bg_lottery_opened));
                                                rl_lotterThree.startAnimation(showAnimation);
                                            }
                                        });
                                rl_lotterThree.startAnimation(spinAnimation);
                                break;
                            default:
                        }

                    } else {
                        // Any code other than 200 only shows the server message; the cards keep
                        // the reset state drawLottery gave them.
                        ToastUtils.show( "" + msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {
                // On a request error only the loading view closes; the cards stay reset and
                // closed.
                dismissLoading();
            }
        };
    }

    /**
     * Fetches the current fragment count and jackpot for the header texts; it runs once from
     * initView and again after every successful draw.
     */
    public final void loadLotteryData() {
        RequestApi.getGambleIndex(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Runs whatever the code; after a draw, resultCallBack has already closed the
                    // draw's loading view before this refresh starts.
                    dismissLoading();
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Only 200 updates the texts; 11002 calls logout, and any other code is
                    // ignored without a message.
                    if (code == 200) {

                        LotterDataBean lotteryData = new Gson().fromJson(response, LotterDataBean.class);
                        // Prefixing "" turns the fetched value into text for the view.
                        tv_suipian.setText("" + lotteryData.getData().getPetDebris());
                        tv_jiangciJE.setText("奖池金额：" + lotteryData.getData().getJackpot());

                    }else if (code==11002){

                        logout(LuckLotteryActivity.this);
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
     * Null until initView assigns it; the same instance serves every draw request.
     */
    public SimpleCallBack resultCallBack;

    /**
     * Hides all three result blocks and restores every closed card background so only the newly
     * drawn card shows a result, then requests one draw that resultCallBack answers.
     */
    public final void drawLottery() {
        ll_zhengMOne.setVisibility(View.GONE);
        ll_zhengMTwo.setVisibility(View.GONE);
        ll_zhengMThree.setVisibility(View.GONE);
        rl_lotterOne.setBackground(getDrawable(R.drawable.bg_lottery_card));
        rl_lotterTwo.setBackground(getDrawable(R.drawable.bg_lottery_card));
        rl_lotterThree.setBackground(getDrawable(R.drawable.bg_lottery_card));
        // The loading view, closed by resultCallBack, keeps other slots from being tapped while
        // this draw is pending.
        showLoading();
        RequestApi.getGambleDebris(resultCallBack);

    }

    /**
     * A card tap draws on that card, and the one-key button picks a card at random. Each case sets
     * SelectedIndex before drawLottery so that resultCallBack animates the matching card.
     */
    @OnClick({R.id.rl_lotter_one, R.id.rl_lotter_two, R.id.rl_lotter_three, R.id.tv_one_key})
    public void OnclickEven(View view) {
        switch (view.getId()) {
            case R.id.rl_lotter_one:
                SelectedIndex = 1;
                drawLottery();
                break;
            case R.id.rl_lotter_two:
                SelectedIndex = 2;
                drawLottery();
                break;
            case R.id.rl_lotter_three:
                SelectedIndex = 3;
                drawLottery();
                break;
            case R.id.tv_one_key:
                // nextInt(3) returns 0, 1 or 2, so adding 1 yields a slot from 1 to 3; e.g. 2
                // becomes 3, the third card.
                SelectedIndex = new Random().nextInt(3) + 1;
                drawLottery();
                break;
            default:
        }
    }

}
