/*
 * Binds ReturnsDetailedActivity's two tab buttons and its ViewPager. Both buttons route their
 * clicks to the activity's OnClick. Unbind clears the fields and removes those listeners.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReturnsDetailedActivity_ViewBinding implements Unbinder {
  public ReturnsDetailedActivity target;

  /**
   * Kept so unbind can detach the click listener. The view is also stored in target.tv_shoubiBtn,
   * but unbind clears that field first.
   */
  public View shoubiView;

  public View huoyuanView;

  public ReturnsDetailedActivity_ViewBinding(ReturnsDetailedActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view, which must exist, then casts it to TextView. The description string names
    // both the field and the method, for the error message if the view is missing.
    target.tv_shoubiBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_shoubiBtn, "field 'tv_shoubiBtn' and method 'OnClick'"), R.id.tv_shoubiBtn, "field 'tv_shoubiBtn'", TextView.class);
    shoubiView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a quick double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_huoyuanBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_huoyuanBtn, "field 'tv_huoyuanBtn' and method 'OnClick'"), R.id.tv_huoyuanBtn, "field 'tv_huoyuanBtn'", TextView.class);
    huoyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ReturnsDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shoubiBtn = null;
    target.tv_huoyuanBtn = null;
    target.mViewPager = null;

    // Detaches the listeners so the views no longer hold references back to the activity through
    // target.
    shoubiView.setOnClickListener(null);
    shoubiView = null;
    huoyuanView.setOnClickListener(null);
    huoyuanView = null;
  }
}
