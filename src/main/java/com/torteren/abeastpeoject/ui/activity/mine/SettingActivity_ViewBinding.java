/*
 * Connects SettingActivity to its inflated layout. The constructor looks up the required views in
 * source, assigns tv_clearHC and rl_clearHCBtn into the activity, and attaches debouncing click
 * listeners to five views. All five listeners forward to target.OnclickEven, which must tell them
 * apart by view id. Each clickable view is also kept in a field here so unbind can detach its
 * listener later. unbind clears target first, so it works once per instance and throws on any
 * later call.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View clearHCBtnView;
  public View xgpwdView;
  public View zhaqView;
  public View gywmView;
  public View logoutView;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.tv_clearHC = Utils.findRequiredViewAsType(source, R.id.tv_clearHC, "field 'tv_clearHC'", TextView.class);
    View view;
    // rl_clearHCBtn is both stored in the activity and given a click handler, so the plain View is
    // found first and then cast. The quoted strings only appear in the exception text if the id is
    // missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.rl_clearHCBtn, "field 'rl_clearHCBtn' and method 'OnclickEven'");
    target.rl_clearHCBtn = Utils.castView(view, R.id.rl_clearHCBtn, "field 'rl_clearHCBtn'", RelativeLayout.class);
    clearHCBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xgpwd, "method 'OnclickEven'");
    xgpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaq, "method 'OnclickEven'");
    zhaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gywm, "method 'OnclickEven'");
    gywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Logout, "method 'OnclickEven'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled on the next line, so a repeated unbind fails fast here instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_clearHC = null;
    target.rl_clearHCBtn = null;

    clearHCBtnView.setOnClickListener(null);
    clearHCBtnView = null;

    xgpwdView.setOnClickListener(null);
    xgpwdView = null;
    zhaqView.setOnClickListener(null);
    zhaqView = null;
    gywmView.setOnClickListener(null);
    gywmView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
