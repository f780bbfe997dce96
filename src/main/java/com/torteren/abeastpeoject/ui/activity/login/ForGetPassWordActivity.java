/*
 * Forgot-password screen whose get-code button starts an SMS countdown timer that drives that
 * button, and whose back row closes it. No code is requested from a server here, and onDestroy
 * cancels the timer.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.base.BaseActivity;

import unnamed.SmsCountDownTimer;

public class ForGetPassWordActivity extends BaseActivity {
    @BindView(R.id.btn_get_code)
    public TextView btn_get_code;
    public SmsCountDownTimer timer;
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_get_code)
    public void OnclickEven(View view) {
        switch (view.getId()){
            case R.id.btn_get_code:
                // Each tap builds a new timer from 60000, 1000 and the button, and only the newest
                // one is kept in timer.
                timer = new SmsCountDownTimer(this, 60000, 1000,btn_get_code);
                timer.start();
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
        // The timer stays null until the first tap, hence the check.
        if (timer != null) {
            timer.cancel();
        }
    }
}
