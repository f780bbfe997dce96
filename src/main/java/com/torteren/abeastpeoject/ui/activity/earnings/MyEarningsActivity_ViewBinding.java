/*
 * Fills MyEarningsActivity's list and refresh-layout fields from its layout by id, throwing if
 * either view is missing or has another type. unbind nulls both fields and the target, and a
 * second unbind throws IllegalStateException.
 */
package com.torteren.abeastpeoject.ui.activity.earnings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class MyEarningsActivity_ViewBinding implements Unbinder {
  public MyEarningsActivity target;

  public MyEarningsActivity_ViewBinding(MyEarningsActivity target, View source) {
    this.target = target;

    target.recy_View = Utils.findRequiredViewAsType(source, R.id.recy_View, "field 'recy_View'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyEarningsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_View = null;
    target.smartrefreshlayout = null;
  }
}
