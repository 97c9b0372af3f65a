/*
 * Assigns CashDetailActivity's six TextViews from the layout and forwards back-button clicks to
 * its onClick. Each lookup fails fast with an IllegalStateException naming the field when an id is
 * missing or the view is not a TextView. unbind reverses the work and may run only once.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class CashDetailActivity_ViewBinding implements Unbinder {
  private CashDetailActivity target;

  /**
   * The back view is the only one given a listener, so it is the only one kept for detaching
   * later.
   */
  private View ivBackView;

  public CashDetailActivity_ViewBinding(CashDetailActivity target) {
    // The root is the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CashDetailActivity_ViewBinding(final CashDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Debounced listener: a tap that lands before the re-enable, posted after the previous click,
    // has run is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashDetailActivity target = this.target;
    // Clearing target first makes any later unbind throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvReason = null;

    // The anonymous listener holds the captured target, so removing it stops the back view from
    // keeping the activity alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
