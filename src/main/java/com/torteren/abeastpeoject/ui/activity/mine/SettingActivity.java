/*
 * Settings screen that shows the app's cache size and sends taps to the password, account-security
 * and about screens, to logout, or to cache clearing. Clearing shows a loading dialog and calls
 * CacheUtils.clearCache. After a fixed one-second delay it reads the size again and refreshes the
 * label.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.ui.activity.login.AmendPassWordActivity;

import unnamed.CacheUtils;

/**
 * describe: 设置
 */


public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_clearHC)
    public TextView tv_clearHC;

    @BindView(R.id.rl_clearHCBtn)
    public RelativeLayout rl_clearHCBtn;

    @Override
    public void initData() {


        setupTitleBarSimple("设置", "", true);
    }

    @Override
    public void initView() {
        // 缓存的获取
        try {
            // If computing the size fails, the error is only logged and tv_clearHC keeps its
            // layout text.
            String cacheSize = CacheUtils.getCacheSize(this);
            tv_clearHC.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settinglayout;
    }

    @OnClick({R.id.tv_zhaq, R.id.tv_gywm, R.id.tv_Logout, R.id.rl_clearHCBtn, R.id.tv_xgpwd})
    public void OnclickEven(View v) {
        switch (v.getId()) {
            //修改登录密码
            case R.id.tv_xgpwd:
                startActivity(new Intent(this, AmendPassWordActivity.class));
                break;
            //账号安全
            case R.id.tv_zhaq:
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            //关于我们
            case R.id.tv_gywm:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;

            //退出登录
            case R.id.tv_Logout:
                logout(this);
                break;
            //清除缓存
            case R.id.rl_clearHCBtn:
                showLoadingWithTitle("清理中");
                CacheUtils.clearCache(this);
                // The size is read again after 1000 ms rather than immediately. The Handler is
                // created on the click's thread, which is the main thread, so the runnable can
                // update tv_clearHC directly.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        dismissLoading();
                        try {
                            // This is the same read as in initView, so the label shows whatever
                            // cache size remains after clearing.
                            String cacheSize = CacheUtils.getCacheSize(SettingActivity.this);
                            tv_clearHC.setText(cacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 1000);

                break;
        }

    }


}
