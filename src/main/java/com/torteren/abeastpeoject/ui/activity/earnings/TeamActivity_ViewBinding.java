/*
 * The constructor fills two view fields and installs the back-button listener. unbind undoes all
 * three and throws IllegalStateException on a second call.
 */
package com.torteren.abeastpeoject.ui.activity.earnings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the tab list and the pager, and routes clicks on TitleRLBack to OnclickEven through a
 * DebouncingOnClickListener.
 */
public class TeamActivity_ViewBinding implements Unbinder {
    public TeamActivity target;

    /**
     * Kept so unbind can detach the listener it installed.
     */
    public View clickView;

    public TeamActivity_ViewBinding(final TeamActivity target, View source) {
        this.target = target;
        target.recyclerviewGZ = Utils.findRequiredViewAsType(source,R.id.recyclerviewGZ, "field 'recyclerviewGZ'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source,R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        clickView = Utils.findRequiredView(source,R.id.TitleRLBack,"method 'OnclickEven'");
        // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so one tap
        // runs OnclickEven once.
        clickView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View clickView) {
                target.OnclickEven(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        TeamActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerviewGZ = null;
        target.mViewPager = null;
        // Removing the listener before dropping clickView stops later taps from calling into the
        // cleared activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
