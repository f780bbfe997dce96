/*
 * Finds the name field and the save view in the given root and wires the click through a
 * debouncing listener, so rapid repeat taps are dropped. Unbind clears the field, detaches the
 * listener and may run only once.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the name field and routes the save view's click to tv_SaveBtn.
 */
public class AmendNameActivity_ViewBinding implements Unbinder {
  public AmendNameActivity target;

  public View saveBtnView;

  public AmendNameActivity_ViewBinding(final AmendNameActivity target, View source) {
    this.target = target;

    target.et_UserName = Utils.findRequiredViewAsType(source, R.id.et_UserName, "field 'et_UserName'", EditText.class);
    saveBtnView = Utils.findRequiredView(source, R.id.tv_SaveBtn, "method 'tv_SaveBtn'");
    saveBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_SaveBtn();
      }
    });
  }

  @Override
  public void unbind() {
    AmendNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a second unbind hits the check above and throws.
    this.target = null;

    target.et_UserName = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
