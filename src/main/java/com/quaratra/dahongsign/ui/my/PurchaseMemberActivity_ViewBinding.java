/*
 * Fills PurchaseMemberActivity's view fields by id from the given root. Nine clickable views are
 * all routed to the single onBindClick handler, which receives the clicked view: the back arrow,
 * two activate buttons, two agreement links, two check rows, the host switch and the VIP row. Each
 * clickable view is also kept in a private field here, so unbind can remove its listener after
 * clearing every activity field. A missing id or wrong view type throws during construction, so
 * the layout must hold every view listed.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PurchaseMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private PurchaseMemberActivity target;

  /**
   * This and the other private View fields mirror only the clickable views, so unbind can still
   * reach them after the activity's fields are nulled.
   */
  private View ivBackView;

  private View tvActivateNowView;

  private View tvAgreementView;

  private View llChangeHostView;

  private View llCheckBottomView;

  private View tvActivateNowBottomView;

  private View tvAgreementBottomView;

  private View llCheckView;

  private View llVipView;

  public PurchaseMemberActivity_ViewBinding(PurchaseMemberActivity target) {
    // Using the decor view means ids are searched across the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseMemberActivity_ViewBinding(final PurchaseMemberActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found once, then castView checks its type
    // before storing it, so a change of view class in the layout fails here with a message naming
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener passes the clicked view itself, so onBindClick must branch on its id to know
    // which of the nine was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views without a listener are bound by findRequiredViewAsType alone and need no private copy.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivHomeBg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'ivHomeBg'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivEquityDetail = Utils.findRequiredViewAsType(source, R.id.iv_equity_detail, "field 'ivEquityDetail'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // This activate button and tvActivateNowBottom both reach the same handler with different ids,
    // so a change to one action should be checked against its twin.
    view = Utils.findRequiredView(source, R.id.tv_activate_now, "field 'tvActivateNow' and method 'onBindClick'");
    target.tvActivateNow = Utils.castView(view, R.id.tv_activate_now, "field 'tvActivateNow'", TextView.class);
    tvActivateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The agreement link is paired the same way with tvAgreementBottom.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onBindClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // llChangeHost is a whole row made clickable, so a tap anywhere in it that no child consumes
    // reaches onBindClick.
    view = Utils.findRequiredView(source, R.id.ll_change_host, "field 'llChangeHost' and method 'onBindClick'");
    target.llChangeHost = Utils.castView(view, R.id.ll_change_host, "field 'llChangeHost'", LinearLayout.class);
    llChangeHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvChangeHost = Utils.findRequiredViewAsType(source, R.id.tv_change_host, "field 'tvChangeHost'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tvMemberTitle'", TextView.class);
    target.rvMemberLevel = Utils.findRequiredViewAsType(source, R.id.rv_member_level, "field 'rvMemberLevel'", RecyclerView.class);
    target.rvBasic = Utils.findRequiredViewAsType(source, R.id.rv_basic, "field 'rvBasic'", RecyclerView.class);
    // llCheckBottom pairs with llCheck further down, which also goes to onBindClick; ivCheck and
    // ivCheckBottom get no listener, so the rows take the taps.
    view = Utils.findRequiredView(source, R.id.ll_check_bottom, "field 'llCheckBottom' and method 'onBindClick'");
    target.llCheckBottom = Utils.castView(view, R.id.ll_check_bottom, "field 'llCheckBottom'", LinearLayout.class);
    llCheckBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivCheckBottom = Utils.findRequiredViewAsType(source, R.id.iv_check_bottom, "field 'ivCheckBottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_activate_now_bottom, "field 'tvActivateNowBottom' and method 'onBindClick'");
    target.tvActivateNowBottom = Utils.castView(view, R.id.tv_activate_now_bottom, "field 'tvActivateNowBottom'", TextView.class);
    tvActivateNowBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_bottom, "field 'tvAgreementBottom' and method 'onBindClick'");
    target.tvAgreementBottom = Utils.castView(view, R.id.tv_agreement_bottom, "field 'tvAgreementBottom'", TextView.class);
    tvAgreementBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onBindClick'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onBindClick'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PurchaseMemberActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first leaves the binding spent even if a later line fails.
    this.target = null;

    // Every activity field is nulled so the activity no longer holds its views after unbind.
    target.toolbar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.viewPager = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivHomeBg = null;
    target.ivMore = null;
    target.ivEquityDetail = null;
    target.ivCheck = null;
    target.tvActivateNow = null;
    target.tvAgreement = null;
    target.ivHead = null;
    target.tvName = null;
    target.llChangeHost = null;
    target.tvChangeHost = null;
    target.tvMemberName = null;
    target.ivCrown = null;
    target.tvMemberTitle = null;
    target.rvMemberLevel = null;
    target.rvBasic = null;
    target.llCheckBottom = null;
    target.ivCheckBottom = null;
    target.tvActivateNowBottom = null;
    target.tvAgreementBottom = null;
    target.llBottom = null;
    target.llCheck = null;
    target.llVip = null;
    target.scrollView = null;

    // Detaching each listener lets the views drop the anonymous listeners that capture the
    // activity; the order of these pairs does not matter.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvActivateNowView.setOnClickListener(null);
    tvActivateNowView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    llChangeHostView.setOnClickListener(null);
    llChangeHostView = null;
    llCheckBottomView.setOnClickListener(null);
    llCheckBottomView = null;
    tvActivateNowBottomView.setOnClickListener(null);
    tvActivateNowBottomView = null;
    tvAgreementBottomView.setOnClickListener(null);
    tvAgreementBottomView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
  }
}
