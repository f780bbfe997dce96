/*
 * Registration screen that takes a phone number, an SMS code and an et_yaoqingma text. The
 * get-code button asks the server to send a code and, on code 200, starts a countdown on that
 * button and keeps it in timer. The register button submits all three values and, on code 200,
 * closes the screen. The go-login link and the back row both just finish, and onDestroy cancels
 * the newest timer.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestApi;
import unnamed.SmsCountDownTimer;
import unnamed.ToastUtils;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tv_goLoginBtn)
    public TextView tv_goLoginBtn;
    @BindView(R.id.btn_get_code)
    public TextView btn_get_code;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_yaoqingma)
    public EditText et_yaoqingma;
    public SmsCountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Same two-colour link text as the login screen, but set in initData rather than initView.
        tv_goLoginBtn.setText(Html.fromHtml("<font size='15' color='#999999'>已有账号，</font><font size='15' color='#FF7325'>去登录>></font>"));
    }

    @OnClick({R.id.tv_goLoginBtn, R.id.btn_get_code, R.id.btn_reg})
    public void OnclickEven(View view) {
        switch (view.getId()) {
            case R.id.tv_goLoginBtn:
                // LoginActivity opens this screen, so finishing returns there instead of starting
                // another login screen.
                finish();
                break;
            case R.id.btn_reg:
                // Only phone and code are required; et_yaoqingma may be empty.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // Both callbacks close this dialog, whether the server replies or fails.
                showLoadingWithTitle("加载中");
                // et_yaoqingma is sent as typed, including when it is empty.
                RequestApi.register(et_phone.getText().toString(),et_code.getText().toString(),et_yaoqingma.getText().toString(),new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        try {
                            // Dismissed before parsing, so a malformed reply still clears the
                            // dialog.
                            dismissLoading();
                            JSONObject jsonObject = new JSONObject(o);
                            int code = jsonObject.getInt("code");
                            // A missing msg throws into the catch even on code 200, which then
                            // shows the parse message instead of the success toast.
                            String msg = jsonObject.getString("msg");
                            if (code == 200) {
                                ToastUtils.show("注册成功");
                                // Registration does not log the user in; it only returns to the
                                // previous screen.
                                finish();
                            } else {
                                ToastUtils.show(""+msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors only close the dialog, and no message is shown.
                        dismissLoading();
                    }
                });
                break;
            case R.id.btn_get_code:
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                showLoadingWithTitle("加载中");
                // Uses sendSmsCode, whereas the login screen uses sendLoginCode.
                RequestApi.sendSmsCode(et_phone.getText().toString(),new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        try {
                            dismissLoading();
                            JSONObject jsonObject = new JSONObject(o);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 200) {
                                String data = jsonObject.getString("data");
                                // The countdown starts only after a 200 reply, so the button stays
                                // usable when the request is refused.
                                timer = new SmsCountDownTimer(RegisterActivity.this, 60000, 1000, btn_get_code);
                                timer.start();
                                ToastUtils.show(""+data);
                            } else {
                                ToastUtils.show(""+msg);
                            }

                        } catch (JSONException e) {
                            // Parse failures here are only logged, unlike in the registration
                            // reply.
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
    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer is null if no code request succeeded.
        if (timer != null) {
            timer.cancel();
        }
    }

}
