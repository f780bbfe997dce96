/*
 * Screen that starts WeChat authorization. After initData sets a full-screen layout with a light
 * status bar, it registers the activity with the application under a name. The bind button then
 * either sends a WeChat login request or shows a toast when WeChat is not installed.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.base.BaseAppLication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BindWechatActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_bind_wechat;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The light status bar flag exists only from API 23, so older devices keep their default
        // bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//全屏布局并设置状态栏黑色字体
        }
        BaseAppLication.registerActivity(this," BindWechat");
    }
    @OnClick(R.id.tv_bindBtn)
    public void tv_bindBtn(){
        authWechat();
    }

    public final void authWechat() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Without WeChat installed, no request is sent and only a short toast appears.
        if (api.isWXAppInstalled()){
            // The request asks for the user-info scope. The state string is returned with WeChat's
            // reply, and this class does not handle that reply.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "snsapi_state";
            api.sendReq(req);

        }else {
            Toast.makeText(this,"用户未安装微信",Toast.LENGTH_SHORT).show();
        }
    }

}
