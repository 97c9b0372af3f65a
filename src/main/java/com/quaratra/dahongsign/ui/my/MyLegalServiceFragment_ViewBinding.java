/*
 * Connects MyLegalServiceFragment to the view it inflated. The constructor looks up five views
 * under source and assigns them to the fragment's fields, and unbind clears them again.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyLegalServiceFragment_ViewBinding implements Unbinder {
  private MyLegalServiceFragment target;

  public MyLegalServiceFragment_ViewBinding(MyLegalServiceFragment target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is missing or the view has another
    // type, so a layout without these views fails when binding.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvContent'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLegalServiceFragment target = this.target;
    // Calling unbind twice fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
  }
}
