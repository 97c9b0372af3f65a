/*
 * Connects a BankInfoActivity to its layout: four fields are looked up by id and type, and the
 * back and confirm views get click listeners that both call the activity's onClick. unbind undoes
 * this once, clearing the fields, detaching the listeners and dropping the stored views.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class BankInfoActivity_ViewBinding implements Unbinder {
  private BankInfoActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvOkView;

  public BankInfoActivity_ViewBinding(BankInfoActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BankInfoActivity_ViewBinding(final BankInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'etBankPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before forwarding a click to doClick.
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
    BankInfoActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etBankNo = null;
    target.etBankName = null;
    target.etBankPhone = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
