/*
 * Binds the seal manager activity's fields to views found by id, and routes clicks on the back
 * icon and the add-seal text to the activity's onClick. The constructor looks up each view under a
 * root view and fails if one is missing or has the wrong type. It keeps the two clickable views in
 * its own fields so that unbind can later detach their listeners. unbind clears the activity's
 * view fields and those listeners, and it can run only once.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.view.View;
import android.widget.ImageView;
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

public class EnterpriseSealManagerActivity_ViewBinding implements Unbinder {
  private EnterpriseSealManagerActivity target;

  /**
   * Kept so unbind can remove the back icon's click listener after the activity's field has been
   * cleared.
   */
  private View ivBackClickView;

  private View tvAddEnterpriseSealClickView;

  @UiThread
  public EnterpriseSealManagerActivity_ViewBinding(EnterpriseSealManagerActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseSealManagerActivity_ViewBinding(final EnterpriseSealManagerActivity target,
      View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the plain View
    // is also needed to attach the listener and to keep for unbind.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // A debouncing listener, so quick repeated taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_enterprise_seal, "field 'tvAddEnterpriseSeal' and method 'onClick'");
    target.tvAddEnterpriseSeal = Utils.castView(view, R.id.tv_add_enterprise_seal, "field 'tvAddEnterpriseSeal'", TextView.class);
    tvAddEnterpriseSealClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseSealManagerActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind call fails here
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so this binding no longer holds the activity.
    this.target = null;

    target.tvRight = null;
    target.tvEnterpriseName = null;
    target.tvNoInfo = null;
    target.tvClick = null;
    target.emptyView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.toolbar = null;
    target.noInfoIv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvAddEnterpriseSeal = null;

    // Each anonymous listener captures the activity, so the listeners are removed and the views
    // dropped to release it.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvAddEnterpriseSealClickView.setOnClickListener(null);
    tvAddEnterpriseSealClickView = null;
  }
}
