/*
 * Connects FindLawyerActivity's views to its fields and its click handler. The constructor looks
 * up each required view under the source view, which is the window's decor view by default, and
 * assigns it to the activity field. Four of the views get debouncing listeners that forward to
 * onViewClicked. unbind reverses this once by nulling the fields, detaching the listeners and
 * dropping the activity reference; a second call throws.
 */
package com.quaratra.dahongsign.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class FindLawyerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private FindLawyerActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View ivBackClickView;
  private View llLocationClickView;
  private View llAllClickView;
  private View llSearchClickView;

  public FindLawyerActivity_ViewBinding(FindLawyerActivity target) {
    // Searches the whole activity window for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public FindLawyerActivity_ViewBinding(final FindLawyerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
    target.llLawyerType = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_type, "field 'llLawyerType'", LinearLayout.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.llLawyerRecommend = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_recommend, "field 'llLawyerRecommend'", LinearLayout.class);
    // ll_search has no field in the activity; it only gets a click listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindLawyerActivity target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLocationName = null;
    target.llLocation = null;
    target.etContent = null;
    target.tvSearch = null;
    target.toolbar = null;
    target.llAll = null;
    target.recyclerViewType = null;
    target.llLawyerType = null;
    target.recyclerViewRecommend = null;
    target.llLawyerRecommend = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    llLocationClickView.setOnClickListener(null);
    llLocationClickView = null;
    llAllClickView.setOnClickListener(null);
    llAllClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
  }
}
