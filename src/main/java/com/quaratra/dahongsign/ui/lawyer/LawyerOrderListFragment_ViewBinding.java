/*
 * Binds LawyerOrderListFragment's five annotated views from the given root view, looking each up
 * by id and casting it to the field's type. A missing or wrongly typed view ends binding with an
 * exception naming the field. unbind clears the target reference and then nulls every bound field.
 * A second unbind call throws IllegalStateException.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LawyerOrderListFragment_ViewBinding implements Unbinder {
  private LawyerOrderListFragment target;

  public LawyerOrderListFragment_ViewBinding(LawyerOrderListFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvContent'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    LawyerOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above catch any repeated unbind.
    this.target = null;

    target.rvContent = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
  }
}
