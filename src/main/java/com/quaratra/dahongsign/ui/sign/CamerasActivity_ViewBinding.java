/*
 * Connects CamerasActivity's annotated view fields to views found under a given root and routes
 * clicks on the shutter, confirm and cancel views to its onBindClick. The one-argument constructor
 * uses the window's decor view as that root. unbind reverses every assignment and may be called
 * only once.
 */
package com.quaratra.dahongsign.ui.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class CamerasActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private CamerasActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners later.
   */
  private View ivTakeView;

  private View tvSureView;

  private View tvCancelView;

  public CamerasActivity_ViewBinding(CamerasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CamerasActivity_ViewBinding(final CamerasActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_take, "field 'ivTake' and method 'onBindClick'");
    target.ivTake = Utils.castView(view, R.id.iv_take, "field 'ivTake'", ImageView.class);
    ivTakeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
    // shutter is handled as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // surfacePreview, recyclerView and ivPreview are looked up and cast only, with no click
    // handling.
    target.surfacePreview = Utils.findRequiredViewAsType(source, R.id.surfacePreview, "field 'surfacePreview'", PreviewView.class);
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
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CamerasActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTake = null;
    target.surfacePreview = null;
    target.recyclerView = null;
    target.tvSure = null;
    target.ivPreview = null;
    target.tvCancel = null;

    // Removing the listeners stops the views from holding references back to the activity.
    ivTakeView.setOnClickListener(null);
    ivTakeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
