/*
 * Butter Knife view binding for LawyerCashActivity. The constructor looks up each view by id under
 * the given root, assigns it to the activity's public fields, and attaches debouncing click
 * listeners to four views, all routed to onBindClick. It keeps its own references to those four
 * views so that unbind can detach their listeners and null every field it set.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class LawyerCashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LawyerCashActivity target;

  private View ivBackView;

  private View tvCashView;

  private View llAlipayView;

  private View tvAllView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set;
   * findRequiredView fails on any id it cannot find.
   */
  public LawyerCashActivity_ViewBinding(LawyerCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawyerCashActivity_ViewBinding(final LawyerCashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener drops a click that follows another before the first has
    // been handled, so rapid taps do not start duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etCashMount = Utils.findRequiredViewAsType(source, R.id.et_cash_mount, "field 'etCashMount'", EditText.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvCashIntro = Utils.findRequiredViewAsType(source, R.id.tv_cash_intro, "field 'tvCashIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onBindClick'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    tvCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // ll_alipay and tv_all have no fields in the activity; only this class holds them, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onBindClick'");
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onBindClick'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawyerCashActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAccount = null;
    target.toolbar = null;
    target.tvAlipayAccount = null;
    target.tvBalance = null;
    target.etCashMount = null;
    target.tvFee = null;
    target.tvCashIntro = null;
    target.tvCash = null;

    // Detaching the listeners stops the views from keeping the activity reachable through their
    // click callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCashView.setOnClickListener(null);
    tvCashView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
