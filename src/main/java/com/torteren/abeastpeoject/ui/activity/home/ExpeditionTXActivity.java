/*
 * Shows the expedition screen: a four-column grid of pets on expedition, four gold totals and a
 * countdown, all refreshed from RequestApi.getExpeditionPet every 50 seconds by a Handler message
 * that requeues itself. initView must run before polling starts, because it creates the ad loader
 * and the shared expeditionCallBack that every refresh reuses. Three buttons start an expedition,
 * claim a reward or play a preloaded reward video. A code 200 answer to either request, or to the
 * report sent after a verified video close, calls loadExpeditionAndAd to redraw the screen and
 * fetch a fresh ad. onDestroy stops the polling loop and the countdown.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseConstants;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.SaveShopDataBean;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.home.ExpeditonDataBean;
import com.torteren.abeastpeoject.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.BaseRecyclerAdapter;
import unnamed.CountDownView;
import unnamed.ImageLoader;
import unnamed.BaseViewHolder;
import unnamed.RequestApi;
import unnamed.ShopDataStore;
import unnamed.AdManagerHolder;
import unnamed.ToastUtils;

/**
 * 探险页面
 */
public class ExpeditionTXActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    /**
     * Backing list for the grid adapter; each successful refresh clears and refills it in place,
     * so the adapter keeps the same reference.
     */
    public List<ExpeditonDataBean.DataBean.ListBean> expeditionList = new ArrayList<>();
    @BindView(R.id.tv_shoubiText)
    public TextView tv_shoubiText;
    @BindView(R.id.tv_tanxianTime)
    public TextView tv_tanxianTime;
    @BindView(R.id.tv_yuanbiText)
    public TextView tv_yuanbiText;
    @BindView(R.id.tv_shoubiText1)
    public TextView tv_shoubiText1;
    @BindView(R.id.tv_huoyuanText)
    public TextView tv_huoyuanText;
    /**
     * Local shop records read once in initView; convert() matches them to list items by pet id to
     * find each pet's image.
     */
    public List<SaveShopDataBean> shopDataList;

    /**
     * Shared by the polling handler and loadExpeditionAndAd; it stays null until initView assigns
     * it, just before the first poll is sent.
     */
    public SimpleCallBack expeditionCallBack;
    /**
     * Only one countdown lives at a time: each successful refresh cancels the previous one before
     * replacing it.
     */
    public CountDownView countDownTimer;
    //每50秒刷新一次探险数据
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message fires one request and queues the next one 50 * 1000 = 50000 ms later,
            // so the loop runs until onDestroy empties the queue.
            if (msg.what == 0x00010001) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(0x00010001);
                }
                RequestApi.getExpeditionPet(expeditionCallBack);
                handler.sendEmptyMessageDelayed(0x00010001, 50 * 1000);
            }
        }
    };
    public TTAdNative adLoader;
    /**
     * Set true by either cached callback and back to false in onRewardVideoAdLoad.
     */
    public boolean rewardVideoCached = false;
    /**
     * Holds the loaded video until bt_tansuoText shows it; the click handler nulls it right after
     * showing, so each loaded ad is shown at most once from this screen.
     */
    public TTRewardVideoAd rewardVideoAd;

    @Override
    public void initData() {
        setupTitleBarSimple("探险", "", true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            handler.removeCallbacks(null);
            // A null token removes every pending message and callback, which ends the 50-second
            // refresh loop so it cannot call back into a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        // May still be null if no refresh succeeded; otherwise this cancels the last countdown
        // created in onSuccess.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initView() {
        // The ad loader must exist before loadRewardVideoAd runs, since that method calls adLoader
        // directly.
        TTAdManager ttAdManager = AdManagerHolder.get();
        AdManagerHolder.get().requestPermissionIfNecessary(this);
        adLoader = ttAdManager.createAdNative(getApplicationContext());
        loadRewardVideoAd(BaseConstants.Video_mCodeId);

        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        // Read once here; convert() scans this same list on every bind.
        shopDataList = new ShopDataStore(this).queryAll();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(this, expeditionList) {
            @Override
            public int getItemLayoutId(int position) {
                return R.layout.item_shouyi1_view;
            }

            @Override
            public void convert(BaseViewHolder helper, int position) {
                RoundImageView img_shop = helper.getView(R.id.img_shop);
                // Linear scan over all shop records for each bound cell: if no pet id matches, the
                // image view is left untouched, and if several match, the last match's image is
                // the one loaded.
                for (SaveShopDataBean shopBean : shopDataList) {
                    if (shopBean.getPetId().equals(expeditionList.get(position).getPetId())) {
                        ImageLoader.loadImage(ExpeditionTXActivity.this, shopBean.getInitImg(), img_shop);
                    }
                }
            }
        };
        recyclerview.setAdapter(adapter);
        // Dismissed by the first poll's onSuccess or onError.
        showLoading();
        expeditionCallBack = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    dismissLoading();
                    // Code and message are read from the raw JSON before Gson parsing, so a
                    // non-200 answer never has to fit ExpeditonDataBean.
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        ExpeditonDataBean expeditonDataBean = new Gson().fromJson(s, ExpeditonDataBean.class);
                        expeditionList.clear();
                        expeditionList.addAll(expeditonDataBean.getData().getList());
                        adapter.notifyDataSetChanged();

                        // Prefixing "" turns each numeric total into a string, so setText receives
                        // text and never a resource id.
                        tv_shoubiText.setText("" + expeditonDataBean.getData().getCurPetGold());
                        tv_yuanbiText.setText("" + expeditonDataBean.getData().getExpeditionGoldSum());
                        tv_shoubiText1.setText("" + expeditonDataBean.getData().getExpeditionPetGold());
                        tv_huoyuanText.setText("" + expeditonDataBean.getData().getExpeditionFireGold());
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // The server gives minutes and this converts to milliseconds: 5 becomes 5
                        // * 60 * 1000 = 300000.
                        long time = (expeditonDataBean.getData().getExpeditionTime()) * 60 * 1000L;
                        countDownTimer = new CountDownView(tv_tanxianTime, time);
                        countDownTimer.setOnFinishListener(new CountDownView.OnFinishListener() {
                            @Override
                            public void onFinish() {
                            }
                        });
                        countDownTimer.start();
                    } else if (code == 11002) {
                        logout(ExpeditionTXActivity.this);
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
        // Starts the refresh loop: the first request goes out at once and handleMessage schedules
        // the rest.
        handler.sendEmptyMessage(0x00010001);
    }

    /**
     * Called after any action that changes expedition state: refreshes the screen once outside the
     * 50-second cycle and requests a new reward video for rewardVideoAd.
     */
    public final void loadExpeditionAndAd() {
        RequestApi.getExpeditionPet(expeditionCallBack);
        loadRewardVideoAd(BaseConstants.Video_mCodeId);
    }

    @OnClick({R.id.bt_tansuoText, R.id.bt_lingquText, R.id.bt_jinruText})
    public void OnclickEven(View v) {
        switch (v.getId()) {
            case R.id.bt_jinruText:
                showLoading();
                RequestApi.startExpedition(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            dismissLoading();
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 200) {
                                loadExpeditionAndAd();
                            }
                            // The server message is toasted whatever the code, so a refusal shows
                            // the server's reason.
                            ToastUtils.show("" + msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
                break;
            case R.id.bt_tansuoText:
                // Because the reference is cleared after showing, a second tap only toasts until a
                // later load stores a new ad.
                if (rewardVideoAd != null) {
                    rewardVideoAd.showRewardVideoAd(ExpeditionTXActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    rewardVideoAd = null;
                } else {
                    ToastUtils.show("请先加载广告");
                }
                break;
            case R.id.bt_lingquText:
                showLoading();
                RequestApi.getPetReward(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            dismissLoading();
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 200) {
                                loadExpeditionAndAd();
                            }
                            ToastUtils.show("" + msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
                break;
        }
    }

    /**
     * Requests one reward video for the code id; the result arrives asynchronously in
     * onRewardVideoAdLoad, which stores it in rewardVideoAd and wires the close handler that
     * reports the reward.
     */
    public final void loadRewardVideoAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                //设置期望的模板广告大小
                .setExpressViewAcceptedSize(500, 500)
                .build();

        // Load errors are ignored, leaving rewardVideoAd as it was.
        adLoader.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoCached() {
                rewardVideoCached = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                rewardVideoCached = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                String mText = "Callback --> onRewardVideoAdLoad==" + ad.getRewardVideoAdType();
                rewardVideoCached = false;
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

                    @Override
                    public void onAdClose() {
                        if (!rewardVerified) {
                            return;
                        }
                        showLoading();
                        // Closing the ad reports "1" to setExpeditionTime once the reward was
                        // verified; on code 200 the screen and the next ad are reloaded.
                        RequestApi.setExpeditionTime("1", new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                try {
                                    dismissLoading();
                                    JSONObject jsonObject = new JSONObject(s);
                                    int code = jsonObject.getInt("code");
                                    String msg = jsonObject.getString("msg");
                                    // Unlike the button handlers, no toast is shown; a non-200
                                    // answer leaves the screen unchanged.
                                    if (code == 200) {
                                        loadExpeditionAndAd();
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

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                                               String errorMsg) {
                        rewardVerified = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // Play-again callbacks do nothing, so a replayed video never triggers
                // setExpeditionTime.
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
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                                               String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // Download events from the ad are received but not acted on.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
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
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expedition;
    }
}
