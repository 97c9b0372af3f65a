/*
 * Binds the ranking fragment's empty view, list and refresh layout to its fields from the
 * fragment's root view. No click handlers are attached, so unbind only sets the three fields to
 * null.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LawyerTopListFragment_ViewBinding implements Unbinder {
  private LawyerTopListFragment target;

  /**
   * Each lookup throws at bind time if its id is missing from source or the view has another type.
   */
  public LawyerTopListFragment_ViewBinding(LawyerTopListFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LawyerTopListFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
