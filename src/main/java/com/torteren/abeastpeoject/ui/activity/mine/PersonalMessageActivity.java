/*
 * Profile screen that fills the avatar, invite code, masked phone and nickname from userData, and
 * lets the user change the avatar and the nickname. Taps go through OnclickEven, which opens
 * either the nickname editor with request code 10001 or the image picker with 4100, and
 * onActivityResult handles each code. A chosen avatar is shown at once and then uploaded. A
 * rejected or failed upload puts userData's image back, while code 11002 logs out. The nickname
 * result only updates the label on this screen.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ImageLoader;
import unnamed.MimeType;
import unnamed.CaptureStrategy;
import unnamed.GlideImageEngine;
import unnamed.PictureSelector;
import unnamed.RequestApi;
import unnamed.ToastUtils;

/**
 * describe: 个人信息
 */


public class PersonalMessageActivity extends BaseActivity {
    @BindView(R.id.mine_head)
    public SimpleDraweeView mine_head;
    @BindView(R.id.tv_YaoqingMa)
    public TextView tv_YaoqingMa;
    @BindView(R.id.tv_PhoneText)
    public TextView tv_PhoneText;

    @BindView(R.id.tv_NameText)
    public TextView tv_NameText;

    /**
     * Path of the picked picture, kept between results. It holds the last entry of the picker's
     * result list.
     */
    public String imagePath;
    public List<String> selectedImages = new ArrayList<>();

    @Override
    public void initData() {


        setupTitleBarSimple("个人信息", "", true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as when the picker or name editor is closed without a result, ends
        // here and leaves the views untouched.
        if (data == null) return;
        selectedImages.clear();


        switch (requestCode) {
            //选取图片
            case 4100:
                //图片选取完毕后获取选取结果
                selectedImages = PictureSelector.obtainResult(data);

                // The picker allows only one selection, so this loop leaves imagePath holding that
                // single path. With several entries, only the last one would be kept.
                for (String mediaBean : selectedImages) {

                    imagePath = mediaBean;
                }

                // An empty or null path skips both the preview and the upload.
                if (!TextUtils.isEmpty(imagePath)){
                    // The preview appears before the upload finishes; a failed upload shows why and
                    // puts the saved picture back.
                    ImageLoader.loadImage(this,imagePath,mine_head);

                    // The loading dialog is dismissed in both callbacks, so every way out of the
                    // request closes it.
                    showLoadingWithTitle("上传中");
                    //上传用户头像
                    RequestApi.uploadUserImage(imagePath, new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                dismissLoading();
                                JSONObject jsongsData = new JSONObject(response);
                                int code = jsongsData.getInt("code");
                                jsongsData.getString("msg");
                                // On code 200 nothing more is done, and the preview stays in
                                // place.
                                if (code != 200) {
                                    // Code 11002 logs the user out; any other non-200 code shows
                                    // its message and puts the saved picture back.
                                    if (code == 11002) {
                                        //退出登录
                                        logout(PersonalMessageActivity.this);

                                    } else {
                                        ToastUtils.show("" + jsongsData.getString("msg"));
                                        // Reloads userData's image, the same one initView showed,
                                        // which undoes the preview.
                                        ImageLoader.loadImage(PersonalMessageActivity.this, "" + userData.getUserImg(), mine_head);
                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ApiException e) {
                            // A network failure shows the exception message and undoes the
                            // preview, the same as a rejected upload.
                            dismissLoading();
                            ToastUtils.show("" + e.getMessage());
                            ImageLoader.loadImage(PersonalMessageActivity.this, "" + userData.getUserImg(), mine_head);
                        }
                    });
                }
               
                break;
            //修改昵称
            case 10001:
                // Reads the "Result" extra from the name editor. If the extra is absent, the label
                // shows the text "null".
                String mString = data.getStringExtra("Result");
                tv_NameText.setText("" + mString);
                break;
        }
    }

    @Override
    public void initView() {
        ImageLoader.loadImage(this, "" + userData.getUserImg(), mine_head);
        tv_YaoqingMa.setText("" + userData.getInviteCode());
        if (!TextUtils.isEmpty(userData.getUserPhone())) {
            // Only an 11-character number is masked, keeping the first three and last four
            // characters; for example, "12345678901" becomes "123****8901". Any other length
            // leaves the label as set in the layout.
            if (userData.getUserPhone().length() == 11) {
                String conent = userData.getUserPhone().substring(0, 3) + "****" + userData.getUserPhone().substring(7, 11);
                tv_PhoneText.setText(conent);
            }

        }

        tv_NameText.setText("" + userData.getNikeName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personalmessagelayout;
    }

    @OnClick({R.id.mine_head, R.id.rl_AmendNameBtn,})
    public void OnclickEven(View v) {
        switch (v.getId()) {
            // 修改名字
            case R.id.rl_AmendNameBtn:
                // 10001 must match the case in onActivityResult that sets the nickname label.
                startActivityForResult(new Intent(this, AmendNameActivity.class), 10001);
                break;
            // 修改头像
            case R.id.mine_head:

                // When checkStoragePermission returns false, the picker does not open on this tap.
                if (checkStoragePermission()) {

                    // The picker allows a single image and offers the camera, which saves through
                    // the given file provider authority. 4100 is the request code handled in
                    // onActivityResult.
                    PictureSelector.create(this)
                            .choose(MimeType.ofImage(), false)
                            .countable(true)
                            .capture(true)
                            .theme(R.style.picture_white_style)
                            .captureStrategy(new CaptureStrategy(true, "com.torteren.abeastpeoject.provider", "test"))
                            .maxSelectable(1)
                            .restrictOrientation(1)
                            .thumbnailScale(0.85F)
                            .imageEngine(new GlideImageEngine())
                            .showSingleMediaType(true)
                            .originalEnable(true)
                            .gridExpectedSize(1)
                            .autoHideToolbarOnSingleTap(true)
                            .forResult(4100);
                }


            default:
                break;
        }
    }
}
