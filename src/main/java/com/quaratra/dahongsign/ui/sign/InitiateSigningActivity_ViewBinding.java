/*
 * Wires the sign-initiation screen's views to InitiateSigningActivity. The constructor looks up
 * each required view in the source hierarchy and stores it in the matching activity field.
 * Clickable views also get a debounced listener that forwards every click to the activity's single
 * onViewClicked handler. The clickable views are kept in private ViewRef fields so that unbind can
 * detach their listeners, including the four (back, OK and the two add icons) that have no
 * activity field. Binding needs the layout to be set first, and unbind may run only once.
 */
package com.quaratra.dahongsign.ui.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class InitiateSigningActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is also the marker it checks to
   * refuse a second unbind.
   */
  private InitiateSigningActivity target;

  /**
   * Click targets are held here only so unbind can remove their listeners. Ten are kept: six also
   * fill activity fields, and the last four exist only here.
   */
  private View tvAddFileViewRef;

  private View tvAddFile2ViewRef;

  private View tvAddSignatoryViewRef;

  private View tvAddSignatory2ViewRef;

  private View tvOverTimeViewRef;

  private View tvAccountViewRef;

  private View ivBackViewRef;

  private View tvOkViewRef;

  private View ivAddEnclosureViewRef;

  private View ivAddChaosongViewRef;

  @UiThread
  public InitiateSigningActivity_ViewBinding(InitiateSigningActivity target) {
    // Binds against the window's decor view, so it covers the whole activity layout once
    // setContentView has run; before that, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitiateSigningActivity_ViewBinding(final InitiateSigningActivity target, View source) {
    this.target = target;

    // Each required lookup throws, with the quoted description, when the id is missing or the view
    // has the wrong type. A layout change therefore shows up at bind time rather than as a later
    // null.
    target.recyclerViewFile = Utils.findRequiredViewAsType(source, R.id.recycler_view_file, "field 'recyclerViewFile'", RecyclerView.class);
    target.recyclerViewSignatory = Utils.findRequiredViewAsType(source, R.id.recycler_view_signatory, "field 'recyclerViewSignatory'", RecyclerView.class);
    target.recyclerViewEnclosure = Utils.findRequiredViewAsType(source, R.id.recycler_view_enclosure, "field 'recyclerViewEnclosure'", RecyclerView.class);
    target.recyclerViewCc = Utils.findRequiredViewAsType(source, R.id.recycler_view_cc, "field 'recyclerViewCc'", RecyclerView.class);
    // This variable is reused for every clickable element: the view is found once, cast into the
    // activity field when there is one, saved in its ViewRef, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_file, "field 'tvAddFile' and method 'onViewClicked'");
    target.tvAddFile = Utils.castView(view, R.id.tv_add_file, "field 'tvAddFile'", TextView.class);
    tvAddFileViewRef = view;
    // All ten listeners call the same onViewClicked, which has to tell the views apart by the View
    // passed in. The debouncing base class ignores a click that arrives too soon after another
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The LinearLayouts are bound for display only and get no click handling, unlike the TextViews
    // next to them.
    target.llAddFile = Utils.findRequiredViewAsType(source, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_file_2, "field 'tvAddFile2' and method 'onViewClicked'");
    target.tvAddFile2 = Utils.castView(view, R.id.tv_add_file_2, "field 'tvAddFile2'", TextView.class);
    tvAddFile2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_signatory, "field 'tvAddSignatory' and method 'onViewClicked'");
    target.tvAddSignatory = Utils.castView(view, R.id.tv_add_signatory, "field 'tvAddSignatory'", TextView.class);
    tvAddSignatoryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddSignatory = Utils.findRequiredViewAsType(source, R.id.ll_add_signatory, "field 'llAddSignatory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_signatory_2, "field 'tvAddSignatory2' and method 'onViewClicked'");
    target.tvAddSignatory2 = Utils.castView(view, R.id.tv_add_signatory_2, "field 'tvAddSignatory2'", TextView.class);
    tvAddSignatory2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over_time, "field 'tvOverTime' and method 'onViewClicked'");
    target.tvOverTime = Utils.castView(view, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
    tvOverTimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContractName = Utils.findRequiredViewAsType(source, R.id.et_contract_name, "field 'etContractName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    tvAccountViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, OK and the two add icons only get click handling; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_enclosure, "method 'onViewClicked'");
    ivAddEnclosureViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_chaosong, "method 'onViewClicked'");
    ivAddChaosongViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first means a second call throws instead of
    // acting on state that is already cleared.
    InitiateSigningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references into the view tree once it is unbound.
    target.recyclerViewFile = null;
    target.recyclerViewSignatory = null;
    target.recyclerViewEnclosure = null;
    target.recyclerViewCc = null;
    target.tvAddFile = null;
    target.llAddFile = null;
    target.tvAddFile2 = null;
    target.tvAddSignatory = null;
    target.llAddSignatory = null;
    target.tvAddSignatory2 = null;
    target.tvOverTime = null;
    target.etContractName = null;
    target.tvAccount = null;

    // Each listener is removed before its ref is dropped. The anonymous listeners capture target,
    // so a view that outlived the activity would otherwise keep the activity reachable.
    tvAddFileViewRef.setOnClickListener(null);
    tvAddFileViewRef = null;
    tvAddFile2ViewRef.setOnClickListener(null);
    tvAddFile2ViewRef = null;
    tvAddSignatoryViewRef.setOnClickListener(null);
    tvAddSignatoryViewRef = null;
    tvAddSignatory2ViewRef.setOnClickListener(null);
    tvAddSignatory2ViewRef = null;
    tvOverTimeViewRef.setOnClickListener(null);
    tvOverTimeViewRef = null;
    tvAccountViewRef.setOnClickListener(null);
    tvAccountViewRef = null;
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    tvOkViewRef.setOnClickListener(null);
    tvOkViewRef = null;
    ivAddEnclosureViewRef.setOnClickListener(null);
    ivAddEnclosureViewRef = null;
    ivAddChaosongViewRef.setOnClickListener(null);
    ivAddChaosongViewRef = null;
  }
}
