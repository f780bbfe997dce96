/*
 * Shows a rules page whose title and body come from the server help notice of type "11". initView
 * starts the request; on a 200 response the JSON is parsed into ExplainDataBean and the title and
 * content are rendered as rich text into the two TextViews. Any other code, a parse failure or a
 * network error leaves both views as the layout set them. The back button finishes the activity.
 */
package com.torteren.abeastpeoject.ui.activity.earnings;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.ExplainDataBean;

import org.json.JSONObject;

import unnamed.RequestApi;
import unnamed.RichTextLoader;

public class RegulationActivity extends BaseActivity {
    @BindView(R.id.tv_biaotiText) public TextView tv_biaotiText;
    @BindView(R.id.tv_contentText) public TextView tv_contentText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regulation;
    }
    @Override
    public void initData() {
        setStatusBarTransparent();
    }
    @Override
    public void initView() {

        RequestApi.getHelpNoticeByType("11", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");

                    if(code == 200) {
                        Gson gson=new Gson();
                        ExplainDataBean dataBean = gson.fromJson(t, ExplainDataBean.class);

                        // The empty-string prefix means a null title or content is shown as the
                        // text "null" rather than skipped.
                        RichTextLoader.load("" + dataBean.getData().getHelpTitle())
                                .into(tv_biaotiText);

                        RichTextLoader.load("" + dataBean.getData().getHelpContent())
                                .into(tv_contentText);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Only the back view is bound, so the switch has a single case.
     */
    @OnClick({R.id.iv_back_blackColor})
    public void OnclickEven(View v) {
        switch (v.getId()) {
            case R.id.iv_back_blackColor:   //返回
                finish();
                break;
        }
    }
}
