/*
 * Connects a BankInfoStatusActivity to its layout: six text views are stored in its fields, and
 * the back and confirm views forward clicks to its onClick through debouncing listeners. unbind,
 * allowed once, clears the fields, removes both listeners and drops the stored views.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class BankInfoStatusActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private BankInfoStatusActivity target;

  private View ivBackView;

  private View tvOkView;

  public BankInfoStatusActivity_ViewBinding(BankInfoStatusActivity target) {
    // Searches from the window's decor view, so it needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  public BankInfoStatusActivity_ViewBinding(final BankInfoStatusActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankPhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_phone, "field 'tvBankPhone'", TextView.class);
    // The text describes the bound method in the error raised when the id is missing from the
    // layout.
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
    BankInfoStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.tvBankNo = null;
    target.tvBankName = null;
    target.tvBankPhone = null;

    // Listeners are removed before the views are dropped, so clicks after unbind no longer reach
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
