/*
 * Assigns StairTeamFragment's RecyclerView and SmartRefreshLayout fields by looking up each id in
 * the source view with a required type check. unbind clears them and the target, and throws
 * IllegalStateException if called twice.
 */
package com.torteren.abeastpeoject.ui.activity.earnings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class StairTeamFragment_ViewBinding implements Unbinder {
    public StairTeamFragment target;

    /**
     * Both lookups happen here, so the fields are set as soon as this object is constructed.
     */
    public StairTeamFragment_ViewBinding(StairTeamFragment target, View source) {
        this.target = target;
        target.recy_View = Utils.findRequiredViewAsType(source,R.id.recy_View, "field 'recy_View'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source,R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        StairTeamFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recy_View = null;
        target.smartrefreshlayout = null;
    }
}
