/*
 * Recharge screen with a 3-column grid of fixed yuan amounts, each shown as 100 火源 per yuan, that
 * fills an editable amount field. Two buttons pay that amount through WeChat or Alipay. initData
 * loads the rich-text recharge notice and creates wxPayHelper, and initView draws the balance, the
 * grid and the field watcher. For WeChat, the server's order fields go to wxPayHelper and the
 * outcome arrives as a WxPayEvent. For Alipay, the server's order string is paid on a worker
 * thread, and the result comes back to the main thread through payHandler. Either success shows a
 * toast and closes the screen.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.ExplainDataBean;
import com.torteren.abeastpeoject.entity.alipay.AlipayDataBean;
import com.torteren.abeastpeoject.entity.alipay.PayResult;
import com.torteren.abeastpeoject.entity.wechat.WXPayBean;
import com.torteren.abeastpeoject.entity.wechat.WxPayEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.RequestApi;
import unnamed.RichTextLoader;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.WxPayHelper;

/**
 * describe: 余额充值
 */


public class RechargeActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerview;
    @BindView(R.id.tv_huoyuanzdy)
    public TextView tv_huoyuanzdy;
    @BindView(R.id.tv_chongzhiText)
    public TextView tv_chongzhiText;
    @BindView(R.id.et_chongzhiMoney)
    public EditText et_chongzhiMoney;
    @BindView(R.id.tv_huoyuanText)
    public TextView tv_huoyuanText;
    public BaseRecyclerAdapter adapter;
    /**
     * Index of the highlighted amount. It starts at 0, so the first amount (6) is selected and
     * copied into the field on the first draw.
     */
    public int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rechargelayout;
    }

    @Override
    public void initData() {


        setupTitleBarSimple("充值", "", true);

        //获取充值说明
        RequestApi.getHelpNoticeByType("9", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsongsData = new JSONObject(response);
                    int code = jsongsData.getInt("code");
                    jsongsData.getString("msg");
                    // A failed request or any code other than 200 leaves tv_chongzhiText with its
                    // layout text. On success the whole reply is parsed again with Gson to read
                    // data.helpContent.
                    if (code == 200) {

                        ExplainDataBean mExplainDataBean = new Gson().fromJson(response, ExplainDataBean.class);

                        RichTextLoader.load("" + mExplainDataBean.getData().getHelpContent()).into(tv_chongzhiText);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {


            }
        });
        // wxPayHelper is created here and used by the WeChat branch of onClickEven.
        wxPayHelper = new WxPayHelper(this);
    }

    /**
     * The handler is built when the activity is constructed, so it runs on the main thread. The
     * Alipay result must land there because the handler shows toasts and calls finish. Case 10001
     * matches the what value set in the Alipay runnable.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10001:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finish();
                        ToastUtils.show("支付成功");
                    } else {
                        // Every status other than 9000 ends here.
                        ToastUtils.show("支付失败");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Delivered on the main thread. Only error code 0 shows success and closes the screen; any
     * other code is ignored with no message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent event) {
        String transaction = event.isResult() + "===";
        if (event.getErrCord() == 0) {
            ToastUtils.show("支付成功");

            finish();
        }
    }

    @Override
    public void initView() {

        tv_huoyuanText.setText("" + userData.getCurFireGold());

        // 创建布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(layoutManager);
        // 创建数据集
        List<Integer> amounts = new ArrayList<>();
        // Amounts are in yuan, and each is shown as amount × 100 火源. For example, 30 becomes
        // "3000火源" with the price "¥ 30".
        amounts.add(6);
        amounts.add(10);
        amounts.add(20);
        amounts.add(30);
        amounts.add(50);
        amounts.add(100);
        adapter = new BaseRecyclerAdapter(this, amounts) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                LinearLayout itemView = holder.getView(R.id.itemView);
                TextView numTx = holder.getTextView(R.id.numTx);

                TextView money = holder.getTextView(R.id.money);

                numTx.setText(amounts.get(position) * 100 + "火源");

                money.setText("¥ " + amounts.get(position));


                // Binding the selected row also writes its amount into the input, which fires the
                // watcher below. Any later rebind of that row, such as after a notify, writes the
                // field again and replaces typed text with the selected amount.
                if (selectedPosition == position) {
                    itemView.setBackground(getDrawable(R.mipmap.icon_chongzhi_select));
                    numTx.setTextColor(getResources().getColor(R.color.white));
                    et_chongzhiMoney.setText("" + amounts.get(position));
                    tv_huoyuanzdy.setText(amounts.get(position) * 100 + "火源");
                } else {
                    itemView.setBackground(getDrawable(R.mipmap.icon_chongzhi_nos));
                    numTx.setTextColor(getResources().getColor(R.color.color_E56466));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // notifyDataSetChanged redraws all six cells, so the old highlight clears
                        // and the new cell copies its amount into the field.
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_lijincz;
            }
        };
        recyclerview.setAdapter(adapter);

        et_chongzhiMoney.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Emptying the field puts back "1". That setText re-enters this watcher, whose
                // else branch shows "100火源" (1 × 100), and the line below then sets the same text
                // again.
                if (et_chongzhiMoney.getText().toString().length() == 0) {
                    et_chongzhiMoney.setText("1");
                    tv_huoyuanzdy.setText("100火源");
                } else {
                    // Non-empty text must parse as an int. For example, "25" gives 2500火源.
                    tv_huoyuanzdy.setText(Integer.parseInt(et_chongzhiMoney.getText().toString()) * 100 + "火源");
                }

            }
        });
    }

    public WxPayHelper wxPayHelper;

    @OnClick({R.id.tv_wechatPay, R.id.tv_alipayPay})
    public void onClickEven(View v) {

        switch (v.getId()) {
            //微信支付
            case R.id.tv_wechatPay: {
                if (TextUtils.isEmpty(et_chongzhiMoney.getText().toString())) {
                    ToastUtils.show("请输入充值金额");
                    return;
                }
                // The dialog is closed at the start of onSuccess and in onError.
                showLoading();

                // The field's text is sent unchanged as the amount string.
                RequestApi.payByType(et_chongzhiMoney.getText().toString(), "" + 0, new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            dismissLoading();
                            JSONObject jsongsData = new JSONObject(response);
                            int code = jsongsData.getInt("code");
                            jsongsData.getString("msg");
                            // For WeChat, a code other than 200 closes the dialog with no message,
                            // while the Alipay branch shows msg.
                            if (code == 200) {

                                WXPayBean mWXPayBean = new Gson().fromJson(response, WXPayBean.class);

                                // All six order values come from data.wxRes in the server reply.
                                // If that object is missing, an exception is thrown inside this
                                // try and is only logged.
                                wxPayHelper.pay(RechargeActivity.this
                                        , "" + mWXPayBean.getData().getWxRes().getPartnerId(),
                                        //商户号
                                        "" + mWXPayBean.getData().getWxRes().getPrepayId(),
                                        //预支付交易会话ID
                                        "" + mWXPayBean.getData().getWxRes().getPackageX(), // 扩展字段
                                        "" + mWXPayBean.getData().getWxRes().getNonceStr(),
                                        //随机字符串
                                        "" + mWXPayBean.getData().getWxRes().getTimeStamp(),
                                        //时间戳
                                        "" + mWXPayBean.getData().getWxRes().getPaySign()
                                        //签名
                                );

                            }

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
                break;
            }
            //支付宝
            case R.id.tv_alipayPay: {
                if (TextUtils.isEmpty(et_chongzhiMoney.getText().toString())) {
                    ToastUtils.show("请输入充值金额");
                    return;
                }
                showLoading();

                RequestApi.payAliy(et_chongzhiMoney.getText().toString(), "" + 0, new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            dismissLoading();
                            JSONObject jsongsData = new JSONObject(response);
                            int code = jsongsData.getInt("code");

                            if (code == 200) {

                                AlipayDataBean aliPayData = new Gson().fromJson(response, AlipayDataBean.class);


                                // payV2 blocks until the Alipay flow ends, so it runs off the main
                                // thread. Its result map goes back as msg.obj with what 10001 to
                                // payHandler.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(RechargeActivity.this);
                                        Map<String, String> result = alipay.payV2("" + aliPayData.getData().getAliRes().getBody(), true);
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
                                ToastUtils.show("" + jsongsData.getString("msg"));
                            }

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


                break;
            }

        }
    }

    /**
     * Removes any pay-result message still queued when the activity is destroyed, so payHandler
     * does not call finish or show toasts afterwards. Unregistering from EventBus stops WxPayEvent
     * from reaching this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payHandler != null) {
            payHandler.removeCallbacks(null);
            payHandler.removeCallbacksAndMessages(null);
        }
        //解注册订阅者
        EventBus.getDefault().unregister(this);
    }

}
