/*
 * Lists ads in two rows: a horizontal hot list fetched once, and a vertical list loaded a page at
 * a time with pull to refresh and load more. Both requests wait for onOaidReceived, which stores
 * the OAID and starts the hot request and the first loadList together. The refresh and load-more
 * listeners share the page field with loadList, which uses it to build the request and to decide
 * whether to replace or append rows. Tapping an icon or a details area opens GameDetailsActivity
 * with the "adid" extra. Play buttons and hot items open the XWADPage ad page with the user id and
 * OAID.
 */
package com.torteren.abeastpeoject.ui.game;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.game.GameListDataBean;
import com.torteren.abeastpeoject.view.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.ImageLoader;
import unnamed.OaidHelper;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.RequestApi;
import unnamed.ToastUtils;

public class GamePlayListActivity extends BaseActivity implements OaidHelper.OaidCallback {

    @BindView(R.id.recy_hotGame)
    public RecyclerView recy_hotGame;
    @BindView(R.id.recy_AllListView)
    public RecyclerView recy_AllListView;
    @BindView(R.id.smartrefreshlayout)
    public SmartRefreshLayout smartrefreshlayout;
    public List<GameListDataBean.ItemsBean> hotItems = new ArrayList<>();
    public List<GameListDataBean.ItemsBean> allItems = new ArrayList<>();
    /**
     * This is the number of the last requested vertical page, starting at 1. Refresh sets it to 1,
     * load more adds one before the request, and a failed request takes one back. For example,
     * after pages 1 and 2, a failing load more goes to 3 and back to 2, and the next load more
     * asks for 3 again.
     */
    public int page = 1;
    /**
     * oaid is null until onOaidReceived runs, and before then the "" + oaid concatenations send
     * the text "null".
     */
    public String userId, oaid;
    public BaseRecyclerAdapter hotAdapter;
    public BaseRecyclerAdapter allAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gameallplay;
    }

    @Override
    public void initData() {
        setStatusBarTransparent();
    }


    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @OnClick(R.id.tv_allStar)
    public void tv_allStar() {
        // This opens the ad page with pageType 0 and no advertID, unlike the item buttons, which
        // pass pageType 1 and the item's ad id.
        XWADPage.jumpToAD(new XWADPageConfig.Builder("" + userData.getUserId())
                .pageType(0)
                .msaOAID("" + oaid)
                .build()
        );
    }

    @Override
    public void initView() {
        showLoading();
        new OaidHelper(this).requestOaid(this);
        recy_hotGame.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets the hotItems list object itself, which is later cleared and refilled in
        // place.
        hotAdapter = new BaseRecyclerAdapter(this, hotItems) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_hotgame;
            }

            @Override
            public void convert(BaseViewHolder holder, int position) {
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.iv_imageIcon);
                ImageLoader.loadImage(GamePlayListActivity.this, "" + hotItems.get(position).getImgurl(), simpleDraweeView);
                holder.setText(R.id.tv_itemName, "" + hotItems.get(position).getAdnamecut());
                holder.setText(R.id.tv_NameTextNew, "" + hotItems.get(position).getAdname());
                holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XWADPage.jumpToAD(new XWADPageConfig.Builder("" + userData.getUserId())
                                .pageType(1)
                                .msaOAID("" + oaid)
                                .advertID(hotItems.get(position).getAdid())
                                .build()
                        );
                    }
                });
                // The icon gets its own listener, which opens GameDetailsActivity for this ad
                // instead of the ad page.
                holder.getView(R.id.iv_imageIcon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(GamePlayListActivity.this, GameDetailsActivity.class).putExtra("adid", hotItems.get(position).getAdid()));
                    }
                });

            }
        };
        recy_hotGame.setAdapter(hotAdapter);
        //下拉刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes loadList replace allItems instead of appending to them.
                page = 1;
                loadList();
            }
        });
        smartrefreshlayout.setEnableOverScrollBounce(false);
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back.
                page++;
                loadList();
            }
        });
        recy_AllListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // loadList fills allItems, and this adapter reads it by position when each row is bound.
        allAdapter = new BaseRecyclerAdapter(this, allItems) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_gamelinelayout;
            }

            @Override
            public void convert(BaseViewHolder holder, int position) {
                // The icon and ll_xiangqing both open GameDetailsActivity for the same ad.
                RoundImageView imageIcon = (RoundImageView) holder.getView(R.id.roundImageIcon);
                ImageLoader.loadRoundImage(GamePlayListActivity.this, "" + allItems.get(position).getImgurl(), imageIcon, 12);
                holder.setText(R.id.tv_itemName, "" + allItems.get(position).getAdnamecut());
                holder.setText(R.id.tv_itemTitleNew, "" + allItems.get(position).getAdname());
                holder.setText(R.id.tv_game_artoceof, "" + allItems.get(position).getIntro());
                imageIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(GamePlayListActivity.this, GameDetailsActivity.class).putExtra("adid", allItems.get(position).getAdid()));
                    }
                });
                holder.getView(R.id.ll_xiangqing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(GamePlayListActivity.this, GameDetailsActivity.class).putExtra("adid", allItems.get(position).getAdid()));
                    }
                });
                // The play button opens the ad page directly for this item, with pageType 1 and
                // its ad id.
                holder.findView(R.id.tv_playTheGame).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XWADPage.jumpToAD(new XWADPageConfig.Builder("" + userData.getUserId())
                                .pageType(1)
                                .msaOAID("" + oaid)
                                .advertID(allItems.get(position).getAdid())
                                .build()
                        );
                    }
                });

            }
        };
        recy_AllListView.setAdapter(allAdapter);

    }


    @Override
    public void onOaidReceived(String oaid) {
        this.oaid = oaid;
        RequestApi.getInstance(this);
        // The hot list is fetched once with the fixed arguments "-99", "1" and "10", where
        // loadList passes "0", its page and "20". Refresh and load more never repeat this request.
        RequestApi.getTryApiList(userData.getUserId(), "-99", oaid, "1", "10", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                try {
                    dismissLoading();
                    JSONObject jsonObject = new JSONObject(bean);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    String info = jsonObject.getString("info");
                    if (status == 0) {
                        GameListDataBean data = new Gson().fromJson(bean, GameListDataBean.class);
                        userId = data.getUserId();
                        // Clearing before addAll makes the hot row show only the latest reply.
                        hotItems.clear();
                        hotItems.addAll(data.getItems());
                        hotAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("" + info);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, so nothing is shown and the hot row keeps
                    // its rows.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                dismissLoading();
            }
        });
        // loadList starts at once without waiting for the hot reply. Both replies call
        // dismissLoading, so loading is hidden by whichever arrives first.
        loadList();
    }

    /**
     * Requests the vertical page held in page, with "20" as the last argument, and merges the
     * reply into allItems. Page 1 replaces the rows and ends a refresh, and later pages append and
     * end a load more. oaid is sent as it stands, so a call made before onOaidReceived would send
     * null.
     */
    public final void loadList() {
        RequestApi.getInstance(this);
        RequestApi.getTryApiList(userData.getUserId(), "0", oaid, page + "", "20", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                try {
                    dismissLoading();
                    JSONObject jsonObject = new JSONObject(bean);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    String info = jsonObject.getString("info");
                    if (status == 0) {
                        GameListDataBean data = new Gson().fromJson(bean, GameListDataBean.class);
                        // A body without an items list counts as an empty page.
                        List<GameListDataBean.ItemsBean> items = data.getItems() != null ? data.getItems() : new ArrayList<GameListDataBean.ItemsBean>();
                        // For example, with 60 rows from pages 1 to 3, a refresh replaces all 60
                        // with the new first page.
                        if (page == 1) {
                            allItems.clear();
                            allItems.addAll(items);
                            // unbind sets smartrefreshlayout to null, so these checks let a reply
                            // that arrives after unbinding skip the layout calls.
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page marks the end of the list, but page stays
                            // advanced, because only onError steps it back.
                            if (items.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            allItems.addAll(items);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        // This runs on both branches after the rows have changed, so the list
                        // redraws for replaced and appended pages alike.
                        allAdapter.notifyDataSetChanged();
                    } else {
                        // Either a refresh or a load more may be pending, so both are ended, and
                        // page is not stepped back on this path.
                        ToastUtils.show("" + info);
                        if (smartrefreshlayout != null) {
                            smartrefreshlayout.finishRefresh();
                            smartrefreshlayout.finishLoadMore();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure is only logged, the rows stay as they were, and both layout
                    // states are ended.
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // On error the rows already loaded are kept, a failed load-more steps the page
                // back so the next one asks for it again, and loading and the refresh layout are
                // updated.
                if (page > 1) {
                    page--;
                }
                dismissLoading();
                if (smartrefreshlayout != null) {
                    smartrefreshlayout.finishRefresh();
                    smartrefreshlayout.finishLoadMore();
                }
            }
        });

    }
}
