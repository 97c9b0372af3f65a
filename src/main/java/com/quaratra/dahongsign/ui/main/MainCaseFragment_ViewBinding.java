/*
 * ButterKnife-style binder for the article list fragment that stores the grid, refresh layout and
 * empty view in its fields. It binds no click handlers, so it only needs to null those fields when
 * unbound.
 */
package com.quaratra.dahongsign.ui.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainCaseFragment_ViewBinding implements Unbinder {
  private MainCaseFragment target;

  /**
   * The fragment supplies its own inflated root as the source, and any missing or mistyped id
   * throws here.
   */
  @UiThread
  public MainCaseFragment_ViewBinding(MainCaseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  /**
   * A second call throws because the target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainCaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
