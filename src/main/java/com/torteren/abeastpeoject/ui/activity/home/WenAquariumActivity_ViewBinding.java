/*
 * Connects WenAquariumActivity to its layout: it assigns the required recycler view to the
 * activity and routes clicks on the back and order views to OnclickEven through debouncing
 * listeners. unbind reverses this by clearing the field, removing both listeners and dropping the
 * references; because target is then null, a second call throws.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WenAquariumActivity_ViewBinding implements Unbinder {
    public WenAquariumActivity target;

    public View backView;
    public View orderView;

    public WenAquariumActivity_ViewBinding(final WenAquariumActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'OnclickEven'");
        backView = view;
        // The debouncing listener filters rapid repeat taps before forwarding to the activity's
        // click handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnclickEven(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.TxtOrder, "method 'OnclickEven'");
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnclickEven(v);
            }
        });
    }

    @Override
    public void unbind() {
        WenAquariumActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the field and listeners stops the views from keeping the activity reachable once
        // bindings are cleared.
        target.recyclerview = null;

        backView.setOnClickListener(null);
        backView = null;
        orderView.setOnClickListener(null);
        orderView = null;
    }
}
