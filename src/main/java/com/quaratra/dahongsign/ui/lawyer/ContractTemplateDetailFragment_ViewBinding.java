/*
 * Wires ContractTemplateDetailFragment to its layout for ButterKnife. The constructor finds each
 * required view in source, assigns it to the fragment's field, and gives the five clickable views
 * a DebouncingOnClickListener that forwards to onBindClick. Those five views are kept so that
 * unbind can remove their listeners and null every field. A second unbind throws.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class ContractTemplateDetailFragment_ViewBinding implements Unbinder {
  private ContractTemplateDetailFragment target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View tvAddView;
  private View tvGoView;
  private View tvUnlockMoreView;
  private View llOverView;
  private View llDownloadView;

  public ContractTemplateDetailFragment_ViewBinding(final ContractTemplateDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onBindClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // ButterKnife's DebouncingOnClickListener drops a click arriving in the same frame as an
    // earlier one, on any debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onBindClick'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    // These three views get no click listener, so they are bound as fields only.
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    target.llLock = Utils.findRequiredViewAsType(source, R.id.ll_lock, "field 'llLock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_unlock_more, "field 'tvUnlockMore' and method 'onBindClick'");
    target.tvUnlockMore = Utils.castView(view, R.id.tv_unlock_more, "field 'tvUnlockMore'", TextView.class);
    tvUnlockMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_over, "field 'llOver' and method 'onBindClick'");
    target.llOver = Utils.castView(view, R.id.ll_over, "field 'llOver'", LinearLayout.class);
    llOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onBindClick'");
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ContractTemplateDetailFragment target = this.target;
    // this.target doubles as the bound flag: it is null after the first unbind, so a repeat call
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tvAdd = null;
    target.tvGo = null;
    target.llBottomBtn = null;
    target.llLock = null;
    target.tvUnlockMore = null;
    target.tvTip = null;
    target.llOver = null;
    target.llDownload = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    tvUnlockMoreView.setOnClickListener(null);
    tvUnlockMoreView = null;
    llOverView.setOnClickListener(null);
    llOverView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
  }
}
