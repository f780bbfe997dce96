/*
 * Runs a three-tab bottom bar that swaps three fragments inside R.id.content by hiding the one on
 * screen and showing the chosen one, so each fragment is created once and kept. initView builds
 * the fragments, adds and shows the home fragment and marks the first tab selected. Tab clicks
 * reach OnclickEven through the binding class, which restyles icons, labels and status bar and
 * then calls switchFragment. currentFragment is the state those steps share: switchFragment hides
 * it before showing the next one. Two Back presses within two seconds send the user to the home
 * screen.
 */
package com.torteren.abeastpeoject.ui;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.ui.fragment.EarningsFragment;
import com.torteren.abeastpeoject.ui.fragment.HomeFragment;
import com.torteren.abeastpeoject.ui.fragment.MineFragment;

import androidx.fragment.app.FragmentTransaction;

public class MainActivity extends BaseActivity {
    /**
     * iv_tabHome is the icon shown in place of iv_tab1 while the home tab is active, and iv_tab1
     * comes back when any other tab is chosen.
     */
    @BindView(R.id.iv_tab1)
    public ImageView iv_tab1;
    @BindView(R.id.iv_tab2)
    public ImageView iv_tab2;
    @BindView(R.id.iv_tab3)
    public ImageView iv_tab3;
    @BindView(R.id.iv_tabHome)
    public ImageView iv_tabHome;

    /**
     * The active tab's label gets yellow_select and the others get white, while tv_tab_one is
     * hidden entirely on the home tab.
     */
    @BindView(R.id.tv_tab_one)
    public TextView tv_tab_one;
    @BindView(R.id.tv_tab_two)
    public TextView tv_tab_two;
    @BindView(R.id.tv_tab_three)
    public TextView tv_tab_three;

    /**
     * Created once in initView and reused, and switchFragment compares them by reference, not by
     * class.
     */
    public HomeFragment homeFragment;
    public EarningsFragment earningsFragment;
    public MineFragment mineFragment;
    /**
     * Set to homeFragment in initView and changed only by switchFragment, so it names the fragment
     * the next switch will hide.
     */
    public Fragment currentFragment;//当前Fragment
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Each case sets the selected state of all three icons, so exactly one stays selected, then
     * restyles and calls switchFragment last. Only tabs 2 and 3 add the light-status-bar flag, and
     * tab 1 relies on setStatusBarTransparent alone.
     */
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3})
    public void OnclickEven(View view) {
        switch (view.getId()) {
            case R.id.ll_tab1:
                // On the home tab the single iv_tabHome icon replaces both iv_tab1 and its label.
                iv_tabHome.setVisibility(View.VISIBLE);
                iv_tab1.setVisibility(View.GONE);
                iv_tab1.setSelected(true);
                iv_tab2.setSelected(false);
                iv_tab3.setSelected(false);
                tv_tab_one.setTextColor(getResources().getColor(R.color.yellow_select));
                tv_tab_one.setVisibility(View.GONE);
                tv_tab_two.setTextColor(getResources().getColor(R.color.white));
                tv_tab_three.setTextColor(getResources().getColor(R.color.white));
                setStatusBarTransparent();
                switchFragment(homeFragment);
                break;
            case R.id.ll_tab2:
                iv_tab1.setSelected(false);
                iv_tab2.setSelected(true);
                iv_tab3.setSelected(false);
                iv_tabHome.setVisibility(View.GONE);
                iv_tab1.setVisibility(View.VISIBLE);
                tv_tab_one.setVisibility(View.VISIBLE);
                tv_tab_one.setTextColor(getResources().getColor(R.color.white));
                tv_tab_two.setTextColor(getResources().getColor(R.color.yellow_select));
                tv_tab_three.setTextColor(getResources().getColor(R.color.white));
                setStatusBarTransparent();
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M) and gives dark status-bar
                // icons, and LAYOUT_FULLSCREEN lets content draw under the bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                switchFragment(earningsFragment);
                break;
            case R.id.ll_tab3:
                iv_tab1.setSelected(false);
                iv_tab2.setSelected(false);
                iv_tab3.setSelected(true);
                iv_tabHome.setVisibility(View.GONE);
                iv_tab1.setVisibility(View.VISIBLE);
                tv_tab_one.setVisibility(View.VISIBLE);
                tv_tab_one.setTextColor(getResources().getColor(R.color.white));
                tv_tab_two.setTextColor(getResources().getColor(R.color.white));
                tv_tab_three.setTextColor(getResources().getColor(R.color.yellow_select));
                setStatusBarTransparent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                switchFragment(mineFragment);
                break;

        }
    }

    @Override
    public void initData() {
        setStatusBarTransparent();
    }
    /**
     * Does nothing when to is already current. Otherwise it hides the current fragment and then
     * either adds to on its first visit or refreshes and shows it. Example: home to earnings the
     * first time hides home, adds earnings and commits. Going back to home later hides earnings,
     * calls refreshHome(true,1) and shows home.
     */
    public final void switchFragment(Fragment to) {

        if (currentFragment != to) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(currentFragment);//隐藏当前显示的Fragment
            // currentFragment is updated before either branch runs, so both branches finish the
            // same transaction with commit().
            this.currentFragment = to;

            if (!to.isAdded()) {
                //若没有添加过，则进行添加
                fragmentTransaction
                        .add(R.id.content, to)
                        .show(to)//对新建立的Fragment 进行显示
                        .commit();
            } else {
                // Only home and earnings reload on a revisit, and mineFragment is just shown. The
                // reload call runs before the show is committed.
                if (homeFragment != null){
                    if (to == homeFragment){
                        homeFragment.refreshHome(true,1);
                    }
                }

                if (earningsFragment != null) {
                    if (to == earningsFragment) {
                        earningsFragment.loadEarnings();
                    }
                }
                fragmentTransaction
                        .show(to)//显示已添加过的Fragment
                        .commit();
            }
        }
    }

    /**
     * Uses iv_tab1 and tv_tab_one, so the views must already be bound when this runs.
     */
    @Override
    public void initView() {
        homeFragment = new HomeFragment();
        earningsFragment = new EarningsFragment();
        mineFragment = new MineFragment();
        // Matches the fragment added below, so the first tab switch hides the home fragment.
        currentFragment = homeFragment;
        FragmentTransaction fragmentTransaction =  getSupportFragmentManager().beginTransaction();
        iv_tab1.setSelected(true);
        tv_tab_one.setTextColor(getResources().getColor(R.color.yellow_select));
        fragmentTransaction.add(R.id.content,homeFragment).show(homeFragment).commit();
        fetchUserInfo();
    }
    /**
     * 用来记录按下返回键的时刻
     */
    public long lastBackPressTime = 0L;

    /**
     * Example: a press at 10000 ms shows the toast and records 10000. A press at 11500 (gap 1500,
     * not over 2000) goes home, but one at 12500 (gap 2500) would toast again. Because the stored
     * time starts at 0, the first press always toasts. Returning true consumes the key, so the
     * default Back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
               //回到桌面
                Intent backHome = new Intent(Intent.ACTION_MAIN);
                // ACTION_MAIN with CATEGORY_HOME opens the launcher, which moves this task to the
                // background without finishing the activity.
                backHome.addCategory(Intent.CATEGORY_HOME);
                backHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(backHome);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
