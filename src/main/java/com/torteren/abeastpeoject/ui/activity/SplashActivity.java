/*
 * Shows a splash ad from the ad SDK, then opens MainActivity and finishes. initView creates the
 * TTAdNative through AdManagerHolder and requests the ad. A load error, the 3000 ms timeout, a
 * missing view, a skip or the end of the countdown each lead to startMainActivity. mForceGoMain is
 * set in onStop, so the next onResume goes straight to MainActivity once this screen has been
 * stopped.
 */
package com.torteren.abeastpeoject.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseConstants;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.ui.MainActivity;

import unnamed.AdManagerHolder;

public class SplashActivity extends BaseActivity {
    public TTAdNative adNative;
    /**
     * False until the first onStop, and never reset afterwards.
     */
    public boolean mForceGoMain;
    @BindView(R.id.splash_container)
    public FrameLayout mSplashContainer;
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * finish() drops the splash from the back stack, so Back from MainActivity does not return
     * here.
     */
    public final void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void initData() {
        setStatusBarTransparent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * The flag is checked before super.onResume, and on the first resume it is still false, so the
     * ad gets its chance to show.
     */
    @Override
    public void onResume() {
        if (mForceGoMain) {
            startMainActivity();
        }
        super.onResume();
    }
    @Override
    public void onStop() {
        super.onStop();
        mForceGoMain = true;
    }
    @Override
    public void initView() {
        adNative = AdManagerHolder.get().createAdNative(this);
        loadSplashAd();
    }

    /**
     * The slot uses the code id from BaseConstants and a 1080x1920 image size. The final 3000
     * argument is the load timeout in milliseconds, after which onTimeout fires.
     */
    public final void loadSplashAd() {
        //穿山甲开屏广告
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BaseConstants.Splash_mCodeId)
                .setImageAcceptedSize(1080, 1920)
                .build();
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) return;
                splashAd = ad;
                View view = ad.getSplashView();
                // The ad view is attached only if the SDK gave one, the container is bound and the
                // activity is not finishing. removeAllViews keeps a single ad view in the
                // container, and in any other case the app moves straight on.
                if (view != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.setVisibility(View.VISIBLE);
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    startMainActivity();
                }
                // Skip and countdown end both navigate, while click and show leave the screen as
                // it is.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                    }

                    @Override
                    public void onAdSkip() {
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        startMainActivity();
                    }
                });
                // A download listener is registered only for download-type ads, and hasShow flips
                // to true on the first progress callback.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        public boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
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
            }
        }, 3000);
    }
    /**
     * Holds the most recently loaded ad, set in onSplashAdLoad.
     */
    public TTSplashAd splashAd;
}
