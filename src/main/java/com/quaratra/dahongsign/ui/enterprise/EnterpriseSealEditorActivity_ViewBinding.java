/*
 * Binds EnterpriseSealEditorActivity's ButterKnife fields to views found under a root view and
 * routes clicks on eight views to its onClick(View). The constructor looks up each id, casts it to
 * the field's type and attaches a DebouncingOnClickListener. unbind reverses this: it nulls the
 * activity's fields and detaches the listeners through the views kept here. Build one binding per
 * view hierarchy and call unbind once; a second call throws.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the owner can release every binding through one call.
 */
public class EnterpriseSealEditorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private EnterpriseSealEditorActivity target;

  /**
   * Clickable views are kept here, even those with no activity field, because unbind must remove
   * their listeners.
   */
  private View tvSaveClickView;

  private View ivBackClickView;

  private View addUserClickView;

  private View addCheckerClickView;

  private View tvAddApproverClickView;

  private View tvTitleUseClickView;

  private View tvTitleCheckClickView;

  private View tvTitleApproveClickView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's whole view tree.
   */
  public EnterpriseSealEditorActivity_ViewBinding(EnterpriseSealEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups fail fast. findRequiredView throws IllegalStateException naming the field or method
   * when an id is absent, and castView throws when the view has another type.
   */
  public EnterpriseSealEditorActivity_ViewBinding(final EnterpriseSealEditorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Debounced, so a rapid repeat tap is dropped instead of reaching target.onClick twice. The
    // tapped view is passed on, letting the one handler tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: found and cast, with no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to TextView, so any TextView subclass in the layout, an EditText included, passes this
    // check.
    target.etSealName = Utils.findRequiredViewAsType(source, R.id.et_seal_name, "field 'etSealName'", TextView.class);
    target.tvEmptyApprover = Utils.findRequiredViewAsType(source, R.id.tv_empty_approver, "field 'tvEmptyApprover'", TextView.class);
    target.rvApprover = Utils.findRequiredViewAsType(source, R.id.rv_approver, "field 'rvApprover'", RecyclerView.class);
    target.tvEmptyUser = Utils.findRequiredViewAsType(source, R.id.tv_empty_user, "field 'tvEmptyUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_user, "field 'addUser' and method 'onClick'");
    target.addUser = Utils.castView(view, R.id.add_user, "field 'addUser'", TextView.class);
    addUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.tvEmptyChecker = Utils.findRequiredViewAsType(source, R.id.tv_empty_checker, "field 'tvEmptyChecker'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_checker, "field 'addChecker' and method 'onClick'");
    target.addChecker = Utils.castView(view, R.id.add_checker, "field 'addChecker'", TextView.class);
    addCheckerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvChecker = Utils.findRequiredViewAsType(source, R.id.rv_checker, "field 'rvChecker'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_approver, "field 'tvAddApprover' and method 'onClick'");
    target.tvAddApprover = Utils.castView(view, R.id.tv_add_approver, "field 'tvAddApprover'", TextView.class);
    tvAddApproverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    // tv_title_use, tv_title_check and tv_title_approve bind only a click handler and no field, so
    // the kept view is the only reference to each of them.
    view = Utils.findRequiredView(source, R.id.tv_title_use, "method 'onClick'");
    tvTitleUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_check, "method 'onClick'");
    tvTitleCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_approve, "method 'onClick'");
    tvTitleApproveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run once, before the activity's views are discarded. Afterwards the activity holds none
   * of the bound views, and those views no longer call back into it.
   */
  @Override
  public void unbind() {
    EnterpriseSealEditorActivity target = this.target;
    // A second call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call, even if a step below throws.
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.refreshLayout = null;
    target.tvSave = null;
    target.etSealName = null;
    target.tvEmptyApprover = null;
    target.rvApprover = null;
    target.tvEmptyUser = null;
    target.addUser = null;
    target.rvUser = null;
    target.tvEmptyChecker = null;
    target.addChecker = null;
    target.rvChecker = null;
    target.tvAddApprover = null;
    target.llDelete = null;

    // Listeners are removed through the kept views, because the activity's fields were nulled
    // above and three of these views never had a field.
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    addUserClickView.setOnClickListener(null);
    addUserClickView = null;
    addCheckerClickView.setOnClickListener(null);
    addCheckerClickView = null;
    tvAddApproverClickView.setOnClickListener(null);
    tvAddApproverClickView = null;
    tvTitleUseClickView.setOnClickListener(null);
    tvTitleUseClickView = null;
    tvTitleCheckClickView.setOnClickListener(null);
    tvTitleCheckClickView = null;
    tvTitleApproveClickView.setOnClickListener(null);
    tvTitleApproveClickView = null;
  }
}
