/*
 * Binds each view field of AddMemberPhoneActivity to its view in the layout. It also routes clicks
 * on the back icon, department row, OK button and role row to the activity's onClick through
 * debouncing listeners. unbind reverses every binding and listener and may be called only once.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class AddMemberPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private AddMemberPhoneActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View ivBackView;

  private View llDepartmentView;

  private View tvOkView;

  private View llUserRoleView;

  public AddMemberPhoneActivity_ViewBinding(AddMemberPhoneActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddMemberPhoneActivity_ViewBinding(final AddMemberPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout edit that drops a
    // bound view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops a click that arrives right after another, so a double tap on OK cannot send
    // the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    target.ivDepartment = Utils.findRequiredViewAsType(source, R.id.iv_department, "field 'ivDepartment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_department, "field 'llDepartment' and method 'onClick'");
    target.llDepartment = Utils.castView(view, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    llDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'tvUserRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The role row has no field in the activity, so it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_user_role, "method 'onClick'");
    llUserRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMemberPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvName = null;
    target.llName = null;
    target.etPhone = null;
    target.tvDepartmentName = null;
    target.ivDepartment = null;
    target.llDepartment = null;
    target.tvUserRole = null;
    target.tvOk = null;

    // Listeners are removed before the references are dropped, so later clicks can no longer reach
    // the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDepartmentView.setOnClickListener(null);
    llDepartmentView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    llUserRoleView.setOnClickListener(null);
    llUserRoleView = null;
  }
}
