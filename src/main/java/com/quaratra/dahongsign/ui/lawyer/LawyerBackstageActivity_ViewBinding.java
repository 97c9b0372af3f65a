/*
 * Wires the lawyer dashboard screen's layout into its activity: it looks up each view by resource
 * id, stores it in a field of the activity, and for thirteen of them attaches a click listener.
 * Every listener forwards to the same activity method, onBindClick, which receives the tapped
 * view. The constructor must run after the layout exists in the view tree, and unbind is the
 * one-shot counterpart that clears the fields and detaches the listeners again.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity plus one extra reference for each clickable view, so that unbind can
 * later detach exactly the listeners the constructor attached.
 */
public class LawyerBackstageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here means the bindings were already cleared.
   */
  private LawyerBackstageActivity target;

  /**
   * Kept as a plain View rather than the typed field on the activity, because unbind clears the
   * activity's fields before it reaches these listener references.
   */
  private View tvEditBound;

  private View ivBackBound;

  private View ivMsgBound;

  private View llBalanceBound;

  private View llYesterdayProfitBound;

  private View llUnreadOrderBound;

  private View llUnreadEvaluateBound;

  private View tvUplineBound;

  private View llUnreadFansBound;

  private View llContractBound;

  private View llServiceFeeBound;

  private View llOnlineBound;

  private View llCustomizedLawyerLetterBound;

  /**
   * Searches the window's decor view, so the activity's content view must already be set;
   * otherwise each required lookup fails at once.
   */
  public LawyerBackstageActivity_ViewBinding(LawyerBackstageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs in layout order. A missing id or a view of the wrong class throws on the spot,
   * leaving every field after it unassigned.
   */
  public LawyerBackstageActivity_ViewBinding(final LawyerBackstageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted field name only feeds that error message.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerName'", TextView.class);
    target.tvLawyerYears = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_years, "field 'tvLawyerYears'", TextView.class);
    target.tvLawyerMedal = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_medal, "field 'tvLawyerMedal'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLawyerLawfirm = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_lawfirm, "field 'tvLawyerLawfirm'", TextView.class);
    // Reused scratch variable for each clickable view, so the lookup and the cast can be done as
    // separate steps.
    View view;
    // Looked up untyped first so the same View object can be both cast into the activity field and
    // stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onBindClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", ImageView.class);
    // Storing the untyped view lets unbind reach this listener even after the activity's tvEdit
    // field is nulled.
    tvEditBound = view;
    // DebouncingOnClickListener drops repeated clicks until the main thread re-enables clicking,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All click handlers call the same method with the tapped view, so the activity must tell
        // the targets apart, for example by the view's id.
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivScan and tvTitle are only located here; neither gets a listener in this class.
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onBindClick'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    // Typed as the AndroidX Toolbar, so a framework Toolbar under this id in the layout would fail
    // the type check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onBindClick'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvYesterdayProfit = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_profit, "field 'tvYesterdayProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yesterday_profit, "field 'llYesterdayProfit' and method 'onBindClick'");
    target.llYesterdayProfit = Utils.castView(view, R.id.ll_yesterday_profit, "field 'llYesterdayProfit'", LinearLayout.class);
    llYesterdayProfitBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    target.tvPositiveRate = Utils.findRequiredViewAsType(source, R.id.tv_positive_rate, "field 'tvPositiveRate'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.tvUnreadOrder = Utils.findRequiredViewAsType(source, R.id.tv_unread_order, "field 'tvUnreadOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_unread_order, "field 'llUnreadOrder' and method 'onBindClick'");
    target.llUnreadOrder = Utils.castView(view, R.id.ll_unread_order, "field 'llUnreadOrder'", LinearLayout.class);
    llUnreadOrderBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvUnreadEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_unread_evaluate, "field 'tvUnreadEvaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_unread_evaluate, "field 'llUnreadEvaluate' and method 'onBindClick'");
    target.llUnreadEvaluate = Utils.castView(view, R.id.ll_unread_evaluate, "field 'llUnreadEvaluate'", LinearLayout.class);
    llUnreadEvaluateBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvUnreadFans = Utils.findRequiredViewAsType(source, R.id.tv_unread_fans, "field 'tvUnreadFans'", TextView.class);
    // tvUpline is the one TextView that gets a click handler; the other clickable views are
    // ImageViews or LinearLayouts.
    view = Utils.findRequiredView(source, R.id.tv_upline, "field 'tvUpline' and method 'onBindClick'");
    target.tvUpline = Utils.castView(view, R.id.tv_upline, "field 'tvUpline'", TextView.class);
    tvUplineBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unread_fans, "field 'llUnreadFans' and method 'onBindClick'");
    target.llUnreadFans = Utils.castView(view, R.id.ll_unread_fans, "field 'llUnreadFans'", LinearLayout.class);
    llUnreadFansBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract, "field 'llContract' and method 'onBindClick'");
    target.llContract = Utils.castView(view, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    llContractBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_fee, "field 'llServiceFee' and method 'onBindClick'");
    target.llServiceFee = Utils.castView(view, R.id.ll_service_fee, "field 'llServiceFee'", LinearLayout.class);
    llServiceFeeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online, "field 'llOnline' and method 'onBindClick'");
    target.llOnline = Utils.castView(view, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    llOnlineBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    // The refresh layout is located but not wired here, so its pull-to-refresh callbacks have to
    // be set up by the activity.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvUnreadCustomizedLawyerLetter = Utils.findRequiredViewAsType(source, R.id.tv_unread_customized_lawyer_letter, "field 'tvUnreadCustomizedLawyerLetter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_customized_lawyer_letter, "field 'llCustomizedLawyerLetter' and method 'onBindClick'");
    target.llCustomizedLawyerLetter = Utils.castView(view, R.id.ll_customized_lawyer_letter, "field 'llCustomizedLawyerLetter'", LinearLayout.class);
    llCustomizedLawyerLetterBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  /**
   * Must be called at most once. The listeners capture the activity, so leaving them attached
   * keeps the activity reachable through its views.
   */
  @Override
  public void unbind() {
    LawyerBackstageActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step throws, the guard above still
    // rejects another call.
    this.target = null;

    // Nulls every view field that was assigned in the constructor, including views that never got
    // a listener, so the activity drops its references to the view tree.
    target.ivTop = null;
    target.ivHead = null;
    target.tvLawyerName = null;
    target.tvLawyerYears = null;
    target.tvLawyerMedal = null;
    target.tvLocation = null;
    target.tvLawyerLawfirm = null;
    target.tvEdit = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivScan = null;
    target.ivMsg = null;
    target.tvUnread = null;
    target.toolbar = null;
    target.tvProfit = null;
    target.llBalance = null;
    target.tvYesterdayProfit = null;
    target.llYesterdayProfit = null;
    target.tvServiceNum = null;
    target.tvPositiveRate = null;
    target.llEvaluate = null;
    target.tvFans = null;
    target.llFans = null;
    target.tvUnreadOrder = null;
    target.llUnreadOrder = null;
    target.tvUnreadEvaluate = null;
    target.llUnreadEvaluate = null;
    target.tvUnreadFans = null;
    target.tvUpline = null;
    target.llUnreadFans = null;
    target.llContract = null;
    target.llServiceFee = null;
    target.llOnline = null;
    target.refreshLayout = null;
    target.llTop = null;
    target.tvUnreadCustomizedLawyerLetter = null;
    target.llCustomizedLawyerLetter = null;

    // Removing the listener frees the anonymous DebouncingOnClickListener and, with it, its
    // captured reference to the activity.
    tvEditBound.setOnClickListener(null);
    tvEditBound = null;
    ivBackBound.setOnClickListener(null);
    ivBackBound = null;
    ivMsgBound.setOnClickListener(null);
    ivMsgBound = null;
    llBalanceBound.setOnClickListener(null);
    llBalanceBound = null;
    llYesterdayProfitBound.setOnClickListener(null);
    llYesterdayProfitBound = null;
    llUnreadOrderBound.setOnClickListener(null);
    llUnreadOrderBound = null;
    llUnreadEvaluateBound.setOnClickListener(null);
    llUnreadEvaluateBound = null;
    tvUplineBound.setOnClickListener(null);
    tvUplineBound = null;
    llUnreadFansBound.setOnClickListener(null);
    llUnreadFansBound = null;
    llContractBound.setOnClickListener(null);
    llContractBound = null;
    llServiceFeeBound.setOnClickListener(null);
    llServiceFeeBound = null;
    llOnlineBound.setOnClickListener(null);
    llOnlineBound = null;
    // The last of the thirteen detach-and-clear pairs, one per Bound field declared above.
    llCustomizedLawyerLetterBound.setOnClickListener(null);
    llCustomizedLawyerLetterBound = null;
  }
}
