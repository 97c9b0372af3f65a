/*
 * Binds InitiateSigningOverActivity's views and clicks with ButterKnife. It fills five fields, and
 * six views get debouncing listeners that all call the single onClick. tvSign is the only view
 * that is both a field and clickable. unbind clears the fields and listeners and throws if called
 * twice.
 */
package com.quaratra.dahongsign.ui.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class InitiateSigningOverActivity_ViewBinding implements Unbinder {
  private InitiateSigningOverActivity target;

  private View tvSignView;
  private View ivBackView;
  private View tvOverView;
  private View tvQrcodeView;
  private View llShareView;
  private View tvListView;

  /**
   * Uses the window's decor view as the root, so it must run after the content view is set or the
   * required lookups throw.
   */
  public InitiateSigningOverActivity_ViewBinding(InitiateSigningOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InitiateSigningOverActivity_ViewBinding(final InitiateSigningOverActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvFaqi = Utils.findRequiredViewAsType(source, R.id.tv_faqi, "field 'tvFaqi'", TextView.class);
    target.tvQianshu = Utils.findRequiredViewAsType(source, R.id.tv_qianshu, "field 'tvQianshu'", TextView.class);
    target.tvChaosong = Utils.findRequiredViewAsType(source, R.id.tv_chaosong, "field 'tvChaosong'", TextView.class);
    // tvSign is both stored on the activity and wired to onClick, because showData changes its
    // visibility.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCc = Utils.findRequiredViewAsType(source, R.id.ll_cc, "field 'llCc'", LinearLayout.class);
    // The next four views are clickable only. The activity keeps no field for them, so their only
    // reference is held here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "method 'onClick'");
    tvOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "method 'onClick'");
    tvQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list, "method 'onClick'");
    tvListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity reference first, so a repeat call throws IllegalStateException. It then
   * nulls the five view fields and detaches all six listeners, which had captured the activity.
   */
  @Override
  public void unbind() {
    InitiateSigningOverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaqi = null;
    target.tvQianshu = null;
    target.tvChaosong = null;
    target.tvSign = null;
    target.llCc = null;

    tvSignView.setOnClickListener(null);
    tvSignView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOverView.setOnClickListener(null);
    tvOverView = null;
    tvQrcodeView.setOnClickListener(null);
    tvQrcodeView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    tvListView.setOnClickListener(null);
    tvListView = null;
  }
}
