/*
 * Hosts two ReturasDetailedFragment pages in a ViewPager, with two text buttons acting as tabs. A
 * tap on a button and a swipe go through the same two styling methods. Each of those methods
 * highlights its button and moves the pager to the matching page, which keeps the buttons and
 * pages in step.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabPagerAdapter;

public class ReturnsDetailedActivity extends BaseActivity {

    @BindView(R.id.tv_shoubiBtn)
    public TextView tv_shoubiBtn;
    @BindView(R.id.tv_huoyuanBtn)
    public TextView tv_huoyuanBtn;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    public List<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;

    @Override
    public void initData() {
        // Sets the title bar text. The role of the other two arguments is defined in BaseActivity.
        setupTitleBarSimple("我的收益", "", true);
    }

    @OnClick({R.id.tv_shoubiBtn, R.id.tv_huoyuanBtn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shoubiBtn:
                showShoubiTab();
                break;
            case R.id.tv_huoyuanBtn:
                showHuoyuanTab();
                break;

        }
    }

    @Override
    public void initView() {
        // Order matters. Page 0 shows type "1" for the shoubi button and page 1 shows type "0" for
        // the huoyuan button, matching the indexes used in showShoubiTab and showHuoyuanTab.
        fragments.add(ReturasDetailedFragment.newInstance("1"));
        fragments.add(ReturasDetailedFragment.newInstance("0"));
        // Added before the adapter is set, so page selections are styled from the start.
        mViewPager.addOnPageChangeListener(new PageListener());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Set to the page count (2), so the pager keeps the off-screen fragment instead of
        // destroying it, and each page keeps its loaded list and scroll position.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * After a tap, setCurrentItem(1) fires onPageSelected, which calls this method again. The
     * second call only repeats the same styling, since the pager is already on page 1 and does not
     * report the selection again.
     */
    public final void showHuoyuanTab(){
        tv_shoubiBtn.setBackground(null);
        tv_huoyuanBtn.setBackground(getDrawable(R.drawable.bg_green_hui));
        tv_shoubiBtn.setTextColor(getResources().getColor(R.color.colorAccent));
        tv_huoyuanBtn.setTextColor(getResources().getColor(R.color.itemTitleColor));
        mViewPager.setCurrentItem(1);
    }

    /**
     * The mirror of showHuoyuanTab. It highlights the shoubi button and selects page 0.
     */
    public final void showShoubiTab(){
        tv_shoubiBtn.setBackground(getDrawable(R.drawable.bg_green_hui));
        tv_huoyuanBtn.setBackground(null);
        tv_shoubiBtn.setTextColor(getResources().getColor(R.color.itemTitleColor));
        tv_huoyuanBtn.setTextColor(getResources().getColor(R.color.colorAccent));
        mViewPager.setCurrentItem(0);
    }

    public class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Only the two existing pages are handled, so any other index changes nothing.
            switch (i) {
                case 0:
                    showShoubiTab();
                    break;
                case 1:
                    showHuoyuanTab();
                    break;

            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dw_returnsdetailed_activity;
    }
}
