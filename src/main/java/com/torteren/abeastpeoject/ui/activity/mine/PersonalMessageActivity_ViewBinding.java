/*
 * Connects PersonalMessageActivity's four view fields to their ids and sends taps on the avatar
 * and the rename row to OnclickEven through debouncing listeners. The two clickable views are kept
 * in fields so unbind can remove their listeners. unbind then drops every reference, and it throws
 * if the binding was already cleared.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalMessageActivity_ViewBinding implements Unbinder {
  public PersonalMessageActivity target;

  public View headView;

  public View nameView;

  public PersonalMessageActivity_ViewBinding(PersonalMessageActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a bound field and a click source, so it is looked up once, cast for the
    // field, and kept as headView.
    view = Utils.findRequiredView(source, R.id.mine_head, "field 'mine_head' and method 'OnclickEven'");
    target.mine_head = Utils.castView(view, R.id.mine_head, "field 'mine_head'", SimpleDraweeView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickEven(p0);
      }
    });
    target.tv_YaoqingMa = Utils.findRequiredViewAsType(source, R.id.tv_YaoqingMa, "field 'tv_YaoqingMa'", TextView.class);
    target.tv_PhoneText = Utils.findRequiredViewAsType(source, R.id.tv_PhoneText, "field 'tv_PhoneText'", TextView.class);
    target.tv_NameText = Utils.findRequiredViewAsType(source, R.id.tv_NameText, "field 'tv_NameText'", TextView.class);
    // The rename row has no field in the activity. It is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_AmendNameBtn, "method 'OnclickEven'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickEven(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_head = null;
    target.tv_YaoqingMa = null;
    target.tv_PhoneText = null;
    target.tv_NameText = null;

    headView.setOnClickListener(null);
    headView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
