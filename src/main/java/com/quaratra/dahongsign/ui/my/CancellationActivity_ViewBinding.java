/*
 * Connects CancellationActivity's title, phone, code-entry and send-code views to its fields, and
 * routes clicks on send-code, back and ok to its single onClick(View). The constructor finds every
 * view under one root view. If an id is missing or the view has the wrong type, it fails with an
 * IllegalStateException whose message carries the quoted field or method name. unbind then clears
 * the fields first and the listeners second, and it works only once.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  /**
   * Kept so unbind can detach its listener. tvSendCode is both an activity field and a click
   * target, while back and ok are click targets only.
   */
  private View tvSendCodeView;

  private View ivBackView;

  private View tvOkView;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // Debounced: a click that arrives before the re-enable, posted after the previous click, has
    // run on the main thread is dropped, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    CancellationActivity target = this.target;
    // A second unbind throws here instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvSendCode = null;

    // Removing each listener matters because the anonymous listener captured target; once
    // detached, the views no longer keep the activity reachable.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
