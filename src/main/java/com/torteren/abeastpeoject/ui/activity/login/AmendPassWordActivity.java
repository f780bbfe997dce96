/*
 * Shows the amend-password layout through the BaseActivity hooks; it sets up no views or data, and
 * its only behaviour is closing itself when the back row is tapped.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import butterknife.OnClick;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.base.BaseActivity;

public class AmendPassWordActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_amend_pass_word;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }


}
