/*
 * Shows a paged list of the user's earnings entries with pull-to-refresh and load-more. initData
 * reads a date filter and an earning type from the launching intent. initView wires the refresh
 * layout and the list adapter, builds one shared callback, and requests the first page. Each
 * request sends the current pageNum; the callback replaces the list on page 1 or appends later
 * pages, and it undoes the page increment when a load-more fails. The pageNum field, the
 * detailRows list and the callback are shared by all requests.
 */
package com.torteren.abeastpeoject.ui.activity.earnings;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.earnings.EarningsDetailBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.RequestApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MyEarningsActivity extends BaseActivity {
    @BindView(R.id.recy_View) public RecyclerView recy_View;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;  //刷新加载框

    //连接网络相关
    public SimpleCallBack callback;   //网络连接

    /**
     * Holds the page just requested: refresh sets it to 1, load-more increments it before the
     * request, and a failed load-more decrements it again.
     */
    public int pageNum = 1;    //页数
    public BaseRecyclerAdapter adapter;
    /**
     * Backing list for the adapter; it is changed in place and the adapter is then notified, so
     * this same list instance must stay in use.
     */
    public List<EarningsDetailBean.RowsBean> detailRows = new ArrayList<>();
    /**
     * Both stay null when the intent lacks these extras; requestData shows how each is sent.
     */
    public String dateFilter;
    public String earningType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_earnings;
    }
    @Override
    public void initData() {
        setupTitleBarSimple("收益明细", "", true);
        dateFilter = getIntent().getStringExtra("dateFilter");
        earningType = getIntent().getStringExtra("earningType");        // 收益类型
    }
    @Override
    public void initView() {
        //下拉刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;    //页数
                requestData();
            }
        });
        //上拉加载
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;  //页数
                requestData();
            }
        });

        recy_View.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        adapter = new BaseRecyclerAdapter(this, detailRows) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_income_earnings;
            }
            @Override
            public void convert(BaseViewHolder holder, int position) {
                holder.setText(R.id.typeText, detailRows.get(position).getDetail() + "");        //收益具体类型
                holder.setText(R.id.tv_time, detailRows.get(position).getCurTime() + "");          //时间
                // A time longer than 16 characters is shortened to its first 10 characters, a
                // space, and characters 11 to 15, so a value shaped like "yyyy-MM-ddTHH:mm:ss"
                // shows as "yyyy-MM-dd HH:mm"; shorter values stay as set above.
                if(detailRows.get(position).getCurTime().length() > 16) {
                    holder.setText(R.id.tv_time,
                            detailRows.get(position).getCurTime().subSequence(0, 10) + " " + detailRows.get(position).getCurTime().subSequence(11, 16));   //时间截取
                }
                // Gold type 0 is shown with a plus sign and any other value with a minus sign, for
                // example amount 5 with type 1 appears as "-5".
                if(detailRows.get(position).getGoldType() == 0) {       //(0：收入，1：支出)
                    holder.setText(R.id.tv_moneyNum, "+" + detailRows.get(position).getGoldMoney() + "");        //金额数目
                }else {                             //(0：收入，1：支出)
                    holder.setText(R.id.tv_moneyNum, "-" + detailRows.get(position).getGoldMoney() + "");        //金额数目
                }
            }
        };
        recy_View.setAdapter(adapter);

        // Built once and reused by every requestData call, so requestData must not run before this
        // assignment.
        callback = new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Called before parsing, so it still happens when the body below fails to
                    // parse.
                    dismissLoading();

                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");

                    if(code == 200) {
                        Gson gson=new Gson();
                        EarningsDetailBean bean = gson.fromJson(response, EarningsDetailBean.class);

                        // Page 1 replaces the whole list, so a refresh drops the rows loaded from
                        // earlier pages.
                        if(pageNum == 1) {
                            detailRows.clear();
                            detailRows.addAll(bean.getRows());
                        }else {
                            // A later page whose total is 0 adds nothing and ends load-more on the
                            // refresh layout instead.
                            if(bean.getTotal() > 0) {
                                detailRows.addAll(bean.getRows());
                            }else {
                                smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        adapter.notifyDataSetChanged();

                    }else if(code == 11002) {
                        // Code 11002 calls logout for this activity and leaves the list unchanged.
                        logout(MyEarningsActivity.this);
                    }else if(pageNum > 1) {
                        pageNum--;  // a failed load-more asks for the same page again
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                if(smartrefreshlayout != null){
                    smartrefreshlayout.finishRefresh();
                    smartrefreshlayout.finishLoadMore();
                }
            }
            @Override
            public void onError(ApiException e) {
                if(pageNum > 1) {
                    pageNum--;  // a failed load-more asks for the same page again
                }
            }
        };

        // Loads page 1 as soon as the view is set up.
        requestData();
    }

    /**
     * pageNum is sent as text, for example page 3 as "3"; a null dateFilter is sent as the string
     * "null" because of the empty-string prefix, while earningType is passed as it is, and the
     * last argument is always "2".
     */
    public final void requestData() {
        RequestApi.getEarningsDetails(pageNum + "", earningType, "" + dateFilter, "2", callback);
    }

}
