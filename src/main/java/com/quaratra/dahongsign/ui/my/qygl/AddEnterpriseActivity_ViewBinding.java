/*
 * Assigns AddEnterpriseActivity's three input fields and submit button from its layout and routes
 * clicks on the submit button and back icon to its onClick. The back icon has no field in the
 * activity, so it is looked up only to attach the listener. unbind clears the fields and
 * listeners, and it fails if called twice.
 */
package com.quaratra.dahongsign.ui.my.qygl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class AddEnterpriseActivity_ViewBinding implements Unbinder {
  private AddEnterpriseActivity target;

  private View tvAddEnterpriseView;

  private View ivBackView;

  @UiThread
  public AddEnterpriseActivity_ViewBinding(AddEnterpriseActivity target) {
    // Binds against the window's decor view, which requires the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEnterpriseActivity_ViewBinding(final AddEnterpriseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type, so layout
    // mismatches surface at bind time.
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.etEnterpriseCode = Utils.findRequiredViewAsType(source, R.id.et_enterprise_code, "field 'etEnterpriseCode'", EditText.class);
    target.etEnterpriseAdmin = Utils.findRequiredViewAsType(source, R.id.et_enterprise_admin, "field 'etEnterpriseAdmin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_enterprise, "field 'tvAddEnterprise' and method 'onClick'");
    target.tvAddEnterprise = Utils.castView(view, R.id.tv_add_enterprise, "field 'tvAddEnterprise'", TextView.class);
    tvAddEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEnterpriseActivity target = this.target;
    // target doubles as a flag, where null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEnterpriseName = null;
    target.etEnterpriseCode = null;
    target.etEnterpriseAdmin = null;
    target.tvAddEnterprise = null;

    // Detaching the listeners keeps the views from calling onClick on an activity that has been
    // unbound.
    tvAddEnterpriseView.setOnClickListener(null);
    tvAddEnterpriseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
