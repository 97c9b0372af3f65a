/*
 * Binds the settings screen's views from its layout into the fields of a SettingsActivity and
 * routes taps on the clickable rows and buttons to that activity's onClick. The constructor looks
 * up each required view by id, casts it where a field needs a concrete type, and attaches a
 * debouncing click listener. unbind reverses this: it clears every field it set and detaches every
 * listener. It must run only once per binding.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private SettingsActivity target;

  /**
   * Each of these *View fields holds a view that got a click listener, so unbind can detach that
   * listener even where the activity has no field for the view.
   */
  private View rlHeadView;

  private View llResetPwdView;

  private View ivBackView;

  private View llModifyPhoneView;

  private View llCloseAccountView;

  private View tvQuitView;

  private View llResetSignPwdView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // inflated window. The content view must therefore already be set, or the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for every clickable view, so each one is found once and then
    // both cast into its field and given a listener.
    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The description string names both the field and the handler, so a missing view reports what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset_pwd, "field 'llResetPwd' and method 'onClick'");
    target.llResetPwd = Utils.castView(view, R.id.ll_reset_pwd, "field 'llResetPwd'", LinearLayout.class);
    llResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_modify_phone, "field 'llModifyPhone' and method 'onClick'");
    target.llModifyPhone = Utils.castView(view, R.id.ll_modify_phone, "field 'llModifyPhone'", LinearLayout.class);
    llModifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close_account, "field 'llCloseAccount' and method 'onClick'");
    target.llCloseAccount = Utils.castView(view, R.id.ll_close_account, "field 'llCloseAccount'", LinearLayout.class);
    llCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onClick'");
    target.tvQuit = Utils.castView(view, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    tvQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // This row gets a click handler but no activity field. That is why unbind detaches its
    // listener but clears no field for it.
    view = Utils.findRequiredView(source, R.id.ll_reset_sign_pwd, "method 'onClick'");
    llResetSignPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read the target into a local before clearing the field, so the fields below can still be
    // reached through it.
    SettingsActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-cleared listener
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping views alive after unbinding.
    target.tvRight = null;
    target.rlHead = null;
    target.llResetPwd = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.llModifyPhone = null;
    target.llCloseAccount = null;
    target.tvQuit = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvVersion = null;

    // Each anonymous listener captures target, so detaching it breaks the view's reference back to
    // the activity.
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    llResetPwdView.setOnClickListener(null);
    llResetPwdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llModifyPhoneView.setOnClickListener(null);
    llModifyPhoneView = null;
    llCloseAccountView.setOnClickListener(null);
    llCloseAccountView = null;
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
    llResetSignPwdView.setOnClickListener(null);
    llResetSignPwdView = null;
  }
}
