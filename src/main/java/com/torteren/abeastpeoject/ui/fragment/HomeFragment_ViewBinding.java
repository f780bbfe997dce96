/*
 * Wires HomeFragment to its inflated layout. The constructor looks up each view by id under the
 * source view and stores the typed views in the fragment's fields. It also attaches a debounced
 * click listener to fourteen views, each of which forwards the click to target.OnclickEven. The
 * target and the clickable views are kept here so that unbind can later null every fragment field
 * and detach each listener. The binding must be built before fragment code reads those fields, and
 * unbind may run once; a second call throws.
 */
package com.torteren.abeastpeoject.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.view.AutoHPulRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Butter Knife's Unbinder, so the holder of this object ends the binding by calling
 * unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it first and treats null as the mark that
   * bindings were already cleared.
   */
  public HomeFragment target;

  /**
   * Each *View field keeps a clickable view only so that unbind can remove its listener.
   * gonglueBtnView to rightView have no field on the fragment, so these are their only references.
   */
  public View shoubiLayoutView;

  public View huoyuanLayoutView;

  public View lingQuBtnView;

  public View buchongNLBtnView;

  public View choujiangBtnView;

  public View yaoqingHYBtnView;

  public View gonglueBtnView;

  public View tanxianBtnView;

  public View petIDLtemsView;

  public View shenHunBtnView;

  public View fenhongView;

  public View returnsView;

  public View leftView;

  public View rightView;

  /**
   * Every lookup goes through Butter Knife's required-view helpers, which throw
   * IllegalStateException naming the quoted field or method when the id is absent under source or
   * the view has another type. A layout missing any of these ids therefore fails here rather than
   * at the first use of the field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recy_topImage = Utils.findRequiredViewAsType(source, R.id.recy_topImage, "field 'recy_topImage'", RecyclerView.class);
    target.recy_LeftImage = Utils.findRequiredViewAsType(source, R.id.recy_LeftImage, "field 'recy_LeftImage'", RecyclerView.class);
    target.home_head = Utils.findRequiredViewAsType(source, R.id.home_head, "field 'home_head'", SimpleDraweeView.class);
    target.tv_shoubiText = Utils.findRequiredViewAsType(source, R.id.tv_shoubiText, "field 'tv_shoubiText'", TextView.class);
    target.tv_huoyuanText = Utils.findRequiredViewAsType(source, R.id.tv_huoyuanText, "field 'tv_huoyuanText'", TextView.class);
    target.tv_fenghuangText = Utils.findRequiredViewAsType(source, R.id.tv_fenghuangText, "field 'tv_fenghuangText'", TextView.class);
    target.tv_shoubiProText = Utils.findRequiredViewAsType(source, R.id.tv_shoubiProText, "field 'tv_shoubiProText'", TextView.class);
    target.tv_huoyuanProText = Utils.findRequiredViewAsType(source, R.id.tv_huoyuanProText, "field 'tv_huoyuanProText'", TextView.class);
    target.home_ProgressBar = Utils.findRequiredViewAsType(source, R.id.home_ProgressBar, "field 'home_ProgressBar'", ProgressBar.class);
    target.tv_timeText = Utils.findRequiredViewAsType(source, R.id.tv_timeText, "field 'tv_timeText'", TextView.class);
    // recyclerCenter is cast to the project's AutoHPulRecyclerView, so the layout must declare
    // that class for R.id.recyclerCenter, not a plain RecyclerView.
    target.recyclerCenter = Utils.findRequiredViewAsType(source, R.id.recyclerCenter, "field 'recyclerCenter'", AutoHPulRecyclerView.class);
    target.tv_levelText = Utils.findRequiredViewAsType(source, R.id.tv_levelText, "field 'tv_levelText'", TextView.class);
    target.iv_huoyuanIcon = Utils.findRequiredViewAsType(source, R.id.iv_huoyuanIcon, "field 'iv_huoyuanIcon'", ImageView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The same instance receives the field, the kept reference and the listener, and the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_shoubilayout, "field 'rl_shoubilayout' and method 'OnclickEven'");
    target.rl_shoubilayout = Utils.castView(view, R.id.rl_shoubilayout, "field 'rl_shoubilayout'", RelativeLayout.class);
    shoubiLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after a
    // handled click has run, so a fast double tap calls OnclickEven once. OnclickEven gets only
    // the clicked view and must tell the fourteen sources apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huoyuanlayout, "field 'rl_huoyuanlayout' and method 'OnclickEven'");
    target.rl_huoyuanlayout = Utils.castView(view, R.id.rl_huoyuanlayout, "field 'rl_huoyuanlayout'", RelativeLayout.class);
    huoyuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    target.ll_NowShouBiLayout = Utils.findRequiredViewAsType(source, R.id.ll_NowShouBiLayout, "field 'll_NowShouBiLayout'", LinearLayout.class);
    target.tv_NowShouBiText = Utils.findRequiredViewAsType(source, R.id.tv_NowShouBiText, "field 'tv_NowShouBiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lingQuBtn, "field 'tv_lingQuBtn' and method 'OnclickEven'");
    target.tv_lingQuBtn = Utils.castView(view, R.id.tv_lingQuBtn, "field 'tv_lingQuBtn'", TextView.class);
    lingQuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_BuchongNLBtn, "field 'iv_BuchongNLBtn' and method 'OnclickEven'");
    target.iv_BuchongNLBtn = Utils.castView(view, R.id.iv_BuchongNLBtn, "field 'iv_BuchongNLBtn'", ImageView.class);
    buchongNLBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choujiangBtn, "field 'iv_choujiangBtn' and method 'OnclickEven'");
    target.iv_choujiangBtn = Utils.castView(view, R.id.iv_choujiangBtn, "field 'iv_choujiangBtn'", ImageView.class);
    choujiangBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yaoqingHYBtn, "field 'iv_yaoqingHYBtn' and method 'OnclickEven'");
    target.iv_yaoqingHYBtn = Utils.castView(view, R.id.iv_yaoqingHYBtn, "field 'iv_yaoqingHYBtn'", ImageView.class);
    yaoqingHYBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    // From here on the views only take clicks: the fragment has no field for them, so the
    // description mentions the method alone and nothing is cast.
    view = Utils.findRequiredView(source, R.id.iv_gonglueBtn, "method 'OnclickEven'");
    gonglueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tanxianBtn, "method 'OnclickEven'");
    tanxianBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_petIDLtems, "method 'OnclickEven'");
    petIDLtemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ShenHunBtn, "method 'OnclickEven'");
    shenHunBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fenhong, "method 'OnclickEven'");
    fenhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_returns, "method 'OnclickEven'");
    returnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Left, "method 'OnclickEven'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Right, "method 'OnclickEven'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a second
    // call hits the null check and throws instead of touching views already set to null.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's hold on the view tree; fragment code that reads
    // these fields after unbind gets null.
    target.recy_topImage = null;
    target.recy_LeftImage = null;
    target.home_head = null;
    target.tv_shoubiText = null;
    target.tv_huoyuanText = null;
    target.tv_fenghuangText = null;
    target.tv_shoubiProText = null;
    target.tv_huoyuanProText = null;
    target.home_ProgressBar = null;
    target.tv_timeText = null;
    target.recyclerCenter = null;
    target.tv_levelText = null;
    target.iv_huoyuanIcon = null;
    target.rl_shoubilayout = null;
    target.rl_huoyuanlayout = null;
    target.ll_NowShouBiLayout = null;
    target.tv_NowShouBiText = null;
    target.tv_lingQuBtn = null;
    target.iv_BuchongNLBtn = null;
    target.iv_choujiangBtn = null;
    target.iv_yaoqingHYBtn = null;

    // Removing each listener detaches the anonymous class, which captures target, from its view
    // before the kept reference is dropped. All kept views came from required lookups, so none is
    // null on a first unbind.
    shoubiLayoutView.setOnClickListener(null);
    shoubiLayoutView = null;
    huoyuanLayoutView.setOnClickListener(null);
    huoyuanLayoutView = null;
    lingQuBtnView.setOnClickListener(null);
    lingQuBtnView = null;
    buchongNLBtnView.setOnClickListener(null);
    buchongNLBtnView = null;
    choujiangBtnView.setOnClickListener(null);
    choujiangBtnView = null;
    yaoqingHYBtnView.setOnClickListener(null);
    yaoqingHYBtnView = null;
    gonglueBtnView.setOnClickListener(null);
    gonglueBtnView = null;
    tanxianBtnView.setOnClickListener(null);
    tanxianBtnView = null;
    petIDLtemsView.setOnClickListener(null);
    petIDLtemsView = null;
    shenHunBtnView.setOnClickListener(null);
    shenHunBtnView = null;
    fenhongView.setOnClickListener(null);
    fenhongView = null;
    returnsView.setOnClickListener(null);
    returnsView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    // After this the binding holds no views and no fragment.
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
