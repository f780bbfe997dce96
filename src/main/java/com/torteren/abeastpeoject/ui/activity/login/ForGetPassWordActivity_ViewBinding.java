/*
 * Binds two views of a ForGetPassWordActivity layout. The get-code button becomes both the
 * btn_get_code field and an OnclickEven click source, and the back row becomes an rl_back click
 * source. unbind clears the field and both listeners, and may run only once.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForGetPassWordActivity_ViewBinding implements Unbinder {
  public ForGetPassWordActivity target;

  public View getCodeView;

  public View backView;

  public ForGetPassWordActivity_ViewBinding(final ForGetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if this id is missing, naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'OnclickEven'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    // The local view variable is reused, so the first view is still reachable at unbind only
    // through getCodeView.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_back();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity's view field is still
    // reached.
    ForGetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_get_code = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
