/*
 * Connects the bind button of a BindWechatActivity layout to tv_bindBtn through a debouncing
 * listener and removes that listener on unbind, which is allowed once per binding.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import android.view.View;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindWechatActivity_ViewBinding implements Unbinder {
  public BindWechatActivity target;

  public View bindBtnView;

  public BindWechatActivity_ViewBinding(final BindWechatActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the handler, when the layout has no tv_bindBtn view.
    view = Utils.findRequiredView(source, R.id.tv_bindBtn, "method 'tv_bindBtn'");
    bindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_bindBtn();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the view from holding the anonymous class, which refers to the
    // activity.
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
  }
}
