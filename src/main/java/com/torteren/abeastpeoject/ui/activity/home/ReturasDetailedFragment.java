/*
 * Shows one tab's paged list of earnings rows and opens a filtered earnings screen when a row is
 * tapped. The tab type comes from the fragment arguments and is read in onCreate. It decides both
 * the row layout and the filter sent with each request. Pull-to-refresh resets page to 1 and
 * load-more moves it forward. Both then call refreshData, which shares one callback. When a reply
 * arrives, that callback reads the current page to decide whether to replace the list or append to
 * it, so page must not change while a request is in flight.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.earnings.EarningsDetailBean;
import com.torteren.abeastpeoject.ui.activity.earnings.MyEarningsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RequestApi;
import unnamed.BaseViewHolder;
import unnamed.ToastUtils;

/**
 * Its layout provides recy_View and smartrefreshlayout, and BaseFragment is expected to call
 * initView once those views are bound.
 */
public class ReturasDetailedFragment extends BaseFragment {

    @BindView(R.id.recy_View)
    public RecyclerView recy_View;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;

    /**
     * Built once in initView and reused by every refreshData call, so any request's reply is
     * handled the same way.
     */
    public SimpleCallBack callback;
    /**
     * The 1-based page that the next request asks for, and that the pending reply is judged
     * against.
     */
    public int page = 1;
    /**
     * Backing list for the adapter, which reads it directly by position; after each change,
     * notifyDataSetChanged must be called.
     */
    public List<EarningsDetailBean.RowsBean> earnings = new ArrayList();
    public BaseRecyclerAdapter adapter;

    /**
     * "0" picks the el_huoyuan row layout, and any other value picks el_shoub. The value is also
     * sent unchanged as the filter and as the earningType extra.
     */
    public String tabType;
    /**
     * Stores typeID under the "TabType" key, which onCreate reads back, so this factory is how the
     * tab type reaches the fragment.
     */
    public static ReturasDetailedFragment newInstance(String typeID) {
        ReturasDetailedFragment fragment = new ReturasDetailedFragment();
        Bundle args = new Bundle();
        args.putString("TabType", typeID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the success handler clear the list before adding, so a refresh
                // replaces the rows.
                page = 1;
                refreshData();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moved forward before the request so refreshData sends the next page; the
                // callback moves it back if the request fails.
                page += 1;
                refreshData();
            }
        });
        // Load-more runs only when the user drags for it, not automatically on reaching the list
        // end.
        smartrefreshlayout.setEnableAutoLoadMore(false);

        recy_View.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRecyclerAdapter(getActivity(), earnings) {
            @Override
            public int getItemLayoutId(int viewType) {
                // Needs tabType to have been read from the arguments in onCreate before any row is
                // bound.
                if (tabType.equals("0")){
                    return R.layout.el_huoyuan_earnings;
                }{
                    return R.layout.el_shoub_earnings;
                }

            }

            @Override
            public void convert(BaseViewHolder holder, int position) {
                EarningsDetailBean.RowsBean row = earnings.get(position);
                holder.setText(R.id.tv_Time, row.getCurTime());
                holder.setText(R.id.tv_earningsT, row.getSumGold() + "");
                holder.setText(R.id.tv_earningsF1, row.getLevelEarnings() + "");
                holder.setText(R.id.tv_earningsF2, row.getTwoLevelEarnings() + "");
                holder.setText(R.id.tv_MyEarnings, row.getMyLevelEarnings() + "");
                // A time longer than 16 characters, such as "yyyy-MM-dd HH:mm:ss" (19), is cut to
                // characters 5 to 9, its "MM-dd" part, followed by a space. Shorter values keep
                // the full text set two lines above.
                if (row.getCurTime().length()>16){
                    holder.setText(R.id.tv_Time, row.getCurTime().subSequence(5,10)+" " );
                }

                holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String time = row.getCurTime();
                        if (row.getCurTime().length()>16){
                            // Keeps the first 10 characters, the "yyyy-MM-dd" part of a long
                            // timestamp, as the date filter. Times of 16 characters or fewer pass
                            // through whole.
                            time = "" + row.getCurTime().subSequence(0, 10);
                        }
                        startActivity(new Intent(getActivity(), MyEarningsActivity.class)
                                .putExtra("earningType", "" +  tabType )
                                .putExtra("dateFilter", time )
                        );
                    }
                });

            }
        };
        recy_View.setAdapter(adapter);
        callback = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Hides the loading indicator before parsing, so a parse failure caught below
                    // still leaves it dismissed.
                    dismissLoading();
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // Only code 200 changes the list. 11002 logs the user out, and any other code
                    // leaves the list as it was and gives a load-more's page back. Parse errors are
                    // printed and dropped.
                    if (code == 200){
                        EarningsDetailBean bean = new Gson().fromJson(result, EarningsDetailBean.class);
                        if (page == 1){
                            earnings.clear();
                            earnings.addAll(bean.getRows());
                        }else {
                            // On pages after the first, a total of 0 adds nothing and calls
                            // finishLoadMoreWithNoMoreData instead.
                            if (bean.getTotal() > 0){
                                earnings.addAll(bean.getRows());
                            }else {
                                smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Also runs on an empty page after the first, so the list is redrawn
                        // unchanged.
                        adapter.notifyDataSetChanged();
                    }else if (code == 11002){
                        BaseActivity.logout(getActivity());
                    }else if (page > 1){
                        page -= 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleted() {
                // Ends both the refresh and the load-more animation, whichever one started the
                // request. The null check covers a view that was already unbound.
                super.onCompleted();
                if (smartrefreshlayout != null){
                    smartrefreshlayout.finishRefresh();
                    smartrefreshlayout.finishLoadMore();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) {
                    page -= 1;
                }
                // Unlike onSuccess, this path does not call dismissLoading.
                ToastUtils.show("" + e.getMessage());
            }
        };

        // First load, with page still 1, so it fills the list from empty.
        refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_myreturnsd2;
    }

    public final void refreshData(){
        // Sends the page number as text, then tabType, then the fixed values "" and "1", with the
        // shared callback.
        RequestApi.getEarningsDetails( page + "", tabType, "", "1", callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tabType stays null, so use newInstance to create this fragment.
        if (getArguments() != null) {
            tabType = getArguments().getString("TabType");
        }
    }
}
