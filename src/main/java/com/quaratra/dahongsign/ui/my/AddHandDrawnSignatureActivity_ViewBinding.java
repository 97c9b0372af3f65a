/*
 * Connects AddHandDrawnSignatureActivity to its layout. The constructor finds each required view
 * by id under the source view, casts it and stores it in the activity's package-visible fields. It
 * also sends clicks on back, clear and ok to the single onViewClicked handler. unbind undoes this
 * exactly once, clearing the fields and the click listeners.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class AddHandDrawnSignatureActivity_ViewBinding implements Unbinder {
  private AddHandDrawnSignatureActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's own
   * fields are cleared.
   */
  private View ivBackView;

  private View tvClearView;

  private View tvOkView;

  public AddHandDrawnSignatureActivity_ViewBinding(AddHandDrawnSignatureActivity target) {
    // With only an activity given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddHandDrawnSignatureActivity_ViewBinding(final AddHandDrawnSignatureActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, so a layout
    // without iv_back cannot bind quietly.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops quick repeated taps, so a double tap on ok does not start
    // two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHandDrawnSignatureActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.frameLayout = null;
    target.tvClear = null;
    target.tvOk = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
