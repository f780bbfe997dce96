/*
 * Lets the user change the nickname. The save click checks the field, shows a loading dialog and
 * posts the name through RequestApi.updateNickName, and the callback parses the JSON reply to
 * decide what follows. On code 200 the typed name goes back to the caller with RESULT_OK and the
 * screen finishes. On 11002 logout is called. The server message is toasted whenever the reply
 * parses.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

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
 * 修改昵称
 * Sends the new nickname; on success it goes back to the caller as extra "Result".
 */
public class AmendNameActivity extends BaseActivity {

    @BindView(R.id.et_UserName)
    public EditText et_UserName;//输入昵称

    @OnClick(R.id.tv_SaveBtn)
    public void tv_SaveBtn() {
        // Final so the anonymous callback can capture it and hand back exactly the text that was
        // sent.
        final String name = et_UserName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入昵称");
            return;
        }
        showLoading();
        RequestApi.updateNickName(name, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    dismissLoading();
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        setResult(RESULT_OK, new Intent().putExtra("Result", name));
                        finish();
                    } else if (code == 11002) {
                        logout(AmendNameActivity.this);
                    }
                    // Runs for every code, including 200 after finish() was requested, so the
                    // server's message still shows.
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
    }

    @Override
    public void initData() {
        setupTitleBarSimple("修改昵称", "", true);
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_name;
    }
}
