/*
 * Connects PicSortActivity's annotated fields to the views in its layout and sends clicks on the
 * back, add and preview views to onBindClick through debouncing listeners. The constructor does
 * all the lookups and assignments, and unbind later clears the fields and detaches those
 * listeners.
 */
package com.quaratra.dahongsign.ui.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class PicSortActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already released.
   */
  private PicSortActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners afterwards.
   */
  private View ivBackClickable;

  private View llAddClickable;

  private View tvPreviewContractClickable;

  public PicSortActivity_ViewBinding(PicSortActivity target) {
    // Without an explicit root, views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PicSortActivity_ViewBinding(final PicSortActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception naming the field and method when the id is
    // missing from the layout, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    // The debouncing listener drops clicks that arrive in quick succession before handing the view
    // to onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onBindClick'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_contract, "field 'tvPreviewContract' and method 'onBindClick'");
    target.tvPreviewContract = Utils.castView(view, R.id.tv_preview_contract, "field 'tvPreviewContract'", TextView.class);
    tvPreviewContractClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PicSortActivity target = this.target;
    // A second unbind fails at once because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvFileName = null;
    target.recyclerView = null;
    target.llAdd = null;
    target.tvPreviewContract = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    llAddClickable.setOnClickListener(null);
    llAddClickable = null;
    tvPreviewContractClickable.setOnClickListener(null);
    tvPreviewContractClickable = null;
  }
}
