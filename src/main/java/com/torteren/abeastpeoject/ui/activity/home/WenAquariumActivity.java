/*
 * Shows a two-column grid of pet entries from a feed index request, each with a progress bar of
 * today's feeds against a total and a name looked up in locally stored shop records. Tapping the
 * order button opens a dimming popup that loads a rewarded video and a native express ad, but only
 * when the last index response reports feeds remaining. When a shown rewarded video closes after
 * its reward was verified, a feed request is sent; on success it refreshes the index and dismisses
 * the popup. Fields carry state across these callbacks: aquariumBean holds the last successful
 * index response, adNative is created by the popup and used by both ad loaders, and rewardVideoAd
 * holds a loaded video until it is shown. initView must run before requestIndexData, because it
 * creates the callback that request uses.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseConstants;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.SaveShopDataBean;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.home.WenAquariumBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.DislikeDialog;
import unnamed.AdManagerHolder;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.RequestApi;
import unnamed.ShopDataStore;
import unnamed.ToastUtils;

public class WenAquariumActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;

    public BaseRecyclerAdapter<WenAquariumBean.DataBean.IndexBean> adapter;
    /**
     * Backing list for the adapter; convert reads it directly, and the index callback clears and
     * refills this same instance rather than replacing it.
     */
    public List<WenAquariumBean.DataBean.IndexBean> indexList = new ArrayList<>();

    /**
     * Grid position whose rl1 view is visible; it starts at the first item and changes when an
     * item is tapped.
     */
    public int selectedPosition = 0;//点击的默认位置

    /**
     * Filled once in initView and scanned by pet id on every bind to find display names.
     */
    public List<SaveShopDataBean> shopDataList;
    /**
     * Created in initView and reused by every requestIndexData call; it is null before initView
     * runs.
     */
    public SimpleCallBack indexCallBack;
    /**
     * Replaced only by an index response with code 200; it gates the order button and supplies the
     * remaining count shown in the popup.
     */
    public WenAquariumBean aquariumBean;

    /**
     * Kept so a second tap on the order button can see that a popup is already showing.
     */
    public PopupWindow popupWindow;
    /**
     * Created anew each time the popup opens; both ad loaders depend on it, so neither can run
     * before showRewardPopup.
     */
    public TTAdNative adNative;

    /**
     * The single native express ad held at a time; it is destroyed when a newer one loads and in
     * onDestroy.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Points at the container inside the most recently inflated popup layout.
     */
    public FrameLayout expressContainer;
    /**
     * Set when a rewarded video loads and cleared once it is shown, so one ad object is shown at
     * most once.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Set to true by both cache callbacks and back to false whenever a new rewarded video finishes
     * loading.
     */
    public boolean isVideoCached = false;

    /**
     * Turns true on the first download-progress callback of either ad; the rewarded video's idle
     * callback resets it to false.
     */
    public boolean hasShowDownloadActive = false;

    @OnClick({R.id.ivBack, R.id.TxtOrder})
    public void OnclickEven(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.TxtOrder:
                // The remaining count comes from the last successful index response. Zero or less
                // shows the "used up" toast instead of the popup; before any such response the
                // tap does nothing.
                if (aquariumBean == null) {
                    break;
                }
                if (aquariumBean.getData().getSurplusCount() > 0) {
                    showRewardPopup();//弹出视频看广告
                } else {
                    ToastUtils.show("今日喂养次数已用完");
                }
                break;
        }
    }

    //弹出视频看广告
    public final void showRewardPopup() {
        // A second tap while the popup is up returns here, before any popup is rebuilt or any ad
        // is reloaded.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        TTAdManager adManager = AdManagerHolder.get();
        //step3:创建TTAdNative对象，用于调用广告请求接口
        AdManagerHolder.get().requestPermissionIfNecessary(this);
        adNative = adManager.createAdNative(getApplicationContext());
        View popupView = View.inflate(WenAquariumActivity.this, R.layout.layout_show_ad, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Dims the activity window to half opacity; the dismiss listener restores full opacity, so
        // every way of closing the popup (buttons, outside touch, a successful feed) undoes the
        // dimming.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // Looked up before loadNativeExpressAd, which clears this container and later fills it
        // with the rendered ad.
        expressContainer = popupView.findViewById(R.id.express_container);
        TextView PopupTv = popupView.findViewById(R.id.PopupTitleTv);

        //加载视频广告
        loadRewardVideoAd(BaseConstants.Video_mCodeId);
        //如果视频广告已近加载好了，才显示视频广告

        PopupTv.setText("点击视频给自己的宠物加温 加快孵化时间哦～" +
                " 每次可以增加进度4小时" + " 剩余次数" + aquariumBean.getData().getSurplusCount() + "次（ 当日00:00刷新视频次数）");


        popupView.findViewById(R.id.PopupBut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardVideoAd != null) {
                    // The field is cleared right after showing, so the same ad is not shown twice;
                    // feeding then follows from the ad's close callback, and the popup is
                    // dismissed either way.
                    rewardVideoAd.showRewardVideoAd(WenAquariumActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    rewardVideoAd = null;
                } else {
                    ToastUtils.show("请先加载广告");
                }
                popupWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.PopupButDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The popup fills the screen and is centred over the ll_root view of this activity's
        // layout.
        popupWindow.showAtLocation((View) findViewById(R.id.ll_root), Gravity.CENTER, 0, 0);

        //加载信息流插屏广告
        loadNativeExpressAd(BaseConstants.BuChong_mCodeId);
    }

    //信息流插屏广告--------------------------------------------------------------
    public final void loadNativeExpressAd(String mCodeId) {
        // Clears the previous ad's view before requesting; a load error clears it again, so the
        // container ends up empty.
        expressContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(270, 180) //期望模板广告view的size,单位dp
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                expressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used. Listeners are bound before render() because rendering
                // reports back through them. The ad of an earlier popup is released first.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                bindExpressAd(expressAd);
                expressAd.render();

            }
        });

    }


    /**
     * Attaches the interaction, dislike and, for download-type ads only, download listeners. The
     * callers bind before calling render(), whose result arrives through these listeners.
     */
    public final void bindExpressAd(TTNativeExpressAd ad) {
        //设置广告互动监听回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp

                expressContainer.removeAllViews();

                expressContainer.addView(view);


            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }
        });
        //（可选）设置广告中dislike按钮回调
        setupDislike(ad, false);
        // Only ads whose interaction type is download get a download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        bindDownloadListener(ad);
    }

    /**
     * When view is true, a custom DislikeDialog is built from the ad's filter words, and nothing
     * is attached if there are none. When false, the SDK's own dislike callback is used. Either
     * way, choosing a reason empties the ad container. bindExpressAd passes false.
     */
    public final void setupDislike(TTNativeExpressAd ad, boolean view) {
        if (view) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog mTTAdDislikeDialog = new DislikeDialog(this, dislikeInfo);
            mTTAdDislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //选择不喜欢原因后，移除广告展示

                    expressContainer.removeAllViews();
                }
            });
            mTTAdDislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                }
            });
            ad.setDislikeDialog(mTTAdDislikeDialog);
            return;

        }

        // SDK dislike path: selecting a reason removes the ad from the popup, while showing or
        // cancelling the dialog does nothing.
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示

                expressContainer.removeAllViews();

            }

            @Override
            public void onCancel() {

            }
        });

    }

    private void bindDownloadListener(TTNativeExpressAd ad) {
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {


                // The flag changes only on the first progress callback; later progress callbacks
                // leave it true.
                if (!hasShowDownloadActive) {
                    hasShowDownloadActive = true;

                }

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
        });
    }


    /**
     * Passes the shared index callback; calling this before initView would hand over a null
     * callback.
     */
    public final void requestIndexData() {
        RequestApi.getFeedIndex(indexCallBack);
    }

    /**
     * Loads a rewarded video with a 500 by 500 dp template size and prepares it for one showing:
     * it stores the ad, attaches listeners so a verified reward leads to a feed request on close,
     * and resets the download flag on idle.
     */
    public final void loadRewardVideoAd(String mCodeId) {
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = null;
        //个性化模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
        adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setExpressViewAcceptedSize(500, 500)
                .build();

        //step5:请求广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {

                // Both cache overloads set the same flag.
                isVideoCached = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

                isVideoCached = true;
            }

            //视频广告的素材加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                String log = "Callback --> onRewardVideoAdLoad" + "==" + ad.getRewardVideoAdType();

                //获取成功后，可以调用showRewardVideoAd()展示广告
                isVideoCached = false;
                rewardVideoAd = ad;

                // Each loaded ad gets its own listener instance, so the verification flag starts
                // false for every new video.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Set by onRewardVerify; a video skipped or closed early leaves it false.
                    boolean rewardVerified;

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    // Feeding is driven by the close event of a video whose reward was verified.
                    @Override
                    public void onAdClose() {

                        // Closing without a verified reward sends no feed request; a verified one
                        // feeds once, on close rather than at verification time.
                        if (rewardVerified) {
                            requestFeed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    /**
                     * 奖励验证回调
                     * @param rewardVerify 奖励是否有效
                     * @param rewardAmount 奖励的数量
                     * @param rewardName 奖励的名称
                     * @param errorCode 错误码
                     * @param errorMsg 错误信息
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        rewardVerified = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // Replays of the video trigger no feeding: every play-again callback is empty.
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
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }
                });

                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                        // Idle resets the shared flag, so the next download-progress callback sets
                        // it again.
                        hasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!hasShowDownloadActive) {
                            hasShowDownloadActive = true;
                        }

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }
                });


            }
        });

    }

    public final void requestFeed() {
        // Sends the feed request with fixed arguments; its outcome decides whether the index is
        // refreshed.
        RequestApi.feedPet("1", "1", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {

                  dismissLoading();
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");//200成功
                    String msg = jsonObject.getString("msg");

                    // On code 200 the index is requested again, so the remaining count and
                    // progress bars update, and the popup is dismissed, which restores window
                    // opacity. Code 11002 triggers logout. The message toast shows for every
                    // parsed code; a body that fails to parse is only printed.
                    if (code == 200) {
                        requestIndexData();
                        popupWindow.dismiss();
                    } else if (code == 11002) {
                        logout(WenAquariumActivity.this);
                    }
                    ToastUtils.show("" + msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show("" + e.getMessage());
            }
        });
    }

    @Override
    public void initData() {
        // Runs the status-bar setup of the base activity; all data loading starts from initView.
        setStatusBarTransparent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the last native express ad, which could otherwise outlive the activity.
        if (expressAd != null) {
            //调用destroy()方法释放
            expressAd.destroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wenaquarium;
    }

    @Override
    public void initView() {
        // Shop records are read once; later changes to the store are not seen by this screen until
        // it is recreated.
        shopDataList = new ShopDataStore(this).queryAll();

        String sss = "==size=" + shopDataList.size();

        // Two columns, scrolling vertically, with each item taking one span.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        adapter = new BaseRecyclerAdapter<WenAquariumBean.DataBean.IndexBean>(WenAquariumActivity.this, indexList) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_water_mg;
            }

            @Override
            public void convert(BaseViewHolder viewHolder, final int position) {
                LinearLayout fl = viewHolder.getView(R.id.fl);
                final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fl.getLayoutParams();

                params.weight = -1;

                ProgressBar progressBar = viewHolder.getView(R.id.pb);
                // Bar maximum is the total feed count and progress is today's count; for example a
                // total of 10 with 3 today fills 30% of the bar.
                progressBar.setMax(indexList.get(position).getFeedCountSum());
                progressBar.setProgress(indexList.get(position).getToDayFeedCount());

                // Every matching record is applied, so with duplicate pet ids the last name wins.
                // With no match, the name stays empty.
                viewHolder.setText(R.id.tt_ratingBar_age, "");
                for (SaveShopDataBean bean : shopDataList) {
                    if (indexList.get(position).getPetId().equals(bean.getPetId())) {
                        viewHolder.setText(R.id.tt_ratingBar_age, bean.getPetName());
                    }
                }

                //-----------------------------------
                if (position % 2 == 0) {
                    params.height = ActivityNavigator.dpToPx(150);//dp转px
                    fl.setLayoutParams(params);
                } else {
                    params.height = ActivityNavigator.dpToPx(200);
                    fl.setLayoutParams(params);
                }
                // Only the selected position shows rl1; all others hide it with GONE, so it takes
                // no space.
                if (selectedPosition == position) {
                    viewHolder.getView(R.id.rl1).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.rl1).setVisibility(View.GONE);
                }
                // The tap stores the position captured at bind time, and the full refresh rebinds
                // every item so the earlier selection's rl1 is hidden.
                viewHolder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);

        // Defined after the adapter because a successful response notifies it.
        indexCallBack = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {

                   dismissLoading();
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");//200成功
                    String msg = jsonObject.getString("msg");

                    if (code == 200) {

                        // The full response is parsed into the bean only after the code check, so
                        // failed responses keep the previous bean and list.
                        aquariumBean = new Gson().fromJson(t, WenAquariumBean.class);

                        // Clear then addAll keeps the adapter's list instance and replaces its
                        // contents in one refresh.
                        indexList.clear();
                        indexList.addAll(aquariumBean.getData().getIndex());
                        adapter.notifyDataSetChanged();

                    } else if (code == 11002) {
                        logout(WenAquariumActivity.this);
                        ToastUtils.show("" + msg);

                    } else {
                        ToastUtils.show("" + msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed request still dismisses the loading indicator before showing the error
                // text.
                dismissLoading();
                ToastUtils.show("" + e.getMessage());
            }
        };
        // First index request, made only once the callback above exists.
        requestIndexData();
    }

}
