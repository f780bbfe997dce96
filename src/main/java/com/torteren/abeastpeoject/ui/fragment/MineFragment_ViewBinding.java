package com.torteren.abeastpeoject.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment target;

  /**
   * Kept only so that unbind can remove the listener. clickView1 to clickView10 have no field on
   * the fragment.
   */
  public View yuanbiTextView;

  public View clickView1;

  public View clickView2;

  public View clickView3;

  public View clickView4;

  public View clickView5;

  public View clickView6;

  public View clickView7;

  public View clickView8;

  public View clickView9;

  public View clickView10;

  /**
   * The listeners capture the final target parameter, so they keep the fragment reachable until
   * unbind removes them.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mine_head = Utils.findRequiredViewAsType(source, 2131296608, "field 'mine_head'", SimpleDraweeView.class);
    target.tv_MineName = Utils.findRequiredViewAsType(source, 2131297237, "field 'tv_MineName'", TextView.class);
    target.tv_inviteCode = Utils.findRequiredViewAsType(source, 2131297317, "field 'tv_inviteCode'", TextView.class);
    target.tv_huoyuaText = Utils.findRequiredViewAsType(source, 2131297309, "field 'tv_huoyuaText'", TextView.class);
    target.tv_shoubiText = Utils.findRequiredViewAsType(source, 2131297368, "field 'tv_shoubiText'", TextView.class);
    // tv_yuanbiText is both a field and a click source. One lookup is cast to TextView, and that
    // same view gets the listener.
    view = Utils.findRequiredView(source, 2131297401, "field 'tv_yuanbiText' and method 'OnclickEven'");
    target.tv_yuanbiText = Utils.castView(view, 2131297401, "field 'tv_yuanbiText'", TextView.class);
    yuanbiTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    target.tv_signInText = Utils.findRequiredViewAsType(source, 2131297370, "field 'tv_signInText'", TextView.class);
    target.iv_zanweikaifang = Utils.findRequiredViewAsType(source, 2131296552, "field 'iv_zanweikaifang'", ImageView.class);
    // The remaining ids are click sources only and cover the rest of the @OnClick list.
    view = Utils.findRequiredView(source, 2131296540, "method 'OnclickEven'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296743, "method 'OnclickEven'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296730, "method 'OnclickEven'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297385, "method 'OnclickEven'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297276, "method 'OnclickEven'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296509, "method 'OnclickEven'");
    clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296750, "method 'OnclickEven'");
    clickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296756, "method 'OnclickEven'");
    clickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296728, "method 'OnclickEven'");
    clickView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296713, "method 'OnclickEven'");
    clickView10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared first, so a second call throws. Call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_head = null;
    target.tv_MineName = null;
    target.tv_inviteCode = null;
    target.tv_huoyuaText = null;
    target.tv_shoubiText = null;
    target.tv_yuanbiText = null;
    target.tv_signInText = null;
    target.iv_zanweikaifang = null;

    // Without this, a click after unbind would reach OnclickEven with the fragment's view fields
    // already null.
    yuanbiTextView.setOnClickListener(null);
    yuanbiTextView = null;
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
    clickView9.setOnClickListener(null);
    clickView9 = null;
    clickView10.setOnClickListener(null);
    clickView10 = null;
  }
}
