/*
 * Shows the member page: initView fills the avatar, nickname and membership state from userData,
 * then sends two requests whose callbacks fill the rich-text explanation and the three benefit
 * counts. Clicks arrive through OnclickEven: back closes the page, the gift button asks the server
 * for the member gift only when userData marks the user as a member, and the renew button starts
 * requestAlipay. requestAlipay fetches an order body from the server and hands it to the Alipay
 * PayTask on a new thread. That thread reports back through payHandler, which closes the page on
 * success, and onDestroy clears whatever the handler still has queued.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.ExplainDataBean;
import com.torteren.abeastpeoject.entity.VipQuanYiDataBean;
import com.torteren.abeastpeoject.entity.alipay.AlipayDataBean;
import com.torteren.abeastpeoject.entity.alipay.PayResult;

import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import unnamed.RichTextLoader;
import unnamed.ImageLoader;
import unnamed.RequestApi;
import unnamed.ToastUtils;

/**
 *
 * 会员中心
 *
 */
public class VipCenterActivity extends BaseActivity {

    //头像
    @BindView(R.id.mine_head)
    public SimpleDraweeView mine_head;

    //昵称
    @BindView(R.id.tv_NameText)
    public TextView tv_NameText;

    /**
     * Made visible and filled with getVipOverTime only when isVip is "1"; otherwise initView
     * leaves it as the layout defines it.
     */
    @BindView(R.id.tv_ViPTimeText)
    public TextView tv_ViPTimeText;

    /**
     * Its label is set from the member flag in initView, and its clicks go to OnclickEven to start
     * a payment.
     */
    @BindView(R.id.tv_vipXFBtn)
    public TextView tv_vipXFBtn;

    @BindView(R.id.tv_VIPShuoming)
    public TextView tv_VIPShuoming;

    /**
     * This and the next two text views are filled by the getProjectVip callback in initView, each
     * as a label, " X" and a count from the response.
     */
    @BindView(R.id.tv_nengliangText)
    public TextView tv_nengliangText;

    @BindView(R.id.tv_shoubiText)
    public TextView tv_shoubiText;

    @BindView(R.id.tv_huoyuanText)
    public TextView tv_huoyuanText;


    /**
     * The view binding also wires these ids, and every click lands in OnclickEven, which
     * branches on the clicked view's id.
     */
    @OnClick({R.id.rl_back, R.id.tv_vipXFBtn, R.id.tv_lingquLiBao})
    public void OnclickEven(View v) {
        // Each branch handles one of the three ids wired in the binding class; any other id
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.rl_back://返回按钮
                finish();
                break;
            case R.id.tv_lingquLiBao://仅VIP可用
                // The gift request is sent only when isVip is exactly the string "1"; null or any
                // other value, such as "0", stops here with a toast.
                if (userData.getIsVip() == null || !userData.getIsVip().equals("1")) {
                    ToastUtils.show("请您先开通VIP");
                } else {
                    showLoading();
                    // The loading dialog opened above is closed in both callbacks, and the
                    // server's msg is toasted whatever code comes back, so that text carries both
                    // success and refusal.
                    RequestApi.getBagVip(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String t) {
                            try {
                                dismissLoading();
                                JSONObject jsonObject = new JSONObject(t);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                ToastUtils.show("" + msg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            dismissLoading();
                            ToastUtils.show("" + e.getMessage());
                        }
                    });
                }
                break;
            case R.id.tv_vipXFBtn://续费
                // The order type follows the flag: a non-null value other than "1" requests type
                // "10", while "1" and null both fall to the else branch and request "20".
                if (userData.getIsVip() != null && !userData.getIsVip().equals("1")) {
                    requestAlipay("10");
                } else {
                    requestAlipay("20");
                }

                break;
        }
    }


    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 10001 is the what code the payment thread in requestAlipay sets; messages with
                // any other code are ignored.
                case 10001:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" counts as success; any other status, including a
                    // missing one, shows the failure toast. On success the page is finished before
                    // the toast is shown.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finish();
                        ToastUtils.show("支付成功");
                    } else {
                        ToastUtils.show("支付失败");
                    }
                    break;
            }
        }
    };


    @Override
    public void initData() {
        setStatusBarTransparent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any payment result that is queued but not yet handled, so it does not run after
        // the activity is destroyed.
        if (payHandler != null) {
            payHandler.removeCallbacks(null);
            payHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        //头像
        ImageLoader.load(this, userData.getUserImg() + "", mine_head);
        // String concatenation turns a null nickname into the text "null" rather than throwing.
        tv_NameText.setText(userData.getNikeName() + "");
        //得到判断VIP
        if (!TextUtils.isEmpty(userData.getIsVip())) {
            if (userData.getIsVip().equals("1")) {
                //是VIP
                tv_ViPTimeText.setVisibility(View.VISIBLE);
                tv_ViPTimeText.setVisibility(View.VISIBLE);
                tv_ViPTimeText.setText(userData.getVipOverTime());
                tv_vipXFBtn.setText("立即续费");
            } else {
                //不是VIP
                tv_vipXFBtn.setText("立即开通");
            }
        }





        // The two requests below run independently; each callback writes only its own views and
        // ignores errors, so a failed request leaves those views untouched.
        RequestApi.getHelpNoticeByType("8", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    // Only code 200 is parsed into the bean; any other code is ignored silently,
                    // as is a JSON or parse exception caught below.
                    if (code == 200) {
                        ExplainDataBean dataBean = new Gson().fromJson(t, ExplainDataBean.class);
                        RichTextLoader.load("" + dataBean.getData().getHelpContent()).into(tv_VIPShuoming);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });


        RequestApi.getProjectVip(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 200) {
                        VipQuanYiDataBean dataBean = new Gson().fromJson(t, VipQuanYiDataBean.class);

                        tv_nengliangText.setText("能量 X" + dataBean.getData().getPowerVipGet());
                        tv_shoubiText.setText("兽币 X" + dataBean.getData().getPetGoldVipGet());
                        tv_huoyuanText.setText("火源 X" + dataBean.getData().getFireGoldVipGet());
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
     * Takes the order type chosen in OnclickEven, asks the server for an order with it, and on
     * success runs the payment on a new thread.
     */
    public final void requestAlipay(String type) {
        showLoading();
        RequestApi.payAliy(type, "2", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    dismissLoading();
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");

                    // On code 200 the response body is passed to PayTask; otherwise the server's
                    // msg is toasted and no payment starts.
                    if (code == 200) {
                        AlipayDataBean alipayDataBean = new Gson().fromJson(t, AlipayDataBean.class);

                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // payV2 blocks until the payment flow ends, which is why it runs
                                // on payThread and not in the request callback.
                                PayTask alipay = new PayTask(VipCenterActivity.this);
                                Map<String, String> result = alipay.payV2("" + alipayDataBean.getData().getAliRes().getBody(), true);
                                // The result map travels to payHandler as msg.obj under code
                                // 10001, where it is wrapped in PayResult.
                                Message msg = new Message();
                                msg.what = 10001;
                                msg.obj = result;
                                payHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();


                    } else {
                        ToastUtils.show("" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // On a network error only the loading dialog is closed; the user gets no message.
                dismissLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_center;
    }


}
