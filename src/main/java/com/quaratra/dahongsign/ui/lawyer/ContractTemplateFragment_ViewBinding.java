/*
 * Binds the fragment's annotated view fields by looking up their ids in the inflated layout, and
 * routes clicks on tv_more to onBindClick through a debouncing listener. unbind nulls those fields
 * and detaches the listener.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class ContractTemplateFragment_ViewBinding implements Unbinder {
  private ContractTemplateFragment target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been cleared.
   */
  private View tvMoreView;

  public ContractTemplateFragment_ViewBinding(final ContractTemplateFragment target, View source) {
    this.target = target;

    View view;
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    // Looked up as a plain View first, so the one instance can be cast into the field and also get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onBindClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ContractTemplateFragment target = this.target;
    // A second unbind call fails fast, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.emptyView = null;
    target.rvContract = null;
    target.tvMore = null;

    // Removing the listener stops the view from calling back into the released fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
