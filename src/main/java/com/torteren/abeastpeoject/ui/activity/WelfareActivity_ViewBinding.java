/*
 * Connects WelfareActivity's fields and click handler to its layout. The constructor fills nine
 * display fields with optional lookups, so an absent id leaves that field null. It then finds the
 * four click targets as required views and routes each click through a debouncing listener into
 * OnclickEven. unbind reverses all of this and may run only once.
 */
package com.torteren.abeastpeoject.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelfareActivity_ViewBinding implements Unbinder {
  private WelfareActivity target;

  /**
   * Each clicked view is kept only so that unbind can detach its listener later.
   */
  private View viewFinish;

  private View viewHelp;

  private View viewShare;

  private View viewTransfer;

  @UiThread
  public WelfareActivity_ViewBinding(final WelfareActivity target, View source) {
    this.target = target;

    View view;
    target.tv_todayZY = Utils.findOptionalViewAsType(source, R.id.tv_todayZY, "field 'tv_todayZY'", TextView.class);
    target.tv_yujiGF = Utils.findOptionalViewAsType(source, R.id.tv_yujiGF, "field 'tv_yujiGF'", TextView.class);
    target.progress_jindu = Utils.findOptionalViewAsType(source, R.id.progress_jindu, "field 'progress_jindu'", ProgressBar.class);
    target.recyViewImage = Utils.findOptionalViewAsType(source, R.id.recyViewImage, "field 'recyViewImage'", RecyclerView.class);
    target.tv_activityLevel = Utils.findOptionalViewAsType(source, R.id.tv_activityLevel, "field 'tv_activityLevel'", TextView.class);
    target.recy_renwuList = Utils.findOptionalViewAsType(source, R.id.recy_renwuList, "field 'recy_renwuList'", RecyclerView.class);
    target.tv_suijihuode = Utils.findOptionalViewAsType(source, R.id.tv_suijihuode, "field 'tv_suijihuode'", TextView.class);
    target.tv_jiangchitext = Utils.findOptionalViewAsType(source, R.id.tv_jiangchitext, "field 'tv_jiangchitext'", TextView.class);
    target.tv_lijizhuanBTn = Utils.findOptionalViewAsType(source, R.id.tv_lijizhuanBTn, "field 'tv_lijizhuanBTn'", TextView.class);
    // findRequiredView throws if the id is absent, so the layout must contain all four click
    // targets.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'OnclickEven'");
    viewFinish = view;
    // The debouncing listener filters rapid repeat taps, so a double tap on share sends a single
    // join request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnclickEven(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'OnclickEven'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnclickEven(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shareBtn, "method 'OnclickEven'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnclickEven(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.relatvie_caozuo, "method 'OnclickEven'");
    viewTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnclickEven(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareActivity target = this.target;
    // target is cleared before anything else, so any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_todayZY = null;
    target.tv_yujiGF = null;
    target.progress_jindu = null;
    target.recyViewImage = null;
    target.tv_activityLevel = null;
    target.recy_renwuList = null;
    target.tv_suijihuode = null;
    target.tv_jiangchitext = null;
    target.tv_lijizhuanBTn = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewTransfer.setOnClickListener(null);
    viewTransfer = null;
  }
}
