/*
 * Binds AddPersonalHandDrawActivity's layout views into its fields and sends taps on the back,
 * add, edit and save views to its single onClick, which tells them apart by id. Each of the four
 * clickable views is also kept in its own field so unbind can remove its listener. All other
 * lookups only fill the activity's fields. Every lookup is required and fails if its id is absent,
 * so the layout must contain all ten ids.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class AddPersonalHandDrawActivity_ViewBinding implements Unbinder {
  private AddPersonalHandDrawActivity target;

  private View ivBackView;

  private View tvAddView;

  private View tvEditView;

  private View tvSaveView;

  public AddPersonalHandDrawActivity_ViewBinding(AddPersonalHandDrawActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddPersonalHandDrawActivity_ViewBinding(final AddPersonalHandDrawActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    // castView checks that the found view is a TextView and fails with the given field description
    // if it is not.
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // Debouncing means a fast double tap on add opens the signature page once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddPersonalHandDrawActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity without view references, so any use of them after
    // unbind fails with a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvAdd = null;
    target.iv = null;
    target.tvEdit = null;
    target.etEnterpriseName = null;
    target.tvSave = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Detaching each listener drops the reference to the activity that the view held through it.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
