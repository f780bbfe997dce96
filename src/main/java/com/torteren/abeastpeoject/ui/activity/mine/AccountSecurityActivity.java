/*
 * Shows a title bar and a vertical list of the account's login devices. initView wires an adapter
 * over the items list, then asks the server for devices. A code of 200 replaces the list contents
 * and redraws, 11002 calls logout, and any other code leaves the list unchanged.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.mine.FacilityDataBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.RequestApi;

/**
 * 账号安全
 * Lists the devices the account logged in on: name, login place and last time.
 */
public class AccountSecurityActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerview;
    public BaseRecyclerAdapter adapter;
    /**
     * Passed to the adapter at construction and read by convert; the response handler refills it
     * in place with clear and addAll, so both keep the same list object.
     */
    public List<FacilityDataBean.DataBean> items = new ArrayList<>();

    @Override
    public void initData() {
        setupTitleBarSimple("账号安全", "", true);
    }

    @Override
    public void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRecyclerAdapter(this, items) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Concatenation turns each value into text, so a null name or address shows as the
                // word null.
                holder.setText(R.id.tv_equipmentName, "" + items.get(position).getEquipmentName());
                holder.setText(R.id.tv_loginAddr, "登录位置：" + items.get(position).getLoginAddr());
                holder.setText(R.id.tv_lastTime, "最后登录：" + items.get(position).getLastTime());
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_facility;
            }
        };
        recyclerview.setAdapter(adapter);

        //获取登录设备
        RequestApi.getEquipment(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The body is parsed twice: once as a JSONObject to read code, then with Gson
                    // into FacilityDataBean for the list.
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        items.clear();
                        items.addAll(new Gson().fromJson(response, FacilityDataBean.class).getData());
                        // notifyDataSetChanged redraws every row, since the whole list was
                        // replaced.
                        adapter.notifyDataSetChanged();
                    } else if (code == 11002) {
                        logout(AccountSecurityActivity.this);
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing code field lands here and is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }
}
