/*
 * Connects VipCenterActivity to its inflated layout: the constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches click listeners that forward the renew,
 * back and gift views to OnclickEven. The three clickable views are also kept here so unbind can
 * detach their listeners and clear every field, after which a second unbind throws.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipCenterActivity_ViewBinding implements Unbinder {
  public VipCenterActivity target;

  public View backView;

  public View vipXFBtnView;

  public View vipOnlyButtonView;

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mine_head'", SimpleDraweeView.class);
    target.tv_NameText = Utils.findRequiredViewAsType(source, R.id.tv_NameText, "field 'tv_NameText'", TextView.class);
    target.tv_ViPTimeText = Utils.findRequiredViewAsType(source, R.id.tv_ViPTimeText, "field 'tv_ViPTimeText'", TextView.class);
    // tv_vipXFBtn is needed both as a field and as a click source, so it is looked up once and the
    // same view serves both.
    view = Utils.findRequiredView(source, R.id.tv_vipXFBtn, "field 'tv_vipXFBtn' and method 'OnclickEven'");
    target.tv_vipXFBtn = Utils.castView(view, R.id.tv_vipXFBtn, "field 'tv_vipXFBtn'", TextView.class);
    vipXFBtnView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap reaches OnclickEven once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    target.tv_VIPShuoming = Utils.findRequiredViewAsType(source, R.id.tv_VIPShuoming, "field 'tv_VIPShuoming'", TextView.class);
    target.tv_nengliangText = Utils.findRequiredViewAsType(source, R.id.tv_nengliangText, "field 'tv_nengliangText'", TextView.class);
    target.tv_shoubiText = Utils.findRequiredViewAsType(source, R.id.tv_shoubiText, "field 'tv_shoubiText'", TextView.class);
    target.tv_huoyuanText = Utils.findRequiredViewAsType(source, R.id.tv_huoyuanText, "field 'tv_huoyuanText'", TextView.class);
    // The back and gift views are not fields of the activity, so they are found as plain views and
    // kept only in this class.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnclickEven'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lingquLiBao, "method 'OnclickEven'");
    vipOnlyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // Guards against a second unbind; target is cleared right after, so this check fails on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_head = null;
    target.tv_NameText = null;
    target.tv_ViPTimeText = null;
    target.tv_vipXFBtn = null;
    target.tv_VIPShuoming = null;
    target.tv_nengliangText = null;
    target.tv_shoubiText = null;
    target.tv_huoyuanText = null;

    // Detaching the listeners removes the views' references to the anonymous classes that hold the
    // activity.
    vipXFBtnView.setOnClickListener(null);
    vipXFBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    vipOnlyButtonView.setOnClickListener(null);
    vipOnlyButtonView = null;
  }
}
