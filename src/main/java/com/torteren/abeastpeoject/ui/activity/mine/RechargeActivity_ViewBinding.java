/*
 * Binds RechargeActivity's recycler view, notice text, amount field and two balance labels by id.
 * Taps on the WeChat and Alipay buttons go to onClickEven through debouncing listeners, which drop
 * taps that arrive in quick succession. The two button views are stored so unbind can remove their
 * listeners. unbind nulls every bound field and throws on any second call.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeActivity_ViewBinding implements Unbinder {
  public RechargeActivity target;

  public View wechatPayView;

  public View alipayPayView;

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if its id is missing or its view has a different
    // type, so the layout must contain all five views with matching types.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.tv_chongzhiText = Utils.findRequiredViewAsType(source, R.id.tv_chongzhiText, "field 'tv_chongzhiText'", TextView.class);
    target.et_chongzhiMoney = Utils.findRequiredViewAsType(source, R.id.et_chongzhiMoney, "field 'et_chongzhiMoney'", EditText.class);
    target.tv_huoyuanText = Utils.findRequiredViewAsType(source, R.id.tv_huoyuanText, "field 'tv_huoyuanText'", TextView.class);
    target.tv_huoyuanzdy = Utils.findRequiredViewAsType(source, R.id.tv_huoyuanzdy, "field 'tv_huoyuanzdy'", TextView.class);
    // The pay buttons have no fields in the activity. They are looked up only as click sources and
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_wechatPay, "method 'onClickEven'");
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEven(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipayPay, "method 'onClickEven'");
    alipayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEven(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tv_chongzhiText = null;
    target.et_chongzhiMoney = null;
    target.tv_huoyuanText = null;
    target.tv_huoyuanzdy = null;

    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    alipayPayView.setOnClickListener(null);
    alipayPayView = null;
  }
}
