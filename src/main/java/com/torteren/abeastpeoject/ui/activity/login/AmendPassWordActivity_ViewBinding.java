/*
 * Wires the back row of an AmendPassWordActivity layout to its rl_back handler and later removes
 * that wiring; the constructor must run before unbind, and unbind may run only once.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import android.view.View;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AmendPassWordActivity_ViewBinding implements Unbinder {
  public AmendPassWordActivity target;

  public View backView;

  public AmendPassWordActivity_ViewBinding(final AmendPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the handler, when the layout has no rl_back view.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, so a second unbind call throws on the line
    // above.
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
