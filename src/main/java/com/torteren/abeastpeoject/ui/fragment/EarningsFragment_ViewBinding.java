/*
 * Connects EarningsFragment to its inflated layout. The constructor finds each required view in
 * source by id and assigns it to the fragment's field. It also puts a debouncing click listener on
 * six views, each of which forwards to onclickEven. The six clickable views are kept here so
 * unbind can detach their listeners. unbind then nulls the fragment's view fields, and it may run
 * only once per binding.
 */
package com.torteren.abeastpeoject.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.abeastpeoject.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EarningsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as the marker that the bindings are already
   * cleared.
   */
  private EarningsFragment target;

  private View stageTwoView;

  private View stageOneView;

  private View invitationView;

  private View returnsView;

  private View regulationView;

  private View teamView;

  public EarningsFragment_ViewBinding(final EarningsFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each of the six clickable views before it is copied into its own
    // field.
    View view;
    // findRequiredViewAsType fails with an exception whose message includes the quoted description
    // if the id is absent from source or the view has a different type. The binding therefore
    // needs every listed id present in fragment_earnings.
    target.mine_head1 = Utils.findRequiredViewAsType(source, R.id.mine_head1, "field 'mine_head1'", SimpleDraweeView.class);
    target.mine_head2 = Utils.findRequiredViewAsType(source, R.id.mine_head2, "field 'mine_head2'", SimpleDraweeView.class);
    target.mine_head3 = Utils.findRequiredViewAsType(source, R.id.mine_head3, "field 'mine_head3'", SimpleDraweeView.class);
    target.tv_jiesuoJinduText = Utils.findRequiredViewAsType(source, R.id.tv_jiesuoJinduText, "field 'tv_jiesuoJinduText'", TextView.class);
    target.tv_hejiText = Utils.findRequiredViewAsType(source, R.id.tv_hejiText, "field 'tv_hejiText'", TextView.class);
    target.tv_jiashublText = Utils.findRequiredViewAsType(source, R.id.tv_jiashublText, "field 'tv_jiashublText'", TextView.class);
    target.tv_erjiSyText = Utils.findRequiredViewAsType(source, R.id.tv_erjiSyText, "field 'tv_erjiSyText'", TextView.class);
    target.tv_sanjiSyText = Utils.findRequiredViewAsType(source, R.id.tv_sanjiSyText, "field 'tv_sanjiSyText'", TextView.class);
    target.progress_jindu = Utils.findRequiredViewAsType(source, R.id.progress_jindu, "field 'progress_jindu'", ProgressBar.class);
    target.tv_NowHuoquanText = Utils.findRequiredViewAsType(source, R.id.tv_NowHuoquanText, "field 'tv_NowHuoquanText'", TextView.class);
    target.tv_TwoHuoquanText = Utils.findRequiredViewAsType(source, R.id.tv_TwoHuoquanText, "field 'tv_TwoHuoquanText'", TextView.class);
    target.tv_twoJieduanMS = Utils.findRequiredViewAsType(source, R.id.tv_twoJieduanMS, "field 'tv_twoJieduanMS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regulation_relative, "method 'onclickEven'");
    regulationView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debouncing listener
    // until the main thread runs its reset post. A fast double tap therefore reaches onclickEven
    // once, even across two different bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_relative, "method 'onclickEven'");
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.returns_ll02, "method 'onclickEven'");
    returnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_relative, "method 'onclickEven'");
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stage_one_ll, "method 'onclickEven'");
    stageOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickEven(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stage_two_ll, "method 'onclickEven'");
    stageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickEven(v);
      }
    });
  }

  @Override
  public void unbind() {
    EarningsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above even if a later step throws.
    this.target = null;

    target.mine_head1 = null;
    target.mine_head2 = null;
    target.mine_head3 = null;
    target.tv_jiesuoJinduText = null;
    target.tv_hejiText = null;
    target.tv_jiashublText = null;
    target.tv_erjiSyText = null;
    target.tv_sanjiSyText = null;
    target.progress_jindu = null;
    target.tv_NowHuoquanText = null;
    target.tv_TwoHuoquanText = null;
    target.tv_twoJieduanMS = null;

    // The anonymous listeners capture target, so removing them stops these views from holding the
    // fragment after unbinding.
    regulationView.setOnClickListener(null);
    regulationView = null;
    teamView.setOnClickListener(null);
    teamView = null;
    returnsView.setOnClickListener(null);
    returnsView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    stageOneView.setOnClickListener(null);
    stageOneView = null;
    stageTwoView.setOnClickListener(null);
    stageTwoView = null;
  }
}
