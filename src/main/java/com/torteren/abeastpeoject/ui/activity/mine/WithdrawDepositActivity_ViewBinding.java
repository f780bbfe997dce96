/*
 * Binds WithdrawDepositActivity's five views by id and gives four clickable views, the submit
 * button, the two method rows and the fill-all text, debounced listeners that all call Onclick,
 * which tells them apart by id. The clickable views are held here only so unbind can remove their
 * listeners; unbind also nulls the five fields and throws if the binding was already cleared.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  public WithdrawDepositActivity target;

  public View submitView;

  public View weixinView;

  public View zhifubaoView;

  public View allAmountView;

  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    target.tv_tixianText = Utils.findRequiredViewAsType(source, R.id.tv_tixianText, "field 'tv_tixianText'", TextView.class);
    target.et_tixanMoney = Utils.findRequiredViewAsType(source, R.id.et_tixanMoney, "field 'et_tixanMoney'", EditText.class);
    target.iv_weixinicon = Utils.findRequiredViewAsType(source, R.id.iv_weixinicon, "field 'iv_weixinicon'", ImageView.class);
    target.tv_zhifubaoIcon = Utils.findRequiredViewAsType(source, R.id.tv_zhifubaoIcon, "field 'tv_zhifubaoIcon'", ImageView.class);
    target.tv_ketixian = Utils.findRequiredViewAsType(source, R.id.tv_ketixian, "field 'tv_ketixian'", TextView.class);
    // These four click views are not fields of the activity, so they are looked up as plain views
    // and kept in this class.
    view = Utils.findRequiredView(source, R.id.tv_tixianBtn, "method 'Onclick'");
    submitView = view;
    // Each listener forwards the clicked view itself, so Onclick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'Onclick'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'Onclick'");
    zhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allTiXian, "method 'Onclick'");
    allAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    // target is nulled right after this check, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tixianText = null;
    target.et_tixanMoney = null;
    target.iv_weixinicon = null;
    target.tv_zhifubaoIcon = null;
    target.tv_ketixian = null;

    // Listeners are removed from all four click views and the references dropped; the views stay
    // in the layout.
    submitView.setOnClickListener(null);
    submitView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    allAmountView.setOnClickListener(null);
    allAmountView = null;
  }
}
