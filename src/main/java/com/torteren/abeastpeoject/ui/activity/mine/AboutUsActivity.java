/*
 * Shows a simple titled screen whose text is the app name followed by a version line read from the
 * installed package.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.base.BaseActivity;

/**
 * 关于我们
 * Shows the app's name and the package's version name.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    public TextView tv_content;

    @Override
    public void initData() {
        setupTitleBarSimple("关于我们", "", true);
    }

    @Override
    public void initView() {
        try {
            // Querying the app's own package normally succeeds; if it throws, the text view keeps
            // its layout content and the error is only printed.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tv_content.setText(getString(R.string.app_name) + "\n版本号：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
