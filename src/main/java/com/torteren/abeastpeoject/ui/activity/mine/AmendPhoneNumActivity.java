/*
 * Binds a phone number with an SMS code. The code button and the save view share one handler,
 * which first requires a non-empty phone. The code branch calls RequestApi.sendSmsCode and, on a
 * 200 reply, starts a countdown on the button. The save branch also requires a code, calls
 * RequestApi.bindPhone and, on 200, opens MainActivity, stores "isNewJiaoC" as "Yes" and finishes.
 * Each callback dismisses the loading dialog before parsing the JSON reply, and a network error
 * only dismisses it.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.ui.MainActivity;

import org.json.JSONObject;

import unnamed.RequestApi;
import unnamed.SmsCountDownTimer;
import unnamed.ToastUtils;

/**
 * 绑定手机号
 * Asks for an SMS code for the typed phone; save binds the phone with that code and goes on to
 * MainActivity.
 */
public class AmendPhoneNumActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.btn_get_code)
    public TextView btn_get_code;
    /**
     * Created anew on each successful code request; it drives the button's enabled state and text.
     */
    public SmsCountDownTimer timer;

    @OnClick({R.id.btn_get_code, R.id.tv_SaveBtn})
    public void OnclickEven(View view) {
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils.show("请输入手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_code:
                showLoadingWithTitle("加载中");
                RequestApi.sendSmsCode(et_phone.getText().toString(), new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        try {
                            dismissLoading();
                            JSONObject jsonObject = new JSONObject(o);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 200) {
                                // Counts down from about 60 seconds in one-second steps, keeping
                                // the button disabled until it ends.
                                timer = new SmsCountDownTimer(AmendPhoneNumActivity.this, 60000, 1000, btn_get_code);
                                timer.start();
                            }
                            // Toasted for every parsed reply, so a failure code still shows the
                            // server's reason.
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
            case R.id.tv_SaveBtn:
                // Only saving needs the code; asking for a code needs just the phone.
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                showLoadingWithTitle("加载中");
                RequestApi.bindPhone(et_phone.getText().toString(), et_code.getText().toString(), new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        try {
                            dismissLoading();
                            JSONObject jsonObject = new JSONObject(o);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // A non-200 reply leaves the user on this screen with only this
                            // message.
                            ToastUtils.show("" + msg);
                            if (code == 200) {
                                startActivity(new Intent(AmendPhoneNumActivity.this, MainActivity.class));
                                // The flag is written only after a successful bind.
                                SharedPreferencesUtils.saveString(AmendPhoneNumActivity.this, "isNewJiaoC", "Yes");
                                finish();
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
                break;
        }
    }

    @Override
    public void initData() {
        setupTitleBarSimple("绑定手机号", "", true);
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_phone_num;
    }
}
