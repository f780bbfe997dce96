/*
 * Connects InvitationActivity's annotated fields and click handler to the views in its inflated
 * layout. The constructor looks up each required view by id, casts it into the matching field, and
 * gives every clickable view a debouncing listener that forwards to OnclickEven. The clickable
 * views are also held here so unbind can detach them. unbind reverses all of this and may be
 * called only once.
 */
package com.torteren.abeastpeoject.ui.activity.earnings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.view.RoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvitationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public InvitationActivity target;

  /**
   * Kept only so unbind can remove its listener; the other View fields below serve the same
   * purpose.
   */
  public View fuzhiBtnView;

  public View fuzhiUrlBtnView;

  public View backView;

  public View wchatLeftView;

  public View wchatRightView;

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, so the layout must contain all of
    // these views.
    target.iv_erweimaImage = Utils.findRequiredViewAsType(source, R.id.iv_erweimaImage, "field 'iv_erweimaImage'", RoundImageView.class);
    target.tv_copyText = Utils.findRequiredViewAsType(source, R.id.tv_copyText, "field 'tv_copyText'", TextView.class);
    // This view is both a bound field and a click source, so it is found once, cast into the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_fuzhiBtn, "field 'tv_fuzhiBtn' and method 'OnclickEven'");
    target.tv_fuzhiBtn = Utils.castView(view, R.id.tv_fuzhiBtn, "field 'tv_fuzhiBtn'", TextView.class);
    fuzhiBtnView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap reaches OnclickEven once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickEven(p0);
      }
    });
    target.tv_copyTextUrl = Utils.findRequiredViewAsType(source, R.id.tv_copyTextUrl, "field 'tv_copyTextUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fuzhiUrlBtn, "field 'tv_fuzhiUrlBtn' and method 'OnclickEven'");
    target.tv_fuzhiUrlBtn = Utils.castView(view, R.id.tv_fuzhiUrlBtn, "field 'tv_fuzhiUrlBtn'", TextView.class);
    fuzhiUrlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickEven(p0);
      }
    });
    target.tv_guizeContent = Utils.findRequiredViewAsType(source, R.id.tv_guizeContent, "field 'tv_guizeContent'", TextView.class);
    // The back and share views are click sources only and have no field in the activity, so they
    // are stored solely in this object.
    view = Utils.findRequiredView(source, R.id.iv_back_blackColor, "method 'OnclickEven'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickEven(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invite_wchatLeft, "method 'OnclickEven'");
    wchatLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickEven(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invite_wchatRight, "method 'OnclickEven'");
    wchatRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickEven(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_erweimaImage = null;
    target.tv_copyText = null;
    target.tv_fuzhiBtn = null;
    target.tv_copyTextUrl = null;
    target.tv_fuzhiUrlBtn = null;
    target.tv_guizeContent = null;

    // The listeners are removed so the views no longer reach the activity through these anonymous
    // listener classes.
    fuzhiBtnView.setOnClickListener(null);
    fuzhiBtnView = null;
    fuzhiUrlBtnView.setOnClickListener(null);
    fuzhiUrlBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    wchatLeftView.setOnClickListener(null);
    wchatLeftView = null;
    wchatRightView.setOnClickListener(null);
    wchatRightView = null;
  }
}
