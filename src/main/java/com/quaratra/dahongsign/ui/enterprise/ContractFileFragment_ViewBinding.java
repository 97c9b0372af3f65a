/*
 * Binds ContractFileFragment's views under a given root into the fragment's fields and routes
 * clicks on the add-file, add-folder and folder views to onViewClicked. It has only the
 * constructor that takes an explicit root, the fragment's inflated view. unbind clears the fields
 * and detaches the listeners once and throws if it is called a second time.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ContractFileFragment_ViewBinding implements Unbinder {
  private ContractFileFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View llAddFileClickView;

  private View llAddFolderClickView;

  private View tvFolderClickView;

  public ContractFileFragment_ViewBinding(final ContractFileFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so the layout must contain every bound id or construction throws
    // with the field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_file, "field 'llAddFile' and method 'onViewClicked'");
    target.llAddFile = Utils.castView(view, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
    llAddFileClickView = view;
    // DebouncingOnClickListener ignores a repeat click that comes in quick succession before
    // handing the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same onViewClicked receives all three views, so the fragment has to tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.ll_add_folder, "field 'llAddFolder' and method 'onViewClicked'");
    target.llAddFolder = Utils.castView(view, R.id.ll_add_folder, "field 'llAddFolder'", LinearLayout.class);
    llAddFolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_folder, "field 'tvFolder' and method 'onViewClicked'");
    target.tvFolder = Utils.castView(view, R.id.tv_folder, "field 'tvFolder'", TextView.class);
    tvFolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without click handling, so the fragment only toggles or fills them.
    target.rlAddFileFolder = Utils.findRequiredViewAsType(source, R.id.rl_add_file_folder, "field 'rlAddFileFolder'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContractFileFragment target = this.target;
    // target is cleared first, so a second unbind fails fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llAddFile = null;
    target.llAddFolder = null;
    target.tvFolder = null;
    target.rlAddFileFolder = null;
    target.emptyView = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    llAddFileClickView.setOnClickListener(null);
    llAddFileClickView = null;
    llAddFolderClickView.setOnClickListener(null);
    llAddFolderClickView = null;
    tvFolderClickView.setOnClickListener(null);
    tvFolderClickView = null;
  }
}
