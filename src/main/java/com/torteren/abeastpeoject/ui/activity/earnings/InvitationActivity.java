/*
 * Shows the signed-in user's invite code and invite link, renders the link as a QR code, and loads
 * a block of rules text from the server. initView fills the views from userData and starts the
 * help-notice request, whose success callback parses the JSON and writes rich text into
 * tv_guizeContent. Clicks arrive in OnclickEven, which closes the screen, shares the invite link
 * to WeChat through shareToWeChat, or copies the shown code or link to the system clipboard.
 */
package com.torteren.abeastpeoject.ui.activity.earnings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.ExplainDataBean;
import com.torteren.abeastpeoject.view.RoundImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.QrCodeUtil;
import unnamed.RequestApi;
import unnamed.ToastUtils;
import unnamed.RichTextLoader;

public class InvitationActivity extends BaseActivity {
    @BindView(R.id.iv_erweimaImage) public RoundImageView iv_erweimaImage;
    @BindView(R.id.tv_copyText) public TextView tv_copyText;
    @BindView(R.id.tv_fuzhiBtn) public TextView tv_fuzhiBtn;
    @BindView(R.id.tv_copyTextUrl) public TextView tv_copyTextUrl;
    @BindView(R.id.tv_fuzhiUrlBtn) public TextView tv_fuzhiUrlBtn;
    @BindView(R.id.tv_guizeContent) public TextView tv_guizeContent;

    /**
     * Created in initView and used by shareToWeChat, so a share can only work after initView has
     * run.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }
    @Override
    public void initData() {
        setStatusBarTransparent();
    }
    @Override
    public void initView() {

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // Rounds the corners of the QR image view with a radius of 14.
        iv_erweimaImage.setRectAdius(14.0F);

        String code = userData.getInviteCode() + "====" + userData.getInviteCodeUrl();

        // An empty or null invite URL still draws a QR code, from a fixed placeholder message
        // instead, so the image view is not left blank; R.drawable.ic_default goes to the helper
        // in both branches.
        if(!TextUtils.isEmpty(userData.getInviteCodeUrl())) {
            QrCodeUtil.showQrCode(this, userData.getInviteCodeUrl(), iv_erweimaImage, R.drawable.ic_default);
        }else {
            QrCodeUtil.showQrCode(this, "链接失效", iv_erweimaImage, R.drawable.ic_default);
        }

        // The empty-string prefix turns a null code or URL into the literal text "null" rather
        // than throwing; the copy buttons later read these TextViews, so whatever is shown here is
        // what gets copied.
        tv_copyText.setText("" + userData.getInviteCode());
        tv_copyTextUrl.setText("" + userData.getInviteCodeUrl());

        // The response arrives as a raw string: the code field is checked first and only a 200 is
        // parsed into ExplainDataBean; any other code, a JSON error or a network error leaves the
        // rules text empty with no message to the user.
        RequestApi.getHelpNoticeByType("12", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");

                    if(code == 200) {
                        Gson gson=new Gson();
                        ExplainDataBean dataBean = gson.fromJson(t, ExplainDataBean.class);

                        // The help content is treated as rich text and rendered into the rules
                        // view.
                        RichTextLoader.load("" + dataBean.getData().getHelpContent())
                                .into(tv_guizeContent);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * All five clickable views route to this one handler, which tells them apart by id.
     */
    @OnClick({R.id.iv_back_blackColor, R.id.img_invite_wchatLeft, R.id.img_invite_wchatRight, R.id.tv_fuzhiBtn, R.id.tv_fuzhiUrlBtn})
    public void OnclickEven(View v) {
        switch (v.getId()) {
            case R.id.iv_back_blackColor:   //返回
                finish();
                break;
            case R.id.img_invite_wchatLeft: //微信好友分享
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);

                break;
            case R.id.img_invite_wchatRight://朋友圈分享
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);

                break;
            case R.id.tv_fuzhiBtn: //复制邀请码
                // Copies the text currently shown rather than re-reading userData, then always
                // shows the same success toast.
                copyToClipboard(tv_copyText.getText().toString());
                ToastUtils.show("复制成功");

                break;
            case R.id.tv_fuzhiUrlBtn:      //复制邀请链接
                copyToClipboard(tv_copyTextUrl.getText().toString());
                ToastUtils.show("复制成功");

                break;

        }
    }

    /**
     * Builds a web-page share pointing at the invite URL, with a fixed title, a fixed description
     * and a 150 by 150 thumbnail, then hands it to the WeChat API. The scene argument is reduced
     * to two cases: 0 selects a chat session and any other value selects the timeline.
     */
    public final void shareToWeChat(int scene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = "" + userData.getInviteCodeUrl();

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "萌宠养成记";
        msg.description = "一起养萌宠，在源火星球等你来配对，来场不一样的养宠体验";

        // 设置缩略图
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.dntu_logo_xqxf);
        // The decoded logo is scaled to a fixed 150x150 first, and the full-size bitmap is
        // released once the scaled copy exists, so only the small one is encoded into thumbData.
        Bitmap thumbScaled = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        msg.thumbData = ActivityNavigator.bitmapToBytes(thumbScaled, true);

        // 构造请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("webpage");
        req.message = msg;

        if(scene == 0) {//微信
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享场景：好友会话
        }else {//朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;  // 分享场景：朋友圈
        }

        wxApi.sendReq(req);
    }
    /**
     * Returns the type followed by the current epoch milliseconds, for example type "webpage" at
     * 1234 ms gives "webpage1234"; a null type yields the digits alone, and two calls in the same
     * millisecond with the same type return equal strings.
     */
    public final String createTransactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 复制文字
     */
    public void copyToClipboard(String src) {
        // Puts the text on the system clipboard as plain text under the label "simple text",
        // replacing what was there; a null argument is copied as the word "null".
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clipdata = ClipData.newPlainText("simple text", "" + src);
        cm.setPrimaryClip(clipdata);
    }
}
