/*
 * Receives WeChat SDK authorization callbacks. onCreate loads the stored user record, creates the
 * API object and passes the launch intent to handleIntent, which reports the result through
 * onResp. On an OK response the returned code goes to the server: it binds WeChat to the current
 * account when BaseAppLication.sessionToken is "0", and logs in otherwise. Both requests send the
 * stored token as Authorization and show a loading dialog until the callback arrives. A server
 * code of 200 starts MainActivity and calls BaseAppLication.finishAllActivities; server errors and
 * non-OK responses finish this activity.
 */
package com.torteren.abeastpeoject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.google.gson.Gson;
import com.torteren.abeastpeoject.RxRetrofitHttp.RetrofitHttp;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.dialog.LoadingUtils;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.RxRetrofitHttp.model.HttpParams;
import com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.abeastpeoject.base.BaseAppLication;
import com.torteren.abeastpeoject.entity.wechat.WeiXinLoginBean;
import com.torteren.abeastpeoject.ui.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.json.JSONObject;

import unnamed.ToastUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;
    public String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?";

    /**
     * Code from the latest auth response, passed on to the bind or login request.
     */
    public String authCode;

    /**
     * Current user record from the local database, or an empty bean; its token is sent as
     * Authorization, and a successful login fills it in and saves it.
     */
    public UserDataBean userData;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards result intents to the SDK so they reach onReq or onResp.
        wxApi.handleIntent(data, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded first, because the bind and login calls started from onResp read its token.
        loadUserData();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        try {
            boolean result = wxApi.handleIntent(getIntent(), this);
            // handleIntent returns false when the intent carries no SDK data, and the activity
            // then closes.
            if (!result) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();


    }

    @Override
    public void onReq(BaseReq baseReq) {

        String logText = baseReq.toString() + "";


    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The cast to SendAuth.Resp and the read of code happen before errCode is checked, so they
        // run for every outcome, including denied and cancelled ones.
        authCode = ((SendAuth.Resp) baseResp).code;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                String logText = "onResp: " + "发送被拒绝";
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                logText = "onResp: " + "发送取消";
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:

                logText = authCode + "";
                logText = "onResp: " + baseResp.errStr;
                logText = "onResp: " + baseResp.errCode;

                logText = "onResp: " + ((SendAuth.Resp) baseResp).state;
                // Skips the network call if the activity is already finishing.
                if (!isFinishing()) {
                    // A sessionToken of exactly "0" selects binding; any other value, including
                    // null, selects login.
                    if (BaseAppLication.sessionToken != null && BaseAppLication.sessionToken.equals("0")) {
                        bindWeChat(authCode);
                    } else {
                        loginWithWeChat(authCode);
                    }
                }
                break;
            default:
                logText = "onResp: " + "发送返回";
                finish();
                break;
        }
    }

    public LoadingUtils loadingDialog;

    public void loadUserData() {
        // Queries rows whose States is 1, the same value loginWithWeChat sets, and keeps the first
        // match; the helper is closed once the list has been read.
        SQLiteOpenHelper userDataOpenHelper = new DaoMaster.DevOpenHelper(this, "USER_DATA_BEAN");
        DaoMaster master = new DaoMaster(userDataOpenHelper.getWritableDatabase());
        UserDataBeanDao userDao = master.newSession().getUserDataBeanDao();
        List<UserDataBean> history = userDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        userDataOpenHelper.close();
        if (history != null && history.size() > 0) {
            userData = history.get(0);
        }
        // An empty bean stands in when no row matches, so later getToken calls have an object to
        // call on.
        if (userData == null) {
            userData = new UserDataBean();
        }
    }

    /**
     * 绑定第三方账号
     */
    public final void bindWeChat(String code) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("code", code);
        showLoading();
        RetrofitHttp.post(BaseNetWorkAllApi.APP_binding_wenxin)
                .headers("Authorization", "" + userData.getToken())
                .accessToken(true)
                .params(httpParams)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        ToastUtils.show(e.getMessage());
                        finish();
                    }

                    @Override
                    public void onSuccess(String s) {
                        String logText = userData.getToken() + "==" + s;
                        try {
                            dismissLoading();
                            // The body is parsed as JSON with code and msg; 200 means success, and
                            // any other code shows msg and finishes. If parsing throws, the
                            // exception is only printed, and the dialog has already been
                            // dismissed.
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String message = json.getString("msg");
                            if (code == 200) {
                                // Clearing sessionToken sends the next auth response through login
                                // instead of bind.
                                BaseAppLication.sessionToken = null;
                                ToastUtils.show("绑定成功");
                                startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                                // Saves the isNewJiaoC preference as "Yes" after a successful
                                // bind.
                                SharedPreferencesUtils.saveString(WXEntryActivity.this, "isNewJiaoC", "Yes");
                                finish();
                                BaseAppLication.finishAllActivities(" BindWechat");
                            } else {
                                ToastUtils.show("" + message);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 微信登录
     */
    public final void loginWithWeChat(String code) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("code", code);
        showLoading();
        RetrofitHttp.post(BaseNetWorkAllApi.APP_login_wenxin)
                .headers("Authorization", "" + userData.getToken())
                .accessToken(true)
                .params(httpParams)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        ToastUtils.show(e.getMessage());
                        finish();
                    }

                    @Override
                    public void onSuccess(String s) {
                        String logText = userData.getToken() + "==" + s;
                        try {
                            dismissLoading();
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String message = json.getString("msg");
                            if (code == 200) {
                                // The same body is parsed a second time with Gson to reach the
                                // data fields.
                                final WeiXinLoginBean bean = new Gson().fromJson(s, WeiXinLoginBean.class);
                                // The token is kept both in shared preferences under Token and in
                                // the database record below.
                                SharedPreferencesUtils.saveString(WXEntryActivity.this, "Token", bean.getData().getToken() + "");
                                AbstractDao userBeanDao = DaoMaster.newDevSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
                                // States 1 marks this as the record loadUserData finds next time;
                                // insertOrReplace overwrites the existing row when userData came
                                // from the database, and inserts a new one otherwise.
                                userData.setStates(1);
                                userData.setUserId(bean.getData().getUserId() + "");
                                userData.setUserPhone(bean.getData().getUserPhone());
                                userData.setToken(bean.getData().getToken());
                                userBeanDao.insertOrReplace(userData);
                                // Closes the database that newDevSession opened just above.
                                userBeanDao.getDatabase().close();
                                startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                                ToastUtils.show("登录成功");
                                BaseAppLication.finishAllActivities("login");
                                finish();
                            } else {
                                ToastUtils.show(message);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * The field is nulled so the next showLoading builds a new dialog.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoadingDialog();
            loadingDialog = null;
        }
    }

    /**
     * Reuses the existing dialog if one is still present, and only resets its title before showing
     * it.
     */
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingUtils(this);
        loadingDialog.setTitle("请稍候");
        loadingDialog.showLoadingDialog();
    }


}
