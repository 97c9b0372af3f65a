/*
 * Binds each view field of PriceListActivity by its id and wraps the five clickable views in
 * debounced listeners that forward to target.onClick. unbind undoes all of this. Lookups are made
 * in the given root view, and a missing id throws. unbind may be called only once, after which the
 * activity's view fields are null.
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

/**
 * Keeps the target and each clickable view so that unbind can clear the fields and detach the
 * listeners.
 */
public class PriceListActivity_ViewBinding implements Unbinder {
  private PriceListActivity target;

  private View ivBackView;
  private View llAccountView;
  private View ivCheckView;
  private View tvToProtocolView;
  private View tvOkView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view has to be set
   * before this runs.
   */
  public PriceListActivity_ViewBinding(PriceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PriceListActivity_ViewBinding(final PriceListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its description string names the field and
    // method in that error. Views that also receive clicks are looked up untyped, then cast and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners, so rapid taps
    // on any of them reach onClick only once until the flag resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in a single call and need no stored
    // reference.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onClick'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_protocol, "field 'tvToProtocol' and method 'onClick'");
    target.tvToProtocol = Utils.castView(view, R.id.tv_to_protocol, "field 'tvToProtocol'", TextView.class);
    tvToProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of touching
    // the activity again.
    PriceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the activity no longer references its views.
    target.ivBack = null;
    target.toolbar = null;
    target.tvAccount = null;
    target.llAccount = null;
    target.recyclerView = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.tvClick = null;
    target.emptyView = null;
    target.ivCheck = null;
    target.tvPolicy = null;
    target.llCheck = null;
    target.tvToProtocol = null;
    target.tvOk = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous objects that hold the activity, and then the
    // stored views are released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvToProtocolView.setOnClickListener(null);
    tvToProtocolView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
