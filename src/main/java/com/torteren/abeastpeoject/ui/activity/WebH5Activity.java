/*
 * Shows a web page chosen by the "type" intent extra. The values "0", "1" and "2" set the title
 * bar text, and the same value goes to RequestApi.getOuterUrl to fetch the URL. initView builds an
 * AgentWeb inside ll_webView on an empty URL and loads the real one when the response code is 200;
 * otherwise it toasts the response's msg. agentWeb is used without a null check in onPause,
 * onResume and onDestroy, so it must be set before those run.
 */
package com.torteren.abeastpeoject.ui.activity;

import android.os.Handler;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestApi;
import unnamed.ToastUtils;

public class WebH5Activity extends BaseActivity {
    public String pageType;//0,用户协议 1,隐私协议 2， 联系客服
    @BindView(R.id.ll_webView)
    public LinearLayout ll_webView;
    public AgentWeb agentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_h5;
    }

    @Override
    public void initData() {
        pageType = getIntent().getStringExtra("type");
        String title ="";
        // Any other type value leaves the title empty.
        if (pageType.equals("0")){
            title = "用户协议";
        }else if (pageType.equals("1")){
            title = "隐私协议";
        }else if (pageType.equals("2")){
            title = "联系客服";
        }
        setupTitleBarSimple(title,"",true);
    }

    @Override
    public void initView() {
        // -1 is MATCH_PARENT for both width and height, and go("") starts with no page until the
        // fetched URL arrives.
        agentWeb = AgentWeb.with(this).setAgentWebParent(ll_webView,
                new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready().go("");

        RequestApi.getOuterUrl(pageType, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    dismissLoading();
                    // The response must be JSON with an int "code" and string "msg". msg is read
                    // before code is checked, so a response lacking msg throws JSONException even
                    // with code 200, and that exception is only printed.
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200){
                        String data = jsonObject.getString("data");
                        // Appending "" turns a null into the text "null" rather than passing null
                        // to loadUrl.
                        agentWeb.getUrlLoader().loadUrl(data+"");
                        // Forces the progress indicator to 100 two seconds after loading starts,
                        // whether or not the page has finished.
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                agentWeb.getIndicatorController().offerIndicator().setProgress(100);
                            }
                        };
                        handler.postDelayed(runnable, 2000);
                    }else {
                        ToastUtils.show(msg+"");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage() + "");
            }
        });
    }
    /**
     * Each lifecycle override forwards to AgentWeb's web lifecycle before calling super.
     */
    @Override
    public void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
