/*
 * Binds RealNameDialog's annotated fields to views under a source view and routes taps on the
 * close icon and confirm button to onBindClick through debouncing listeners. A missing view or one
 * of the wrong type makes construction throw, with a message naming the field. unbind clears every
 * field it set and detaches both listeners; it works once, and a second call throws
 * IllegalStateException.
 */
package com.quaratra.dahongsign.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class RealNameDialog_ViewBinding implements Unbinder {
  private RealNameDialog target;

  private View closeIconView;

  private View dialogOkView;

  public RealNameDialog_ViewBinding(RealNameDialog target) {
    // Uses the window's decor view as the lookup root; RealNameDialog itself binds against its
    // inflated content view instead.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameDialog_ViewBinding(final RealNameDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onBindClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so unbind can detach the listener after the target's field has been cleared.
    closeIconView = view;
    // The debouncing listener drops taps that follow a previous one in quick succession, so a
    // double tap on confirm does not start two verifications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_ok, "field 'dialogOk' and method 'onBindClick'");
    target.dialogOk = Utils.castView(view, R.id.dialog_ok, "field 'dialogOk'", TextView.class);
    dialogOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RealNameDialog target = this.target;
    // Clearing target first marks the binding as spent, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.etName = null;
    target.etIdNumber = null;
    target.tvTip = null;
    target.dialogOk = null;
    target.tvContent = null;

    // Detaching the listeners drops their references to the target, so the views no longer hold
    // the dialog.
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    dialogOkView.setOnClickListener(null);
    dialogOkView = null;
  }
}
