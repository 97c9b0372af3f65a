/*
 * Connects LawyerOrderDetailActivity's view fields to the views in its layout, and sends clicks on
 * the back icon, the start-service text and the call text to the activity's onBindClick. In the
 * constructor, each id must exist under the source view and match the declared class, or the
 * lookup fails with the quoted description. The three clickable views are also kept here, so
 * unbind can clear their listeners after it nulls every field in the activity. unbind works only
 * once: nulling target marks it as done, and a second call throws IllegalStateException.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LawyerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this to refuse a second call.
   */
  private LawyerOrderDetailActivity target;

  private View ivBackView;

  private View tvStartServiceView;

  private View tvCallView;

  public LawyerOrderDetailActivity_ViewBinding(LawyerOrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerOrderDetailActivity_ViewBinding(final LawyerOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views that take clicks use findRequiredView plus castView, so the untyped View can be kept
    // for unbind. Views that are only displayed use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerName'", TextView.class);
    target.llLawyer = Utils.findRequiredViewAsType(source, R.id.ll_lawyer, "field 'llLawyer'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tvCustomName'", TextView.class);
    target.tvCustomPhone = Utils.findRequiredViewAsType(source, R.id.tv_custom_phone, "field 'tvCustomPhone'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvEstimatedMoney = Utils.findRequiredViewAsType(source, R.id.tv_estimated_money, "field 'tvEstimatedMoney'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    // A click on tvStartService reaches onBindClick, which decides what to do from the order
    // state.
    view = Utils.findRequiredView(source, R.id.tv_start_service, "field 'tvStartService' and method 'onBindClick'");
    target.tvStartService = Utils.castView(view, R.id.tv_start_service, "field 'tvStartService'", TextView.class);
    tvStartServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onBindClick'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    // The debouncing listener drops a second tap that comes before it re-enables, so a quick
    // double tap fires onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llEstimatedMoney = Utils.findRequiredViewAsType(source, R.id.ll_estimated_money, "field 'llEstimatedMoney'", LinearLayout.class);
    target.llCustomPhone = Utils.findRequiredViewAsType(source, R.id.ll_custom_phone, "field 'llCustomPhone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LawyerOrderDetailActivity target = this.target;
    // Checked before anything is cleared, so a repeated call throws without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every injected field, so the activity holds no view references after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvLawyerName = null;
    target.llLawyer = null;
    target.ivIcon = null;
    target.tvTypeName = null;
    target.tvPrice = null;
    target.tvGoodsName = null;
    target.tvStatus = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvCustomName = null;
    target.tvCustomPhone = null;
    target.tvOrderType = null;
    target.tvOrderMoney = null;
    target.tvEstimatedMoney = null;
    target.tv1 = null;
    target.ll1 = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvStartService = null;
    target.tvCall = null;
    target.llBottom = null;
    target.llEstimatedMoney = null;
    target.llCustomPhone = null;

    // Uses the views held here, because the matching activity fields were already nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvStartServiceView.setOnClickListener(null);
    tvStartServiceView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
