package com.torteren.abeastpeoject.ui.activity.earnings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.view.RoundImageView;

import unnamed.rg;
import unnamed.sg;

/**
 * Binds the activity's views by id and routes all five clickable views to OnclickEven, which tells
 * them apart by id.
 */
public class InvitationActivity_ViewBinding implements Unbinder {
  public InvitationActivity target;

  /**
   * Each clickable view is kept in a field so that unbind can detach its listener later.
   */
  public View view2131297298;

  public View view2131297299;

  public View view2131296722;

  public View view2131296572;

  public View view2131296566;

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    target.iv_erweimaImage = sg.c(source, R.id.iv_erweimaImage, "field 'iv_erweimaImage'", RoundImageView.class);
    target.tv_copyText = sg.c(source, R.id.tv_copyText, "field 'tv_copyText'", TextView.class);
    // tv_fuzhiBtn is both a bound field and a click source. It is looked up once, and the same
    // view serves both the field and the listener.
    view = sg.b(source, R.id.tv_fuzhiBtn, "field 'tv_fuzhiBtn' and method 'OnclickEven'");
    target.tv_fuzhiBtn = sg.a(view, R.id.tv_fuzhiBtn, "field 'tv_fuzhiBtn'", TextView.class);
    view2131297298 = view;
    view.setOnClickListener(new rg() {
      @Override
      public void a(View p0) {
        target.OnclickEven(p0);
      }
    });
    target.tv_copyTextUrl = sg.c(source, R.id.tv_copyTextUrl, "field 'tv_copyTextUrl'", TextView.class);
    view = sg.b(source, R.id.tv_fuzhiUrlBtn, "field 'tv_fuzhiUrlBtn' and method 'OnclickEven'");
    target.tv_fuzhiUrlBtn = sg.a(view, R.id.tv_fuzhiUrlBtn, "field 'tv_fuzhiUrlBtn'", TextView.class);
    view2131297299 = view;
    view.setOnClickListener(new rg() {
      @Override
      public void a(View p0) {
        target.OnclickEven(p0);
      }
    });
    target.tv_guizeContent = sg.c(source, R.id.tv_guizeContent, "field 'tv_guizeContent'", TextView.class);
    // The back and share views get only a listener. The activity holds no field for them.
    view = sg.b(source, R.id.iv_back_blackColor, "method 'OnclickEven'");
    view2131296722 = view;
    view.setOnClickListener(new rg() {
      @Override
      public void a(View p0) {
        target.OnclickEven(p0);
      }
    });
    view = sg.b(source, R.id.img_invite_wchatLeft, "method 'OnclickEven'");
    view2131296572 = view;
    view.setOnClickListener(new rg() {
      @Override
      public void a(View p0) {
        target.OnclickEven(p0);
      }
    });
    view = sg.b(source, R.id.img_invite_wchatRight, "method 'OnclickEven'");
    view2131296566 = view;
    view.setOnClickListener(new rg() {
      @Override
      public void a(View p0) {
        target.OnclickEven(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // unbind may run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_erweimaImage = null;
    target.tv_copyText = null;
    target.tv_fuzhiBtn = null;
    target.tv_copyTextUrl = null;
    target.tv_fuzhiUrlBtn = null;
    target.tv_guizeContent = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
  }
}
