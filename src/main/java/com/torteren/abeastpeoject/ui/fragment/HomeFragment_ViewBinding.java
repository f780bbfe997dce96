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
import com.torteren.abeastpeoject.view.AutoHPulRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Sets HomeFragment's view fields from the inflated layout and sends the clicks of fourteen views
 * to target.OnclickEven. unbind undoes both. Every id here must stay in step with the field and
 * click declarations on HomeFragment.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Each *View field keeps a clickable view only so that unbind can remove its listener.
   * clickView1 to clickView8 have no field on the fragment, so these are their only references.
   */
  public View shoubiLayoutView;

  public View huoyuanLayoutView;

  public View lingQuBtnView;

  public View buchongNLBtnView;

  public View choujiangBtnView;

  public View yaoqingHYBtnView;

  public View clickView1;

  public View clickView2;

  public View clickView3;

  public View clickView4;

  public View clickView5;

  public View clickView6;

  public View clickView7;

  public View clickView8;

  /**
   * The listeners capture the final target parameter, not this.target. They therefore keep the
   * fragment reachable until unbind removes them, even after this.target is cleared.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recy_topImage = Utils.findRequiredViewAsType(source, 2131296699, "field 'recy_topImage'", RecyclerView.class);
    target.recy_LeftImage = Utils.findRequiredViewAsType(source, 2131296689, "field 'recy_LeftImage'", RecyclerView.class);
    target.home_head = Utils.findRequiredViewAsType(source, 2131296479, "field 'home_head'", SimpleDraweeView.class);
    target.tv_shoubiText = Utils.findRequiredViewAsType(source, 2131297368, "field 'tv_shoubiText'", TextView.class);
    target.tv_huoyuanText = Utils.findRequiredViewAsType(source, 2131297314, "field 'tv_huoyuanText'", TextView.class);
    target.tv_fenghuangText = Utils.findRequiredViewAsType(source, 2131297295, "field 'tv_fenghuangText'", TextView.class);
    target.tv_shoubiProText = Utils.findRequiredViewAsType(source, 2131297367, "field 'tv_shoubiProText'", TextView.class);
    target.tv_huoyuanProText = Utils.findRequiredViewAsType(source, 2131297313, "field 'tv_huoyuanProText'", TextView.class);
    target.home_ProgressBar = Utils.findRequiredViewAsType(source, 2131296478, "field 'home_ProgressBar'", ProgressBar.class);
    target.tv_timeText = Utils.findRequiredViewAsType(source, 2131297381, "field 'tv_timeText'", TextView.class);
    target.recyclerCenter = Utils.findRequiredViewAsType(source, 2131296700, "field 'recyclerCenter'", AutoHPulRecyclerView.class);
    target.tv_levelText = Utils.findRequiredViewAsType(source, 2131297332, "field 'tv_levelText'", TextView.class);
    target.iv_huoyuanIcon = Utils.findRequiredViewAsType(source, 2131296522, "field 'iv_huoyuanIcon'", ImageView.class);
    // A view that is both a field and a click source is looked up once. That same view is then
    // cast and given the listener, so the field and the click source are always one view. Keep the
    // two ids equal.
    view = Utils.findRequiredView(source, 2131296747, "field 'rl_shoubilayout' and method 'OnclickEven'");
    target.rl_shoubilayout = Utils.castView(view, 2131296747, "field 'rl_shoubilayout'", RelativeLayout.class);
    shoubiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296731, "field 'rl_huoyuanlayout' and method 'OnclickEven'");
    target.rl_huoyuanlayout = Utils.castView(view, 2131296731, "field 'rl_huoyuanlayout'", RelativeLayout.class);
    huoyuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    target.ll_NowShouBiLayout = Utils.findRequiredViewAsType(source, 2131296567, "field 'll_NowShouBiLayout'", LinearLayout.class);
    target.tv_NowShouBiText = Utils.findRequiredViewAsType(source, 2131297243, "field 'tv_NowShouBiText'", TextView.class);
    view = Utils.findRequiredView(source, 2131297339, "field 'tv_lingQuBtn' and method 'OnclickEven'");
    target.tv_lingQuBtn = Utils.castView(view, 2131297339, "field 'tv_lingQuBtn'", TextView.class);
    lingQuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296496, "field 'iv_BuchongNLBtn' and method 'OnclickEven'");
    target.iv_BuchongNLBtn = Utils.castView(view, 2131296496, "field 'iv_BuchongNLBtn'", ImageView.class);
    buchongNLBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296515, "field 'iv_choujiangBtn' and method 'OnclickEven'");
    target.iv_choujiangBtn = Utils.castView(view, 2131296515, "field 'iv_choujiangBtn'", ImageView.class);
    choujiangBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296550, "field 'iv_yaoqingHYBtn' and method 'OnclickEven'");
    target.iv_yaoqingHYBtn = Utils.castView(view, 2131296550, "field 'iv_yaoqingHYBtn'", ImageView.class);
    yaoqingHYBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    // From here on the views are click sources only. The fragment has no field for them.
    view = Utils.findRequiredView(source, 2131296520, "method 'OnclickEven'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296546, "method 'OnclickEven'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296531, "method 'OnclickEven'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296508, "method 'OnclickEven'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296571, "method 'OnclickEven'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296573, "method 'OnclickEven'");
    clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296504, "method 'OnclickEven'");
    clickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296506, "method 'OnclickEven'");
    clickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before anything else, so a second call throws. Call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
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

    // Without this, a view would keep a listener that calls OnclickEven on a fragment whose view
    // fields are now null.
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
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
    clickView6.setOnClickListener(null);
    clickView6 = null;
    clickView7.setOnClickListener(null);
    clickView7 = null;
    clickView8.setOnClickListener(null);
    clickView8 = null;
  }
}
