/*
 * Binds ShareOutBonusActivity's list and five figure views, and routes the back button to rl_back.
 * Unbind clears those fields and detaches the back listener.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareOutBonusActivity_ViewBinding implements Unbinder {
  public ShareOutBonusActivity target;

  /**
   * The back view has no field in the activity, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  public View backView;

  public ShareOutBonusActivity_ViewBinding(final ShareOutBonusActivity target, View source) {
    this.target = target;

    View view;
    target.recy_View = Utils.findRequiredViewAsType(source, R.id.recy_View, "field 'recy_View'", RecyclerView.class);
    target.tv_fenhongAllJE = Utils.findRequiredViewAsType(source, R.id.tv_fenhongAllJE, "field 'tv_fenhongAllJE'", TextView.class);
    target.tv_jiangciE = Utils.findRequiredViewAsType(source, R.id.tv_jiangciE, "field 'tv_jiangciE'", TextView.class);
    target.tv_AllNum = Utils.findRequiredViewAsType(source, R.id.tv_AllNum, "field 'tv_AllNum'", TextView.class);
    target.tv_dayChanChu = Utils.findRequiredViewAsType(source, R.id.tv_dayChanChu, "field 'tv_dayChanChu'", TextView.class);
    target.tv_daiChanChu = Utils.findRequiredViewAsType(source, R.id.tv_daiChanChu, "field 'tv_daiChanChu'", TextView.class);
    // Required only for the click method, so the view is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    backView = view;
    // A debounced click, so a quick double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_back();
      }
    });
  }

  @Override
  public void unbind() {
    ShareOutBonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_View = null;
    target.tv_fenhongAllJE = null;
    target.tv_jiangciE = null;
    target.tv_AllNum = null;
    target.tv_dayChanChu = null;
    target.tv_daiChanChu = null;

    // Removes the listener so the view stops referring to the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
