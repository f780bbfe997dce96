/*
 * Wires SignInActivity to its layout. The constructor fills the activity's four view fields from
 * source and routes clicks on im_back and signInTv through debouncing listeners into
 * target.OnclickEven, whose switch on the view id picks the action. The two clickable views are
 * kept here only so unbind can remove their listeners. unbind clears target first, so a second
 * call throws IllegalStateException.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignInActivity_ViewBinding implements Unbinder {
  public SignInActivity target;

  public View backView;
  public View signInView;

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // initView calls methods on all three RecyclerViews, and the help callback writes into
    // tv_qiandaoshuom, so these fields must be set before either runs.
    target.recyclerWeek = Utils.findRequiredViewAsType(source, R.id.recyclerWeek, "field 'recyclerWeek'", RecyclerView.class);
    target.recyclerDay = Utils.findRequiredViewAsType(source, R.id.recyclerDay, "field 'recyclerDay'", RecyclerView.class);
    target.recyclerDayTwo = Utils.findRequiredViewAsType(source, R.id.recyclerDayTwo, "field 'recyclerDayTwo'", RecyclerView.class);
    target.tv_qiandaoshuom = Utils.findRequiredViewAsType(source, R.id.tv_qiandaoshuom, "field 'tv_qiandaoshuom'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "method 'OnclickEven'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signInTv, "method 'OnclickEven'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerWeek = null;
    target.recyclerDay = null;
    target.recyclerDayTwo = null;
    target.tv_qiandaoshuom = null;

    backView.setOnClickListener(null);
    backView = null;
    signInView.setOnClickListener(null);
    signInView = null;
  }
}
