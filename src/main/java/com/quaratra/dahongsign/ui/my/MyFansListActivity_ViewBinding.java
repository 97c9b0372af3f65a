/*
 * Binds MyFansListActivity's views. The constructor finds six required views under the root,
 * assigns them to the activity's fields, and puts a debounced listener on the back image that
 * calls onClick. unbind clears those fields and that listener. It can succeed only once, and it
 * throws when target is already null. The one-argument constructor uses the window's decor view as
 * the root, so the content view must already be set.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFansListActivity_ViewBinding implements Unbinder {
  private MyFansListActivity target;

  /**
   * The activity has no field for the back image, so it is kept here for unbind to remove its
   * listener.
   */
  private View ivBackView;

  @UiThread
  public MyFansListActivity_ViewBinding(MyFansListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansListActivity_ViewBinding(final MyFansListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvContent'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    // Only a click handler is bound to iv_back, so the view is neither cast nor stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Debouncing drops rapid repeated taps, so finish is not triggered twice by a quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansListActivity target = this.target;
    // A second unbind finds target null and fails here instead of dereferencing the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvContent = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;

    // Removing the listener releases the anonymous listener that captures the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
