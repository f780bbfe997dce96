/*
 * Binds the avatar view of a CompleteInformationActivity layout both as the mine_head field and as
 * the click source for OnclickEven, then reverses both on unbind.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import android.view.View;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteInformationActivity_ViewBinding implements Unbinder {
  public CompleteInformationActivity target;

  public View mineHeadView;

  public CompleteInformationActivity_ViewBinding(final CompleteInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error text for a missing view
    // names both.
    view = Utils.findRequiredView(source, R.id.mine_head, "field 'mine_head' and method 'OnclickEven'");
    // Throws if the view found is not a SimpleDraweeView.
    target.mine_head = Utils.castView(view, R.id.mine_head, "field 'mine_head'", SimpleDraweeView.class);
    mineHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets OnclickEven switch on its id.
        target.OnclickEven(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first while still reaching the activity to null its
    // view field.
    CompleteInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_head = null;

    mineHeadView.setOnClickListener(null);
    mineHeadView = null;
  }
}
