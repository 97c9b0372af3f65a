/*
 * Assigns ContractPicPreviewActivity's seven view fields from a given root and sends back and
 * confirm clicks to its onBindClick. The title, right-side views, toolbar and list are only looked
 * up, with no click handling. unbind nulls every field, detaches both listeners and throws if
 * called twice.
 */
package com.quaratra.dahongsign.ui.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class ContractPicPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the double-unbind check tests.
   */
  private ContractPicPreviewActivity target;

  private View ivBackView;

  private View tvSureView;

  /**
   * Uses the window decor view as the root, so the activity's content must already be set for the
   * required lookups to succeed.
   */
  public ContractPicPreviewActivity_ViewBinding(ContractPicPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractPicPreviewActivity_ViewBinding(final ContractPicPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field, and the method where one is
    // bound, if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing suppresses rapid repeat clicks, so a double tap on confirm does not start two
    // uploads.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onBindClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractPicPreviewActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.tvSure = null;

    // Listeners are removed so the back and confirm views no longer reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
