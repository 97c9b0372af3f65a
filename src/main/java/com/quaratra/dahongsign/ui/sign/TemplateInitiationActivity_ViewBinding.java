/*
 * Wires TemplateInitiationActivity to its layout: each view is found by id in the source view and
 * stored in the activity's fields. Five views get debounced click listeners that forward to the
 * activity's single onClick, which switches on the view id. The click views are kept so unbind can
 * detach their listeners and null every reference; unbind may be called only once.
 */
package com.quaratra.dahongsign.ui.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class TemplateInitiationActivity_ViewBinding implements Unbinder {
  private TemplateInitiationActivity target;

  private View accountClickView;
  private View addSignatoryClickView;
  private View addSignatory2ClickView;
  private View backClickView;
  private View okClickView;

  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity's content.
   */
  public TemplateInitiationActivity_ViewBinding(TemplateInitiationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TemplateInitiationActivity_ViewBinding(final TemplateInitiationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, so a layout without it
    // fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    accountClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so a double tap does not open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_signatory, "field 'tvAddSignatory' and method 'onClick'");
    target.tvAddSignatory = Utils.castView(view, R.id.tv_add_signatory, "field 'tvAddSignatory'", TextView.class);
    addSignatoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAddSignatory = Utils.findRequiredViewAsType(source, R.id.ll_add_signatory, "field 'llAddSignatory'", LinearLayout.class);
    target.recyclerViewSignatory = Utils.findRequiredViewAsType(source, R.id.recycler_view_signatory, "field 'recyclerViewSignatory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_signatory_2, "field 'tvAddSignatory2' and method 'onClick'");
    target.tvAddSignatory2 = Utils.castView(view, R.id.tv_add_signatory_2, "field 'tvAddSignatory2'", TextView.class);
    addSignatory2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_info, "field 'recyclerViewInfo'", RecyclerView.class);
    // Back and OK have no fields in the activity; they are kept here only so their listeners can
    // be removed on unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateInitiationActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvAddSignatory = null;
    target.llAddSignatory = null;
    target.recyclerViewSignatory = null;
    target.tvAddSignatory2 = null;
    target.recyclerViewInfo = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    accountClickView.setOnClickListener(null);
    accountClickView = null;
    addSignatoryClickView.setOnClickListener(null);
    addSignatoryClickView = null;
    addSignatory2ClickView.setOnClickListener(null);
    addSignatory2ClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}
