/*
 * Connects MyCouponCenterActivity's view fields to the views of a layout, sends clicks on three of
 * them to onBindClick, and undoes all of it in unbind. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the target. It also keeps the three
 * clickable views here so unbind can remove their listeners. unbind may run once; afterwards the
 * target holds no view references.
 */
package com.quaratra.dahongsign.ui.my;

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

public class MyCouponCenterActivity_ViewBinding implements Unbinder {
  private MyCouponCenterActivity target;

  private View ivBackListenerView;

  private View ivShareListenerView;

  private View tvMyCouponListenerView;

  @UiThread
  public MyCouponCenterActivity_ViewBinding(MyCouponCenterActivity target) {
    // With no root given, views are looked up from the activity's window decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponCenterActivity_ViewBinding(final MyCouponCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error raised when this id
    // cannot be found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackListenerView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has already handled,
    // so a quick double tap reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onBindClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views that have no click handling are found and cast in one step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_coupon, "field 'tvMyCoupon' and method 'onBindClick'");
    target.tvMyCoupon = Utils.castView(view, R.id.tv_my_coupon, "field 'tvMyCoupon'", TextView.class);
    tvMyCouponListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponCenterActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.toolbar = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.tvClick = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvMyCoupon = null;

    // Listeners are removed through the stored views, since the target's fields were just set to
    // null.
    ivBackListenerView.setOnClickListener(null);
    ivBackListenerView = null;
    ivShareListenerView.setOnClickListener(null);
    ivShareListenerView = null;
    tvMyCouponListenerView.setOnClickListener(null);
    tvMyCouponListenerView = null;
  }
}
