/*
 * Connects a RegisterActivity to its inflated layout: it looks up each required view by id, stores
 * the typed views into the activity's fields and attaches click listeners, and unbind reverses all
 * of it.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the five fields and four click sources. Three of them route to OnclickEven, which
 * switches on view id; rl_back routes to rl_back.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public View goLoginBtnView;

  public View getCodeView;

  /**
   * regView and backView are held only here, since the activity has no fields for them; unbind
   * needs them to detach their listeners.
   */
  public View regView;

  public View backView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // One DebouncingOnClickListener instance serves the login link, the code button and the
    // register button, suppressing rapid repeat clicks before calling through.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    };
    // findRequiredView throws IllegalStateException if the id is absent from the layout, using the
    // description string to name the field and method. castView throws if the view is not a
    // TextView.
    goLoginBtnView = Utils.findRequiredView(source, R.id.tv_goLoginBtn, "field 'tv_goLoginBtn' and method 'OnclickEven'");
    target.tv_goLoginBtn = Utils.castView(goLoginBtnView, R.id.tv_goLoginBtn, "field 'tv_goLoginBtn'", TextView.class);
    goLoginBtnView.setOnClickListener(click);
    getCodeView = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'OnclickEven'");
    target.btn_get_code = Utils.castView(getCodeView, R.id.btn_get_code, "field 'btn_get_code'", TextView.class);
    getCodeView.setOnClickListener(click);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_yaoqingma = Utils.findRequiredViewAsType(source, R.id.et_yaoqingma, "field 'et_yaoqingma'", EditText.class);
    regView = Utils.findRequiredView(source, R.id.btn_reg, "method 'OnclickEven'");
    regView.setOnClickListener(click);
    backView = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_back();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail with the exception above rather than
    // run twice.
    this.target = null;

    target.tv_goLoginBtn = null;
    target.btn_get_code = null;
    target.et_code = null;
    target.et_phone = null;
    target.et_yaoqingma = null;

    // Removing the listeners drops their references to the activity, so views that outlive it do
    // not keep it reachable.
    goLoginBtnView.setOnClickListener(null);
    goLoginBtnView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    regView.setOnClickListener(null);
    regView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
