/*
 * Binds the activity's single text view by id and clears it on unbind; a missing id or a wrong
 * view type fails at bind time.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.Utils;

public class AboutUsActivity_ViewBinding implements Unbinder {
  public AboutUsActivity target;

  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
