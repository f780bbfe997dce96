/*
 * Binds ReturasDetailedFragment's list and refresh views from the inflated layout, and clears them
 * again on unbind.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class ReturasDetailedFragment_ViewBinding implements Unbinder {
  public ReturasDetailedFragment target;

  public ReturasDetailedFragment_ViewBinding(ReturasDetailedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout without these views fails at bind time.
    target.recy_View = Utils.findRequiredViewAsType(source, R.id.recy_View, "field 'recy_View'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReturasDetailedFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_View = null;
    target.smartrefreshlayout = null;
  }
}
