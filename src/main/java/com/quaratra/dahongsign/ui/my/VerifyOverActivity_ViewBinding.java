/*
 * Connects VerifyOverActivity's annotated view fields to the views of its layout and routes clicks
 * on the back icon, home text and main button to its onViewClicked. The constructor looks up each
 * view by id, assigns it to the activity and installs a click listener. unbind reverses this by
 * clearing the fields and listeners, and it may run only once per instance.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class VerifyOverActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs, after which null marks the binding as cleared.
   */
  private VerifyOverActivity target;

  /**
   * Clicked views are kept separately so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View ivBackView;

  private View tvHomeView;

  private View tvOverView;

  @UiThread
  public VerifyOverActivity_ViewBinding(VerifyOverActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyOverActivity_ViewBinding(final VerifyOverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. A renamed or removed id
    // therefore fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvOver' and method 'onViewClicked'");
    target.tvOver = Utils.castView(view, R.id.tv_over, "field 'tvOver'", TextView.class);
    tvOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyOverActivity target = this.target;
    // A second call fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.tvHome = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvOver = null;

    // Removing the listeners stops the views from holding references back into the activity
    // through the anonymous listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvOverView.setOnClickListener(null);
    tvOverView = null;
  }
}
