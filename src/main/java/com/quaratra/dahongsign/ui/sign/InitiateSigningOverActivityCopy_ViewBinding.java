/*
 * Binds the result screen's layout to InitiateSigningOverActivityCopy. Four display views are
 * looked up and stored in the activity's fields. Five clickable views get debounced listeners that
 * all call the activity's onClick. None of the clickable views has an activity field, so each is
 * held in its own ViewRef so that unbind can detach its listener; unbind clears everything once
 * and throws if it is called again.
 */
package com.quaratra.dahongsign.ui.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class InitiateSigningOverActivityCopy_ViewBinding implements Unbinder {
  private InitiateSigningOverActivityCopy target;

  private View ivBackViewRef;

  private View tvOverViewRef;

  private View tvQrcodeViewRef;

  private View llShareViewRef;

  private View tvListViewRef;

  @UiThread
  public InitiateSigningOverActivityCopy_ViewBinding(InitiateSigningOverActivityCopy target) {
    // Uses the decor view, so the activity's layout must already be set; otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitiateSigningOverActivityCopy_ViewBinding(final InitiateSigningOverActivityCopy target,
      View source) {
    this.target = target;

    // These ids must match the activity's @BindView annotations and the layout. A wrong type or an
    // absent view fails here, naming the quoted field.
    target.tvFaqi = Utils.findRequiredViewAsType(source, R.id.tv_faqi, "field 'tvFaqi'", TextView.class);
    target.tvQianshu = Utils.findRequiredViewAsType(source, R.id.tv_qianshu, "field 'tvQianshu'", TextView.class);
    target.tvChaosong = Utils.findRequiredViewAsType(source, R.id.tv_chaosong, "field 'tvChaosong'", TextView.class);
    target.llCc = Utils.findRequiredViewAsType(source, R.id.ll_cc, "field 'llCc'", LinearLayout.class);
    // Only the ids listed in the activity's @OnClick get a listener. Each listener forwards the
    // clicked view so that onClick can switch on its id.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "method 'onClick'");
    tvOverViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "method 'onClick'");
    tvQrcodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list, "method 'onClick'");
    tvListViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing makes a second unbind throw "Bindings already cleared."
    InitiateSigningOverActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaqi = null;
    target.tvQianshu = null;
    target.tvChaosong = null;
    target.llCc = null;

    // Removing each listener breaks the view-to-activity link held by its anonymous listener
    // before the ref itself is dropped.
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    tvOverViewRef.setOnClickListener(null);
    tvOverViewRef = null;
    tvQrcodeViewRef.setOnClickListener(null);
    tvQrcodeViewRef = null;
    llShareViewRef.setOnClickListener(null);
    llShareViewRef = null;
    tvListViewRef.setOnClickListener(null);
    tvListViewRef = null;
  }
}
