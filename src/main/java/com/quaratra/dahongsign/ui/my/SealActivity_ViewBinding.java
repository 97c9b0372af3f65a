/*
 * Binds SealActivity's fields to views found by id under a source view, and routes clicks on the
 * back icon and the reset button to target.onClick through DebouncingOnClickListener. unbind()
 * nulls those fields and detaches both listeners. It can run only once per binding, because a
 * second call throws IllegalStateException.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.view.SealView;

public class SealActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null means the bindings were already cleared.
   */
  private SealActivity target;

  /**
   * Keeps the back view so unbind() can remove its click listener after the field on the target
   * has been nulled.
   */
  private View view2131231391;

  private View view2131230894;

  public SealActivity_ViewBinding(SealActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SealActivity_ViewBinding(final SealActivity target, View source) {
    this.target = target;

    View view;
    // The description string is the text used in the error raised when the id is not found, so a
    // missing view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231391 = view;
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
    target.sealView = Utils.findRequiredViewAsType(source, R.id.seal_view, "field 'sealView'", SealView.class);
    // The reset button is not stored on the target; only this binding keeps it, so its listener
    // can be removed in unbind().
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SealActivity target = this.target;
    // Guards against a second unbind() and against using the target after it has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.sealView = null;

    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
  }
}
