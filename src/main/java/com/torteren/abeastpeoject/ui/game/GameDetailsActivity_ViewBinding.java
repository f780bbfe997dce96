/*
 * Connects GameDetailsActivity's bound fields and back button to the views inside the given root,
 * and unbind undoes this. The constructor fills four fields and routes rl_back clicks to
 * target.rl_back().
 */
package com.torteren.abeastpeoject.ui.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.view.RoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameDetailsActivity_ViewBinding implements Unbinder {

    public GameDetailsActivity target;

    public GameDetailsActivity_ViewBinding(GameDetailsActivity target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type, so a
        // layout change fails here instead of later.
        target.iv_imageIcon = Utils.findRequiredViewAsType(view, R.id.iv_imageIcon, "field 'iv_imageIcon'", RoundImageView.class);
        target.tv_itemName = Utils.findRequiredViewAsType(view, R.id.tv_itemName, "field 'tv_itemName'", TextView.class);
        target.tv_NameTextNew = Utils.findRequiredViewAsType(view, R.id.tv_NameTextNew, "field 'tv_NameTextNew'", TextView.class);
        target.recy_ListView = Utils.findRequiredViewAsType(view, R.id.recy_ListView, "field 'recy_ListView'", RecyclerView.class);

        // The view parameter is reused to hold the back button, so later lines no longer see the
        // root.
        view = Utils.findRequiredView(view, R.id.rl_back, "method 'rl_back'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_back();
            }
        });
    }

    @Override
    public void unbind() {
        GameDetailsActivity target = this.target;
        // target is cleared first, which makes a second unbind throw instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_imageIcon = null;
        target.tv_itemName = null;
        target.tv_NameTextNew = null;
        target.recy_ListView = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }

    public View rlBackView;
}
