/*
 * Connects an OrderConfirmActivity to its layout. The constructor finds each required view under a
 * root view, casts it and stores it in the activity's public fields. It also attaches a debouncing
 * click listener to seven of those views, each forwarding to the activity's onBindClick. The seven
 * click targets are kept in this object's own fields so that unbind can detach their listeners
 * later. The constructor must run before the activity reads any bound field, and unbind may run
 * only once; after it, the activity's view fields are null again.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private OrderConfirmActivity target;

  /**
   * Held only so that unbind can remove this view's listener; the six fields below follow the same
   * pattern for the other clickable views.
   */
  private View ivBackClickView;

  private View llAccountClickView;

  private View ivReduceClickView;

  private View ivAddClickView;

  private View llWechatClickView;

  private View llAlipayClickView;

  private View tvPayClickView;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // inflated content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout missing
    // any of these ids fails here at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    // castView throws if the found view is not an ImageView, so a mismatched widget type in the
    // layout also fails at bind time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a fast double tap reaches onBindClick once. Every clickable view passes itself,
    // so the activity must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    // Views without a click handler use the combined find-and-cast helper and are not stored here,
    // since unbind has no listener to remove from them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onBindClick'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    llAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onBindClick'");
    target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    ivReduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onBindClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.ivWechatCheck = Utils.findRequiredViewAsType(source, R.id.iv_wechat_check, "field 'ivWechatCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onBindClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.ivAlipayCheck = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'ivAlipayCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onBindClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onBindClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    // The refresh layout is bound last, but the order of lookups does not matter because each one
    // searches the same root independently.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen activity fields are cleared so the views can be released; code that reads them
    // after unbind gets null.
    target.ivBack = null;
    target.toolbar = null;
    target.tvAccount = null;
    target.llAccount = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.ivReduce = null;
    target.tvCount = null;
    target.ivAdd = null;
    target.tvOriginalPrice = null;
    target.ivWechatCheck = null;
    target.llWechat = null;
    target.ivAlipayCheck = null;
    target.llAlipay = null;
    target.tvTotalPrice = null;
    target.tvPay = null;
    target.refreshLayout = null;

    // Listeners are removed through the stored views, because the activity's fields were already
    // set to null above.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    llAccountClickView.setOnClickListener(null);
    llAccountClickView = null;
    ivReduceClickView.setOnClickListener(null);
    ivReduceClickView = null;
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    llWechatClickView.setOnClickListener(null);
    llWechatClickView = null;
    llAlipayClickView.setOnClickListener(null);
    llAlipayClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
  }
}
