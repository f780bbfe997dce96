/*
 * Connects LuckLotteryActivity to its layout. The constructor looks up each annotated view by id,
 * assigns it to the matching activity field, and attaches click listeners that forward the three
 * cards and the one-key button to OnclickEven. unbind reverses this, nulling every field and
 * detaching each listener. The four View fields keep the clickable views so their listeners can
 * still be removed after the activity's own fields are cleared.
 */
package com.torteren.abeastpeoject.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * target stays set from construction until unbind, and unbind relies on it being non-null exactly
 * once.
 */
public class LuckLotteryActivity_ViewBinding implements Unbinder {
  public LuckLotteryActivity target;

  /**
   * Kept only so unbind can remove this card's click listener.
   */
  public View viewLotterOne;

  public View viewLotterTwo;

  public View viewLotterThree;

  /**
   * The one-key button has no activity field; this reference exists only so unbind can detach its
   * listener.
   */
  public View viewOneKey;

  public LuckLotteryActivity_ViewBinding(final LuckLotteryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.tv_wodeJbBtn = Utils.findRequiredViewAsType(source, R.id.tv_wodeJb_btn, "field 'tv_wodeJbBtn'", TextView.class);
    target.tv_dajiaJLBtn = Utils.findRequiredViewAsType(source, R.id.tv_dajiaJL_btn, "field 'tv_dajiaJLBtn'", TextView.class);
    // A card is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_lotter_one, "field 'rl_lotterOne' and method 'OnclickEven'");
    target.rl_lotterOne = Utils.castView(view, R.id.rl_lotter_one, "field 'rl_lotterOne'", RelativeLayout.class);
    viewLotterOne = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a rapid double tap starts one draw.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    target.ll_zhengMOne = Utils.findRequiredViewAsType(source, R.id.ll_zhengM_one, "field 'll_zhengMOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_lotter_two, "field 'rl_lotterTwo' and method 'OnclickEven'");
    target.rl_lotterTwo = Utils.castView(view, R.id.rl_lotter_two, "field 'rl_lotterTwo'", RelativeLayout.class);
    viewLotterTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    target.ll_zhengMTwo = Utils.findRequiredViewAsType(source, R.id.ll_zhengM_two, "field 'll_zhengMTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_lotter_three, "field 'rl_lotterThree' and method 'OnclickEven'");
    target.rl_lotterThree = Utils.castView(view, R.id.rl_lotter_three, "field 'rl_lotterThree'", RelativeLayout.class);
    viewLotterThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
    target.ll_zhengMThree = Utils.findRequiredViewAsType(source, R.id.ll_zhengM_three, "field 'll_zhengMThree'", LinearLayout.class);
    target.tv_suipian = Utils.findRequiredViewAsType(source, R.id.tv_suipian, "field 'tv_suipian'", TextView.class);
    target.tv_jiangciJE = Utils.findRequiredViewAsType(source, R.id.tv_jiangciJE, "field 'tv_jiangciJE'", TextView.class);
    target.tv_ShouBi_Three = Utils.findRequiredViewAsType(source, R.id.tv_ShouBi_Three, "field 'tv_ShouBi_Three'", TextView.class);
    target.tv_ShouBi_Two = Utils.findRequiredViewAsType(source, R.id.tv_ShouBi_Two, "field 'tv_ShouBi_Two'", TextView.class);
    target.tv_ShouBi_One = Utils.findRequiredViewAsType(source, R.id.tv_ShouBi_One, "field 'tv_ShouBi_One'", TextView.class);
    target.iv_IconOne = Utils.findRequiredViewAsType(source, R.id.iv_IconOne, "field 'iv_IconOne'", ImageView.class);
    target.iv_IconTwo = Utils.findRequiredViewAsType(source, R.id.iv_IconTwo, "field 'iv_IconTwo'", ImageView.class);
    target.iv_IconThree = Utils.findRequiredViewAsType(source, R.id.iv_IconThree, "field 'iv_IconThree'", ImageView.class);
    target.tv_EndName_one = Utils.findRequiredViewAsType(source, R.id.tv_EndName_one, "field 'tv_EndName_one'", TextView.class);
    target.tv_EndName_two = Utils.findRequiredViewAsType(source, R.id.tv_EndName_two, "field 'tv_EndName_two'", TextView.class);
    target.tv_EndName_three = Utils.findRequiredViewAsType(source, R.id.tv_EndName_three, "field 'tv_EndName_three'", TextView.class);
    // Looked up without casting, since only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_one_key, "method 'OnclickEven'");
    viewOneKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnclickEven(v);
      }
    });
  }

  @Override
  public void unbind() {
    LuckLotteryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_wodeJbBtn = null;
    target.tv_dajiaJLBtn = null;
    target.rl_lotterOne = null;
    target.ll_zhengMOne = null;
    target.rl_lotterTwo = null;
    target.ll_zhengMTwo = null;
    target.rl_lotterThree = null;
    target.ll_zhengMThree = null;
    target.tv_suipian = null;
    target.tv_jiangciJE = null;
    target.tv_ShouBi_Three = null;
    target.tv_ShouBi_Two = null;
    target.tv_ShouBi_One = null;
    target.iv_IconOne = null;
    target.iv_IconTwo = null;
    target.iv_IconThree = null;
    target.tv_EndName_one = null;
    target.tv_EndName_two = null;
    target.tv_EndName_three = null;

    // Each listener captures the activity, so it is removed to stop the views from referencing it
    // after unbinding.
    viewLotterOne.setOnClickListener(null);
    viewLotterOne = null;
    viewLotterTwo.setOnClickListener(null);
    viewLotterTwo = null;
    viewLotterThree.setOnClickListener(null);
    viewLotterThree = null;
    viewOneKey.setOnClickListener(null);
    viewOneKey = null;
  }
}
