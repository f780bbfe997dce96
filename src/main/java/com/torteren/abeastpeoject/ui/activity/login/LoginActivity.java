/*
 * Login screen that signs in with a phone number and an SMS code, and also links to password
 * reset, registration, two agreement pages and WeChat login. Clicks on the listed views all go to
 * OnclickEven, which branches on the view id. On code 200, a code request starts a countdown on
 * the get-code button. On code 200, a login saves the token to shared preferences and the user to
 * a local greenDAO table, then opens MainActivity and closes this screen. The timer field is
 * shared between the code branch and onDestroy.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.base.BaseAppLication;
import com.torteren.abeastpeoject.entity.login.LoginUserBean;
import com.torteren.abeastpeoject.ui.MainActivity;
import com.torteren.abeastpeoject.ui.activity.WebH5Activity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.greendao.AbstractDao;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestApi;
import unnamed.SmsCountDownTimer;
import unnamed.ToastUtils;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_goZhucheBtn)
    public TextView tv_goZhucheBtn;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.btn_get_code)
    public TextView btn_get_code;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    public SmsCountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Two font runs give grey prompt text and an orange registration link in one TextView.
        tv_goZhucheBtn.setText(Html.fromHtml("<font size='15' color='#999999'>还没有账号，</font><font size='15' color='#FF7325'>去注册>></font>"));

    }

    @Override
    public void initData() {
        BaseAppLication.registerActivity(this, "login");
    }

    @OnClick({R.id.iv_wchatLogin, R.id.btn_login, R.id.tv_for_password, R.id.tv_goZhucheBtn, R.id.btn_get_code,
            R.id.rl_userAgreement, R.id.rl_serviceAgreement})
    public void OnclickEven(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Only emptiness is checked, so any non-empty text is sent as the phone number.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // Both callbacks close this loading dialog, whether the server replies or fails.
                showLoadingWithTitle("加载中");
                RequestApi.sendLoginCode(et_phone.getText().toString(),new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        try {
                            // Dismissing first means a malformed body still clears the dialog
                            // before the parse throws.
                            dismissLoading();
                            JSONObject jsonObject = new JSONObject(o);
                            int code = jsonObject.getInt("code");
                            // getString throws JSONException when msg is absent, so even a code
                            // 200 reply without msg falls to the catch and no timer starts.
                            String msg = jsonObject.getString("msg");
                            if (code == 200) {
                                String data = jsonObject.getString("data");
                                // The countdown starts only after a 200 reply, so a failed request
                                // leaves the button usable for another try.
                                timer = new SmsCountDownTimer(LoginActivity.this, 60000, 1000, btn_get_code);
                                timer.start();
                                ToastUtils.show(""+data);
                            } else {
                                ToastUtils.show(""+msg);
                            }

                        } catch (JSONException e) {
                            // A parse failure is only logged, and the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Network or API errors only close the dialog, and no message is shown
                        // here.
                        dismissLoading();
                    }
                });
                break;
            case R.id.tv_for_password:
                startActivity(new Intent(LoginActivity.this, ForGetPassWordActivity.class));
                break;
            case R.id.rl_userAgreement:
                // Both agreement links open WebH5Activity and differ only in the type extra: "1"
                // here and "0" below.
                startActivity(new Intent(LoginActivity.this, WebH5Activity.class).putExtra("type", "1"));
                break;
            case R.id.rl_serviceAgreement:
                startActivity(new Intent(LoginActivity.this, WebH5Activity.class).putExtra("type", "0"));
                break;
            case R.id.tv_goZhucheBtn:
                // Registration opens on top of this screen, and RegisterActivity's login link
                // finishes to return here.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // Both fields must be non-empty before the request is sent, and nothing else about
                // them is checked.
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                showLoadingWithTitle("加载中");
                // Unlike the code request, login goes through a RequestApi instance tied to this
                // activity.
                RequestApi.getInstance(LoginActivity.this).loginAuth(et_phone.getText().toString(),et_code.getText().toString(),new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        try {
                            dismissLoading();
                            JSONObject jsonObject = new JSONObject(o);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 200) {
                                Gson gson = new Gson();
                                // The whole reply body is mapped to LoginUserBean, whose data
                                // supplies the token, userId and userPhone used below.
                                LoginUserBean userBean = gson.fromJson(o, LoginUserBean.class);
                                // String concatenation turns a null token into the four-letter
                                // text null instead of failing.
                                SharedPreferencesUtils.saveString(LoginActivity.this,"Token",""+userBean.getData().getToken());
                                AbstractDao userDataBeanDao;
                                // A new session on the USER_DATA_BEAN database is opened for each
                                // successful login.
                                DaoSession daoSession = DaoMaster.newDevSession(LoginActivity.this.getBaseContext(), "USER_DATA_BEAN");
                                userDataBeanDao = daoSession.getUserDataBeanDao();
                                // userData is filled as the logged-in record with states set to 1
                                // before it is saved.
                                userData.setStates(1);
                                userData.setUserId(userBean.getData().getUserId());
                                userData.setUserPhone(userBean.getData().getUserPhone());
                                userData.setToken(userBean.getData().getToken());
                                // insertOrReplace overwrites a row with the same key, so logging
                                // in again updates the stored user rather than adding a copy.
                                userDataBeanDao.insertOrReplace(userData);
                                // The database is closed straight after the write, so this
                                // session's DAO must not be used afterwards.
                                userDataBeanDao.getDatabase().close();
                                ToastUtils.show("登录成功");
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                // Finishing after starting MainActivity removes login from the
                                // back stack.
                                finish();

                            } else {
                                ToastUtils.show(""+msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unlike the code request, a parse error here is also shown to the
                            // user.
                            ToastUtils.show(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });

                break;
            case R.id.iv_wchatLogin:
                authWechat();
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
        // timer stays null if no code request ever succeeded, and only the newest timer is
        // cancelled.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Same WeChat request as on the bind screen: the user-info scope, a fixed state string, and a
     * toast instead when WeChat is not installed. This class does not handle the reply.
     */
    public final void authWechat() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()){
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "snsapi_state";
            api.sendReq(req);

        }else {
            Toast.makeText(this,"用户未安装微信",Toast.LENGTH_SHORT).show();
        }
    }
}
