/*
 * Connects MainActivity to its inflated layout. The constructor looks up each required view by id,
 * stores it in the activity's public fields, and attaches debouncing click listeners to the three
 * tab containers. All three listeners forward to OnclickEven with the clicked view, whose id picks
 * the tab. The containers are kept in fields so unbind can detach their listeners, and unbind also
 * clears the activity's fields.
 */
package com.torteren.abeastpeoject.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View homeTabView;

  public View earningsTabView;

  public View mineTabView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.iv_tab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'iv_tab1'", ImageView.class);
    target.iv_tab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'iv_tab2'", ImageView.class);
    target.iv_tab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'iv_tab3'", ImageView.class);
    target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
    target.tv_tab_two = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tv_tab_two'", TextView.class);
    target.tv_tab_three = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tv_tab_three'", TextView.class);
    target.iv_tabHome = Utils.findRequiredViewAsType(source, R.id.iv_tabHome, "field 'iv_tabHome'", ImageView.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs OnclickEven once.
    view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'OnclickEven'");
    homeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickEven(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'OnclickEven'");
    earningsTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickEven(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3, "method 'OnclickEven'");
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnclickEven(clicked);
      }
    });
  }

  /**
   * target is cleared first, so a second unbind throws IllegalStateException. Removing the
   * listeners stops the tab containers from keeping the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tab1 = null;
    target.iv_tab2 = null;
    target.iv_tab3 = null;
    target.tv_tab_one = null;
    target.tv_tab_two = null;
    target.tv_tab_three = null;
    target.iv_tabHome = null;

    homeTabView.setOnClickListener(null);
    homeTabView = null;
    earningsTabView.setOnClickListener(null);
    earningsTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
  }
}
