/*
 * Connects LawyerCommentListActivity to its layout by looking up each required view by id under a
 * root view, casting it and storing it in the activity's fields, and sends taps on the back image
 * to the activity's onClick. The constructor does all of the binding at once. unbind later nulls
 * those fields and detaches the listener, and it may be called only once.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LawyerCommentListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which also marks the bindings as cleared.
   */
  private LawyerCommentListActivity target;

  /**
   * Keeps the back-button view so unbind can still reach it to remove its listener after the
   * activity's fields are nulled.
   */
  private View view7f08029f;

  public LawyerCommentListActivity_ViewBinding(LawyerCommentListActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerCommentListActivity_ViewBinding(final LawyerCommentListActivity target,
      View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, this throws an exception naming the field and method
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f08029f = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LawyerCommentListActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAccount = null;
    target.toolbar = null;
    target.rvType = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.tvRecord = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.refreshLayout = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds
    // through the view.
    view7f08029f.setOnClickListener(null);
    view7f08029f = null;
  }
}
