/*
 * Binds a LegalEncyclopediasActivity's views for ButterKnife. The constructors look up the
 * recycler, refresh layout, title and empty view by id and assign them to the activity's fields.
 * They also attach a debounced click handler to the back icon that calls onViewClicked. unbind
 * reverses this and may run only once.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LegalEncyclopediasActivity_ViewBinding implements Unbinder {
  private LegalEncyclopediasActivity target;

  private View ivBackView;

  public LegalEncyclopediasActivity_ViewBinding(LegalEncyclopediasActivity target) {
    // With no root view given, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LegalEncyclopediasActivity_ViewBinding(final LegalEncyclopediasActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    // The back icon is kept in ivBackView so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LegalEncyclopediasActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.emptyView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
