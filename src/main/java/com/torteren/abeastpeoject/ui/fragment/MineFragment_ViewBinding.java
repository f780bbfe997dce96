/*
 * Binds MineFragment to its layout. The constructor assigns eight view fields on the fragment by
 * id and puts a debounced click listener on eleven views, each of which calls target.OnclickEven
 * with the clicked view. tv_yuanbiText is both a field and a click target, so it is looked up
 * once, cast, and also kept as a plain View for unbind. unbind clears the fragment's fields,
 * detaches every listener and forgets the target; calling it a second time throws.
 */
package com.torteren.abeastpeoject.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first by unbind; null afterwards marks the binding as spent.
   */
  public MineFragment target;

  /**
   * Kept only so that unbind can remove the listener. The click views below have no field on the
   * fragment.
   */
  public View yuanbiTextView;

  public View settingView;

  public View personalView;

  public View helpView;

  public View tixianBtnView;

  public View chongzhiBtnView;

  public View vipBtnView;

  public View signInView;

  public View yaoqingView;

  public View gameView;

  public View keFuView;

  /**
   * Each required lookup throws IllegalStateException, carrying the quoted description, if the
   * source tree lacks the id or holds another view type there.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mine_head'", SimpleDraweeView.class);
    target.tv_MineName = Utils.findRequiredViewAsType(source, R.id.tv_MineName, "field 'tv_MineName'", TextView.class);
    target.tv_inviteCode = Utils.findRequiredViewAsType(source, R.id.tv_inviteCode, "field 'tv_inviteCode'", TextView.class);
    target.tv_huoyuaText = Utils.findRequiredViewAsType(source, R.id.tv_huoyuaText, "field 'tv_huoyuaText'", TextView.class);
    target.tv_shoubiText = Utils.findRequiredViewAsType(source, R.id.tv_shoubiText, "field 'tv_shoubiText'", TextView.class);
    // Found as a plain View first, so the same instance is cast into the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_yuanbiText, "field 'tv_yuanbiText' and method 'OnclickEven'");
    target.tv_yuanbiText = Utils.castView(view, R.id.tv_yuanbiText, "field 'tv_yuanbiText'", TextView.class);
    yuanbiTextView = view;
    // The debounce drops a second tap made before its posted re-enable runs, so a double tap on a
    // row starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    // iv_zanweikaifang is a field only and gets no listener here; OnclickEven makes it visible
    // when tv_yuanbiText is tapped.
    target.tv_signInText = Utils.findRequiredViewAsType(source, R.id.tv_signInText, "field 'tv_signInText'", TextView.class);
    target.iv_zanweikaifang = Utils.findRequiredViewAsType(source, R.id.iv_zanweikaifang, "field 'iv_zanweikaifang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'OnclickEven'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal, "method 'OnclickEven'");
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'OnclickEven'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixianBtn, "method 'OnclickEven'");
    tixianBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongzhiBtn, "method 'OnclickEven'");
    chongzhiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_VipBtn, "method 'OnclickEven'");
    vipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signIn, "method 'OnclickEven'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yaoqing, "method 'OnclickEven'");
    yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_game, "method 'OnclickEven'");
    gameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_KeFu, "method 'OnclickEven'");
    keFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and clearing target before anything else makes a repeated unbind throw at the null
    // check.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's bound fields are null, so bindUserInfo would throw a
    // NullPointerException if it ran after this point.
    target.mine_head = null;
    target.tv_MineName = null;
    target.tv_inviteCode = null;
    target.tv_huoyuaText = null;
    target.tv_shoubiText = null;
    target.tv_yuanbiText = null;
    target.tv_signInText = null;
    target.iv_zanweikaifang = null;

    // Detaching each listener removes the anonymous class that captures target from its view
    // before the kept reference is dropped.
    yuanbiTextView.setOnClickListener(null);
    yuanbiTextView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    tixianBtnView.setOnClickListener(null);
    tixianBtnView = null;
    chongzhiBtnView.setOnClickListener(null);
    chongzhiBtnView = null;
    vipBtnView.setOnClickListener(null);
    vipBtnView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
    gameView.setOnClickListener(null);
    gameView = null;
    keFuView.setOnClickListener(null);
    keFuView = null;
  }
}
