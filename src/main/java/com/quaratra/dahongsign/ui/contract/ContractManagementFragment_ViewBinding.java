/*
 * Binds `ContractManagementFragment` to its layout. The constructor looks up required views by id,
 * fills the four view fields on the target, and attaches a click listener to ten views that
 * forwards to `target.onClick`. It keeps each clicked view so that `unbind` can detach the
 * listeners and drop every reference. `unbind` works once; a second call throws.
 */
package com.quaratra.dahongsign.ui.contract;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class ContractManagementFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in `unbind`, which marks the bindings as cleared.
   */
  private ContractManagementFragment target;

  /**
   * These view fields exist only so that `unbind` can remove the listeners again.
   */
  private View viewIvMsg;

  private View viewLlCompleted;

  private View viewIvScan;

  private View viewLlDwqs;

  private View viewLlJysh;

  private View viewLlSearch;

  private View viewLlYysp;

  private View viewTvAddEnterprise;

  private View viewTvAccount;

  private View viewTvVerify;

  @UiThread
  public ContractManagementFragment_ViewBinding(final ContractManagementFragment target,
      View source) {
    this.target = target;

    View view;
    // The `findRequired` helpers throw if the id is missing from the layout, and the message names
    // the field or method involved.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // `tv_account` is both a field and a click target, so it is found once, cast for the field,
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    viewTvAccount = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to the
    // single `onClick`, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlVerify = Utils.findRequiredViewAsType(source, R.id.rl_verify, "field 'rlVerify'", RelativeLayout.class);
    // Left as a plain `View`, so no cast is needed.
    target.ivUnread = Utils.findRequiredView(source, R.id.iv_unread, "field 'ivUnread'");
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
    viewIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dwqs, "method 'onClick'");
    viewLlDwqs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jysh, "method 'onClick'");
    viewLlJysh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yysp, "method 'onClick'");
    viewLlYysp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completed, "method 'onClick'");
    viewLlCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify, "method 'onClick'");
    viewTvVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_enterprise, "method 'onClick'");
    viewTvAddEnterprise = view;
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
    ContractManagementFragment target = this.target;
    // Guards against a second call: once `target` is null, the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the fragment holds no views after unbinding.
    target.recyclerView = null;
    target.tvAccount = null;
    target.rlVerify = null;
    target.ivUnread = null;

    // Removes each listener so the views stop referencing the fragment through `target.onClick`.
    viewTvAccount.setOnClickListener(null);
    viewTvAccount = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlDwqs.setOnClickListener(null);
    viewLlDwqs = null;
    viewLlJysh.setOnClickListener(null);
    viewLlJysh = null;
    viewLlYysp.setOnClickListener(null);
    viewLlYysp = null;
    viewLlCompleted.setOnClickListener(null);
    viewLlCompleted = null;
    viewTvVerify.setOnClickListener(null);
    viewTvVerify = null;
    viewTvAddEnterprise.setOnClickListener(null);
    viewTvAddEnterprise = null;
  }
}
