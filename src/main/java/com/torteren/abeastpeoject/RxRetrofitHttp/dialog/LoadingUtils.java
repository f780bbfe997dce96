/*
 * Wraps one progress dialog that cannot be cancelled: the back key cannot close it, so every
 * showLoadingDialog needs a matching dismissLoadingDialog.
 */
package com.torteren.abeastpeoject.RxRetrofitHttp.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * @Description:加载中对话框
 */
public class LoadingUtils {
    private final ProgressDialog dialog;

    public LoadingUtils(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public void setTitle(String title) {
        // Sets the dialog's message text, not its window title.
        dialog.setMessage(title);
    }

    public void showLoadingDialog() {
        dialog.show();
    }

    public void dismissLoadingDialog() {
        dialog.dismiss();
    }
}
