/*
 * Binds the activity's RecyclerView field from the given root view when constructed and clears it
 * on unbind. Unbind may run only once; a second call throws.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.Utils;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  public AccountSecurityActivity target;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
