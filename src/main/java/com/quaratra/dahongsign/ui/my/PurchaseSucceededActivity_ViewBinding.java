/*
 * Looks up PurchaseSucceededActivity's five TextViews by id from the given root and sends taps on
 * the back arrow and the OK button to its onClick; unbind reverses both. Lookups throw at
 * construction when an id is absent or the view is not a TextView.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class PurchaseSucceededActivity_ViewBinding implements Unbinder {
  private PurchaseSucceededActivity target;

  /**
   * Neither clickable view has an activity field, so these private fields are the only way unbind
   * can reach them.
   */
  private View ivBackView;

  private View tvOkView;

  public PurchaseSucceededActivity_ViewBinding(PurchaseSucceededActivity target) {
    // The decor view covers the whole window, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseSucceededActivity_ViewBinding(final PurchaseSucceededActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBuyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'tvBuyer'", TextView.class);
    target.tvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'tvSignNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseSucceededActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind hits the check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvBuyer = null;
    target.tvSignNum = null;
    target.tvMoney = null;
    target.tvOrderNum = null;

    // Removing the listeners ends their hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
