/*
 * Binds ResetPwdActivity's views by ID inside a root view and wires click handling, matching the
 * activity's @BindView and @OnClick annotations. The constructor fills each annotated field and
 * attaches a debouncing listener to the five clickable views. The eye icons are routed to
 * onBindClick, and back, send-code and confirm are routed to onViewClicked. It keeps those five
 * views so unbind can detach their listeners after nulling every field, so the activity's view
 * fields hold views only between construction and unbind.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its null state marks the binding as cleared.
   */
  private ResetPwdActivity target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View ivEyeView;

  private View ivConfirmEyeView;

  private View ivBackView;

  private View tvSendCodeView;

  private View tvOkView;

  /**
   * Binds against the window's decor view, so the content layout must already be set when this
   * runs.
   */
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws when the ID is missing from the layout or the view has another type, and
    // the message names the field.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    View view;
    // For clickable views, lookup and cast are separate steps so the same view can also get a
    // listener and be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onBindClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    // Debouncing drops repeat clicks until a reset posted to the main thread runs, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_eye, "field 'ivConfirmEye' and method 'onBindClick'");
    target.ivConfirmEye = Utils.castView(view, R.id.iv_confirm_eye, "field 'ivConfirmEye'", ImageView.class);
    ivConfirmEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etPwd = null;
    target.etConfirmPwd = null;
    target.ivEye = null;
    target.ivConfirmEye = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.tvOk = null;

    // Detaching listeners drops the anonymous listeners' references back to the activity.
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    ivConfirmEyeView.setOnClickListener(null);
    ivConfirmEyeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
