/*
 * Wires WechatAutonymActivity to its layout by looking up the two inputs and the nickname view and
 * routing debounced save clicks to tv_SaveBtn. unbind clears those fields and the save listener,
 * and throws if called twice.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WechatAutonymActivity_ViewBinding implements Unbinder {
  public WechatAutonymActivity target;

  public View saveBtnView;

  public WechatAutonymActivity_ViewBinding(final WechatAutonymActivity target, View source) {
    this.target = target;

    View view;
    target.et_UserName = Utils.findRequiredViewAsType(source, R.id.et_UserName, "field 'et_UserName'", EditText.class);
    target.et_shenfenzhenhao = Utils.findRequiredViewAsType(source, R.id.et_shenfenzhenhao, "field 'et_shenfenzhenhao'", EditText.class);
    target.tv_userNick = Utils.findRequiredViewAsType(source, R.id.tv_userNick, "field 'tv_userNick'", TextView.class);
    // Looked up without a type cast because it is used only as a click source and is not stored in
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_SaveBtn, "method 'tv_SaveBtn'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_SaveBtn();
      }
    });
  }

  @Override
  public void unbind() {
    WechatAutonymActivity target = this.target;
    // A second unbind throws here, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_UserName = null;
    target.et_shenfenzhenhao = null;
    target.tv_userNick = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
