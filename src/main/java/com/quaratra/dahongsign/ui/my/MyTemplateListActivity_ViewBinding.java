/*
 * Binds MyTemplateListActivity's layout views into the activity's fields and sends clicks on the
 * back icon and on tv_click to the activity's onBindClick. The constructor finds each required
 * view under a root view and casts it to the field's type. The two clickable views are also kept
 * here so unbind can detach their listeners. unbind nulls every field and may run only once,
 * because it clears target first.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyTemplateListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * cleared.
   */
  private MyTemplateListActivity target;

  /**
   * Holds the iv_back view so unbind can still remove its listener after the activity's field has
   * been nulled.
   */
  private View view7f090099;

  private View view7f090192;

  /**
   * Searches from the window's decor view, so each id must exist in the activity's window
   * hierarchy, which means its content view must already be set.
   */
  public MyTemplateListActivity_ViewBinding(MyTemplateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTemplateListActivity_ViewBinding(final MyTemplateListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is the text the library reports if the view is missing, which makes
    // binding fail before any field is used.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090099 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // The iv_search view is cast to TextView, so the layout element must be a TextView despite the
    // field's prefix.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onBindClick'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTemplateListActivity target = this.target;
    // A second unbind call throws here instead of touching a target it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAccount = null;
    target.toolbar = null;
    target.rvType = null;
    target.etSearch = null;
    target.ivClear = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.tvClick = null;
    target.recyclerView = null;
    target.tvRecord = null;
    target.tvTitle = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;

    // Removing the listeners drops the anonymous callbacks that capture the activity.
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
  }
}
