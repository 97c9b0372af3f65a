/*
 * Binds the views of the order appeal detail layout to the activity's fields and wires the back
 * button's click to the activity's onClick, then undoes all of it on unbind. The constructor looks
 * up every view by id under a root view, casts it to the field's type and assigns it to the
 * target. The back view is also kept in this object so its listener can be detached later. unbind
 * may be called only once: it drops the target reference first, then nulls each field and removes
 * the click listener.
 */
package com.quaratra.dahongsign.ui.my;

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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements Unbinder so the owner can release every view reference it set, by calling unbind when
 * the activity's views are no longer needed.
 */
public class OrderAppealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is non-null from construction until unbind, and unbind
   * checks it to reject a second call.
   */
  private OrderAppealDetailActivity target;

  /**
   * Keeps the back view apart from target.ivBack because unbind nulls that field before it removes
   * the listener, and still needs the view to do so.
   */
  private View ivBackView;

  public OrderAppealDetailActivity_ViewBinding(OrderAppealDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAppealDetailActivity_ViewBinding(final OrderAppealDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error, so a layout change fails at bind time
    // rather than later with a null.
    target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", RecyclerView.class);
    // The back view is fetched untyped first because the same instance is needed three ways: as
    // the typed field, as the stored view for unbinding, and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks that arrive before its reset runs, so a quick
    // double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'tvMemberMoney'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.llCustom = Utils.findRequiredViewAsType(source, R.id.ll_custom, "field 'llCustom'", LinearLayout.class);
    target.tvPlatformTitle = Utils.findRequiredViewAsType(source, R.id.tv_platform_title, "field 'tvPlatformTitle'", TextView.class);
    target.tvPlatformTime = Utils.findRequiredViewAsType(source, R.id.tv_platform_time, "field 'tvPlatformTime'", TextView.class);
    target.tvPlatformContent = Utils.findRequiredViewAsType(source, R.id.tv_platform_content, "field 'tvPlatformContent'", TextView.class);
    target.ivProcessed = Utils.findRequiredViewAsType(source, R.id.iv_processed, "field 'ivProcessed'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvAppealTime = Utils.findRequiredViewAsType(source, R.id.tv_appeal_time, "field 'tvAppealTime'", TextView.class);
    target.tvAppealReason = Utils.findRequiredViewAsType(source, R.id.tv_appeal_reason, "field 'tvAppealReason'", TextView.class);
    target.tvEvaContent = Utils.findRequiredViewAsType(source, R.id.tv_eva_content, "field 'tvEvaContent'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAppealDetailActivity target = this.target;
    // A second unbind fails fast here instead of silently nulling fields on an activity that may
    // have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this object no longer points at the activity
    // whatever happens below.
    this.target = null;

    target.rvEvaluate = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvDesc = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvTransfer = null;
    target.tvStatus = null;
    target.ivIcon = null;
    target.tvTypeName = null;
    target.tvPrice = null;
    target.tvGoodsName = null;
    target.tvOrderMoney = null;
    target.tvMemberMoney = null;
    target.tvCouponMoney = null;
    target.tvPayMoney = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderType = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvCustom = null;
    target.llCustom = null;
    target.tvPlatformTitle = null;
    target.tvPlatformTime = null;
    target.tvPlatformContent = null;
    target.ivProcessed = null;
    target.tvMyName = null;
    target.tvAppealTime = null;
    target.tvAppealReason = null;
    target.tvEvaContent = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which
    // captures the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
