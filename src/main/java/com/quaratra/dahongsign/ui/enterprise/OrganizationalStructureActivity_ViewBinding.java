/*
 * Attaches OrganizationalStructureActivity's ButterKnife fields to views under a root view. It
 * forwards clicks on iv_back, tv_add_department, tv_add, tv_edit and ll_add_person to the
 * activity's onClick(View). Construction does every lookup, cast and listener hookup in one pass.
 * unbind nulls the activity's fields and removes the five listeners through the views kept here.
 * One binding serves one view hierarchy, and unbind may run only once.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.view.View;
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

public class OrganizationalStructureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its once-only guard.
   */
  private OrganizationalStructureActivity target;

  /**
   * Kept solely so unbind can detach the click listener from the same view it was set on.
   */
  private View ivBackClickView;

  private View tvAddDepartmentClickView;

  private View tvAddClickView;

  private View tvEditClickView;

  private View llAddPersonClickView;

  /**
   * Searches the activity window's decor view, so the ids may sit anywhere in the activity's view
   * tree.
   */
  public OrganizationalStructureActivity_ViewBinding(OrganizationalStructureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id missing from source, or bound to a view of another class, throws IllegalStateException
   * with the field description. A layout change therefore fails at bind time rather than later
   * through a null field.
   */
  public OrganizationalStructureActivity_ViewBinding(final OrganizationalStructureActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Debounced, so a quick second tap is swallowed before it reaches target.onClick a second
    // time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Each clickable view gets its own listener instance, yet all of them call the same onClick,
    // which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_add_department, "field 'tvAddDepartment' and method 'onClick'");
    target.tvAddDepartment = Utils.castView(view, R.id.tv_add_department, "field 'tvAddDepartment'", TextView.class);
    tvAddDepartmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display views: rvHeader, recyclerView, the refresh layout, the empty-state parts and tvCount
    // get a field but no listener.
    target.rvHeader = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rvHeader'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    // ll_add_person is cast to LinearLayout, so a layout that makes it another view type fails
    // this cast.
    view = Utils.findRequiredView(source, R.id.ll_add_person, "field 'llAddPerson' and method 'onClick'");
    target.llAddPerson = Utils.castView(view, R.id.ll_add_person, "field 'llAddPerson'", LinearLayout.class);
    llAddPersonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call once, when the activity's views go away; a second call throws.
   */
  @Override
  public void unbind() {
    OrganizationalStructureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvAddDepartment = null;
    target.tvClick = null;
    target.tvAdd = null;
    target.rvHeader = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.tvCount = null;
    target.tvEdit = null;
    target.emptyView = null;
    target.llAddPerson = null;

    // Listeners are removed through the kept views, not through the fields, which were nulled just
    // above.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvAddDepartmentClickView.setOnClickListener(null);
    tvAddDepartmentClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
    llAddPersonClickView.setOnClickListener(null);
    llAddPersonClickView = null;
  }
}
