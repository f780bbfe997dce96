/*
 * Receives WeChat Pay results from the SDK, republishes them as WxPayEvent on the default
 * EventBus, and finishes. Only pay-type responses produce events, and only for the OK, ERR_COMM
 * and user-cancel codes. Every response, including other types and other codes, closes the
 * activity.
 */
package com.torteren.abeastpeoject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torteren.abeastpeoject.entity.wechat.WxPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    public IWXAPI wxApi;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type post nothing, but still reach finish below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) //如果支付成功
            {//发射出事件（支付成功）

                // The second argument is false for both success and failure, so receivers tell the
                // two apart by the errCode passed as the third argument.
                EventBus.getDefault().post(new WxPayEvent(true,false,baseResp.errCode));
            }
            if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) //如果支付失败
            {//发射出事件（支付失败）
                EventBus.getDefault().post(new WxPayEvent(true,false,baseResp.errCode));


            }
            if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) //如果取消
            {//发射出事件（取消）

                // Cancellation is the only case that passes true as the second argument.
                EventBus.getDefault().post(new WxPayEvent(true,true,baseResp.errCode));
            }
        }
        // Runs for every response, whether or not an event was posted.
        finish();
    }
}
