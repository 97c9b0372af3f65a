/*
 * Binds the fee-config screen's eight view fields from a root view. Clicks on back, save and the
 * fee row are routed to the activity's onBindClick. unbind clears those fields and detaches the
 * three listeners, and a second unbind call throws.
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

public class LawyerServiceFeeConfigActivity_ViewBinding implements Unbinder {
  private LawyerServiceFeeConfigActivity target;

  private View view2131231391;

  private View view2131232600;

  private View view2131231598;

  public LawyerServiceFeeConfigActivity_ViewBinding(LawyerServiceFeeConfigActivity target) {
    // Searches from the window's decor view, so this only works after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerServiceFeeConfigActivity_ViewBinding(final LawyerServiceFeeConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id throws here at bind time, with the field and method names in
    // the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can detach this view's listener. The same holds for the other two View
    // fields.
    view2131231391 = view;
    // Debounced, so a rapid second tap, for example on save, is dropped until the first click's
    // re-enable runs on the main thread. A double tap therefore sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onBindClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131232600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fee, "field 'llFee' and method 'onBindClick'");
    target.llFee = Utils.castView(view, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    view2131231598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawyerServiceFeeConfigActivity target = this.target;
    // Throws on any repeat call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAccount = null;
    target.toolbar = null;
    target.tvFee = null;
    target.tvSave = null;
    target.tvTime = null;
    target.llFee = null;

    // Removing the listeners drops the references to the activity that they hold through target.
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131232600.setOnClickListener(null);
    view2131232600 = null;
    view2131231598.setOnClickListener(null);
    view2131231598 = null;
  }
}
