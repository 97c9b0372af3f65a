/*
 * Binds AddMemberActivity's views: each field is looked up by id in a root view, type-checked and
 * assigned to the activity's public fields. Five views (back, download, phone, WeChat, copy link)
 * route clicks to onBindClick, whose switch picks the action by view id. The one-argument
 * constructor searches the window's decor view. unbind clears the fields and listeners in one pass
 * and throws if called again.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class AddMemberActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target marks the bindings as already cleared.
   */
  private AddMemberActivity target;

  /**
   * Each clickable view is kept separately so unbind can detach its listener even after the
   * activity's field is nulled.
   */
  private View ivBackView;

  private View llDownloadView;

  private View llPhoneView;

  private View llWechatView;

  private View llCopyLinkView;

  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // Binding against the decor view finds views anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and it appears in the exception
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks go through a debouncing listener, so a quick double tap on back does not call
    // finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Display-only views need no listener, so they are fetched and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    // Each download click starts a new request; debouncing drops only taps that come before the
    // current one is handled.
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onBindClick'");
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onBindClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onBindClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Copy-link can still start several requests if tapped again after each click has been
    // handled.
    view = Utils.findRequiredView(source, R.id.ll_copy_link, "field 'llCopyLink' and method 'onBindClick'");
    target.llCopyLink = Utils.castView(view, R.id.ll_copy_link, "field 'llCopyLink'", LinearLayout.class);
    llCopyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMemberActivity target = this.target;
    // A second unbind throws IllegalStateException instead of failing with a null pointer.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means any later access to these views in the activity gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvEnterpriseName = null;
    target.ivQr = null;
    target.llDownload = null;
    target.llPhone = null;
    target.llWechat = null;
    target.llCopyLink = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // listeners' captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llCopyLinkView.setOnClickListener(null);
    llCopyLinkView = null;
  }
}
