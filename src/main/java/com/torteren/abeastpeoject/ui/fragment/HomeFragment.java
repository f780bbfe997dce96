/*
 * Drives the home screen of a pet game. It shows the user's pets in a snapping horizontal
 * carousel, their currencies and an energy countdown, and opens popups and dialogs for shops, the
 * backpack, slot grids, stealing, notices and rules. Most screen state comes from getUserIndexInfo
 * through homeCallback, and bindHomeData spreads the result onto the views; most purchases, prop
 * uses, collections and energy refills end by making that request again. A Handler loop polls the
 * selected pet's pending income through incomeCallback every 50 seconds. Each popup stores its
 * list callback in a field so that a confirm dialog can reload that list after a change, and a
 * newbie guide chain gated by newbieFlag leads the user through these same show methods.
 */
package com.torteren.abeastpeoject.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseConstants;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.SaveShopDataBean;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.base.BaseAppLication;
import com.torteren.abeastpeoject.entity.alipay.AlipayDataBean;
import com.torteren.abeastpeoject.entity.alipay.PayResult;
import com.torteren.abeastpeoject.entity.game.GameListDataBean;
import com.torteren.abeastpeoject.entity.home.EnergyShopDataBean;
import com.torteren.abeastpeoject.entity.home.GetPetAllDataBean;
import com.torteren.abeastpeoject.entity.home.HomeGameTQBean;
import com.torteren.abeastpeoject.entity.home.HomeMainDataBean;
import com.torteren.abeastpeoject.entity.home.HomeTimeOutputBean;
import com.torteren.abeastpeoject.entity.home.MindListDataBean;
import com.torteren.abeastpeoject.entity.home.PropBackPackBean;
import com.torteren.abeastpeoject.entity.home.PropDataListBean;
import com.torteren.abeastpeoject.entity.home.ShopImageSaveDataBean;
import com.torteren.abeastpeoject.entity.home.SudokuDataBean;
import com.torteren.abeastpeoject.entity.home.WanFaDataBean;
import com.torteren.abeastpeoject.ui.activity.WebH5Activity;
import com.torteren.abeastpeoject.ui.activity.WelfareActivity;
import com.torteren.abeastpeoject.ui.activity.earnings.InvitationActivity;
import com.torteren.abeastpeoject.ui.activity.home.ExpeditionTXActivity;
import com.torteren.abeastpeoject.ui.activity.home.LuckLotteryActivity;
import com.torteren.abeastpeoject.ui.activity.home.ReturnsDetailedActivity;
import com.torteren.abeastpeoject.ui.activity.home.ShareOutBonusActivity;
import com.torteren.abeastpeoject.ui.activity.home.WenAquariumActivity;
import com.torteren.abeastpeoject.ui.activity.login.BindWechatActivity;
import com.torteren.abeastpeoject.ui.activity.mine.AmendPhoneNumActivity;
import com.torteren.abeastpeoject.ui.game.GameDetailsActivity;
import com.torteren.abeastpeoject.view.AutoHPulRecyclerView;
import com.torteren.abeastpeoject.view.floatview.ActivityFloatView;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdManagerHolder;
import unnamed.BaseFragment;
import androidx.recyclerview.widget.LinearSnapHelper;
import android.app.Dialog;
import unnamed.BaseRecyclerAdapter;
import unnamed.CountDownView;
import unnamed.DislikeDialog;
import unnamed.GuideBuilder;
import unnamed.GuideController;
import unnamed.GuideCustomTip;
import unnamed.GuideHighlightBuilder;
import unnamed.GuideOptions;
import unnamed.GuideViewListener;
import unnamed.HighlightShape;
import unnamed.RichTextLoader;
import unnamed.ImageLoader;
import unnamed.BaseViewHolder;
import unnamed.OaidHelper;
import unnamed.RequestApi;
import unnamed.ShopDataStore;
import unnamed.ToastUtils;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements OaidHelper.OaidCallback {

    /**
     * Marks the messages of the income refresh loop. initView sends the first one, and each one
     * that is handled schedules the next.
     */
    private static final int TIME_TICKS_H = 65537;

    /**
     * Each popup field holds the last instance built. Its show method returns early while that
     * instance is still showing, so a second tap never stacks a duplicate. The Dialog fields below
     * are rebuilt on every call and have no such guard.
     */
    public PopupWindow energyShopPopup;
    /**
     * Set each time the energy shop opens. A type-3 purchase in showPurchaseDialog re-runs
     * getProjectShop with it, so the open shop list shows the new stock.
     */
    public SimpleCallBack shopDataCallback;
    public PopupWindow backpackPopup;
    /**
     * Replaced each time showBackpackPopup runs. showUseItemDialog reuses it to reload the open
     * backpack grid after energy props are consumed.
     */
    public SimpleCallBack backpackCallback;
    public PopupWindow stealTaskPopup;
    /**
     * Adapter of the steal task list. onOaidReceived notifies it when the task list arrives, and
     * it stays null until the steal task popup has been built once.
     */
    public BaseRecyclerAdapter stealTaskAdapter;
    public PopupWindow searchPopup;
    /**
     * Reset to 0 at the start of every steal search, before the progress task that receives this
     * fragment is scheduled.
     */
    public int searchTicks;
    /**
     * The player returned by the latest getUserSteal call. It is cleared before each search, so a
     * target from an earlier search never reaches showStealDetailPopup.
     */
    public HomeGameTQBean.DataBean stealTarget;
    public PopupWindow stealDetailPopup;
    /**
     * Stored by onOaidReceived and later passed to the task page builder in the steal task list.
     * It is null until the first callback arrives.
     */
    public String oaid;
    public PopupWindow packsackPopup;
    /**
     * Replaced on every showPacksackPopup. A type-1 purchase re-runs getPetSudoku with it to
     * refresh the 25-slot grid that is open.
     */
    public SimpleCallBack packsackCallback;
    public Dialog moveDialog;
    public Dialog purchaseDialog;
    public PopupWindow sudokuPopup;
    /**
     * The latest grid response, written by both the packsack callback and the sudoku callback. The
     * sudoku open button reads its price from here.
     */
    public SudokuDataBean.DataBean sudokuData;
    /**
     * Plays the same reload role for the 9-slot grid after a type-2 purchase.
     */
    public SimpleCallBack sudokuCallback;
    public PopupWindow mindPopup;
    public SimpleCallBack mindListCallback;
    public PopupWindow rewardPopup;
    /**
     * Created in showRewardPopup from AdManagerHolder. adContainer is also pointed into that
     * popup's layout there, so both ad loaders depend on showRewardPopup having run first.
     */
    public TTAdNative adNative;
    /**
     * The banner currently bound. loadExpressAd destroys it before storing a new one, and
     * onDestroy destroys whichever one is left.
     */
    public TTNativeExpressAd expressAd;
    public FrameLayout adContainer;
    /**
     * Cleared by the watch button right after it is shown, so each loaded video is played at most
     * once from that button.
     */
    public TTRewardVideoAd rewardVideoAd;
    public PopupWindow quantityPopup;
    public Dialog useDialog;
    public PopupWindow noticePopup;
    public PopupWindow rulesPopup;
    public Dialog updateDialog;
    public Dialog privacyDialog;

    /**
     * Energy bar. bindHomeData sets its progress from curPowerVal and curPowerPlan of the home
     * response.
     */
    @BindView(R.id.home_ProgressBar)
    public ProgressBar home_ProgressBar;

    /**
     * User avatar, loaded from userImg on each home bind.
     */
    @BindView(R.id.home_head)
    public SimpleDraweeView home_head;

    /**
     * Refill energy button. It opens the quantity popup, and the guide9 step highlights it.
     */
    @BindView(R.id.iv_BuchongNLBtn)
    public ImageView iv_BuchongNLBtn;

    /**
     * The lottery and invite buttons are shown or hidden together by the fifth top item, and
     * buttonsVisible tracks which state they are in.
     */
    @BindView(R.id.iv_choujiangBtn)
    public ImageView iv_choujiangBtn;

    /**
     * 火源动画
     */
    @BindView(R.id.iv_huoyuanIcon)
    public ImageView iv_huoyuanIcon;

    @BindView(R.id.iv_yaoqingHYBtn)
    public ImageView iv_yaoqingHYBtn;

    /**
     * Pending pet-gold banner. incomeCallback makes it visible and fades its alpha from 1 to 0
     * over one second.
     */
    @BindView(R.id.ll_NowShouBiLayout)
    public LinearLayout ll_NowShouBiLayout;

    /**
     * Vertical list of the four left-side entries built in initView.
     */
    @BindView(R.id.recy_LeftImage)
    public RecyclerView recy_LeftImage;

    /**
     * Horizontal list of the five top entries. Its adapter is rebuilt in bindHomeData on every
     * home refresh.
     */
    @BindView(R.id.recy_topImage)
    public RecyclerView recy_topImage;

    /**
     * Pet carousel. A LinearSnapHelper and a scroll listener attached in initView decide which pet
     * is selected.
     */
    @BindView(R.id.recyclerCenter)
    public AutoHPulRecyclerView recyclerCenter;

    /**
     * Shown only while the selected pet has pending fire gold. Tapping it collects with action 2.
     */
    @BindView(R.id.rl_huoyuanlayout)
    public RelativeLayout rl_huoyuanlayout;

    /**
     * 红点互动
     */
    @BindView(R.id.rl_shoubilayout)
    public RelativeLayout rl_shoubilayout;

    /**
     * Pending pet-gold amount. It is written on every income poll, even when the amount is zero
     * and the layout around it is hidden.
     */
    @BindView(R.id.tv_NowShouBiText)
    public TextView tv_NowShouBiText;

    /**
     * Shows stealFireGoldJackpot with a yuan sign in front.
     */
    @BindView(R.id.tv_fenghuangText)
    public TextView tv_fenghuangText;

    /**
     * This view and tv_shoubiProText show the ungot counts from petRes; the pet-gold one also gets
     * a unit suffix.
     */
    @BindView(R.id.tv_huoyuanProText)
    public TextView tv_huoyuanProText;

    @BindView(R.id.tv_huoyuanText)
    public TextView tv_huoyuanText;

    /**
     * Level of the selected pet. petAdapter writes it while binding rows.
     */
    @BindView(R.id.tv_levelText)
    public TextView tv_levelText;

    /**
     * Collect button that calls usePetAction with action 0. The guide4 step highlights it.
     */
    @BindView(R.id.tv_lingQuBtn)
    public TextView tv_lingQuBtn;

    @BindView(R.id.tv_shoubiProText)
    public TextView tv_shoubiProText;

    @BindView(R.id.tv_shoubiText)
    public TextView tv_shoubiText;

    /**
     * Energy countdown text, driven by powerCountdown.
     */
    @BindView(R.id.tv_timeText)
    public TextView tv_timeText;

    /**
     * petAdapter is built once in initView over pets. homeCallback and incomeCallback are also
     * created there, and every request that reloads home data or pending income reuses them.
     */
    public BaseRecyclerAdapter petAdapter;
    public SimpleCallBack<String> homeCallback;
    public SimpleCallBack<String> incomeCallback;
    /**
     * bindHomeData cancels the old countdown before it starts a new one, so only one countdown
     * ever writes to tv_timeText.
     */
    public CountDownView powerCountdown;
    /**
     * Pet catalogue read from shopStore. Each show method that lists it re-queries the store right
     * before building its adapter, so the adapter sees what loadShopData last wrote.
     */
    public List<SaveShopDataBean> shopDatasList;
    public ShopDataStore shopStore;
    /**
     * The guide that is showing. Each guide step replaces it, and the click handlers call remove
     * on whatever it holds when they run.
     */
    public GuideController guideController;
    public BaseRecyclerAdapter leftAdapter;
    /**
     * Floating activity entry. showActivityFloat creates it once and shows the same instance on
     * later calls.
     */
    public ActivityFloatView floatView;
    public PopupWindow savedPetPopup;
    public PopupWindow petShopPopup;

    /**
     * Drawable ids kept in display order. The adapters switch on item position, so the order in
     * which initView adds these decides what each tap opens.
     */
    public List<Integer> topImageIds = new ArrayList<>();
    public List<Integer> leftImageIds = new ArrayList<>();
    /**
     * Shared by petAdapter, the refresh loop, usePetAction and bindHomeData. It is only cleared
     * and refilled, never reassigned, so the adapter keeps seeing the current pets.
     */
    public List<HomeMainDataBean.DataBean.PetResBean.PetListBean> pets = new ArrayList<>();
    /**
     * Animation data looked up by petId in petAdapter. loadShopData appends the downloaded entries
     * to it.
     */
    public List<ShopImageSaveDataBean.DataBean> shopImages = new ArrayList<>();
    /**
     * Index into pets of the pet centred in the carousel. The scroll listener sets it, and
     * bindHomeData moves it back to 0 when it falls outside the new list.
     */
    public int selectedPetIndex = 0;
    /**
     * Set by dismissGuideAndRefresh. The left adapter starts the guide7 step on row 0 only after
     * this flag is true, and only for newbies.
     */
    public boolean guideFinished = false;
    public boolean buttonsVisible = false;
    /**
     * Read from the preference isNewJiaoC in initView. Each guide chain in this class starts only
     * while it equals "Yes".
     */
    public String newbieFlag = "";

    // 定时刷新当前宠物的产出
    public Handler petRefreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the loop message is handled. With no pets the request is skipped, but the next
            // tick is still scheduled, so the loop keeps running and picks up pets after a later
            // home refresh.
            if (msg.what == TIME_TICKS_H) {
                if (petRefreshHandler != null) {
                    petRefreshHandler.removeCallbacksAndMessages(TIME_TICKS_H);
                }
                // Sends the selected pet's petId and packsackId as text. The response lands in
                // incomeCallback, which toggles the pending-income layouts.
                if (pets.size() > 0) {
                    RequestApi.getPetGold("" + pets.get(selectedPetIndex).getPetId(),
                            "" + pets.get(selectedPetIndex).getPacksackId(),
                            incomeCallback);
                }
                // 50 * 1000 ms gives a 50-second gap between polls. onDestroy ends the loop by
                // removing all of this handler's messages.
                petRefreshHandler.sendEmptyMessageDelayed(TIME_TICKS_H, 50 * 1000);
            }
        }
    };

    /**
     * When this is 1, bindHomeData leaves the running countdown alone. refreshHome stores its opt
     * argument here, and consumeEnergyProps and supplementPower set it to 0 so that the next bind
     * restarts the countdown from the server value.
     */
    public int powerState = 0;
    /**
     * Filled by onOaidReceived and shared with stealTaskAdapter. It is updated in place and never
     * replaced.
     */
    public List<GameListDataBean.ItemsBean> stealTargets = new ArrayList<>();
    /**
     * Becomes true when the SDK reports the reward video cached. It goes back to false whenever a
     * new video finishes loading.
     */
    public boolean rewardCached = false;
    /**
     * Set to true on the first progress report of an ad download. Only the reward video's download
     * listener clears it, on idle.
     */
    public boolean downloadActive = false;
    /**
     * Time of the last accepted tap on the floating view. The tap handler and the close handler
     * share it, so together they accept at most one action per second.
     */
    public long lastClickTime = 0L;

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Receives the payment result that the payment thread in showEnergyShopPopup posts as
            // message 10001, with the result map in obj. Any other message is ignored.
            switch (msg.what) {
                case 10001:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status text "9000" counts as success. Success reloads home data,
                    // shows a toast and closes the energy shop; every other status shows the
                    // failure toast and leaves the shop open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        RequestApi.getUserIndexInfo(homeCallback);
                        ToastUtils.showShort("支付成功");
                        if (energyShopPopup != null) {
                            energyShopPopup.dismiss();
                        }
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * Shows a searching popup with a moving progress bar while getUserSteal runs. After a random 3
     * to 5 seconds it closes the popup and opens the detail popup if a target arrived in time.
     */
    public final void showStealSearchPopup() {
        if (searchPopup != null && searchPopup.isShowing()) return;

        View v = View.inflate(getActivity(), R.layout.popup_steal_search, null);

        // Full-screen, focusable and outside-touchable, so a tap outside or the back key dismisses
        // it and runs the dismiss listener. Every popup in this class is built the same way.
        searchPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        searchPopup.setFocusable(true);
        searchPopup.setOutsideTouchable(true);
        searchPopup.setAnimationStyle(R.style.PopupAnimation);

        // Dims the activity window to half alpha while the popup is up. The dismiss listener sets
        // it back to 1.0.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        // However the popup closes, its timer and the pending search result end with it.
        Timer timer = new Timer();
        Handler searchHandler = new Handler();
        searchPopup.setOnDismissListener(() -> {
            timer.cancel();
            searchHandler.removeCallbacksAndMessages(null);
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        ProgressBar pb_searching = v.findViewById(R.id.pb_search);
        // The counter is cleared first. The task then runs every 30 ms after an 80 ms delay and is
        // given this fragment, the timer and the bar.
        searchTicks = 0;
        timer.schedule(new ProgressTimerTask(HomeFragment.this, timer, pb_searching), 80, 30);

        // Cleared first so that a failed or non-200 request leaves null here. The delayed step
        // then shows the not-found toast instead of an old target.
        stealTarget = null;
        RequestApi.getUserSteal(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    dismissLoading();
                    JSONObject Json = new JSONObject(s);
                    int code = Json.getInt("code");
                    String msg = Json.getString("msg");
                    // A non-200 code shows the server msg and leaves stealTarget null.
                    if (code == 200) {
                        HomeGameTQBean root = new Gson().fromJson(s, HomeGameTQBean.class);
                        stealTarget = root.getData();
                    } else {
                        ToastUtils.showShort("" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });

        // 随机搜寻3~5秒
        int searchDuration = new Random().nextInt(5) % 3 + 3;

        // The result is read only here. A response that lands after this step runs still sets
        // stealTarget but opens nothing, and the next search clears it.
        searchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fills the bar and stops the timer before dismissing. Dismissing then runs the
                // listener, which cancels the timer a second time with no effect and drops this
                // handler's remaining messages.
                pb_searching.setProgress(100);
                timer.cancel();

                searchPopup.dismiss();
                if (stealTarget != null) {
                    showStealDetailPopup();
                } else {
                    ToastUtils.showShort("没有搜寻到可以偷取的玩家");
                }
            }
        }, searchDuration * 1000);

        v.findViewById(R.id.iv_close_search).setOnClickListener(view -> searchPopup.dismiss());

        // The anchor view only supplies the window token.
        searchPopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);
    }

    /**
     * Requests one reward video for codeId and stores the loaded ad in rewardVideoAd. The ad is
     * wired so that closing it after a verified reward calls supplementPower. Load errors are
     * ignored, so rewardVideoAd keeps its previous value.
     */
    public final void loadRewardVideoAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500, 500).build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(final int code, final String message) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                final String logTip = "Callback --> onRewardVideoAdLoad==" + ad.getRewardVideoAdType();
                // A freshly loaded ad is not cached yet; the two cache callbacks at the end of
                // this listener set the flag to true.
                rewardCached = false;
                rewardVideoAd = ad;

                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Set by onRewardVerify; a video skipped or closed early leaves it false.
                    boolean rewardVerified;

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    // Energy is supplied when the reward video closes, so it happens once per
                    // video shown whose reward was verified.
                    @Override
                    public void onAdClose() {
                        if (rewardVerified) {
                            supplementPower();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        rewardVerified = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

                // The play-again listener has no behaviour, so a replay of the video never refills
                // energy. Only the first listener's onAdClose does.
                rewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

                // Only downloadActive is tracked; the other download events do nothing.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloadActive) {
                            downloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                rewardCached = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                rewardCached = true;
            }
        });
    }

    /**
     * Lists task entries from stealTargets under a header with the remaining steal count from
     * userData. A button starts a steal search, and each row opens either the task page or the
     * game details.
     */
    public final void showStealTaskPopup() {
        if (stealTaskPopup != null && stealTaskPopup.isShowing()) return;

        // The OAID arrives later in onOaidReceived, which fills stealTargets and hides the loading
        // indicator shown next. stealTargets is the same list the adapter below receives, so the
        // adapter sees the data even if the result lands before the adapter exists.
        new OaidHelper(this).requestOaid(getActivity());
        showLoading();

        View v = View.inflate(getActivity(), R.layout.popup_steal_task, null);

        stealTaskPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        stealTaskPopup.setFocusable(true);
        stealTaskPopup.setOutsideTouchable(true);
        stealTaskPopup.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        stealTaskPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        TextView txt_count = v.findViewById(R.id.tv_steal_count);
        // loadUserData is called before userData is read for the header text.
        loadUserData();
        txt_count.setText("剩余次数" + userData.getCurStealCount() + "次，完成任务增加次数");

        RecyclerView rcy_items = v.findViewById(R.id.rcy_steal_tasks);
        rcy_items.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcy_items.setAdapter(stealTaskAdapter = new BaseRecyclerAdapter(getActivity(), stealTargets) {
            @Override
            public void convert(BaseViewHolder holder, int pos) {
                // Task titles are numbered from 1 by position.
                holder.setText(R.id.tv_itemTitle, "任 务 " + (pos + 1));
                holder.setText(R.id.tv_itemName, "" + stealTargets.get(pos).getAdnamecut());

                holder.getTextView(R.id.tv_go_task).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the task page with pageType 1, the user id, the OAID from
                        // onOaidReceived and the row's adid. Before the OAID arrives, "" + oaid
                        // sends the text "null".
                        XWADPage.jumpToAD(
                                new XWADPageConfig.Builder("" + userData.getUserId())
                                        .pageType(1)
                                        .msaOAID("" + oaid)
                                        .advertID(stealTargets.get(pos).getAdid())
                                        .build());
                    }
                });

                // Tapping the row itself, outside the task button, opens GameDetailsActivity with
                // the adid extra instead.
                holder.getView(R.id.rl_task_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), GameDetailsActivity.class).putExtra("adid", stealTargets.get(pos).getAdid()));
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_steal_task;
            }
        });

        v.findViewById(R.id.tv_search_steal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search popup is opened first and this list is dismissed afterwards.
                showStealSearchPopup();
                stealTaskPopup.dismiss();
            }
        });

        v.findViewById(R.id.iv_close).setOnClickListener(view -> stealTaskPopup.dismiss());

        stealTaskPopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);
    }

    /**
     * Requests one express banner with an accepted size of 260 by 140 for adContainer. A load
     * error clears the container, an empty result leaves it as it is, and a loaded ad is bound and
     * rendered; bindAdListener adds the view once rendering succeeds.
     */
    public final void loadExpressAd(String codeId) {
        adContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setAdCount(1).setExpressViewAcceptedSize(260, 140)
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                adContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads != null && ads.size() != 0) {
                    // The ad of an earlier popup is released before it is replaced.
                    if (expressAd != null) {
                        expressAd.destroy();
                    }
                    expressAd = ads.get(0);
                    bindAdListener(expressAd);
                    expressAd.render();
                }
            }
        });
    }

    /**
     * Shows the player in stealTarget, so it may only run after a search has set it;
     * showStealSearchPopup calls it only in that case.
     */
    public final void showStealDetailPopup() {
        if (stealDetailPopup != null && stealDetailPopup.isShowing()) return;

        View v = View.inflate(getActivity(), R.layout.popup_steal_detail, null);

        stealDetailPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        stealDetailPopup.setFocusable(true);
        stealDetailPopup.setOutsideTouchable(true);
        stealDetailPopup.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        stealDetailPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        v.findViewById(R.id.iv_close).setOnClickListener(view -> stealDetailPopup.dismiss());

        SimpleDraweeView view_head = v.findViewById(R.id.steal_head);
        TextView txt_name = v.findViewById(R.id.tv_steal_name);
        TextView txt_shoubi = v.findViewById(R.id.tv_steal_shoubi);
        TextView txt_huoyuan = v.findViewById(R.id.tv_huoyuanText);
        TextView txt_shoubi1 = v.findViewById(R.id.tv_shoubi1);
        TextView txt_huoyuan1 = v.findViewById(R.id.tv_huoyuan1);
        TextView txt_info = v.findViewById(R.id.tv_steal_info);

        // The "" prefixes turn null fields into the text "null" instead of throwing.
        ImageLoader.loadDraweeImage(getActivity(), "" + stealTarget.getStealUserImg(), view_head);

        txt_name.setText("" + stealTarget.getStealUserNikeName());
        txt_shoubi.setText("" + stealTarget.getStealUserPetGold());
        txt_huoyuan.setText("" + stealTarget.getStealUserFireGold());
        txt_shoubi1.setText("+" + stealTarget.getStealPetGold() + "兽币");
        txt_huoyuan1.setText("+" + stealTarget.getStealFireGold() + "火源");
        // The remaining count adds the two counts; for example, curStealCount 2 and
        // curTaskStealCount 3 show 5.
        txt_info.setText("剩余偷取次数:" + (stealTarget.getCurStealCount() + stealTarget.getCurTaskStealCount()) + " 兽币抽成:" + stealTarget.getDonatePetGold() + " 火源抽成:" + stealTarget.getDonateFireGold());

        stealDetailPopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);
    }

    /**
     * 新手引导:补充能量入口
     ***/
    public final void showBuchongGuide() {
        // The highlighted button and the guide's next button both remove the guide and open the
        // quantity popup, and that popup starts the guide10 step for newbies.
        GuideOptions supplyOptions = new GuideOptions.Builder().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideController.remove();
                showQuantityPopup();
            }
        }).build();

        guideController = GuideBuilder.with(getActivity()).setLabel("guide9").alwaysShow(false)
                .addGuidePage(GuideHighlightBuilder.newInstance().setEverywhereCancelable(false).setLayoutRes(R.layout.guide_buchong).addHighlightWithOptions(iv_BuchongNLBtn, HighlightShape.Type.CIRCLE, 22, 10, supplyOptions).setOnLayoutInflatedListener(new GuideViewListener() {
                    @Override
                    public void onLayoutInflated(View view, GuideController controller) {
                        view.findViewById(R.id.tv_guide_next).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View clicked) {
                                controller.remove();
                                showQuantityPopup();
                            }
                        });
                    }
                })).show();
    }

    /**
     * Lists every catalogue pet from shopDatasList with its name, description and the first image
     * of each of its three stages. The top-list caller re-queries shopDatasList just before this.
     */
    public final void showSavedPetPopup() {
        if (savedPetPopup != null && savedPetPopup.isShowing()) return;

        View v = View.inflate(getActivity(), R.layout.popup_pet_handbook, null);
        savedPetPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        savedPetPopup.setFocusable(true);
        savedPetPopup.setOutsideTouchable(true);
        savedPetPopup.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        savedPetPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        RecyclerView itemsList = v.findViewById(R.id.rcy_handbook);
        itemsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives the list object that shopDatasList holds right now. A later
        // re-query assigns a new list to the field and does not change this popup.
        itemsList.setAdapter(new BaseRecyclerAdapter(getActivity(), shopDatasList) {
            @Override
            public void convert(BaseViewHolder holder, int pos) {
                ImageView stage1Icon = holder.getImageView(R.id.iv_petOne);
                ImageView stage2Icon = holder.getImageView(R.id.iv_petTwo);
                ImageView stage3Icon = holder.getImageView(R.id.iv_petThree);

                holder.setText(R.id.tv_pet_name, "" + shopDatasList.get(pos).getPetName());
                holder.setText(R.id.tv_pet_des, "" + shopDatasList.get(pos).getPetDes());
                ImageLoader.loadImage(getActivity(), "" + shopDatasList.get(pos).getStageLevel1Img1(), stage1Icon);
                ImageLoader.loadImage(getActivity(), "" + shopDatasList.get(pos).getStageLevel2Img1(), stage2Icon);
                ImageLoader.loadImage(getActivity(), "" + shopDatasList.get(pos).getStageLevel3Img1(), stage3Icon);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_pet_handbook;
            }
        });

        v.findViewById(R.id.iv_close).setOnClickListener(view -> savedPetPopup.dismiss());

        savedPetPopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);
    }

    /**
     * Confirms moving a pet. The confirm button hands every argument, together with this fragment,
     * to ExchangeConfirmListener.
     */
    public final void showMoveDialog(int type, String petId, String packsackId, String location) {
        moveDialog = new Dialog(getActivity(), R.style.CommonDialogStyle);
        // The feature must be requested before setContentView.
        moveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        moveDialog.setContentView(R.layout.dialog_confirm);
        moveDialog.setCancelable(false);

        moveDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                moveDialog.dismiss();
            }
        });

        TextView txt_info = moveDialog.findViewById(R.id.tv_dialog_info);
        // type 1 and type 2 each pick a prompt; any other type keeps the layout's default text.
        if (type == 1) {
            txt_info.setText("\u662f\u5426\u5c06\u5f53\u524d\u5ba0\u7269\u79fb\u5165\u4e5d\u5bab\u683c");
        } else if (type == 2) {
            txt_info.setText("\u662f\u5426\u5c06\u5f53\u524d\u5ba0\u7269\u79fb\u5165\u80cc\u5305");
        }

        moveDialog.findViewById(R.id.tv_sure).setOnClickListener(new ExchangeConfirmListener(this, petId, packsackId, location, type));
        moveDialog.show();
    }

    /**
     * The user must choose before going on. Agreeing stores APP_UserXY as "Yes", which initView
     * checks before showing this again, and disagreeing finishes the activity. The dialog cannot
     * be cancelled, so only these two buttons close it.
     */
    public final void showPrivacyDialog() {
        privacyDialog = new Dialog(getActivity(), R.style.CommonDialogStyle);
        privacyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        privacyDialog.setContentView(R.layout.dialog_privacy);
        TextView txt_content = privacyDialog.findViewById(R.id.tv_content);
        privacyDialog.setCancelable(false);
        // A transparent highlight stops a tapped link from flashing a background colour.
        txt_content.setHighlightColor(Color.parseColor("#00000000"));
        // The span ranges 66 to 72 and 73 to 79 are character positions inside this text. Changing
        // the wording means recounting both ranges.
        SpannableString spannable = new SpannableString("\u8bf7\u4f60\u52a1\u5fc5\u8ba4\u771f\u9605\u8bfb\uff0c\u5145\u5206\u7406\u89e3\u201c\u7528\u6237\u534f\u8bae\u201d\u548c\u201c\u9690\u79c1\u534f\u8bae\u201d\u5404\u6761\u6b3e\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\uff1a\u4e3a\u4e86\u5411\u60a8\u63d0\u4f9b\u6570\u636e\uff0c\u5206\u4eab\u7b49\u670d\u52a1\u6240\u8981\u83b7\u5f97\u7684\u6743\u9650\u4fe1\u606f\u3002\u4f60\u53ef\u4ee5\u9605\u8bfb\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u534f\u8bae\u300b\u4e86\u89e3\u4fe1\u606f\u3002\u5982\u60a8\u540c\u610f\uff0c\u8bf7\u70b9\u51fb\u201c\u540c\u610f\u201d\u5f00\u59cb\u63a5\u53d7\u6211\u4eec\u7684\u670d\u52a1\u3002");
        // 《用户协议》
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Both links open WebH5Activity, and the type extra "0" or "1" picks the page.
                startActivity(new Intent(getActivity(), WebH5Activity.class).putExtra("type", "0"));
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setUnderlineText(false);
            }
        }, 66, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Uses the same range as the clickable span, so the link text is drawn blue.
        // updateDrawState above removes the underline that ClickableSpan draws by default.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0096FF")), 66, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 《隐私协议》
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), WebH5Activity.class).putExtra("type", "1"));
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setUnderlineText(false);
            }
        }, 73, 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0096FF")), 73, 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_content.setText(spannable);
        // LinkMovementMethod makes the ClickableSpans respond to taps.
        txt_content.setMovementMethod(LinkMovementMethod.getInstance());
        privacyDialog.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privacyDialog.dismiss();
                getActivity().finish();
            }
        });
        privacyDialog.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This preference is the only thing that stops initView from showing the dialog
                // again on later launches.
                SharedPreferencesUtils.saveString(getActivity(), "APP_UserXY", "Yes");
                privacyDialog.dismiss();
            }
        });
        privacyDialog.show();
    }

    /**
     * Stores opt in powerState before the request, so bindHomeData sees it, optionally shows
     * loading, then reloads the whole home through homeCallback. homeCallback dismisses loading on
     * both success and error.
     */
    public void refreshHome(boolean showLoading, int opt) {
        powerState = opt;
        if (showLoading) {
            showLoading();
        }

        RequestApi.getUserIndexInfo(homeCallback);
    }

    /**
     * Loads help notice type "10" and renders its helpContent as rich text in the popup. On
     * failure or a non-200 code the text stays as the layout has it.
     */
    public final void showRulesPopup() {
        if (rulesPopup != null && rulesPopup.isShowing()) return;

        View v = View.inflate(getActivity(), R.layout.popup_rules, null);
        rulesPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rulesPopup.setFocusable(true);
        rulesPopup.setOutsideTouchable(true);
        rulesPopup.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        rulesPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        TextView txt = v.findViewById(R.id.tv_rules);

        // The request runs while the popup is shown; the text fills in whenever the response
        // arrives.
        RequestApi.getHelpNoticeByType("10", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    int code = obj.getInt("code");
                    if (code == 200) {
                        WanFaDataBean rsp = new Gson().fromJson(s, WanFaDataBean.class);
                        RichTextLoader.load("" + rsp.getData().getHelpContent()).into(txt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });

        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rulesPopup.dismiss();
            }
        });

        rulesPopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);
    }

    /**
     * Applies one home response: it rebuilds the top list, refills pets, fetches the selected
     * pet's income, and updates the avatar, currencies, energy bar and countdown. homeCallback
     * calls it only for accounts that are not redirected.
     */
    public final void bindHomeData(HomeMainDataBean rspBean) {
        // The top adapter is rebuilt on every refresh. Its click handlers read fields at click
        // time, so they always act on the current state.
        recy_topImage.setAdapter(new BaseRecyclerAdapter(getActivity(), topImageIds) {
            @Override
            public void convert(BaseViewHolder holder, int pos) {
                ImageView view = holder.getImageView(R.id.iv_item_top);
                view.setImageResource(topImageIds.get(pos));

                // For newbies, binding the fourth item (index 3) starts the guide1 step. Its
                // button re-queries the catalogue and opens the pet shop, where showBuyPetGuide
                // takes over.
                if (newbieFlag.equals("Yes") && pos == 3) {
                    GuideBuilder.with(getActivity()).setLabel("guide1").alwaysShow(false)
                            .addGuidePage(GuideHighlightBuilder.newInstance().setEverywhereCancelable(false).addHighlight(view, HighlightShape.Type.CIRCLE, 10).setLayoutRes(R.layout.guide_pet_shop).setOnLayoutInflatedListener(new GuideViewListener() {
                                @Override
                                public void onLayoutInflated(View layout, GuideController controller) {
                                    layout.findViewById(R.id.tv_guide_shop).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View clicked) {
                                            controller.remove();

                                            shopDatasList = shopStore.queryAll();

                                            showPetShopPopup();
                                        }
                                    });
                                }
                            })).show();
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {

                        // Positions follow topImageIds: 0 opens the aquarium, 1 the rules, 2 the
                        // handbook, 3 the pet shop, and 4 toggles the invite and lottery buttons.
                        switch (pos) {
                            case 0:
                                startActivity(new Intent(getActivity(), WenAquariumActivity.class));
                                break;
                            case 1:
                                showRulesPopup();
                                break;
                            case 2:
                                // The catalogue is re-read from shopStore so the popup shows what
                                // loadShopData stored.
                                shopDatasList = shopStore.queryAll();
                                showSavedPetPopup();
                                break;
                            case 3:
                                shopDatasList = shopStore.queryAll();
                                showPetShopPopup();
                                break;
                            case 4:
                                if (buttonsVisible) {
                                    buttonsVisible = false;
                                    iv_yaoqingHYBtn.setVisibility(View.GONE);
                                    iv_choujiangBtn.setVisibility(View.GONE);
                                } else {
                                    buttonsVisible = true;
                                    iv_yaoqingHYBtn.setVisibility(View.VISIBLE);
                                    iv_choujiangBtn.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_home_top;
            }
        });

        HomeMainDataBean.DataBean rsp = rspBean.getData();

        // pets is cleared and refilled in place because petAdapter and the refresh loop hold this
        // same list. selectedPetIndex keeps pointing at the same position in the new list, or goes
        // back to 0 when the new list is too short for it.
        pets.clear();
        pets.addAll(rsp.getPetRes().getPetList());
        // For example, index 4 with a new list of 3 pets falls back to 0, while index 2 with 3
        // pets stays at 2.
        if (selectedPetIndex >= pets.size()) {
            selectedPetIndex = 0;
        }

        // Fetches pending income for the selected pet at once instead of waiting for the next
        // 50-second tick.
        if (pets.size() > 0) {
            RequestApi.getPetGold("" + pets.get(selectedPetIndex).getPetId(),
                    "" + pets.get(selectedPetIndex).getPacksackId(),
                    incomeCallback);
        }

        petAdapter.notifyDataSetChanged();

        ImageLoader.loadDraweeImage(getActivity(), "" + rsp.getUserImg(), home_head);

        tv_shoubiText.setText("" + rsp.getCurPetGold());
        tv_huoyuanText.setText("" + rsp.getCurFireGold());
        tv_fenghuangText.setText("¥" + rsp.getStealFireGoldJackpot());

        tv_shoubiProText.setText(rsp.getPetRes().getCurPetGoldUngetCount() + "枚");
        tv_huoyuanProText.setText("" + rsp.getPetRes().getCurFireGoldUngetCount());

        String logTip = "==" + rsp.getCurPowerPlan();
        // For example, curPowerVal 30 with curPowerPlan 40 sets the bar to 60, curPowerVal 0 sets
        // it to 0, and curPowerVal 75 sets it to 100.
        if (rsp.getCurPowerVal() > 0 && rsp.getCurPowerVal() <= 60) {
            home_ProgressBar.setProgress(100 - rsp.getCurPowerPlan());
        } else if (rsp.getCurPowerVal() == 0) {
            home_ProgressBar.setProgress(0);
        } else {
            home_ProgressBar.setProgress(100);
        }

        // curPowerVal counts minutes; for example, 45 gives 45 * 60 * 1000 = 2,700,000 ms. The old
        // countdown is cancelled first so that two timers never share tv_timeText.
        if (powerState != 1) {
            long totalMilliseconds = rsp.getCurPowerVal() * 60 * 1000L;
            String countdownLog = totalMilliseconds + "==" + rsp.getCurPowerVal();
            if (powerCountdown != null) {
                powerCountdown.cancel();
            }
            powerCountdown = new CountDownView(tv_timeText, totalMilliseconds);
            // The finish listener is empty, so reaching zero triggers no refresh here.
            powerCountdown.setOnFinishListener(new CountDownView.OnFinishListener() {
                @Override
                public void onFinish() {

                }
            });

            powerCountdown.start();
        }
    }

    /**
     * Sends the count to consumeProp as typed. Code 200 resets powerState, reloads home and shows
     * msg; 11002 logs out; any other code shows msg. Loading is dismissed on success and on error.
     */
    public final void consumeEnergyProps(String count) {
        showLoading();

        RequestApi.consumeProp(count, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    dismissLoading();
                    JSONObject Json = new JSONObject(s);
                    int code = Json.getInt("code");
                    String msg = Json.getString("msg");
                    if (code == 200) {
                        powerState = 0;
                        RequestApi.getUserIndexInfo(homeCallback);
                        ToastUtils.showShort("" + msg);
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    } else {
                        ToastUtils.showShort("" + msg);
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
     * type chooses the action. 1 opens a packsack slot with addSudoku "1" and reloads that grid. 2
     * opens the sudoku grid with addSudoku "0" and reloads it. 3 buys a shop tool and reloads the
     * energy shop. 4 buys shopDatasList at index through buyPet. price is an amount for types 1
     * and 2 and the whole prompt text for 3 and 4. shopId and toolType are used only by type 3,
     * and index only by type 4.
     */
    public final void showPurchaseDialog(int type, String price, String shopId, String toolType, int index) {

        // Uses the shared confirm layout. It cannot be cancelled, so only the cancel or sure
        // button closes it.
        purchaseDialog = new Dialog(getActivity(), R.style.CommonDialogStyle);
        purchaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        purchaseDialog.setContentView(R.layout.dialog_confirm);
        purchaseDialog.setCancelable(false);

        purchaseDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                purchaseDialog.dismiss();
            }
        });

        TextView txt_info = purchaseDialog.findViewById(R.id.tv_dialog_info);
        if (type == 1) {
            txt_info.setText("背包开启所需" + price + "兽币");
        } else if (type == 2) {
            txt_info.setText("九宫格开通所需" + price + "兽币");
        } else if (type == 3) {
            txt_info.setText(price);
        } else if (type == 4) {
            txt_info.setText(price);
        }

        // One callback serves types 1 to 3. Type 4 goes through buyPet, which has its own
        // callback.
        SimpleCallBack callback = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    dismissLoading();
                    if (type == 1) {
                    } else if (type == 2) {
                    } else if (type == 3) {
                    }
                    JSONObject obj = new JSONObject(s);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    // On success the popup that started the purchase is reloaded through its
                    // stored callback, and home data is reloaded after it.
                    if (code == 200) {
                        if (type == 1) {
                            RequestApi.getPetSudoku(packsackCallback);
                        } else if (type == 2) {
                            RequestApi.getPetSudoku(sudokuCallback);
                        } else if (type == 3) {
                            RequestApi.getProjectShop(shopDataCallback);
                        }
                        RequestApi.getUserIndexInfo(homeCallback);
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    }
                    // msg is shown for every code, including success; 11002 also logs out.
                    ToastUtils.showShort("" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
                if (type == 1) {
                } else if (type == 2) {
                } else if (type == 3) {
                }
            }
        };

        // The dialog closes and loading is shown before the request. Every callback on this path,
        // including the one in buyPet, dismisses loading on success and on error.
        purchaseDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                purchaseDialog.dismiss();
                showLoading();

                if (type == 1) {
                    RequestApi.addSudoku("1", callback);
                } else if (type == 2) {
                    RequestApi.addSudoku("0", callback);
                } else if (type == 3) {
                    RequestApi.buyPower("" + shopId, "" + toolType, callback);
                } else if (type == 4) {
                    buyPet(index);
                }
            }
        });

        purchaseDialog.show();
    }

    /**
     * type 1 converts a mind entry using the petId and packsackId of data. Any other type consumes
     * count energy props; data is then unused, and the backpack caller passes null.
     */
    public final void showUseItemDialog(int type, String count, MindListDataBean.DataBean data) {
        useDialog = new Dialog(getActivity(), R.style.CommonDialogStyle);
        useDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        useDialog.setContentView(R.layout.dialog_confirm);
        useDialog.setCancelable(false);

        useDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                useDialog.dismiss();
            }
        });

        TextView txt_info = useDialog.findViewById(R.id.tv_dialog_info);
        if (type == 1) {
            txt_info.setText("确认转化为神魂？");
        } else {
            txt_info.setText("确认使用道具？");
        }

        SimpleCallBack callback = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    dismissLoading();
                    JSONObject obj = new JSONObject(s);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    // A conversion only shows a toast on success and reloads nothing. A prop use
                    // reloads the backpack through backpackCallback and then the home data.
                    if (code == 200) {
                        if (type == 1) {
                            ToastUtils.showShort("转化成功！");
                        } else {
                            RequestApi.getPacksack(backpackCallback);
                            RequestApi.getUserIndexInfo(homeCallback);
                            ToastUtils.showShort("" + msg);
                        }
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    } else {
                        ToastUtils.showShort("" + msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        };

        useDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                useDialog.dismiss();

                // Both branches show loading before the request, and the shared callback hides it
                // on success and on error.
                if (type == 1) {
                    showLoading();
                    RequestApi.conversionPetMind("" + data.getPetId(), "" + data.getPacksackId(), callback);
                } else {
                    showLoading();
                    RequestApi.consumeProp(count, callback);
                }
            }
        });

        useDialog.show();
    }

    /**
     * 新手引导:购买宠物 -> 关闭商店 -> 领取
     ***/
    public final void showBuyPetGuide(View anchor, TextView buyButton, ImageView closeButton, int index) {
        // Page 0 highlights the buy button. Tapping the button shows loading, buys the pet at
        // index and moves to page 1, while the tip's next button moves to page 1 without buying.
        GuideOptions buyOptions = new GuideOptions.Builder().setCustomTip(new GuideCustomTip(R.layout.guide_pet_shop_buy, 80) {
            @Override
            public void onLayoutInflated(View view, GuideController controller) {
                view.findViewById(R.id.tv_guide_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        controller.showPage(1);
                    }
                });
            }
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                buyPet(index);
                guideController.showPage(1);
            }
        }).build();

        // Page 1 highlights the close button. Tapping it closes the pet shop and replaces
        // guideController with the guide4 step on the collect button.
        GuideOptions closeOptions = new GuideOptions.Builder().setCustomTip(new GuideCustomTip(R.layout.guide_pet_shop_close, 0) {
            @Override
            public void onLayoutInflated(View view, GuideController controller) {
            }
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                petShopPopup.dismiss();
                GuideOptions collectOptions = new GuideOptions.Builder().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        // Both ways out of guide4 remove it and collect with action 0, which opens
                        // the reward popup where the guide5,6 step follows.
                        guideController.remove();
                        usePetAction(0);
                    }
                }).build();
                guideController = GuideBuilder.with(getActivity()).setLabel("guide4").alwaysShow(false)
                        .addGuidePage(GuideHighlightBuilder.newInstance().setEverywhereCancelable(false).setLayoutRes(R.layout.guide_collect)
                                .addHighlightWithOptions(tv_lingQuBtn, HighlightShape.Type.ROUND_RECTANGLE, 5, 10, collectOptions).setOnLayoutInflatedListener(new GuideViewListener() {
                                    @Override
                                    public void onLayoutInflated(View layout, GuideController controller) {
                                        layout.findViewById(R.id.tv_guide_next).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View clicked) {
                                                controller.remove();
                                                usePetAction(0);
                                            }
                                        });
                                    }
                                })).show();
            }
        }).build();

        // Two pages under one label. Page 0 shows first, and page 1 is reached only through the
        // showPage(1) calls above.
        guideController = GuideBuilder.with(getActivity()).setLabel("guide2,3").alwaysShow(false)
                .addGuidePage(GuideHighlightBuilder.newInstance().setEverywhereCancelable(false).addHighlightWithOptions(buyButton, HighlightShape.Type.ROUND_RECTANGLE, 5, 20, buyOptions))
                .addGuidePage(GuideHighlightBuilder.newInstance().setEverywhereCancelable(false).addHighlightWithOptions(closeButton, HighlightShape.Type.CIRCLE, 5, 5, closeOptions))
                .setAnchor(anchor).show();
    }

    /**
     * One handler for all the listed views; it routes by view id to popups, activities and collect
     * actions.
     */
    @OnClick({R.id.iv_BuchongNLBtn, R.id.iv_Left, R.id.iv_Right, R.id.iv_ShenHunBtn, R.id.iv_choujiangBtn, R.id.iv_gonglueBtn,
            R.id.iv_petIDLtems, R.id.iv_tanxianBtn, R.id.iv_yaoqingHYBtn, R.id.ll_fenhong, R.id.ll_returns, R.id.rl_huoyuanlayout, R.id.rl_shoubilayout,
            R.id.tv_lingQuBtn})
    public void OnclickEven(View v) {
        switch (v.getId()) {
            //补充能量
            case R.id.iv_BuchongNLBtn:
                showQuantityPopup();
                break;
            case R.id.iv_Left:
                // Left scrolls back one pet only when there is one. The scroll listener updates
                // selectedPetIndex once the carousel settles.
                if (selectedPetIndex - 1 >= 0) {
                    recyclerCenter.smoothScrollToPosition(selectedPetIndex - 1);
                }
                break;
            case R.id.iv_Right:
                recyclerCenter.smoothScrollToPosition(selectedPetIndex + 1);
                break;
            case R.id.iv_ShenHunBtn:
                showMindPopup();
                break;
            case R.id.iv_choujiangBtn:
                startActivity(new Intent(getActivity(), LuckLotteryActivity.class));
                break;
            case R.id.iv_gonglueBtn:
                // The guide button forces the latest notice open with mode 2, which skips the
                // once-only check of mode 1.
                loadNotice(2);
                break;
            case R.id.iv_petIDLtems:
                showSudokuPopup();
                break;
            case R.id.iv_tanxianBtn:
                startActivity(new Intent(getActivity(), ExpeditionTXActivity.class));
                break;
            case R.id.iv_yaoqingHYBtn:
                startActivity(new Intent(getActivity(), InvitationActivity.class));
                break;
            case R.id.ll_fenhong:
                startActivity(new Intent(getActivity(), ShareOutBonusActivity.class));
                break;
            case R.id.ll_returns:
                startActivity(new Intent(getActivity(), ReturnsDetailedActivity.class));
                break;
            case R.id.rl_huoyuanlayout:
                // The collect entries map to actions: the fire-gold layout uses 2, the pet-gold
                // layout 1 and the collect button 0.
                usePetAction(2);
                break;
            //领取肥料
            case R.id.rl_shoubilayout:
                usePetAction(1);
                break;
            case R.id.tv_lingQuBtn:
                usePetAction(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onOaidReceived(String oaid) {
        // Stores the OAID for the task buttons, then requests the task list with the user id, the
        // OAID and the fixed arguments "-99", "1" and "10".
        this.oaid = oaid;
        RequestApi.getInstance(getActivity());
        RequestApi.getTryApiList(userData.getUserId(), "-99", oaid, "1", "10", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    dismissLoading();
                    JSONObject Json = new JSONObject(result);
                    // This response signals success with status 0 and carries its error text in
                    // info, unlike the code 200 checks elsewhere. dismissLoading ends the loading
                    // shown by showStealTaskPopup.
                    int status = Json.getInt("status");
                    Json.getString("msg");
                    String info = Json.getString("info");
                    if (status == 0) {
                        GameListDataBean gameListBean = new Gson().fromJson(result, GameListDataBean.class);
                        stealTargets.clear();
                        stealTargets.addAll(gameListBean.getItems());
                        if (stealTaskAdapter != null) {
                            stealTaskAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showShort("" + info);
                    }
                } catch (JSONException e) {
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
     * Sets up the screen in order: version check, floating view, newbie flag and catalogue store,
     * then the top, left and pet lists, both shared callbacks, the catalogue download, the income
     * loop and the automatic notice. The privacy dialog comes last and appears only until the user
     * has agreed.
     */
    @Override
    public void initView() {
        checkAppVersion();
        showActivityFloat();
        newbieFlag = SharedPreferencesUtils.getString(getActivity(), "isNewJiaoC", "");

        // Must exist before loadShopData or any popup reads the catalogue.
        shopStore = new ShopDataStore(getActivity());

        //第一行
        recy_topImage.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // Five entries; bindHomeData's click switch relies on this order.
        topImageIds.add(R.drawable.ic_home_aquarium);
        topImageIds.add(R.drawable.ic_home_rules);
        topImageIds.add(R.drawable.ic_home_handbook);
        topImageIds.add(R.drawable.ic_home_pet_shop);
        topImageIds.add(R.drawable.ic_home_more);

        recy_LeftImage.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        //第二行
        leftImageIds.add(R.drawable.ic_home_energy_shop);
        leftImageIds.add(R.drawable.ic_home_backpack);
        leftImageIds.add(R.drawable.ic_home_steal);
        leftImageIds.add(R.drawable.ic_home_packsack);
        leftAdapter = new BaseRecyclerAdapter(getActivity(), leftImageIds) {
            @Override
            public void convert(BaseViewHolder holder, int pos) {
                ImageView view = holder.getImageView(R.id.iv_item_left);
                view.setImageResource(leftImageIds.get(pos));

                // Row 0 starts the guide7 step only after dismissGuideAndRefresh has set
                // guideFinished and notified this adapter, which makes the rows bind again.
                if (newbieFlag.equals("Yes") && guideFinished && pos == 0) {
                    GuideOptions energyShopOptions = new GuideOptions.Builder().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            guideController.remove();
                            showEnergyShopPopup();
                        }
                    }).build();

                    guideController = GuideBuilder.with(getActivity()).setLabel("guide7").alwaysShow(false)
                            .addGuidePage(GuideHighlightBuilder.newInstance().setEverywhereCancelable(false).setLayoutRes(R.layout.guide_energy_shop).addHighlightWithOptions(view, HighlightShape.Type.CIRCLE, 25, 10, energyShopOptions).setOnLayoutInflatedListener(new GuideViewListener() {
                                @Override
                                public void onLayoutInflated(View layout, GuideController controller) {
                                    layout.findViewById(R.id.tv_guide_next).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View clicked) {
                                            controller.remove();
                                            showEnergyShopPopup();
                                        }
                                    });
                                }
                            })).show();
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {

                        // Positions follow leftImageIds: 0 opens the energy shop, 1 the backpack,
                        // 2 the steal tasks and 3 the packsack grid.
                        switch (pos) {
                            case 0:
                                showEnergyShopPopup();
                                break;
                            case 1:
                                showBackpackPopup();
                                break;
                            case 2:
                                showStealTaskPopup();
                                break;
                            case 3:
                                showPacksackPopup();
                                break;
                        }
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_home_left;
            }
        };

        recy_LeftImage.setAdapter(leftAdapter);

        //中间宠物
        recyclerCenter.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        petAdapter = new BaseRecyclerAdapter(getActivity(), pets) {
            @Override
            public void convert(BaseViewHolder holder, int pos) {
                ImageView icon = holder.getImageView(R.id.iv_chongwu);

                // Each pet row looks up its animation by petId in shopImages. Until loadShopData
                // fills that list and notifies this adapter, no animation is loaded.
                for (ShopImageSaveDataBean.DataBean Image : shopImages) {
                    if (pets.get(pos).getPetId().equals(Image.getPetId())) {
                        int petLevel = pets.get(pos).getPetLevel();

                        String url;
                        // Levels up to 5 use the stage-1 gif, 6 to 10 stage 2, and 11 and above
                        // stage 3; for example, level 8 loads getStageLevel2Gif2.
                        if (petLevel <= 5) {
                            url = Image.getStageLevel1Gif2();
                        } else if (petLevel > 5 && petLevel <= 10) {
                            url = Image.getStageLevel2Gif2();
                        } else if (petLevel > 10) {
                            url = Image.getStageLevel3Gif2();
                        } else {
                            url = "";
                        }
                        // The label shows the level of the pet at selectedPetIndex, whichever row
                        // is being bound.
                        tv_levelText.setText("LV：" + pets.get(selectedPetIndex).getPetLevel());

                        ImageLoader.loadGifImage(getActivity(), url, icon);
                    }
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_home_pet;
            }
        };

        // The snap helper lets one pet come to rest in place, so the listener below can tell when
        // scrolling has stopped on a pet.
        new LinearSnapHelper().attachToRecyclerView(recyclerCenter);
        recyclerCenter.setAdapter(petAdapter);
        recyclerCenter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerCenter.getLayoutManager();
                if (layoutManager != null && pets.size() > 0) {
                    // The check holds only when the first visible item's left edge is exactly 0.
                    // For example, width 300 at position 2 gives a target of 600; left 0 gives an
                    // offset of 600, which matches and selects pet 2, while left -120 gives 720,
                    // which does not. Each callback where it holds refreshes home without loading.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    View centerView = layoutManager.findViewByPosition(position);
                    int targetScrollX = centerView.getWidth() * position;
                    int offset = targetScrollX - centerView.getLeft();
                    // 宠物居中停住时刷新首页
                    if (offset == targetScrollX) {
                        selectedPetIndex = position;
                        refreshHome(false, 0);
                    }
                }
            }
        });

        // Shared by every home reload. It dismisses loading, then redirects or binds according to
        // accountType, and code 11002 logs out.
        homeCallback = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    dismissLoading();
                    JSONObject obj = new JSONObject(s);
                    int code = obj.getInt("code");
                    obj.getString("msg");
                    if (code == 200) {
                        HomeMainDataBean reponse = new Gson().fromJson(s, HomeMainDataBean.class);
                        // accountType "0" stores that value in BaseAppLication.sessionToken and
                        // opens BindWechatActivity; "1" opens AmendPhoneNumActivity. Both finish
                        // the current activity, and only other values reach bindHomeData.
                        if (reponse.getData().getAccountType().equals("0")) {
                            BaseAppLication.sessionToken = reponse.getData().getAccountType();
                            startActivity(new Intent(getActivity(), BindWechatActivity.class));
                            getActivity().finish();
                        } else if (reponse.getData().getAccountType().equals("1")) {
                            startActivity(new Intent(getActivity(), AmendPhoneNumActivity.class));
                            getActivity().finish();
                        } else {
                            bindHomeData(reponse);
                        }
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        };

        // Handles each income poll without touching loading. Pending pet gold and pending fire
        // gold each show or hide their own layouts.
        incomeCallback = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    int code = obj.getInt("code");
                    obj.getString("msg");
                    if (code == 200) {
                        HomeTimeOutputBean outputReponse = new Gson().fromJson(s, HomeTimeOutputBean.class);

                        // With pending pet gold the layouts are shown and the banner fades out.
                        // With none, only rl_shoubilayout is hidden.
                        if (outputReponse.getData().getPetRes().getCurPetGoldUnget() > 0) {//未领取的收益；
                            rl_shoubilayout.setVisibility(View.VISIBLE);
                            ll_NowShouBiLayout.setVisibility(View.VISIBLE);
                            // The fade runs on the UI thread. The banner stays at alpha 0
                            // afterwards until a later poll with pending gold starts the fade
                            // again from 1.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(ll_NowShouBiLayout, "alpha", 1, 0)
                                            .setDuration(1000);

                                    animator1.start();
                                }
                            });
                        } else {
                            rl_shoubilayout.setVisibility(View.GONE);
                        }
                        tv_NowShouBiText.setText("" + outputReponse.getData().getPetRes().getCurPetGoldUnget());

                        // Pending fire gold above 0 shows the layout that collects with action 2.
                        if (outputReponse.getData().getPetRes().getCurFireGoldUnget() > 0) {//未领取的收益；
                            rl_huoyuanlayout.setVisibility(View.VISIBLE);
                        } else {
                            rl_huoyuanlayout.setVisibility(View.GONE);
                        }
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        };

        // The catalogue download fills shopImages for the pet rows. The first loop message is sent
        // at once, and the notice uses mode 1 so that each notice pops up automatically only once.
        loadShopData();

        petRefreshHandler.sendEmptyMessage(TIME_TICKS_H);

        loadNotice(1);

        // Shows the privacy dialog until APP_UserXY holds "Yes".
        if (!SharedPreferencesUtils.getString(getActivity(), "APP_UserXY", "").equals("Yes")) {
            showPrivacyDialog();
        }
    }

    /**
     * Stops the income loop and any queued payment message, releases the express ad, cancels the
     * countdown and closes a running search.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (petRefreshHandler != null) {
            petRefreshHandler.removeCallbacks(null);
            petRefreshHandler.removeCallbacksAndMessages(null);
        }
        if (payHandler != null) {
            payHandler.removeCallbacks(null);
            payHandler.removeCallbacksAndMessages(null);
        }
        if (expressAd != null) {
            expressAd.destroy();
        }
        if (powerCountdown != null) {
            powerCountdown.cancel();
        }
        // Closing a search still under way also stops its timer and its pending result.
        if (searchPopup != null) {
            searchPopup.dismiss();
        }
    }

    /**
     * Every return to the screen reloads home data with loading shown and powerState 0, so the
     * countdown restarts from the server value.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshHome(true, 0);
    }

    /**
     * Buys the pet at index in shopDatasList. The caller shows loading and this callback hides it;
     * code 200 reloads home, msg is shown for every code, and 11002 also logs out.
     */
    public final void buyPet(int index) {
        RequestApi.buyPet(shopDatasList.get(index).getPetId(), new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    dismissLoading();
                    JSONObject obj = new JSONObject(s);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    if (code == 200) {
                        RequestApi.getUserIndexInfo(homeCallback);
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    }
                    ToastUtils.showShort("" + msg);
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
     * Ends the reward guide step. It removes the guide, refills energy through supplementPower
     * without any video, sets guideFinished and rebinds the left list so that row 0 starts the
     * guide7 step.
     */
    public final void dismissGuideAndRefresh() {
        guideController.remove();
        supplementPower();
        guideFinished = true;
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * The view is created once and shown on every call.
     */
    public final void showActivityFloat() {
        if (floatView == null) {
            floatView = new ActivityFloatView(getActivity(), new ActivityFloatView.FloatClickListener() {
                @Override
                public void onTap() {
                    // 防抖，1秒内只响应一次
                    long now = System.currentTimeMillis();
                    // For example, a tap at 10,000 ms is accepted, a close at 10,400 ms is ignored
                    // because only 400 ms have passed, and a close at 11,000 ms is accepted
                    // because the gap reaches 1000.
                    if (now - lastClickTime >= 1000) {
                        lastClickTime = now;
                        startActivity(new Intent(getActivity(), WelfareActivity.class));
                    }
                }

                @Override
                public void close() {
                    long now = System.currentTimeMillis();
                    if (now - lastClickTime >= 1000) {
                        lastClickTime = now;
                        floatView.hide();
                    }
                }
            });
        }

        floatView.show();
    }

    /**
     * Asks how many energy props to use, shows the held count, and passes a valid count to
     * consumeEnergyProps. For newbies it also starts the guide10 step.
     */
    public final void showQuantityPopup() {
        if (quantityPopup != null && quantityPopup.isShowing()) return;

        View v = View.inflate(getActivity(), R.layout.popup_energy_quantity, null);
        quantityPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        quantityPopup.setFocusable(true);
        quantityPopup.setOutsideTouchable(true);
        quantityPopup.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        quantityPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        EditText etCount = v.findViewById(R.id.et_count);
        TextView txtRemain = v.findViewById(R.id.tv_remain);
        TextView txtAction = v.findViewById(R.id.tv_submit);

        v.findViewById(R.id.tv_minus).setOnClickListener(view -> {
            // The count never goes below 1; at 1 a toast is shown and the field keeps its value.
            // An empty field counts as 0 here and below.
            int num = Integer.parseInt("0" + etCount.getText().toString()) - 1;
            if (num >= 1) {
                etCount.setText("" + num);
                return;
            }
            ToastUtils.showShort("数量不能少于1");
        });

        // There is no upper bound. An empty field becomes 1, because "0" + "" parses as 0. Text
        // beyond the int range makes parseInt throw NumberFormatException.
        v.findViewById(R.id.tv_add).setOnClickListener(view -> {
            int num = Integer.parseInt("0" + etCount.getText().toString()) + 1;
            etCount.setText("" + num);
        });

        // Asks for the held count of prop type "0" while the popup is shown.
        RequestApi.getPacksackCount("0", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                try {
                    dismissLoading();
                    JSONObject obj = new JSONObject(res);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");

                    if (code == 200) {
                        // On success the held count arrives in msg rather than in a data object,
                        // and it is shown after an x.
                        txtRemain.setText("x" + msg);
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });

        txtAction.setOnClickListener(view -> {
            // Zero and negative counts are rejected. A valid count closes the popup and is passed
            // on to consumeEnergyProps.
            if (Integer.parseInt("0" + etCount.getText().toString()) <= 0) {
                ToastUtils.showShort("数量不能少于1");
                return;
            }
            quantityPopup.dismiss();
            consumeEnergyProps(etCount.getText().toString());
        });

        v.findViewById(R.id.iv_close).setOnClickListener(view -> quantityPopup.dismiss());

        quantityPopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);

        // The guide's submit highlight runs the same validation as the submit button. Its next
        // button only closes the popup without using any props.
        if (newbieFlag.equals("Yes")) {
            GuideOptions submitOptions = new GuideOptions.Builder().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Integer.parseInt("0" + etCount.getText().toString()) <= 0) {
                        ToastUtils.showShort("数量不能少于1");
                        return;
                    }
                    guideController.remove();
                    quantityPopup.dismiss();
                    consumeEnergyProps(etCount.getText().toString());
                }
            }).build();

            guideController = GuideBuilder.with(getActivity()).setLabel("guide10").alwaysShow(false)
                    .addGuidePage(GuideHighlightBuilder.newInstance().setEverywhereCancelable(false).setLayoutRes(R.layout.guide_quantity_submit).addHighlightWithOptions(txtAction, HighlightShape.Type.ROUND_RECTANGLE, 5, 10, submitOptions).setOnLayoutInflatedListener(new GuideViewListener() {
                        @Override
                        public void onLayoutInflated(View view, GuideController controller) {
                            view.findViewById(R.id.tv_guide_next).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View clicked) {
                                    controller.remove();
                                    quantityPopup.dismiss();
                                }
                            });
                        }
                    })).setAnchor(v).show();
        }
    }

    /**
     * Adds the rendered view to adContainer on success and removes any earlier view first. It also
     * installs the SDK dislike callback and, for download-type ads, tracks downloadActive.
     */
    public final void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                adContainer.removeAllViews();
                adContainer.addView(view);
            }

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }
        });
        bindDislike(ad, false);
        // Ads of any other interaction type get no download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!downloadActive) {
                    downloadActive = true;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onIdle() {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * A 5-column grid of 25 slots showing the pets whose curLocation is 1. PacksackAdapter
     * receives this fragment, the placeholders and the filtered list.
     */
    public final void showPacksackPopup() {
        if (packsackPopup != null && packsackPopup.isShowing()) return;

        View v = View.inflate(getActivity(), R.layout.popup_packsack, null);
        packsackPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        packsackPopup.setFocusable(true);
        packsackPopup.setOutsideTouchable(true);
        packsackPopup.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        packsackPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        RecyclerView rcy_items = v.findViewById(R.id.rcy_packsack);
        rcy_items.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        // One empty placeholder per cell, 5 rows of 5.
        List<String> petList = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            petList.add("");
        }

        shopDatasList = shopStore.queryAll();
        List<SudokuDataBean.DataBean.PetListBean> usePetsList = new ArrayList<>();
        BaseRecyclerAdapter adapter = new PacksackAdapter(this, getActivity(), petList, usePetsList);
        rcy_items.setAdapter(adapter);

        RequestApi.getPetSudoku(packsackCallback = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    dismissLoading();
                    JSONObject Json = new JSONObject(s);
                    int code = Json.getInt("code");
                    Json.getString("msg");
                    if (code == 200) {
                        SudokuDataBean root = new Gson().fromJson(s, SudokuDataBean.class);
                        sudokuData = root.getData();
                        List<SudokuDataBean.DataBean.PetListBean> petsList = root.getData().getPetList();
                        // The filter keeps server order; for example, locations [1, 2, 1] keep the
                        // first and third pets.
                        usePetsList.clear();
                        for (int i = 0; i < root.getData().getPetList().size(); i++) {
                            if (root.getData().getPetList().get(i).getCurLocation() == 1) {
                                usePetsList.add(petsList.get(i));
                            }
                        }

                        adapter.notifyDataSetChanged();
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });

        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                packsackPopup.dismiss();
            }
        });

        packsackPopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);
    }

    /**
     * With customStyle false, picking a dislike reason clears the ad container. With customStyle
     * true, a DislikeDialog is attached only when the ad has filter words, and nothing else is
     * set. Callers here pass false.
     */
    public final void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), dislikeInfo);
                dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                    @Override
                    public void onItemClick(FilterWord filterWord) {
                        adContainer.removeAllViews();
                    }
                });
                dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                    @Override
                    public void onClick(PersonalizationPrompt prompt) {
                    }
                });
                ad.setDislikeDialog(dislikeDialog);
            }
            return;
        }
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                adContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * A 4-column grid of props split into cells. Tapping an energy cell asks to use that cell's
     * count, and fragment cells cannot be used.
     */
    public final void showBackpackPopup() {
        if (backpackPopup != null && backpackPopup.isShowing()) return;

        View v = View.inflate(getActivity(), R.layout.popup_backpack, null);
        backpackPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backpackPopup.setFocusable(true);
        backpackPopup.setOutsideTouchable(true);
        backpackPopup.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        backpackPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        RecyclerView rcy_items = v.findViewById(R.id.rcy_backpack);
        rcy_items.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        List<PropDataListBean> propList = new ArrayList<>();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(getActivity(), propList) {
            @Override
            public void convert(BaseViewHolder holder, int pos) {
                ImageView iv_icon = holder.getImageView(R.id.iv_prop_icon);

                holder.setText(R.id.tv_prop_count, "" + propList.get(pos).getPropCount());

                // propType 0 is energy; any other type is drawn and handled as fragments.
                if (propList.get(pos).getPropType() == 0) {
                    iv_icon.setImageResource(R.drawable.ic_prop_energy);
                } else {
                    iv_icon.setImageResource(R.drawable.ic_suipian);
                }

                holder.getView(R.id.rl_prop_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        if (propList.get(pos).getPropType() == 0) {
                            // The count consumed is the cell's own count, either 10 or the
                            // remainder, not the total held.
                            showUseItemDialog(2, "" + propList.get(pos).getPropCount(), null);
                        } else {
                            ToastUtils.showShort("碎片无法使用！");
                        }
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_prop_backpack;
            }
        };
        rcy_items.setAdapter(adapter);

        RequestApi.getPacksack(backpackCallback = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    dismissLoading();
                    JSONObject Json = new JSONObject(s);
                    int code = Json.getInt("code");
                    Json.getString("msg");
                    if (code == 200) {
                        PropBackPackBean rsp = new Gson().fromJson(s, PropBackPackBean.class);
                        List<PropBackPackBean.DataBean> rspData = rsp.getData();

                        propList.clear();
                        // 能量每10个一格，碎片每100个一格
                        for (PropBackPackBean.DataBean entity : rspData) {
                            // For example, 23 energy gives two cells of 10 and one of 3, and
                            // exactly 20 gives two cells of 10 plus a cell showing 0. 250
                            // fragments give two cells of 100 and one of 50.
                            if (entity.getPropType() == 0) {
                                int count = entity.getPropCount();
                                for (int i = 0; i < count / 10; i++) {
                                    PropDataListBean pEntity = new PropDataListBean();
                                    pEntity.setHavePropTime(entity.getHavePropTime());
                                    pEntity.setUserId(entity.getUserId());
                                    pEntity.setPropPacksackId(entity.getPropPacksackId());
                                    pEntity.setPropCount(10);
                                    pEntity.setPropType(0);
                                    propList.add(pEntity);
                                }
                                // The remainder cell is added after the full cells even when the
                                // remainder is 0.
                                PropDataListBean rEntity = new PropDataListBean();
                                rEntity.setHavePropTime(entity.getHavePropTime());
                                rEntity.setUserId(entity.getUserId());
                                rEntity.setPropPacksackId(entity.getPropPacksackId());
                                rEntity.setPropCount(count % 10);
                                rEntity.setPropType(0);
                                propList.add(rEntity);
                            } else {
                                int count = entity.getPropCount();
                                for (int i = 0; i < count / 100; i++) {
                                    PropDataListBean pEntity = new PropDataListBean();
                                    pEntity.setHavePropTime(entity.getHavePropTime());
                                    pEntity.setUserId(entity.getUserId());
                                    pEntity.setPropPacksackId(entity.getPropPacksackId());
                                    pEntity.setPropCount(100);
                                    pEntity.setPropType(1);
                                    propList.add(pEntity);
                                }
                                PropDataListBean rEntity = new PropDataListBean();
                                rEntity.setHavePropTime(entity.getHavePropTime());
                                rEntity.setUserId(entity.getUserId());
                                rEntity.setPropPacksackId(entity.getPropPacksackId());
                                rEntity.setPropCount(count % 100);
                                rEntity.setPropType(1);
                                propList.add(rEntity);
                            }
                        }

                        adapter.notifyDataSetChanged();
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });

        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backpackPopup.dismiss();
            }
        });

        backpackPopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);
    }

    /**
     * Requests replenish with "1". msg is shown for every code; 200 resets powerState and reloads
     * home, and 11002 logs out.
     */
    public final void supplementPower() {
        RequestApi.replenish("1", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    dismissLoading();
                    JSONObject Json = new JSONObject(s);
                    int code = Json.getInt("code");
                    ToastUtils.showShort("" + Json.getString("msg"));
                    if (code == 200) {
                        powerState = 0;
                        RequestApi.getUserIndexInfo(homeCallback);
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * The notice text is treated as HTML and rendered through RichTextLoader.
     */
    public final void showNoticePopup(String notice) {
        if (noticePopup != null && noticePopup.isShowing()) return;

        View v = View.inflate(getActivity(), R.layout.popup_notice, null);
        noticePopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        noticePopup.setFocusable(true);
        noticePopup.setOutsideTouchable(true);
        noticePopup.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        noticePopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        TextView txtNotice = v.findViewById(R.id.tv_notice);
        // The "" prefix turns a null notice into the text "null" instead of throwing.
        RichTextLoader.load("" + notice).into(txtNotice);

        v.findViewById(R.id.iv_close).setOnClickListener(view -> noticePopup.dismiss());

        noticePopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);
    }

    /**
     * Cannot be cancelled. Its single button dismisses it and then, unless apkUrl is empty, opens
     * the URL with an ACTION_VIEW intent so the system picks the app that handles it.
     */
    public final void showUpdateDialog(String apkUrl, String apkDes) {
        updateDialog = new Dialog(getActivity(), R.style.CommonDialogStyle);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.dialog_update);
        updateDialog.setCancelable(false);
        ((TextView) updateDialog.findViewById(R.id.tv_update_des)).setText("" + apkDes);
        updateDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
                // An empty URL just closes the dialog.
                if (apkUrl.equals("")) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(apkUrl));
                startActivity(intent);
            }
        });
        updateDialog.show();
    }

    /**
     * A 3-column grid of 9 slots showing the pets whose curLocation is 2. The open button offers
     * more slots through a type-2 purchase.
     */
    public final void showSudokuPopup() {
        if (sudokuPopup != null && sudokuPopup.isShowing()) return;

        View v = View.inflate(getActivity(), R.layout.popup_sudoku, null);
        sudokuPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sudokuPopup.setFocusable(true);
        sudokuPopup.setOutsideTouchable(true);
        sudokuPopup.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        sudokuPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        RecyclerView rcy_items = v.findViewById(R.id.rcy_sudoku);
        rcy_items.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // One empty placeholder per cell, 3 rows of 3.
        List<String> petList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            petList.add("");
        }
        List<SudokuDataBean.DataBean.PetListBean> usePetsList = new ArrayList<>();
        shopDatasList = shopStore.queryAll();
        BaseRecyclerAdapter adapter = new SudokuPetAdapter(this, getActivity(), petList, usePetsList);
        rcy_items.setAdapter(adapter);

        RequestApi.getPetSudoku(sudokuCallback = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    dismissLoading();
                    JSONObject Json = new JSONObject(s);
                    int code = Json.getInt("code");
                    Json.getString("msg");
                    if (code == 200) {
                        SudokuDataBean root = new Gson().fromJson(s, SudokuDataBean.class);
                        sudokuData = root.getData();
                        List<SudokuDataBean.DataBean.PetListBean> petsList = root.getData().getPetList();
                        usePetsList.clear();
                        // Same filter as the packsack grid, but it keeps location 2 instead of 1.
                        for (int i = 0; i < root.getData().getPetList().size(); i++) {
                            if (root.getData().getPetList().get(i).getCurLocation() == 2) {
                                usePetsList.add(petsList.get(i));
                            }
                        }

                        adapter.notifyDataSetChanged();
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });

        v.findViewById(R.id.tv_open_sudoku).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The opening price is read from sudokuData, so this button does nothing until a
                // grid request has succeeded.
                if (sudokuData == null) {
                    return;
                }
                showPurchaseDialog(2, "" + sudokuData.getSudokuOpenPetGold(), null, null, 0);
            }
        });

        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sudokuPopup.dismiss();
            }
        });

        sudokuPopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);
    }

    /**
     * 公告，mode 为 1 时同一公告只自动弹出一次
     */
    public final void loadNotice(int mode) {
        // Fetches the latest notice. Mode 1 shows it only if its noticeId differs from the one
        // saved under isShowGongG and then saves it; any other mode always shows it.
        RequestApi.getProjectLast(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    if (obj.getInt("code") == 200) {
                        String data = obj.getString("data");
                        JSONObject dataObj = new JSONObject(data);
                        String noticeContent = dataObj.getString("noticeContent");
                        int noticeId = dataObj.getInt("noticeId");
                        // For example, with nothing saved the stored value reads 0, so notice 7
                        // shows and 7 is saved; the next launch finds 7 and skips it, and a new id
                        // 8 shows once. A notice whose id is 0 is skipped while nothing is saved.
                        if (mode == 1) {
                            int shownId = SharedPreferencesUtils.getInt(getActivity(), "isShowGongG", 0);
                            if (noticeId != shownId) {
                                showNoticePopup(noticeContent);
                                SharedPreferencesUtils.saveInt(getActivity(), "isShowGongG", noticeId);
                            }
                        } else {
                            showNoticePopup(noticeContent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Shows what the collect call earned and the remaining refill counts, and offers a reward
     * video to refill energy. A banner ad loads below it.
     */
    public final void showRewardPopup(GetPetAllDataBean rspBean) {
        if (rewardPopup != null && rewardPopup.isShowing()) return;

        // The ad SDK may ask for its permissions first; a new adNative is then created on every
        // call.
        TTAdManager ttAdManager = AdManagerHolder.get();
        AdManagerHolder.get().requestPermissionIfNecessary(getActivity());
        adNative = ttAdManager.createAdNative(getActivity());

        View v = View.inflate(getActivity(), R.layout.popup_reward, null);
        rewardPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rewardPopup.setFocusable(true);
        rewardPopup.setOutsideTouchable(true);
        rewardPopup.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        rewardPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        adContainer = v.findViewById(R.id.express_container);
        LinearLayout ll_shoubicount = v.findViewById(R.id.ll_shoubicount);
        LinearLayout ll_huoyuancount = v.findViewById(R.id.ll_huoyuancount);
        TextView txt_shoubicount = v.findViewById(R.id.tv_shoubiText);
        TextView txt_huoyuancount = v.findViewById(R.id.tv_huoyuanText);
        TextView txt_fillcount = v.findViewById(R.id.tv_fill_count);

        txt_shoubicount.setText("+" + rspBean.getData().getPetGoldSumGet() + "兽币");
        txt_huoyuancount.setText("+" + rspBean.getData().getFireGoldSumGet() + "火源");
        txt_fillcount.setText("当日剩余补充次数：广告:" + rspBean.getData().getAdvSurplusPowerCount() + "次,道具:" + rspBean.getData().getStoveSurplusPowerCount() + "次");

        if (rspBean.getData().getPetGoldSumGet() > 0) {
            ll_shoubicount.setVisibility(View.VISIBLE);
        } else {
            ll_shoubicount.setVisibility(View.GONE);
        }

        if (rspBean.getData().getFireGoldSumGet() > 0) {
            ll_huoyuancount.setVisibility(View.VISIBLE);
        } else {
            ll_huoyuancount.setVisibility(View.GONE);
        }

        TextView txt_gotowatch = v.findViewById(R.id.tv_gotowatch);
        ImageView imgback = v.findViewById(R.id.iv_close);

        // With nothing to collect, the popup is never shown. Only the dim is undone here, because
        // the dismiss listener will not run.
        if (rspBean.getData().getPetGoldSumGet() <= 0 && rspBean.getData().getFireGoldSumGet() <= 0) {
            ToastUtils.showShort("没有可以领取的兽币和火源");
            params.alpha = 1.0f;
            getActivity().getWindow().setAttributes(params);
            return;
        }

        // The video loads while the popup is up. A tap before it arrives shows the load-first
        // toast and still closes the popup.
        loadRewardVideoAd(BaseConstants.Video_mCodeId);

        txt_gotowatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardVideoAd != null) {
                    // Cleared right after showing so the same ad is never played twice from here.
                    // Closing that video after a verified reward calls supplementPower.
                    rewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    rewardVideoAd = null;
                } else {
                    ToastUtils.showShort("请先加载广告");
                }

                rewardPopup.dismiss();
            }
        });

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardPopup.dismiss();
            }
        });

        rewardPopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);

        // The banner loads into the adContainer of this popup.
        loadExpressAd(BaseConstants.BuChong_mCodeId);

        // For newbies, both guide buttons close the popup and refill energy through
        // dismissGuideAndRefresh without playing a video.
        if (newbieFlag.equals("Yes")) {
            GuideOptions watchOptions = new GuideOptions.Builder().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rewardPopup.dismiss();
                    dismissGuideAndRefresh();
                }
            }).build();

            guideController = GuideBuilder.with(getActivity()).setLabel("guide5,6").alwaysShow(false)
                    .addGuidePage(GuideHighlightBuilder.newInstance().setEverywhereCancelable(false).setLayoutRes(R.layout.guide_reward_watch).addHighlightWithOptions(txt_gotowatch, HighlightShape.Type.ROUND_RECTANGLE, 5, 10, watchOptions).setOnLayoutInflatedListener(new GuideViewListener() {
                                @Override
                                public void onLayoutInflated(View view, GuideController controller) {
                                    view.findViewById(R.id.tv_guide_next).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View clicked) {
                                            rewardPopup.dismiss();
                                            dismissGuideAndRefresh();
                                        }
                                    });
                                }
                            }
                    )).setAnchor(v).show();
        }
    }

    /**
     * Downloads the pet catalogue, hands its entries to the pet carousel, and writes a copy of
     * each entry to shopStore for the popups that list pets.
     */
    public final void loadShopData() {
        RequestApi.getPetLast(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    int code = obj.getInt("code");
                    obj.getString("msg");
                    if (code == 200) {
                        ShopImageSaveDataBean reponse = new Gson().fromJson(s, ShopImageSaveDataBean.class);
                        List<ShopImageSaveDataBean.DataBean> Images = reponse.getData();

                        // The store is queried before anything is written, so the choice between
                        // insert and update below depends on whether it held rows before this
                        // download.
                        List<SaveShopDataBean> result = shopStore.queryAll();

                        // The carousel is fed first, so its animations can load before the store
                        // is written.
                        shopImages.addAll(Images);

                        petAdapter.notifyDataSetChanged();

                        List<SaveShopDataBean> savedata = new ArrayList<>();
                        for (int i = 0; i < Images.size(); i++) {
                            ShopImageSaveDataBean.DataBean ImageBean = reponse.getData().get(i);
                            SaveShopDataBean SaveData = new SaveShopDataBean();
                            SaveData.setPetId(ImageBean.getPetId());
                            SaveData.setPetName(ImageBean.getPetName());
                            SaveData.setInitImg(ImageBean.getInitImg());
                            SaveData.setStageLevel1Img1(ImageBean.getStageLevel1Img1());
                            SaveData.setStageLevel1Img2(ImageBean.getStageLevel1Img2());
                            SaveData.setStageLevel1Gif1(ImageBean.getStageLevel1Gif1());
                            SaveData.setStageLevel1Gif2(ImageBean.getStageLevel1Gif2());
                            SaveData.setStageLevel2Img1(ImageBean.getStageLevel2Img1());
                            SaveData.setStageLevel2Img2(ImageBean.getStageLevel2Img2());
                            SaveData.setStageLevel2Gif1(ImageBean.getStageLevel2Gif1());
                            SaveData.setStageLevel2Gif2(ImageBean.getStageLevel2Gif2());
                            SaveData.setStageLevel3Img1(ImageBean.getStageLevel3Img1());
                            SaveData.setStageLevel3Img2(ImageBean.getStageLevel3Img2());
                            SaveData.setStageLevel3Gif1(ImageBean.getStageLevel3Gif1());
                            SaveData.setStageLevel3Gif2(ImageBean.getStageLevel3Gif2());
                            SaveData.setBuyPetGold(ImageBean.getBuyPetGold());
                            SaveData.setBuyFireGold(ImageBean.getBuyFireGold());
                            SaveData.setPetStatus(ImageBean.getPetStatus());
                            SaveData.setPetDes(ImageBean.getPetDes());
                            SaveData.setPetFeedCount(ImageBean.getPetFeedCount());
                            SaveData.setCreatorTime(ImageBean.getCreatorTime());

                            savedata.add(SaveData);

                            // If the store already held rows, each downloaded entry is passed to
                            // update as the loop goes. Otherwise the whole list is inserted once
                            // after the loop; for example, a first launch with 6 entries inserts 6
                            // rows, and later launches update those 6 one by one.
                            if (result.size() > 0) {
                                shopStore.update(SaveData);
                            }
                        }

                        // Runs only for an empty store and inserts every entry in one call.
                        if (result.size() == 0) {
                            shopStore.insertAll(savedata);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Shows the shop tools, the user's fire gold and a paid offer, and opens a type-3 purchase for
     * a tool. The pay button starts the payment flow, and newbies get the guide8 step.
     */
    public final void showEnergyShopPopup() {
        if (energyShopPopup != null && energyShopPopup.isShowing()) return;

        View v = View.inflate(getActivity(), R.layout.popup_energy_shop, null);
        energyShopPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        energyShopPopup.setFocusable(true);
        energyShopPopup.setOutsideTouchable(true);
        energyShopPopup.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        energyShopPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        RecyclerView rcy_items = v.findViewById(R.id.rcy_energy_tools);
        TextView txt_fengyinnum = v.findViewById(R.id.tv_fengyin_num);
        TextView txt_cuixiaonum = v.findViewById(R.id.tv_cuixiao_num);
        TextView txt_spikenum = v.findViewById(R.id.tv_spike_num);
        TextView txt_myhuoyuan = v.findViewById(R.id.tv_my_huoyuan);
        TextView txt_offerPrice = v.findViewById(R.id.tv_offerPrice);
        RelativeLayout ll_buy = v.findViewById(R.id.rl_buy);
        ImageView imgback = v.findViewById(R.id.iv_close);
        ImageView img_VideoState = v.findViewById(R.id.iv_video_state);

        rcy_items.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        List<EnergyShopDataBean.DataBean.ShopToolsBean> dataList = new ArrayList<>();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(getActivity(), dataList) {
            @Override
            public void convert(BaseViewHolder holder, int pos) {
                EnergyShopDataBean.DataBean.ShopToolsBean item = dataList.get(pos);
                ImageView iv_icon = holder.getImageView(R.id.iv_tool_icon);
                holder.setText(R.id.tv_tool_count, "x" + item.getToolCount());
                holder.setText(R.id.tv_tool_num, "数量：" + item.getToolCount());
                holder.setText(R.id.tv_tool_price, "x" + item.getBuyMoney());
                if (item.getToolType() == 0) {
                    holder.setText(R.id.tv_tool_name, "能量");
                    iv_icon.setImageResource(R.drawable.ic_nengliang);
                } else if (item.getToolType() == 1) {
                    holder.setText(R.id.tv_tool_name, "碎片");
                    iv_icon.setImageResource(R.drawable.ic_suipian);
                } else if (item.getToolType() == 2) {
                    holder.setText(R.id.tv_tool_name, "兽币");
                    iv_icon.setImageResource(R.drawable.ic_shoubi);
                }
                holder.getTextView(R.id.tv_tool_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        // The detail string is the whole prompt of the purchase dialog; shopId and
                        // toolType travel with it as text.
                        String itemDetails = "";
                        if (item.getToolType() == 0) {
                            itemDetails = "能量x" + item.getToolCount() + ",需花费" + item.getBuyMoney() + "火源";
                        } else if (item.getToolType() == 1) {
                            itemDetails = "碎片x" + item.getToolCount() + ",需花费" + item.getBuyMoney() + "火源";
                        } else if (item.getToolType() == 2) {
                            itemDetails = "兽币x" + item.getToolCount() + ",需花费" + item.getBuyMoney() + "火源";
                        }
                        showPurchaseDialog(3, itemDetails, "" + item.getShopId(), "" + item.getToolType(), 0);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_energy_shop;
            }
        };
        rcy_items.setAdapter(adapter);

        RequestApi.getProjectShop(shopDataCallback = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    dismissLoading();
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    obj.getString("msg");

                    if (code == 200) {
                        EnergyShopDataBean rsp = new Gson().fromJson(response, EnergyShopDataBean.class);
                        txt_fengyinnum.setText("x" + rsp.getData().getSprog().getPetGoldCount());
                        txt_cuixiaonum.setText("x" + rsp.getData().getSprog().getPetDebrisCount());
                        txt_spikenum.setText("x" + rsp.getData().getSprog().getGoldSumCount());
                        txt_myhuoyuan.setText("x" + rsp.getData().getCurFireGold());

                        // The price text is replaced only when buyMoney is not empty; otherwise
                        // the layout's text stays, and extractNumber later reads the amount from
                        // that.
                        if (!TextUtils.isEmpty(rsp.getData().getSprog().getBuyMoney())) {
                            txt_offerPrice.setText("¥" + rsp.getData().getSprog().getBuyMoney() + " 立即购买");
                        }

                        // shopBuyCount 0, 1 or 2 picks the video-state image; other values keep
                        // the layout's image.
                        if (rsp.getData().getShopBuyCount() == 0) {
                            img_VideoState.setImageResource(R.drawable.img_video_state_0);
                        } else if (rsp.getData().getShopBuyCount() == 1) {
                            img_VideoState.setImageResource(R.drawable.img_video_state_1);
                        } else if (rsp.getData().getShopBuyCount() == 2) {
                            img_VideoState.setImageResource(R.drawable.img_video_state_2);
                        }

                        // shopIsPay 0 enables the pay button; any other value disables it and
                        // gives it the disabled background.
                        if (rsp.getData().getShopIsPay() == 0) {
                            txt_offerPrice.setBackground(getActivity().getDrawable(R.drawable.bg_btn_pay));
                            txt_offerPrice.setEnabled(true);
                        } else {
                            txt_offerPrice.setBackground(getActivity().getDrawable(R.drawable.bg_btn_pay_disabled));
                            txt_offerPrice.setEnabled(false);
                        }

                        dataList.clear();
                        dataList.addAll(rsp.getData().getShopTools());
                        adapter.notifyDataSetChanged();
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });

        /**支付宝购买**/
        txt_offerPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                // The amount is taken from the button text; for example, "¥30" followed by the
                // label gives "30".
                RequestApi.payAliy("" + extractNumber(txt_offerPrice.getText().toString()), "1", new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String payres) {
                        try {
                            dismissLoading();
                            JSONObject Json = new JSONObject(payres);
                            if (Json.getInt("code") == 200) {
                                AlipayDataBean alipayDataBean = new Gson().fromJson(payres, AlipayDataBean.class);
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // PayTask.payV2 blocks until the payment flow ends, so it
                                        // runs on a new thread and returns its result map to
                                        // payHandler as message 10001.
                                        PayTask alipay = new PayTask(getActivity());
                                        Map<String, String> result = alipay.payV2("" + alipayDataBean.getData().getAliRes().getBody(), true);
                                        Message msg = new Message();
                                        msg.what = 10001;
                                        msg.obj = result;
                                        payHandler.sendMessage(msg);
                                    }
                                };
                                new Thread(payRunnable).start();
                            } else {
                                ToastUtils.showShort("" + Json.getString("msg"));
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
        });

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                energyShopPopup.dismiss();
            }
        });

        energyShopPopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);

        // For newbies the guide8 step highlights the close button and the buy area. Both ways out
        // close the shop and start the refill guide.
        if (newbieFlag.equals("Yes")) {
            GuideOptions closeOptions = new GuideOptions.Builder().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    guideController.remove();

                    energyShopPopup.dismiss();
                    showBuchongGuide();
                }
            }).build();

            guideController = GuideBuilder.with(getActivity()).setLabel("guide8").alwaysShow(false)
                    .addGuidePage(GuideHighlightBuilder.newInstance().setEverywhereCancelable(false).setLayoutRes(R.layout.guide_energy_shop_close).addHighlightWithOptions(imgback, HighlightShape.Type.CIRCLE, 5, 10, closeOptions)
                            .addHighlight(ll_buy, HighlightShape.Type.ROUND_RECTANGLE, 10).setOnLayoutInflatedListener(new GuideViewListener() {
                                @Override
                                public void onLayoutInflated(View view, GuideController controller) {
                                    view.findViewById(R.id.tv_guide_next).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View clicked) {
                                            controller.remove();

                                            energyShopPopup.dismiss();
                                            showBuchongGuide();
                                        }
                                    });
                                }
                            })).setAnchor(v).show();
        }
    }

    /**
     * Returns the first run of digits. For example, "¥12.50" gives "12", and text with no digits
     * gives "".
     */
    public String extractNumber(String text) {
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    /**
     * Shows the owned mind entries in a 2-column grid with a convert button each. A second grid of
     * four empty cells appears only while nothing is owned.
     */
    public final void showMindPopup() {
        if (mindPopup != null && mindPopup.isShowing()) return;

        View v = View.inflate(getActivity(), R.layout.popup_mind, null);
        mindPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mindPopup.setFocusable(true);
        mindPopup.setOutsideTouchable(true);
        mindPopup.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        mindPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        RecyclerView rcy_have_items = v.findViewById(R.id.rcy_mind_have);
        rcy_have_items.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        RecyclerView rcy_try_items = v.findViewById(R.id.rcy_mind_try);
        rcy_try_items.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        List<MindListDataBean.DataBean> mindList = new ArrayList<>();
        shopDatasList = shopStore.queryAll();

        BaseRecyclerAdapter mindAdapter = new BaseRecyclerAdapter(getActivity(), mindList) {
            @Override
            public void convert(BaseViewHolder holder, int pos) {
                // Each cell looks up the matching catalogue pet by petId to choose its image.
                if (mindList.size() > 0) {
                    MindListDataBean.DataBean mind = mindList.get(pos);
                    ImageView icon = holder.getImageView(R.id.iv_mind_pet);

                    for (SaveShopDataBean SaveImage : shopDatasList) {
                        if (SaveImage.getPetId().equals(mind.getPetId())) {
                            int petLevel = mind.getPetLevel();
                            String url;
                            // Same level bands as the carousel, but using still images: up to 5
                            // uses stage 1, 6 to 10 stage 2, and 11 and above stage 3.
                            if (petLevel <= 5) {
                                url = SaveImage.getStageLevel1Img1();
                            } else if (petLevel > 5 && petLevel <= 10) {
                                url = SaveImage.getStageLevel2Img1();
                            } else if (petLevel > 10) {
                                url = SaveImage.getStageLevel3Img1();
                            } else {
                                url = "";
                            }

                            ImageLoader.loadImage(getActivity(), url, icon);
                        }
                    }
                    holder.getTextView(R.id.tv_convert).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clicked) {
                            showUseItemDialog(1, null, mind);
                        }
                    });
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_mind;
            }
        };
        rcy_have_items.setAdapter(mindAdapter);

        // Four placeholder cells with their convert button hidden.
        List<String> mindUseList = new ArrayList<>();
        mindUseList.add("");
        mindUseList.add("");
        mindUseList.add("");
        mindUseList.add("");

        rcy_try_items.setAdapter(new BaseRecyclerAdapter(getActivity(), mindUseList) {
            @Override
            public void convert(BaseViewHolder holder, int pos) {
                holder.getTextView(R.id.tv_convert).setVisibility(View.GONE);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_mind;
            }
        });

        RequestApi.getPetMind(mindListCallback = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    dismissLoading();
                    JSONObject Json = new JSONObject(s);
                    int code = Json.getInt("code");
                    String msg = Json.getString("msg");
                    if (code == 200) {
                        MindListDataBean root = new Gson().fromJson(s, MindListDataBean.class);
                        mindList.clear();
                        mindList.addAll(root.getData());

                        // Either the owned grid has entries or the placeholder grid is visible.
                        if (mindList.size() > 0) {
                            rcy_try_items.setVisibility(View.GONE);
                        } else {
                            rcy_try_items.setVisibility(View.VISIBLE);
                        }

                        mindAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort("" + msg);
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

        v.findViewById(R.id.iv_close).setOnClickListener(view -> mindPopup.dismiss());

        mindPopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);
    }

    /**
     * action is passed to getPetAll unchanged; the callers here use 0, 1 and 2. With no pets,
     * petId and packsackId are sent as null. On success the home data reloads and the reward popup
     * opens with the same response.
     */
    public final void usePetAction(int action) {
        showLoading();
        SimpleCallBack callBack = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                try {
                    dismissLoading();
                    JSONObject obj = new JSONObject(res);
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    // A non-200 code shows msg, and 11002 also logs out. A success reloads home
                    // data and passes the parsed response to showRewardPopup.
                    if (code != 200) {
                        ToastUtils.showShort("" + msg);
                    }
                    if (code == 200) {
                        RequestApi.getUserIndexInfo(homeCallback);
                        GetPetAllDataBean petAllBean = new Gson().fromJson(res, GetPetAllDataBean.class);
                        showRewardPopup(petAllBean);
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        };
        // The selected pet's ids are sent, and packsackId is sent as text.
        String packsackId = null;
        String petId;
        if (pets.size() > 0) {
            petId = pets.get(selectedPetIndex).getPetId();
            packsackId = "" + pets.get(selectedPetIndex).getPacksackId();
        } else {
            petId = null;
        }
        RequestApi.getPetAll(action, packsackId, petId, callBack);
    }

    /**
     * Lists catalogue pets from shopDatasList in 2 columns. petStatus 0 can be bought through a
     * type-4 purchase; 1 and 2 only show a toast explaining why not.
     */
    public final void showPetShopPopup() {
        if (petShopPopup != null && petShopPopup.isShowing()) return;

        View v = View.inflate(getActivity(), R.layout.popup_pet_shop, null);
        petShopPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        petShopPopup.setFocusable(true);
        petShopPopup.setOutsideTouchable(true);
        petShopPopup.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        petShopPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
            p.alpha = 1.0f;
            getActivity().getWindow().setAttributes(p);
        });

        ImageView closeButton = v.findViewById(R.id.iv_close);
        RecyclerView itemsList = v.findViewById(R.id.rcy_pet_shop);
        itemsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        itemsList.setAdapter(new BaseRecyclerAdapter(getActivity(), shopDatasList) {
            @Override
            public void convert(BaseViewHolder holder, int pos) {
                ImageView icon = holder.getImageView(R.id.iv_shop_pet);
                TextView btn = holder.getTextView(R.id.tv_buy);
                holder.setText(R.id.tv_shop_pet_name, "" + shopDatasList.get(pos).getPetName());
                holder.setText(R.id.tv_pet_price, "" + shopDatasList.get(pos).getBuyPetGold());
                ImageLoader.loadImage(getActivity(), "" + shopDatasList.get(pos).getStageLevel1Img1(), icon);

                // For newbies, binding row 0 starts the buy guide and hands it this popup's root
                // view, the row's buy button and the close button.
                if (newbieFlag.equals("Yes") && pos == 0) {
                    showBuyPetGuide(v, btn, closeButton, pos);
                }

                // petStatus 0 gets the active background; every other status gets the disabled
                // one.
                if (shopDatasList.get(pos).getPetStatus().intValue() == 0) {
                    btn.setBackground(getActivity().getDrawable(R.drawable.bg_shop_buy));
                } else {
                    btn.setBackground(getActivity().getDrawable(R.drawable.bg_shop_buy_disabled));
                }

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        if (shopDatasList.get(pos).getPetStatus().intValue() == 0) {
                            String itemDetails = "购买" + shopDatasList.get(pos).getPetName() + "需花费" + shopDatasList.get(pos).getBuyPetGold() + "兽币";
                            showPurchaseDialog(4, itemDetails, null, null, pos);
                        } else if (shopDatasList.get(pos).getPetStatus().intValue() == 1) {
                            ToastUtils.showShort("该宠物通过活动获取");
                        } else if (shopDatasList.get(pos).getPetStatus().intValue() == 2) {
                            ToastUtils.showShort("宠物未发布");
                        }
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_pet_shop;
            }
        });

        closeButton.setOnClickListener(view -> petShopPopup.dismiss());

        petShopPopup.showAtLocation((View) getActivity().findViewById(R.id.home_root), Gravity.CENTER, 0, 0);
    }

    /**
     * Reads apkUrl, apkVersion and apkDes from the project info and shows the update dialog when
     * apkVersion is greater than 2. A failure or a non-200 code shows nothing.
     */
    public final void checkAppVersion() {
        RequestApi.getProjectInfo(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    if (obj.getInt("code") == 200) {
                        String data = obj.getString("data");
                        JSONObject dataObj = new JSONObject(data);
                        String apkUrl = dataObj.getString("apkUrl");
                        int apkVersion = dataObj.getInt("apkVersion");
                        String apkDes = dataObj.getString("apkDes");
                        // The check compares against a fixed 2.
                        if (apkVersion > 2) {
                            showUpdateDialog(apkUrl, apkDes);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Layout of this fragment; the views bound above come from it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
