/*
 * Shows a paged list of team members in a pull-to-refresh RecyclerView, fetched with
 * RequestApi.getTeamIndex using the fixed second argument "2". initViews wires everything up. The
 * refresh listener resets page to 1, the load-more listener increments it, and both call loadData,
 * whose response arrives in the shared callback. The callback parses the JSON, then either
 * replaces rows on page 1 or appends to them on later pages, notifies the adapter and closes the
 * refresh indicators. page, rows, adapter and callback are shared fields, and loadData hands over
 * callback as it stands, so initViews has to create it first.
 */
package com.torteren.abeastpeoject.ui.activity.earnings;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.entity.earnings.TeamDataBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.BaseFragment;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.ImageLoader;
import unnamed.RequestApi;

public class SecondLevelTeamFragment extends BaseFragment {

    @BindView(R.id.recy_View)
    public RecyclerView recy_View;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;

    /**
     * 1-based page number of the most recent request. The listeners set it before calling
     * loadData, and the callback lowers it by one only when a later page fails, so it never drops
     * below 1.
     */
    public int page = 1;
    public BaseRecyclerAdapter adapter;
    /**
     * The same list is handed to the adapter, and convert reads it by position. Change it in
     * place, then call notifyDataSetChanged.
     */
    public List<TeamDataBean.RowsBean> rows = new ArrayList<>();
    /**
     * Created once in initViews and reused by every loadData call. It reads page when the response
     * arrives to decide between replacing and appending.
     */
    public SimpleCallBack callback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_second_level_team;
    }

    @Override
    public void initViews() {
        //刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onSuccess take the replace branch instead of appending.
                page = 1;
                loadData();
            }
        });

        //加载
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request, so once page 1 has loaded the next load-more
                // asks for "2". onError or a non-200 code undoes the step.
                page++;
                loadData();
            }
        });

        //展示
        recy_View.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Built over the rows field itself, so the clears and adds in onSuccess are what the list
        // shows once notifyDataSetChanged runs.
        adapter = new BaseRecyclerAdapter(getActivity(), rows) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_stair_team;
            }

            @Override
            public void convert(BaseViewHolder holder, int position) {
                TeamDataBean.RowsBean bean = rows.get(position);
                SimpleDraweeView simpleDraweeView = holder.getView(R.id.iv_birthday);
                // Concatenating with "" turns a null nickname into the text "null" instead of
                // passing null to setText.
                holder.setText(R.id.itemStairTeam_name, "" + bean.getNikeName());

                // Only an 11-character value is masked, keeping the first 3 and last 4 characters,
                // e.g. "12345678901" becomes "123****8901". Any other length leaves the phone view
                // empty.
                if (!TextUtils.isEmpty(bean.getUserPhone()) && bean.getUserPhone().length() == 11) {
                    String after = bean.getUserPhone().substring(0, 3);
                    String before = bean.getUserPhone().substring(7, 11);
                    String phone = after + "****" + before;
                    holder.setText(R.id.itemStairTeam_phone, "" + phone);
                } else {
                    holder.setText(R.id.itemStairTeam_phone, "");
                }

                // The contribution line is written only when the monthly value is non-empty, else
                // emptied. The total is still concatenated, so a null total prints as "null".
                if (!TextUtils.isEmpty(bean.getMonthFireGold())) {
                    holder.setText(R.id.itemStairTeam_zx_tv,
                            "当月贡献：" + bean.getMonthFireGold() + " " +
                                    "累计贡献：" + bean.getDonateFireGold());
                } else {
                    holder.setText(R.id.itemStairTeam_zx_tv, "");
                }

                // Keeps at most the first 16 characters of the time. A 19-character value is cut
                // to 16, a shorter one is shown whole, and null or empty clears the view.
                if (TextUtils.isEmpty(bean.getResetLastTime())) {
                    holder.setText(R.id.itemStairTeam_time, "");
                } else if (bean.getResetLastTime().length() > 16) {
                    holder.setText(R.id.itemStairTeam_time, "" + bean.getResetLastTime().subSequence(0, 16));
                } else {
                    holder.setText(R.id.itemStairTeam_time, "" + bean.getResetLastTime());
                }

                // The empty-string concatenation hands the loader the text "null" when the image
                // URL is null.
                ImageLoader.loadImage(getActivity(), "" + bean.getUserImg(), simpleDraweeView);
            }
        };


        recy_View.setAdapter(adapter);

        callback = new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A failed load-more asks for the same page again next time.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // getInt and getString throw a JSONException when code or msg is missing. The
                    // catch below swallows it, and page is left as the listener set it.
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Only code 200 changes the list. Any other code, or an exception caught
                    // below, leaves rows as they were; another code on a load-more asks for the
                    // same page again.
                    if (code == 200) {
                        // Parses the same response a second time into the typed bean to get the
                        // row list.
                        TeamDataBean teamDataBean = new Gson().fromJson(result, TeamDataBean.class);
                        List<TeamDataBean.RowsBean> list = teamDataBean.getRows();
                        // Page 1 replaces the contents in place with clear and addAll, keeping the
                        // same list object the adapter was built with.
                        if (page == 1) {
                            rows.clear();
                            rows.addAll(list);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page switches the layout to its no-more-data state,
                            // and the addAll below then adds nothing.
                            if (list != null && list.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            rows.addAll(list);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        // Runs for both branches, after rows holds its final contents for this
                        // response.
                        adapter.notifyDataSetChanged();
                    } else if (page > 1) {
                        page--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onCompleted() {
                super.onCompleted();
                // Closes both indicators, whichever one started this request. finishRefresh(true)
                // reports the refresh as successful.
                if (smartrefreshlayout != null) {
                    smartrefreshlayout.finishRefresh(true);
                    smartrefreshlayout.finishLoadMore();
                }
            }
        };

        // First load, with page still at its initial 1.
        loadData();
    }

    public final void loadData() {
        // Sends page as its decimal string, e.g. "3" for the third page, plus the fixed "2".
        // StairTeamFragment makes the same call with "1".
        RequestApi.getTeamIndex("" + page, "2", callback);
    }
}
