/*
 * Connects PurchaseSuccessNewActivity's view fields and its onBindClick handler to the views of a
 * given root. The constructor looks up each id, casts the view to the field's type and assigns it.
 * It also gives the back, finish and look-order views click listeners that forward to onBindClick,
 * and keeps those three views. unbind clears the fields and listeners and may be called only once.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class PurchaseSuccessNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PurchaseSuccessNewActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View ivBackView;

  private View tvOverView;

  private View tvLookOrderView;

  public PurchaseSuccessNewActivity_ViewBinding(PurchaseSuccessNewActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseSuccessNewActivity_ViewBinding(final PurchaseSuccessNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and this text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not, for example,
    // start the order list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views without click handlers are only looked up and cast; no reference is kept here, because
    // unbind has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvOver' and method 'onBindClick'");
    target.tvOver = Utils.castView(view, R.id.tv_over, "field 'tvOver'", TextView.class);
    tvOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tvLookOrder' and method 'onBindClick'");
    target.tvLookOrder = Utils.castView(view, R.id.tv_look_order, "field 'tvLookOrder'", TextView.class);
    tvLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseSuccessNewActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after teardown.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvPrice = null;
    target.tvPayment = null;
    target.tvServiceName = null;
    target.tvOver = null;
    target.tvLookOrder = null;
    target.tvDesc = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOverView.setOnClickListener(null);
    tvOverView = null;
    tvLookOrderView.setOnClickListener(null);
    tvLookOrderView = null;
  }
}
