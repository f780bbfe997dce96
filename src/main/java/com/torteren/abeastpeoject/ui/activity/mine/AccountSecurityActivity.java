package com.torteren.abeastpeoject.ui.activity.mine;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.base.BaseActivity;

/**
 * 账号安全
 * The layout's tv_content carries the text; this screen only sets the title.
 */
public class AccountSecurityActivity extends BaseActivity {

    @Override
    public void initData() {
        setupTitleBarSimple("账号安全", "", true);
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }
}
