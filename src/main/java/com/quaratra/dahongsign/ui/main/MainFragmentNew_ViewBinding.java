/*
 * Attaches MainFragmentNew's layout views to its annotated fields and sends clicks on five views
 * to onViewClicked. The constructor finds each id in the given root view and throws if a view is
 * missing or of the wrong type. unbind later nulls the fields and removes the click listeners. The
 * clickable views are also kept in fields so that unbind can reach them. unbind works once; a
 * second call throws because target is already null.
 */
package com.quaratra.dahongsign.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MainFragmentNew target;

  /**
   * These five fields exist so unbind can remove the listeners. ll_find_lawyer is both a bound
   * field and a click source; the other four are click sources only.
   */
  private View llFindLawyerClickView;
  private View searchClickView;
  private View legalEncyclopediasClickView;
  private View appointmentCaseClickView;
  private View msgClickView;

  public MainFragmentNew_ViewBinding(final MainFragmentNew target, View source) {
    this.target = target;

    View view;
    target.tablayoutMain = Utils.findRequiredViewAsType(source, R.id.tablayout_main, "field 'tablayoutMain'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Looked up as a plain View first so the same view can be cast into the field and also given a
    // listener. The description string names both the field and the method for the error message
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_find_lawyer, "field 'llFindLawyer' and method 'onViewClicked'");
    target.llFindLawyer = Utils.castView(view, R.id.ll_find_lawyer, "field 'llFindLawyer'", LinearLayout.class);
    llFindLawyerClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYesterdayAdd = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_add, "field 'tvYesterdayAdd'", TextView.class);
    target.tvYesterdaySigned = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_signed, "field 'tvYesterdaySigned'", TextView.class);
    target.tvYesterdayCases = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_cases, "field 'tvYesterdayCases'", TextView.class);
    target.mineRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refresh_layout, "field 'mineRefreshLayout'", SmartRefreshLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    // Bound as a plain View because only its visibility is changed.
    target.ivUnread = Utils.findRequiredView(source, R.id.iv_unread, "field 'ivUnread'");
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_legal_encyclopedias, "method 'onViewClicked'");
    legalEncyclopediasClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appointment_case, "method 'onViewClicked'");
    appointmentCaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    msgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragmentNew target = this.target;
    // Fails loudly on a second unbind instead of clearing listeners on views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutMain = null;
    target.viewPager = null;
    target.llFindLawyer = null;
    target.tvYesterdayAdd = null;
    target.tvYesterdaySigned = null;
    target.tvYesterdayCases = null;
    target.mineRefreshLayout = null;
    target.tvEndTime = null;
    target.ivUnread = null;

    // Clearing the listeners stops the views from holding the fragment through the click
    // callbacks.
    llFindLawyerClickView.setOnClickListener(null);
    llFindLawyerClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    legalEncyclopediasClickView.setOnClickListener(null);
    legalEncyclopediasClickView = null;
    appointmentCaseClickView.setOnClickListener(null);
    appointmentCaseClickView = null;
    msgClickView.setOnClickListener(null);
    msgClickView = null;
  }
}
