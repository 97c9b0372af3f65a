/*
 * ButterKnife binding for SystemMsgDetailActivity. The constructor looks up the four TextViews and
 * assigns them to the activity's fields, and routes clicks on the back button to onViewClicked.
 * unbind releases all of these references exactly once.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class SystemMsgDetailActivity_ViewBinding implements Unbinder {
  private SystemMsgDetailActivity target;

  private View view7f0900a0;

  public SystemMsgDetailActivity_ViewBinding(SystemMsgDetailActivity target) {
    // Uses the activity window's decor view as the root in which the views are searched.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgDetailActivity_ViewBinding(final SystemMsgDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button is kept in a field so that unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0900a0 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls finish
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SystemMsgDetailActivity target = this.target;
    // A second unbind call throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemTime = null;
    target.itemContent = null;
    target.tvTitle = null;

    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
  }
}
