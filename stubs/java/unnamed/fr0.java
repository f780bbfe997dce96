// Stand-in for AgentWeb (com.just.agentweb.AgentWeb, here under its obfuscated name fr0; not served by any
// registry): a WebView with a thin progress line, added to the parent the caller names.
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class fr0 {
    /** AgentWeb.SecurityType. */
    public enum g { DEFAULT_CHECK, STRICT_CHECK }

    private final WebView webView;
    private final ProgressBar progress;

    private fr0(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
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

    /** AgentWeb.with(activity). */
    public static Builder s(Activity activity) {
        return new Builder(activity);
    }

    /** The builder chain in one class: I = setAgentWebParent, a() = useDefaultIndicator and createAgentWeb,
     * b(g) = setSecurityType, b() = ready, a(url) = go. */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder I(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder a() {
            return this;
        }

        public Builder b(g securityType) {
            return this;
        }

        public Builder b() {
            return this;
        }

        public fr0 a(String url) {
            fr0 web = new fr0(activity, parent, params);
            if (!url.isEmpty()) {
                web.webView.loadUrl(url);
            }
            return web;
        }
    }

    /** getUrlLoader(): loadUrl(url). */
    public WebView l() {
        return webView;
    }

    /** getIndicatorController(). */
    public Indicator i() {
        return new Indicator();
    }

    /** getWebLifeCycle(). */
    public LifeCycle n() {
        return new LifeCycle();
    }

    public class Indicator {
        /** offerIndicator(): the progress line. */
        public ProgressBar b() {
            return progress;
        }
    }

    public class LifeCycle {
        /** onDestroy(). */
        public void a() {
            webView.destroy();
        }

        public void onPause() {
            webView.onPause();
        }

        /** onResume(). */
        public void d() {
            webView.onResume();
        }
    }
}
