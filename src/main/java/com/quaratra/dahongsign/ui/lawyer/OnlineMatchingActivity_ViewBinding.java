/*
 * Binds OnlineMatchingActivity's views into its fields and sends taps on the back icon to the
 * activity's no-argument onClick(), which finishes the screen; unbind() undoes both. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. Each lookup throws if the id is missing or the view has the wrong type. unbind works once;
 * a second call throws IllegalStateException because the cleared target field is the guard.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.opensource.svgaplayer.SVGAImageView;

public class OnlineMatchingActivity_ViewBinding implements Unbinder {
  private OnlineMatchingActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View view7f08029f;

  @UiThread
  public OnlineMatchingActivity_ViewBinding(OnlineMatchingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineMatchingActivity_ViewBinding(final OnlineMatchingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f08029f = view;
    // The tapped view is ignored because the activity's handler takes no argument. Debouncing
    // drops a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMatchingTimes = Utils.findRequiredViewAsType(source, R.id.tv_matching_times, "field 'tvMatchingTimes'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.mSVGA = Utils.findRequiredViewAsType(source, R.id.mSVGA, "field 'mSVGA'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineMatchingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.tvMatchingTimes = null;
    target.tvTitle = null;
    target.rlPhoto = null;
    target.mSVGA = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f08029f.setOnClickListener(null);
    view7f08029f = null;
  }
}
