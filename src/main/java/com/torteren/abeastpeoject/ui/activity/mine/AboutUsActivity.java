package com.torteren.abeastpeoject.ui.activity.mine;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.base.BaseActivity;

/**
 * 关于我们
 * The layout's tv_content carries the text; this screen only sets the title.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void initData() {
        setupTitleBarSimple("关于我们", "", true);
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
