/*
 * Connects the activity's fields to views in its layout by id and sends clicks on the back and
 * confirm views to onBindClick. The one-argument constructor uses the window's decor view as the
 * root, so ids are searched across the whole window. Every lookup is a required one, so a missing
 * view or a view of the wrong type fails at bind time. The two clickable views are also kept here
 * so unbind can detach their listeners after nulling every bound field. unbind works once; a
 * second call throws.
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

public class ChangeLawyerListActivity_ViewBinding implements Unbinder {
  private ChangeLawyerListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View ivBackView;
  private View tvConfirmView;

  public ChangeLawyerListActivity_ViewBinding(ChangeLawyerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLawyerListActivity_ViewBinding(final ChangeLawyerListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used instead of the typed lookup because the plain view is needed both
    // for the field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap calls onBindClick once.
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
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Confirm is bound the same way as back; onBindClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onBindClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeLawyerListActivity target = this.target;
    // A null target means unbind already ran; the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as unbound before the fields are released.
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
    target.tvConfirm = null;
    target.tvRecord = null;
    target.tvTitle = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;

    // Detaching the listeners drops their reference to the activity held by the anonymous classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
