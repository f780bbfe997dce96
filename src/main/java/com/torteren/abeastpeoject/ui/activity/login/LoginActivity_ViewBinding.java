/*
 * Connects the LoginActivity layout to the activity. Four views are stored into its fields, and
 * eight views get debouncing click listeners: seven call OnclickEven with the clicked view, and
 * the back row calls rl_back. Each clickable view is also kept in a field of this binding so
 * unbind can remove its listener. unbind nulls the activity's four view fields and removes all
 * eight listeners, and may run only once.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View goZhucheBtnView;

  public View getCodeView;

  public View backView;

  public View forPasswordView;

  public View wchatLoginView;

  public View loginView;

  public View serviceAgreementView;

  public View userAgreementView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // tv_goZhucheBtn is both a field and a click source, so one lookup serves both and the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.tv_goZhucheBtn, "field 'tv_goZhucheBtn' and method 'OnclickEven'");
    target.tv_goZhucheBtn = Utils.castView(view, R.id.tv_goZhucheBtn, "field 'tv_goZhucheBtn'", TextView.class);
    goZhucheBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets OnclickEven switch on the clicked view's id.
        target.OnclickEven(v);
      }
    });
    // The edit fields need only a typed lookup because they take no listener.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'OnclickEven'");
    // Throws if the view found is not a TextView.
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The back row goes to rl_back, because OnclickEven has no case for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_back();
      }
    });
    // This and the next three views have no activity field, and are kept in the binding only so
    // they can be unbound.
    view = Utils.findRequiredView(source, R.id.tv_for_password, "method 'OnclickEven'");
    forPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wchatLogin, "method 'OnclickEven'");
    wchatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'OnclickEven'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_serviceAgreement, "method 'OnclickEven'");
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userAgreement, "method 'OnclickEven'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so target can be cleared first while the activity's fields are still
    // reached.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from keeping views of the unbound layout.
    target.tv_goZhucheBtn = null;
    target.et_code = null;
    target.btn_get_code = null;
    target.et_phone = null;

    // Each listener is removed before its view reference is dropped, which stops the views from
    // holding anonymous classes that point at the activity.
    goZhucheBtnView.setOnClickListener(null);
    goZhucheBtnView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    forPasswordView.setOnClickListener(null);
    forPasswordView = null;
    wchatLoginView.setOnClickListener(null);
    wchatLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
