/*
 * Collects a real name and an ID number for the withdrawal binding: initView shows the nickname
 * and prefills the name from userData, and the save button checks both inputs before sending them
 * with bindWxAliPay. The server reply decides the outcome: code 200 closes the page, 11002 logs
 * the user out, and msg is toasted for every reply that parses.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;

import org.json.JSONObject;

import unnamed.RequestApi;
import unnamed.ToastUtils;

/**
 *
 * 提现微信实名
 *
 *
 */
public class WechatAutonymActivity extends BaseActivity {

    @BindView(R.id.tv_userNick)
    public TextView tv_userNick;//微信昵称

    @BindView(R.id.et_UserName)
    public EditText et_UserName;//输入姓名

    @BindView(R.id.et_shenfenzhenhao)
    public EditText et_shenfenzhenhao;//输入身份证号.


    @OnClick(R.id.tv_SaveBtn)
    public void tv_SaveBtn() {

        // An empty name stops here; text of spaces only is not empty, so it passes.
        if (TextUtils.isEmpty(et_UserName.getText().toString())) {
            ToastUtils.show("请输入真实姓名");
            return;
        }

        // The ID check is on length only: fewer than 18 characters fails, while 18 or more,
        // letters included, is sent as typed.
        if (TextUtils.isEmpty(et_shenfenzhenhao.getText().toString()) || et_shenfenzhenhao.getText().toString().length() < 18) {
            ToastUtils.show("请输入正确的身份证号");

            return;
        }

        showLoading();
        // The first argument "0" is passed unchanged, and both field values are read again at send
        // time.
        RequestApi.bindWxAliPay("0", et_UserName.getText().toString(), et_shenfenzhenhao.getText().toString(), new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    dismissLoading();
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // The toast below runs after finish or logout too, so the server msg is still
                    // shown in those cases.
                    if (code == 200) {
                        finish();
                    } else if (code == 11002) {
                        logout(WechatAutonymActivity.this);
                    }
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


    @Override
    public void initData() {
        setupTitleBarSimple("提现微信实名", "", true);
    }

    @Override
    public void initView() {
        tv_userNick.setText("微信名：" + userData.getNikeName());

        // Only a non-empty stored name is copied into the field; otherwise the user types it.
        if (!TextUtils.isEmpty(userData.getUserName())) {
            et_UserName.setText(userData.getUserName());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_autonym;
    }


}
