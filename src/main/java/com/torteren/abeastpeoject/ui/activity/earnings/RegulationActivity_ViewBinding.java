/*
 * Binds RegulationActivity's title and content TextViews by id and attaches a debouncing click
 * listener to the back view that calls OnclickEven. unbind clears both fields and removes and
 * drops the back listener. It throws IllegalStateException if the bindings were already cleared.
 */
package com.torteren.abeastpeoject.ui.activity.earnings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegulationActivity_ViewBinding implements Unbinder {
  public RegulationActivity target;

  /**
   * The back view has no field in the activity, so it is held here only so unbind can remove its
   * listener.
   */
  public View backView;

  public RegulationActivity_ViewBinding(final RegulationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_biaotiText = Utils.findRequiredViewAsType(source, R.id.tv_biaotiText, "field 'tv_biaotiText'", TextView.class);
    target.tv_contentText = Utils.findRequiredViewAsType(source, R.id.tv_contentText, "field 'tv_contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_blackColor, "method 'OnclickEven'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickEven(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegulationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_biaotiText = null;
    target.tv_contentText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
