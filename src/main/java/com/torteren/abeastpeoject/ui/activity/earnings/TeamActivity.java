/*
 * Shows a two-tab screen. A RecyclerView laid out as a one-row grid serves as the tab strip, and a
 * ViewPager holds StairTeamFragment and SecondLevelTeamFragment at matching positions.
 * selectedIndex is the shared state. A tab click sets it, redraws the strip and moves the pager,
 * while a swipe reaches onPageSelected, which sets it and redraws. titles and fragments must keep
 * the same length and order, since tab position i selects page i.
 */
package com.torteren.abeastpeoject.ui.activity.earnings;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.TabPagerAdapter;

/*我的团队*/
public class TeamActivity extends BaseActivity {
    @BindView(R.id.recyclerviewGZ)
    public RecyclerView recyclerviewGZ;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    public BaseRecyclerAdapter tabAdapter;
    public TabPagerAdapter pagerAdapter;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the highlighted tab and the current page. It starts at 0, matching the pager's
     * first page.
     */
    public int selectedIndex = 0;
    @Override
    public void initData() {
        setStatusBarTransparent();
    }

    @OnClick({R.id.TitleRLBack})
    public void OnclickEven(View view){
        // Only the back view is bound here, and it closes the activity.
        switch (view.getId()){
            case R.id.TitleRLBack:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        // Titles go in before the layout manager is made, because its column count is read from
        // titles.size().
        titles.add("一级团队");
        titles.add("二级团队");
        fragments.add(new StairTeamFragment());
        fragments.add(new SecondLevelTeamFragment());
        // One column per title, so the two tabs sit side by side in a single row.
        recyclerviewGZ.setLayoutManager(new GridLayoutManager(this, titles.size()));
        tabAdapter = new BaseRecyclerAdapter(this, titles) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_team_title;
            }

            @Override
            public void convert(BaseViewHolder holder, int position) {
                TextView titleTV = holder.getTextView(R.id.titleTV);
                titleTV.setText(titles.get(position));
                // Position 0 uses the yiji drawables and any other position the erji ones, in
                // selected or normal form.
                if (selectedIndex == position) {
                    titleTV.setTextColor(getResources().getColor(R.color.team_tab_text_select));
                    if (position == 0) {
                        titleTV.setBackground(getDrawable(R.drawable.team_tab_yiji_select));
                    } else {
                        titleTV.setBackground(getDrawable(R.drawable.team_tab_erji_select));
                    }
                } else {
                    titleTV.setTextColor(getResources().getColor(R.color.team_tab_text_normal));
                    if (position == 0) {
                        titleTV.setBackground(getDrawable(R.drawable.team_tab_yiji_normal));
                    } else {
                        titleTV.setBackground(getDrawable(R.drawable.team_tab_erji_normal));
                    }
                }

                titleTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Redrawing the whole strip is what moves the highlight from the old tab
                        // to the new one.
                        selectedIndex = position;
                        notifyDataSetChanged();
                        mViewPager.setCurrentItem(selectedIndex);
                    }
                });
            }
        };
        recyclerviewGZ.setAdapter(tabAdapter);

        mViewPager.addOnPageChangeListener(new PageChangeListener());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps the pager from releasing the page that is off screen.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team;
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Reached by swipes and by setCurrentItem from a tab click alike, so the highlight
            // follows the pager either way.
            selectedIndex = position;
            tabAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
