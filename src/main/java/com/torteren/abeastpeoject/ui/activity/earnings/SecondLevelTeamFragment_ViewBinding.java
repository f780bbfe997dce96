/*
 * Fills SecondLevelTeamFragment's two view fields from the inflated layout by id and required
 * type, and unbind nulls them again. initViews dereferences both fields, so binding has to happen
 * before it runs.
 */
package com.torteren.abeastpeoject.ui.activity.earnings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class SecondLevelTeamFragment_ViewBinding implements Unbinder {
    public SecondLevelTeamFragment target;

    public SecondLevelTeamFragment_ViewBinding(SecondLevelTeamFragment target, View source) {
        this.target = target;
        target.recy_View = Utils.findRequiredViewAsType(source,R.id.recy_View, "field 'recy_View'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source,R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);

    }

    @Override
    public void unbind() {
        SecondLevelTeamFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recy_View = null;
        target.smartrefreshlayout = null;
    }
}
