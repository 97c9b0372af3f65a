/*
 * Connects ModelContractFragment's three @BindView fields to views found by id in the fragment's
 * root view, and clears them again on unbind. findRequiredViewAsType throws if a view is missing
 * or has another type, and puts the quoted field description in the message.
 */
package com.quaratra.dahongsign.ui.square;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ModelContractFragment_ViewBinding implements Unbinder {
  private ModelContractFragment target;

  @UiThread
  public ModelContractFragment_ViewBinding(ModelContractFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelContractFragment target = this.target;
    // unbind can succeed only once: a second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
