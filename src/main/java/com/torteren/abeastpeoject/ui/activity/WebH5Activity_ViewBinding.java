/*
 * Binds WebH5Activity's ll_webView LinearLayout into the activity's field and throws if the layout
 * lacks it or it has another type. unbind clears the field and the stored target, so calling it a
 * second time throws IllegalStateException.
 */
package com.torteren.abeastpeoject.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.Utils;

public class WebH5Activity_ViewBinding implements Unbinder {
  public WebH5Activity target;

  @UiThread
  public WebH5Activity_ViewBinding(WebH5Activity target, View source) {
    this.target = target;

    target.ll_webView = Utils.findRequiredViewAsType(source, R.id.ll_webView, "field 'll_webView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_webView = null;
  }
}
