/*
 * Connects LawyerLetterCustomDetailActivity's annotated view fields to the views in its layout and
 * wires click handling. The constructor finds each view by id, casts it to the field's type and
 * stores it on the target. Four clickable views also get a debounced listener that forwards each
 * click to the target's onBindClick. Those four views are kept here as well, so unbind can detach
 * their listeners. unbind may run only once; it nulls every field it set and removes the
 * listeners.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class LawyerLetterCustomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind clears it and uses that null to reject a second call.
   */
  private LawyerLetterCustomDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners after the target's fields are
   * cleared.
   */
  private View ivBackView;
  private View tvSubmitResultView;
  private View tvViewResultView;
  private View tvModifyResultView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found by id.
   */
  @UiThread
  public LawyerLetterCustomDetailActivity_ViewBinding(LawyerLetterCustomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, quoting the description string, when its id is not found under
   * source. So a layout missing any of these ids makes this constructor fail at that view.
   */
  @UiThread
  public LawyerLetterCustomDetailActivity_ViewBinding(final LawyerLetterCustomDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable it
    // posts after a click, so a quick double tap reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_customer_source, "field 'tvCustomerSource'", TextView.class);
    target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tvCustomName'", TextView.class);
    target.tvCustomPhone = Utils.findRequiredViewAsType(source, R.id.tv_custom_phone, "field 'tvCustomPhone'", TextView.class);
    target.llCustomPhone = Utils.findRequiredViewAsType(source, R.id.ll_custom_phone, "field 'llCustomPhone'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_result, "field 'tvSubmitResult' and method 'onBindClick'");
    target.tvSubmitResult = Utils.castView(view, R.id.tv_submit_result, "field 'tvSubmitResult'", TextView.class);
    tvSubmitResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_result, "field 'tvViewResult' and method 'onBindClick'");
    target.tvViewResult = Utils.castView(view, R.id.tv_view_result, "field 'tvViewResult'", TextView.class);
    tvViewResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_result, "field 'tvModifyResult' and method 'onBindClick'");
    target.tvModifyResult = Utils.castView(view, R.id.tv_modify_result, "field 'tvModifyResult'", TextView.class);
    tvModifyResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerLetterCustomDetailActivity target = this.target;
    // Reading and clearing target first makes a second call throw instead of touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvStatus = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvCustomerSource = null;
    target.tvCustomName = null;
    target.tvCustomPhone = null;
    target.llCustomPhone = null;
    target.tv1 = null;
    target.ll1 = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvSubmitResult = null;
    target.tvViewResult = null;
    target.tvModifyResult = null;
    target.llFinish = null;
    target.llBottom = null;

    // Listeners are removed through the kept views, because the target's fields were nulled above
    // and can no longer reach them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitResultView.setOnClickListener(null);
    tvSubmitResultView = null;
    tvViewResultView.setOnClickListener(null);
    tvViewResultView = null;
    tvModifyResultView.setOnClickListener(null);
    tvModifyResultView = null;
  }
}
