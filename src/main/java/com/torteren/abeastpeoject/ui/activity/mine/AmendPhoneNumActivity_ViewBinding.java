/*
 * Finds the two text fields and the code button in the root view. One shared debouncing listener
 * goes on the code button and on the save view, so both reach OnclickEven with the clicked view,
 * which it tells apart by id. Unbind clears the three fields, detaches both listeners and throws
 * if called a second time.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the phone and code fields and the code button; the code button and the save view both
 * route to OnclickEven.
 */
public class AmendPhoneNumActivity_ViewBinding implements Unbinder {
  public AmendPhoneNumActivity target;

  public View getCodeView;

  public View saveBtnView;

  public AmendPhoneNumActivity_ViewBinding(final AmendPhoneNumActivity target, View source) {
    this.target = target;

    // Created once and shared by both views; v is the tapped view that OnclickEven switches on.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    };
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    getCodeView = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'OnclickEven'");
    // The view found above is cast to TextView, so the field and the click target are the same
    // object.
    target.btn_get_code = Utils.castView(getCodeView, R.id.btn_get_code, "field 'btn_get_code'", TextView.class);
    getCodeView.setOnClickListener(click);
    saveBtnView = Utils.findRequiredView(source, R.id.tv_SaveBtn, "method 'OnclickEven'");
    saveBtnView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    AmendPhoneNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.btn_get_code = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
