/*
 * Connects GamePlayListActivity's bound fields and its two click targets to views inside the given
 * root, and unbind reverses this. Clicks on rl_back and tv_allStar go through debouncing listeners
 * to the activity's methods of the same names.
 */
package com.torteren.abeastpeoject.ui.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GamePlayListActivity_ViewBinding implements Unbinder {

    public GamePlayListActivity target;

    public GamePlayListActivity_ViewBinding(GamePlayListActivity target, View view) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout
        // mismatch fails when the screen is bound.
        target.recy_hotGame = Utils.findRequiredViewAsType(view, R.id.recy_hotGame, "field 'recy_hotGame'", RecyclerView.class);
        target.recy_AllListView = Utils.findRequiredViewAsType(view, R.id.recy_AllListView, "field 'recy_AllListView'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(view, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);

        // The clicked views are kept in fields so unbind can remove their listeners.
        View clickView = Utils.findRequiredView(view, R.id.rl_back, "method 'rl_back'");
        rlBackView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_back();
            }
        });

        clickView = Utils.findRequiredView(view, R.id.tv_allStar, "method 'tv_allStar'");
        tvAllStarView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_allStar();
            }
        });
    }

    @Override
    public void unbind() {
        GamePlayListActivity target = this.target;
        // A second unbind throws, because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_hotGame = null;
        target.recy_AllListView = null;
        // Once this field is null, the activity's loadList callbacks skip their refresh layout
        // calls.
        target.smartrefreshlayout = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvAllStarView.setOnClickListener(null);
        tvAllStarView = null;
    }

    public View rlBackView;
    public View tvAllStarView;
}
