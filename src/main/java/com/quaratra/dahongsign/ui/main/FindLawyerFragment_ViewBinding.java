/*
 * Connects a FindLawyerFragment to the views in its inflated layout. The constructor looks up each
 * required view by id and casts it into the matching fragment field. It also attaches debouncing
 * click listeners to four of those views: the back button, the location row, the all-types row and
 * the search row. All four listeners call the fragment's single onViewClicked handler. unbind must
 * be called at most once, after the constructor, and it nulls every fragment field and detaches
 * those listeners.
 */
package com.quaratra.dahongsign.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FindLawyerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null once unbind has run, which is how a second unbind
   * call is detected.
   */
  private FindLawyerFragment target;

  /**
   * Each ...ListenerView field keeps the clickable view itself rather than relying on the
   * fragment's field. This lets unbind remove the listener after it has already nulled the
   * fragment fields.
   */
  private View ivBackListenerView;

  private View llLocationListenerView;

  private View llAllListenerView;

  private View llSearchListenerView;

  /**
   * Must run on the UI thread. findRequiredView throws if an id is absent from source, so the
   * layout must contain every id listed below. The string argument only labels that error.
   */
  @UiThread
  public FindLawyerFragment_ViewBinding(final FindLawyerFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View so the same instance can be cast into the field
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackListenerView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this one handler, so the fragment must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // castView here checks only for TextView, so any TextView subclass placed at this id passes
    // the cast.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", RecyclerView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.llLawyerRecommend = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_recommend, "field 'llLawyerRecommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.llPlatformRecommend = Utils.findRequiredViewAsType(source, R.id.ll_platform_recommend, "field 'llPlatformRecommend'", LinearLayout.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.llLawyerType = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_type, "field 'llLawyerType'", LinearLayout.class);
    target.rvRecommend2 = Utils.findRequiredViewAsType(source, R.id.rv_recommend2, "field 'rvRecommend2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindLawyerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.ivBack = null;
    target.tvLocationName = null;
    target.llLocation = null;
    target.etContent = null;
    target.tvSearch = null;
    target.toolbar = null;
    target.llAll = null;
    target.recyclerViewType = null;
    target.recyclerViewRecommend = null;
    target.llLawyerRecommend = null;
    target.llSearch = null;
    target.refreshLayout = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.emptyView = null;
    target.banner = null;
    target.rvRecommend = null;
    target.llPlatformRecommend = null;
    target.tvClick = null;
    target.llLawyerType = null;
    target.rvRecommend2 = null;

    // Removing these listeners matters because each anonymous listener captures the fragment.
    // Otherwise the view tree would keep the fragment reachable.
    ivBackListenerView.setOnClickListener(null);
    ivBackListenerView = null;
    llLocationListenerView.setOnClickListener(null);
    llLocationListenerView = null;
    llAllListenerView.setOnClickListener(null);
    llAllListenerView = null;
    llSearchListenerView.setOnClickListener(null);
    llSearchListenerView = null;
  }
}
