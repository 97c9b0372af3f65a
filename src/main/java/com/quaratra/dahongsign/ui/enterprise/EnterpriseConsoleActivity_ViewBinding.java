/*
 * Connects EnterpriseConsoleActivity's annotated fields and its click handler to views in the
 * layout. The constructor finds each required view, casts it to the field's type and assigns it to
 * the activity. It gives the six clickable views a debouncing listener that forwards to
 * target.onClick, and keeps those views so their listeners can be removed later. unbind clears the
 * activity's fields, detaches the listeners and may run only once per binding.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class EnterpriseConsoleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which also marks the binding as spent.
   */
  private EnterpriseConsoleActivity target;

  private View ivBackView;

  private View rlEnterpriseInfoView;

  private View rlOrganizationalStructureView;

  private View rlSealManagerView;

  private View rlEnterpriseContractView;

  private View rlEnterpriseMemberView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set or
   * the required-view lookups fail.
   */
  public EnterpriseConsoleActivity_ViewBinding(EnterpriseConsoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseConsoleActivity_ViewBinding(final EnterpriseConsoleActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the id is missing from the layout,
    // rather than returning null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener ignores clicks that come too soon after the previous one, so a quick double tap
    // opens one screen; all six listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tvLegalPerson'", TextView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    target.tvEmployees = Utils.findRequiredViewAsType(source, R.id.tv_employees, "field 'tvEmployees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_enterprise_info, "field 'rlEnterpriseInfo' and method 'onClick'");
    target.rlEnterpriseInfo = Utils.castView(view, R.id.rl_enterprise_info, "field 'rlEnterpriseInfo'", RelativeLayout.class);
    rlEnterpriseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_organizational_structure, "field 'rlOrganizationalStructure' and method 'onClick'");
    target.rlOrganizationalStructure = Utils.castView(view, R.id.rl_organizational_structure, "field 'rlOrganizationalStructure'", RelativeLayout.class);
    rlOrganizationalStructureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_seal_manager, "field 'rlSealManager' and method 'onClick'");
    target.rlSealManager = Utils.castView(view, R.id.rl_seal_manager, "field 'rlSealManager'", RelativeLayout.class);
    rlSealManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The contract and member rows have no field in the activity, so only the view is kept, for
    // removing its listener on unbind.
    view = Utils.findRequiredView(source, R.id.rl_enterprise_contract, "method 'onClick'");
    rlEnterpriseContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_enterprise_member, "method 'onClick'");
    rlEnterpriseMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseConsoleActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvEnterpriseName = null;
    target.tvLegalPerson = null;
    target.tvAdmin = null;
    target.tvEmployees = null;
    target.rlEnterpriseInfo = null;
    target.rlOrganizationalStructure = null;
    target.rlSealManager = null;

    // Clearing each listener drops the views' references back to the activity through
    // target.onClick.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlEnterpriseInfoView.setOnClickListener(null);
    rlEnterpriseInfoView = null;
    rlOrganizationalStructureView.setOnClickListener(null);
    rlOrganizationalStructureView = null;
    rlSealManagerView.setOnClickListener(null);
    rlSealManagerView = null;
    rlEnterpriseContractView.setOnClickListener(null);
    rlEnterpriseContractView = null;
    rlEnterpriseMemberView.setOnClickListener(null);
    rlEnterpriseMemberView = null;
  }
}
