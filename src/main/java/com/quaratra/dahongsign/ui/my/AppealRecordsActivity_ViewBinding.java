/*
 * Connects AppealRecordsActivity to its layout. The constructor looks up the title, list, empty
 * view and refresh layout by id, and routes back-button clicks to onClick through a debouncing
 * listener. The back view is the only one stored, because it alone needs its listener removed in
 * unbind. unbind clears the activity's fields and that listener, and throws on a second call.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 申诉记录
 **/
public class AppealRecordsActivity_ViewBinding implements Unbinder {
  private AppealRecordsActivity target;

  private View ivBackView;

  public AppealRecordsActivity_ViewBinding(AppealRecordsActivity target) {
    // Without a source view, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AppealRecordsActivity_ViewBinding(final AppealRecordsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the named field if the id is missing or has a different view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvContent'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back view has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AppealRecordsActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvContent = null;
    target.emptyView = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
