/*
 * Shows a vertical list of help entries fetched from the server. Only the entry at
 * selectedPosition shows its rich-text body and an up arrow; the others show just a title and a
 * down arrow. initView sets up the adapter over the shared items list and then starts the request.
 * The response callback refills that same list and notifies the adapter, so the adapter and the
 * callback must keep using one list instance. Tapping a row stores its position and redraws every
 * row.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder;
import unnamed.HelpItem;
import unnamed.RequestApi;
import unnamed.RichTextLoader;

/**
 * describe:帮助中心
 */


public class HelpCenterActivity extends BaseActivity {
    /**
     * Filled by HelpCenterActivity_ViewBinding from R.id.recyclerView.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerview;
    public BaseRecyclerAdapter adapter;
    /**
     * One list is shared by the adapter and the network callback. It is cleared and refilled in
     * place rather than replaced, so the adapter built in initView sees the new rows.
     */
    public List<HelpItem> items = new ArrayList<>();
    /**
     * Index of the open row. As an int field it starts at 0, so the first entry is open as soon as
     * data arrives.
     */
    public int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_helpcenter;
    }

    @Override
    public void initData() {


        setupTitleBarSimple("帮助中心", "", true);
    }

    @Override
    public void initView() {
        // 创建布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter(this, items) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                ImageView zkImg = holder.getImageView(R.id.bz_icon);
                TextView zkTitle = holder.getTextView(R.id.zkTitle);
                TextView content = holder.getTextView(R.id.content);
                // The body is rendered into the content view for every row, whether open or
                // hidden. The empty-string prefix turns a null body into the text "null" instead
                // of throwing.
                RichTextLoader.load("" + items.get(position).getHelpContent()).into(content);


                zkTitle.setText("" + items.get(position).getHelpTitle());
                // Rows are recycled, so both branches must set visibility and the arrow. Without
                // the else branch, a reused row could keep another row's open state.
                if (selectedPosition == position) {
                    content.setVisibility(View.VISIBLE);
                    zkImg.setImageResource(R.mipmap.icon_jt_top);
                } else {
                    content.setVisibility(View.GONE);
                    zkImg.setImageResource(R.mipmap.icon_jt_bottom);
                }

                holder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is already open stores the same index, so it stays
                        // open. A full notifyDataSetChanged is used so the row that was open
                        // before also collapses.
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                });

            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_helpcenterlayout;
            }
        };
        recyclerview.setAdapter(adapter);

        //获取帮助中心列表
        getHelpNotice();
    }

    //获取帮助中心列表
    private void getHelpNotice() {
        // The reply is a JSON string with code and data fields. onError is empty, so a failed
        // request leaves the list unchanged and shows nothing.
        RequestApi.getHelpNotice(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsongsData = new JSONObject(response);
                    int code = jsongsData.getInt("code");
                    // Any code other than 200 leaves the current list as it is, with no message.
                    if (code == 200) {
                        JSONArray list = jsongsData.getJSONArray("data");

                        // The list is cleared before the loop so a repeated fetch replaces the
                        // rows instead of appending to them. Each data element must be an object
                        // with helpContent and helpTitle strings, or getString throws into the
                        // catch below.
                        items.clear();
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject itemObj = (JSONObject) list.get(i);
                            HelpItem item = new HelpItem();
                            item.setHelpContent(itemObj.getString("helpContent"));
                            item.setHelpTitle(itemObj.getString("helpTitle"));
                            items.add(item);
                        }
                        //刷新列表
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
