// Stand-in for AgentWeb (com.just.agentweb.AgentWeb; not served by any registry): a WebView with a thin
// progress line, added to the parent the caller names.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final WebView webView;
    private final ProgressBar progress;

    private AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal) {
            @Override
            public synchronized void setProgress(int value) {
                super.setProgress(value);
                setVisibility(value >= 100 ? GONE : VISIBLE);
            }
        };
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
            }
        });
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        frame.addView(progress, new FrameLayout.LayoutParams(-1,
                (int) (3 * activity.getResources().getDisplayMetrics().density)));
        parent.addView(frame, params);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The builder chain in one class. */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder setSecurityType(SecurityType securityType) {
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            AgentWeb web = new AgentWeb(activity, parent, params);
            if (!url.isEmpty()) {
                web.webView.loadUrl(url);
            }
            return web;
        }
    }

    /** The loader's loadUrl(url) is the WebView's own. */
    public WebView getUrlLoader() {
        return webView;
    }

    public Indicator getIndicatorController() {
        return new Indicator();
    }

    public LifeCycle getWebLifeCycle() {
        return new LifeCycle();
    }

    public class Indicator {
        /** The progress line. */
        public ProgressBar offerIndicator() {
            return progress;
        }
    }

    public class LifeCycle {
        public void onDestroy() {
            webView.destroy();
        }

        /**
         * Only the WebView is paused here; AgentWeb's default life cycle also calls pauseTimers(),
         * so here JavaScript timers keep running while paused.
         */
        public void onPause() {
            webView.onPause();
        }

        /**
         * Likewise only the WebView is resumed; AgentWeb's default life cycle also calls
         * resumeTimers().
         */
        public void onResume() {
            webView.onResume();
        }
    }
}
