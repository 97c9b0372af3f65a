/*
 * Binds AddPersonalSealActivity's views under a root view into the activity's fields and routes
 * clicks on the back, preview and save views to the activity's onClick. Every lookup is required,
 * so the constructor must run after the content view is set, and a missing id throws. unbind
 * clears the fields and detaches the listeners once and throws if it is called a second time.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class AddPersonalSealActivity_ViewBinding implements Unbinder {
  private AddPersonalSealActivity target;

  /**
   * The three clickable views are kept in fields so unbind can still detach their listeners after
   * the target's fields are nulled.
   */
  private View ivBackClickView;

  private View tvPreviewClickView;

  private View tvSaveClickView;

  public AddPersonalSealActivity_ViewBinding(AddPersonalSealActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public AddPersonalSealActivity_ViewBinding(final AddPersonalSealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores a repeat click that comes in quick succession, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a checked cast. A view of the wrong type
    // raises an error that names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.rvSealStyle = Utils.findRequiredViewAsType(source, R.id.rv_seal_style, "field 'rvSealStyle'", RecyclerView.class);
    target.rvSealColor = Utils.findRequiredViewAsType(source, R.id.rv_seal_color, "field 'rvSealColor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPersonalSealActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails fast instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.etEnterpriseName = null;
    target.rvSealStyle = null;
    target.rvSealColor = null;
    target.tvPreview = null;
    target.tvSave = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvPreviewClickView.setOnClickListener(null);
    tvPreviewClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
  }
}
