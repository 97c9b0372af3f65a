/*
 * Connects SquareFragment's @BindView fields to views in its root layout, and routes clicks on
 * ll_all, tv_customized_contract, iv_msg and ll_search to the fragment's onClick. Each click
 * listener is a DebouncingOnClickListener, which ignores a click that arrives right after another
 * one. The four clickable views are kept in fields so unbind can detach their listeners. unbind
 * also sets every bound field to null, and it may be called only once.
 */
package com.quaratra.dahongsign.ui.square;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.view.autopollrecycleview.AutoPollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  /**
   * These views are kept so unbind can remove their listeners. Of the four, only ll_all also has a
   * bound field on the fragment.
   */
  private View viewLlAll;

  private View viewTvCustomizedContract;

  private View viewIvMsg;

  private View viewLlSearch;

  @UiThread
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", AutoPollRecyclerView.class);
    target.mineRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refresh_layout, "field 'mineRefreshLayout'", SmartRefreshLayout.class);
    // ll_all is both a field and a click target, so it is looked up once and then cast to
    // LinearLayout. The description string names both uses for the error message if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rvModel'", RecyclerView.class);
    // ivUnread is typed as a plain View, so findRequiredView needs no type check.
    target.ivUnread = Utils.findRequiredView(source, R.id.tv_unread, "field 'ivUnread'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_customized_contract, "method 'onClick'");
    viewTvCustomizedContract = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.mineRefreshLayout = null;
    target.llAll = null;
    target.rvModel = null;
    target.ivUnread = null;
    target.llTop = null;

    // The listeners are removed because each anonymous listener captures target, so leaving them
    // attached would keep the views referring to the fragment.
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewTvCustomizedContract.setOnClickListener(null);
    viewTvCustomizedContract = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
