/*
 * Binds the list screen's views to the activity's fields and routes taps on the back button to its
 * onClick method through a debouncing listener. The constructor must run before the fields are
 * used, and unbind reverses every assignment made here.
 */
package com.quaratra.dahongsign.ui.contract;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JYSHListActivity_ViewBinding implements Unbinder {
  private JYSHListActivity target;

  /**
   * Keeps the back button so unbind can detach its listener; the activity holds no reference to
   * this view.
   */
  private View view7f080228;

  public JYSHListActivity_ViewBinding(JYSHListActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public JYSHListActivity_ViewBinding(final JYSHListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    JYSHListActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tvAccount = null;

    view7f080228.setOnClickListener(null);
    view7f080228 = null;
  }
}
