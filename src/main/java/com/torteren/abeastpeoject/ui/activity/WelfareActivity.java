/*
 * Drives a page built from one server response: taskData fetches the bonus index, parses it into
 * welfareData, and fills the header texts, the progress bar, the avatar grid and the task list.
 * welfareData is the state the rest of the page shares. The avatar adapter reads it on every bind,
 * and the transfer popup reads it without null checks, so that popup opens only once data exists.
 * The share button joins today's activity and shows the returned text in a message popup. The help
 * and transfer buttons open full-screen popups that dim the window until they close, and a
 * successful transfer calls taskData again to reload the numbers.
 */
package com.torteren.abeastpeoject.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.AllPeopleBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.BaseRecyclerAdapter;
import unnamed.ActivityNavigator;
import unnamed.ImageLoader;
import unnamed.RequestApi;
import unnamed.ToastUtils;
import unnamed.BaseViewHolder;

/**
 * 福利页面
 */
public class WelfareActivity extends BaseActivity {
    /**
     * Fields in this group are assigned by WelfareActivity_ViewBinding through an optional lookup,
     * so each one is null if the layout lacks its id.
     */
    @BindView(R.id.tv_todayZY)
    TextView tv_todayZY;
    @BindView(R.id.tv_yujiGF)
    TextView tv_yujiGF;
    @BindView(R.id.progress_jindu)
    ProgressBar progress_jindu;
    @BindView(R.id.recyViewImage)
    RecyclerView recyViewImage;
    @BindView(R.id.tv_activityLevel)
    TextView tv_activityLevel;
    @BindView(R.id.recy_renwuList)
    RecyclerView recy_renwuList;
    @BindView(R.id.tv_suijihuode)
    TextView tv_suijihuode;
    @BindView(R.id.tv_jiangchitext)
    TextView tv_jiangchitext;
    @BindView(R.id.tv_lijizhuanBTn)
    TextView tv_lijizhuanBTn;
    /**
     * Stays null until the first successful taskData response and is replaced on each later
     * success. Both adapters and showTransferPopup read it directly rather than keeping their own
     * copy.
     */
    private AllPeopleBean welfareData;
    /**
     * Created once in initView with a fixed item list; taskData only calls notifyDataSetChanged on
     * it, so its cell count never changes.
     */
    private BaseRecyclerAdapter imageAdapter;
    /**
     * Rebuilt and reattached on each successful taskData call instead of being updated in place.
     */
    private BaseRecyclerAdapter taskAdapter;
    /**
     * Assigned in initView and used only by shareWebpage, so sharing works only after initView has
     * run.
     */
    private IWXAPI wxApi;
    /**
     * Each popup field holds the last window created, so a repeat tap while it is still showing
     * returns early instead of stacking a second popup.
     */
    private PopupWindow transferPopup;
    private PopupWindow messagePopup;
    private PopupWindow helpPopup;

    @Override
    public void initData() {
        // Only the status bar is set up here; the first network load starts from initView through
        // taskData.
        setStatusBarTransparent();

    }

