/*
 * Profile-completion screen whose avatar view opens an image picker. The picker's result comes
 * back through onActivityResult, where the chosen path is stored in avatarPath and loaded into the
 * avatar. Until something is picked, the avatar shows a bundled placeholder image. The picker
 * opens only when the storage permission check passes.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CaptureStrategy;
import unnamed.GlideImageEngine;
import unnamed.ImageLoader;
import unnamed.PictureSelector;
import unnamed.MimeType;

public class CompleteInformationActivity extends BaseActivity {
    @BindView(R.id.mine_head)
    public SimpleDraweeView mine_head;

    public List<String> selectedPaths = new ArrayList<>();
    /**
     * Request code that onActivityResult matches to recognise this picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE = 4100;
    public String avatarPath;
    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_information;
    }

    @Override
    public void initView() {
        ImageLoader.loadResource(this, R.mipmap.mine_head, mine_head);
    }

    @Override
    public void initData() {
        setupTitleBarSimple("完善资料", "", true);
    }
    @OnClick(R.id.mine_head)
    public void OnclickEven(View view) {
        switch (view.getId()){
            case R.id.mine_head:
                // When the check fails, the tap does nothing and the picker is not opened.
                if (checkStoragePermission()) {
                    // Configured for one image in a single column, with camera capture through the
                    // app's file provider and with crop and rotate enabled.
                    PictureSelector.create(this)
                            .mimeTypes(MimeType.ofImage(), false)
                            .enableCamera(true)
                            .showPreview(true)
                            .theme(R.style.picker_theme)
                            .captureStrategy(new CaptureStrategy(true, "com.torteren.abeastpeoject.provider", "test"))
                            .spanCount(1)
                            .selectionMode(1)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideImageEngine())
                            .enableCrop(true)
                            .countable(true)
                            .maxSelectable(1)
                            .enableRotate(true)
                            .forResult(REQUEST_CODE_CHOOSE);
                }
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent returns here, before the saved selection is cleared.
        if (data==null){
            return;
        }
        // The list is cleared for every result with data, including those with other request
        // codes.
        selectedPaths.clear();
        if (requestCode == REQUEST_CODE_CHOOSE ) {
            selectedPaths = PictureSelector.obtainResult(data);
            // The loop leaves avatarPath as the last path returned. An empty list keeps the
            // previous avatarPath, so the avatar is reloaded with the old image if there was one.
            for (String selectedPath : selectedPaths) {
                avatarPath = selectedPath;
            }
            if (!TextUtils.isEmpty(avatarPath)) {
                ImageLoader.load(this, avatarPath, mine_head);
            }
        }
    }
}
