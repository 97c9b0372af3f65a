/*
 * Binds AddLegalPersonSealActivity's views: each field is looked up by id in a root view,
 * type-checked and assigned, and three of them (back, id type, save) route clicks to the
 * activity's onClick. The one-argument constructor uses the window's decor view as that root.
 * unbind undoes the work once, clearing the fields and detaching the listeners, and a second call
 * throws.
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

public class AddLegalPersonSealActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddLegalPersonSealActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View ivBackView;

  private View llIdTypeView;

  private View tvSaveView;

  public AddLegalPersonSealActivity_ViewBinding(AddLegalPersonSealActivity target) {
    // The decor view is used as the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public AddLegalPersonSealActivity_ViewBinding(final AddLegalPersonSealActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView fails with a message naming the field if the view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.etEnterpriseCno = Utils.findRequiredViewAsType(source, R.id.et_enterprise_cno, "field 'etEnterpriseCno'", EditText.class);
    target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
    target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tvIdType'", TextView.class);
    // The id-type row is bound for clicks even though onClick does nothing for it.
    view = Utils.findRequiredView(source, R.id.ll_id_type, "field 'llIdType' and method 'onClick'");
    target.llIdType = Utils.castView(view, R.id.ll_id_type, "field 'llIdType'", LinearLayout.class);
    llIdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLegalPersonIdNo = Utils.findRequiredViewAsType(source, R.id.et_legal_person_id_no, "field 'etLegalPersonIdNo'", EditText.class);
    // Save routes to onClick, where it only acts when the activity holds a record.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddLegalPersonSealActivity target = this.target;
    // The target is read into a local first so it can be nulled here and still used to clear the
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.toolbar = null;
    target.etEnterpriseName = null;
    target.etEnterpriseCno = null;
    target.etLegalPersonName = null;
    target.tvIdType = null;
    target.llIdType = null;
    target.etLegalPersonIdNo = null;
    target.tvSave = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // hold through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llIdTypeView.setOnClickListener(null);
    llIdTypeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
