/*
 * Binds fourteen SealManagerActivity fields by id from the given root. The back arrow and the two
 * add-seal buttons, enterprise and personal, are routed to the shared onViewClicked handler with
 * the tapped view. The remaining views, such as the list, the refresh layout and the empty-state
 * parts, are only stored as fields. unbind clears all fields and then detaches the three listeners
 * kept in private copies here; any absent id or wrong view type throws at construction.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SealManagerActivity_ViewBinding implements Unbinder {
  private SealManagerActivity target;

  /**
   * These are private copies of the three clickable views, because unbind nulls the activity's
   * fields before it detaches the listeners.
   */
  private View ivBackView;

  private View tvAddEnterpriseSealView;

  private View tvAddPersonSealView;

  public SealManagerActivity_ViewBinding(SealManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SealManagerActivity_ViewBinding(final SealManagerActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then type-checked by castView, so the field and the listener
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All three listeners forward the tapped view, so onViewClicked tells back, enterprise and
    // personal apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_enterprise_seal, "field 'tvAddEnterpriseSeal' and method 'onViewClicked'");
    target.tvAddEnterpriseSeal = Utils.castView(view, R.id.tv_add_enterprise_seal, "field 'tvAddEnterpriseSeal'", TextView.class);
    tvAddEnterpriseSealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The personal add button goes to the same handler as the enterprise one; only the id differs.
    view = Utils.findRequiredView(source, R.id.tv_add_person_seal, "field 'tvAddPersonSeal' and method 'onViewClicked'");
    target.tvAddPersonSeal = Utils.castView(view, R.id.tv_add_person_seal, "field 'tvAddPersonSeal'", TextView.class);
    tvAddPersonSealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty-state views and the refresh layout get no listener here; any behavior on them is
    // set up by the activity.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    SealManagerActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvAddEnterpriseSeal = null;
    target.tvAddPersonSeal = null;
    target.emptyView = null;
    target.tvNoInfo = null;
    target.noInfoIv = null;
    target.tvClick = null;
    target.llBottom = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.tvRight = null;
    target.ivRight = null;

    // Listeners are detached last, through the private copies, because the activity's fields are
    // already null by this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddEnterpriseSealView.setOnClickListener(null);
    tvAddEnterpriseSealView = null;
    tvAddPersonSealView.setOnClickListener(null);
    tvAddPersonSealView = null;
  }
}