    @Override
    public void initView() {
        // The third argument is the SDK's checkSignature flag; passing false turns that check off
        // for this handle.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        recyViewImage.setLayoutManager(new GridLayoutManager(this, 3));
        // Three empty strings give the 3-column grid exactly one row of three cells. convert never
        // reads these strings and takes each image from welfareData by position.
        List<String> strings = new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        imageAdapter = new BaseRecyclerAdapter<String>(this, strings) {
            @Override
            public int getItemLayoutId(int position) {
                return R.layout.item_image;
            }

            @Override
            public void convert(BaseViewHolder holder, int position) {
                ImageView iv_headImage = holder.getView(R.id.iv_headImage);
                // With data and at least one user image, a cell loads the image at its own index.
                // For example, with two images, cells 0 and 1 load and cell 2 loads nothing.
                // Before data arrives, or when the image list is empty, every cell instead shares
                // the invite page to a chat when tapped.
                if (welfareData!=null&&welfareData.getData().getUserImg().size()>0){
                    // View holders are reused, so a cell bound before the data arrived would
                    // otherwise keep its share listener after the images appear.
                    iv_headImage.setOnClickListener(null);
                    if (position<welfareData.getData().getUserImg().size()) {
                        ImageLoader.load(WelfareActivity.this, ""+welfareData.getData().getUserImg().get(position), iv_headImage);
                    }
                }else {
                    iv_headImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareWebpage(0);
                        }
                    });
                }
            }
        };
        recyViewImage.setAdapter(imageAdapter);

        recy_renwuList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter for this list is attached only when the response arrives, so the list stays
        // empty until then or if the request fails.
        taskData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare;
    }


    /**
     * Single handler for the four views bound in WelfareActivity_ViewBinding, each reached through
     * a debouncing click listener.
     */
    @OnClick({R.id.iv_finish, R.id.tv_help, R.id.tv_shareBtn, R.id.relatvie_caozuo})
    public void OnclickEven(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_help:
                showHelpPopup();
                break;
            case R.id.tv_shareBtn:
                showLoading();
                RequestApi.joinActivity(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The loading view is dismissed before parsing, so it closes even when
                            // the JSON is malformed; onError closes it as well.
                            dismissLoading();
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Only code 200 opens the message popup, which shows data.toDayCamp.
                            // The server's msg is toasted in both the success and failure cases,
                            // but a JSON error thrown earlier skips that toast.
                            if (code == 200) {
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject2 = new JSONObject(data);
                                String hintInfo = jsonObject2.getString("hintInfo");
                                String toDayCamp = jsonObject2.getString("toDayCamp");
                                showMessagePopup(toDayCamp);
                            }
                            ToastUtils.show(msg + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                    }
                });
                break;
            case R.id.relatvie_caozuo:
                // This null check guards showTransferPopup, which dereferences welfareData without
                // checking it.
                if (welfareData != null) {
                    showTransferPopup();
                } else {
                    ToastUtils.show("活动信息获取失败");
                }
                break;
        }
    }

    /**
     * Builds the transfer popup from popup_dragongold and fills it with the transferable gold and
     * its progress. The caller must make sure welfareData is non-null first.
     */
    private void showTransferPopup() {
        if (transferPopup != null && transferPopup.isShowing()) {
            return;
        }
        @SuppressLint("InflateParams") View inflateView = View.inflate(this, R.layout.popup_dragongold, null);
        // A new window is inflated on every open, so the values shown are read from whatever
        // welfareData holds at that moment.
        transferPopup = new PopupWindow(inflateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        transferPopup.setFocusable(true);
        transferPopup.setOutsideTouchable(true);
        transferPopup.setAnimationStyle(R.style.animBottom);
        // Dims the activity to half opacity while the popup shows. The dismiss listener restores
        // full opacity, so any way of closing the popup (back icon, outside tap, send) also undims
        // the page.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        transferPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        TextView tv_fireGold = inflateView.findViewById(R.id.tv_fireGold);
        tv_fireGold.setText(""+welfareData.getData().getTransferUserGold());
        TextView tv_firetips = inflateView.findViewById(R.id.tv_firetips);
        ProgressBar progressBar = inflateView.findViewById(R.id.progress_jindu);
        progressBar.setProgress(welfareData.getData().getTransferUserGoldProgress());
        // With a progress of 40, this renders grey text, then an orange "40%", then grey text that
        // includes the getNextNeedGold value.
        tv_firetips.setText(Html.fromHtml("<font size='12' color='#999999'>已完成</font><font size='12' color='#E78E09'>" +
                ""+welfareData.getData().getTransferUserGoldProgress() + "%</font><font size='12' color='#999999'>满"+welfareData.getData().getNextNeedGold()+"火源可转入火源钱包</font>"));

        TextView tv_fasongBtn = inflateView.findViewById(R.id.tv_fasongBtn);
        tv_fasongBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the request is sent. No loading view is shown, the
                // result appears as a toast, and a successful transfer reloads the page's numbers.
                transferPopup.dismiss();
                RequestApi.transfer(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            ToastUtils.show(jsonObject.getString("msg")+"");
                            // A successful transfer reloads the page so the gold shown in the
                            // header and the next popup reflect the new balance.
                            if (code == 200) {
                                taskData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Network failures show only the exception message, and the popup is
                        // already closed by this point.
                        ToastUtils.show(e.getMessage() + "");
                    }
                });
            }
        });
        inflateView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferPopup.dismiss();
            }
        });
        // rela_top supplies the window for showAtLocation; Gravity.CENTER with zero offsets
        // centres the full-size popup over the screen.
        transferPopup.showAtLocation((View) findViewById(R.id.rela_top), Gravity.CENTER, 0, 0);

    }

    /**
     * 弹出提示窗口
     */
    private void showMessagePopup(String msg) {
        if (messagePopup != null && messagePopup.isShowing()) {
            return;
        }
        @SuppressLint("InflateParams") View inflateView = View.inflate(this, R.layout.popup_message, null);
        messagePopup = new PopupWindow(inflateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        messagePopup.setFocusable(true);
        messagePopup.setOutsideTouchable(true);
        messagePopup.setAnimationStyle(R.style.animBottom);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        messagePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        TextView tv_tips = inflateView.findViewById(R.id.tv_tips);
        // Concatenating with the empty string turns a null msg into the text "null" instead of
        // failing.
        tv_tips.setText(""+msg);
        inflateView.findViewById(R.id.tv_okBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagePopup.dismiss();
            }
        });
        inflateView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagePopup.dismiss();
            }
        });
        messagePopup.showAtLocation((View) findViewById(R.id.rela_top), Gravity.CENTER, 0, 0);

    }

    /**
     * Shows the static popup_help layout; tv_close is its only explicit close control, besides an
     * outside tap or the back key.
     */
    private void showHelpPopup() {
        if (helpPopup != null && helpPopup.isShowing()) {
            return;
        }
        @SuppressLint("InflateParams") View inflateView = View.inflate(this, R.layout.popup_help, null);
        helpPopup = new PopupWindow(inflateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        helpPopup.setFocusable(true);
        helpPopup.setOutsideTouchable(true);
        helpPopup.setAnimationStyle(R.style.animBottom);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        helpPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        inflateView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpPopup.dismiss();
            }
        });
        helpPopup.showAtLocation((View) findViewById(R.id.rela_top), Gravity.CENTER, 0, 0);

    }

    /**
     * Appends the current time in milliseconds to the type, so "webpage" becomes "webpage"
     * followed by those digits. A null type yields only the digits. Two calls within the same
     * millisecond produce the same tag.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Sends the user's invite link as a WeChat webpage card. A type of 0 targets a chat session,
     * and any other value targets the timeline; the grid cells only pass 0.
     */
    private void shareWebpage(int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "" + userData.getInviteCodeUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "萌宠养成记";
        msg.description = "一起养萌宠，在源火星球等你来配对，来场不一样的养宠体验";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        // The full-size logo is scaled to 150×150 and then recycled, because only the scaled copy
        // is encoded into thumbData.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        msg.thumbData = ActivityNavigator.bitmapToBytes(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (type == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }

    /**
     * 获取任务数据
     */
    private void taskData() {
        // Loads the page data; called from initView and again after each successful transfer. On
        // code 200 it replaces welfareData and refreshes every bound view. Any other code shows
        // the server message, and a parse failure changes nothing.
        RequestApi.getBonusIndex(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        //数据成功返回
                        welfareData = new Gson().fromJson(response, AllPeopleBean.class);
                        tv_todayZY.setText(""+welfareData.getData().getToDayCamp());
                        tv_yujiGF.setText("预计瓜分："+welfareData.getData().getProbablyCarveGold()+"火源");
                        tv_activityLevel.setText(""+welfareData.getData().getActivityLevel());
                        progress_jindu.setProgress(welfareData.getData().getToDayCampProgress());

                        tv_suijihuode.setText("+"+welfareData.getData().getActivityExpectMoney());
                        imageAdapter.notifyDataSetChanged();
                        tv_jiangchitext.setText(""+welfareData.getData().getJackpotFireGold());
                        tv_lijizhuanBTn.setText(""+welfareData.getData().getTransferUserGold());
                        // The adapter receives the list object itself, but convert reads the text
                        // by position from welfareData, so each item shows the latest response's
                        // value.
                        taskAdapter = new BaseRecyclerAdapter<String>(WelfareActivity.this, welfareData.getData().getActivityStr()) {
                            @Override
                            public int getItemLayoutId(int position) {
                                return R.layout.item_jilutishi;
                            }

                            @Override
                            public void convert(BaseViewHolder holder, int position) {
                                holder.setText(R.id.tv_itemTitle,""+welfareData.getData().getActivityStr().get(position));
                            }
                        };
                        recy_renwuList.setAdapter(taskAdapter);
                    } else {
                        ToastUtils.show(msg + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Request failures leave welfareData as it was, so the previously loaded values
                // stay on screen.
                ToastUtils.show(e.getMessage() + "");
            }

        });
    }
}
