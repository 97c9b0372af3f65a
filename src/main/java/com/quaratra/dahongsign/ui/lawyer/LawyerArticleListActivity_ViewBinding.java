/*
 * Binds the activity's views and click handlers by id with ButterKnife helpers, and later clears
 * them. The two-argument constructor finds each required view under source and casts it to its
 * field type; the one-argument form uses the activity window's decor view as source. Only iv_back
 * and tv_publish get click listeners, routed to onClick and onBindClick, and those two views are
 * kept so unbind can detach the listeners. unbind nulls every bound field, and a second call
 * throws.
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

public class LawyerArticleListActivity_ViewBinding implements Unbinder {
  private LawyerArticleListActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's field is cleared.
   */
  private View ivBackView;

  private View tvPublishView;

  public LawyerArticleListActivity_ViewBinding(LawyerArticleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawyerArticleListActivity_ViewBinding(final LawyerArticleListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a quick repeat tap, so the handler is not called twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // These views have no handlers, so each is found and cast in one step, failing if the id is
    // missing or the type differs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPublishCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_count, "field 'tvPublishCount'", TextView.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onBindClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawyerArticleListActivity target = this.target;
    // The target is cleared before the fields, so any later call to unbind hits the throw above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAccount = null;
    target.toolbar = null;
    target.tvPublishCount = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvPublish = null;

    // Listeners are detached through the saved references because the activity's fields are
    // already null here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
