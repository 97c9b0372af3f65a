/*
 * Connects a BuyMemberSuccessActivity to its layout: the title view goes into its field, and the
 * back and confirm views both forward debounced clicks to onClick. unbind, allowed once, clears
 * the field and detaches both listeners.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class BuyMemberSuccessActivity_ViewBinding implements Unbinder {
  private BuyMemberSuccessActivity target;

  private View ivBackView;

  private View tvOkView;

  public BuyMemberSuccessActivity_ViewBinding(BuyMemberSuccessActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BuyMemberSuccessActivity_ViewBinding(final BuyMemberSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    BuyMemberSuccessActivity target = this.target;
    // Throws on a second call, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views with listeners are cleared separately below, since each also needs its listener
    // removed.
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
