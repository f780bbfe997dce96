/*
 * Looks up the activity's required views in source and assigns them to its fields, then routes
 * clicks on the three buttons to OnclickEven through debouncing listeners. The button views are
 * kept so that unbind() can remove their listeners and null every field set here, releasing the
 * activity. Each binding can be unbound only once.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the activity's views and button clicks from source; unbind() undoes every binding made here.
 */
public class ExpeditionTXActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the marker for whether bindings are still live: unbind() nulls it and checks it
     * on entry.
     */
    public ExpeditionTXActivity target;

    /**
     * Kept so unbind() can remove the click listeners it set.
     */
    public View tansuoView;
    public View lingquView;
    public View jinruView;

    public ExpeditionTXActivity_ViewBinding(final ExpeditionTXActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes findRequiredViewAsType throw; the
        // description string is used only in that error message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_shoubiText = Utils.findRequiredViewAsType(source, R.id.tv_shoubiText, "field 'tv_shoubiText'", TextView.class);
        target.tv_tanxianTime = Utils.findRequiredViewAsType(source, R.id.tv_tanxianTime, "field 'tv_tanxianTime'", TextView.class);
        target.tv_yuanbiText = Utils.findRequiredViewAsType(source, R.id.tv_yuanbiText, "field 'tv_yuanbiText'", TextView.class);
        target.tv_shoubiText1 = Utils.findRequiredViewAsType(source, R.id.tv_shoubiText1, "field 'tv_shoubiText1'", TextView.class);
        target.tv_huoyuanText = Utils.findRequiredViewAsType(source, R.id.tv_huoyuanText, "field 'tv_huoyuanText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_tansuoText, "method 'OnclickEven'");
        tansuoView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnclickEven(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_lingquText, "method 'OnclickEven'");
        lingquView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnclickEven(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_jinruText, "method 'OnclickEven'");
        jinruView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnclickEven(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExpeditionTXActivity target = this.target;
        // target is set to null on the first call, so calling unbind() again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.tv_shoubiText = null;
        target.tv_tanxianTime = null;
        target.tv_yuanbiText = null;
        target.tv_shoubiText1 = null;
        target.tv_huoyuanText = null;

        // Each anonymous listener captures target, so removing it drops that reference along with
        // the stored view.
        tansuoView.setOnClickListener(null);
        tansuoView = null;
        lingquView.setOnClickListener(null);
        lingquView = null;
        jinruView.setOnClickListener(null);
        jinruView = null;
    }
}
