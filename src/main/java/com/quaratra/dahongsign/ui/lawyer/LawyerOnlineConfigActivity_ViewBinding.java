/*
 * Connects LawyerOnlineConfigActivity's view fields to the views in its layout, and sends clicks
 * on the back icon, the time text and the check icon to the activity's one onBindClick handler.
 * The constructor looks up each required view by id, casts it, and stores it in the activity's
 * field. For each clickable view it also keeps the View here, so unbind can remove its listener
 * later. unbind works only once: it nulls the activity's fields and the listeners, and a second
 * call throws.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class LawyerOnlineConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  private LawyerOnlineConfigActivity target;

  /**
   * Held apart from the activity's field because unbind nulls that field before it removes this
   * view's click listener.
   */
  private View ivBackView;

  private View tvTimeView;

  private View ivCheckView;

  public LawyerOnlineConfigActivity_ViewBinding(LawyerOnlineConfigActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // inflated content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerOnlineConfigActivity_ViewBinding(final LawyerOnlineConfigActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no R.id.iv_back, so the
    // layout must contain it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All three clickable views share onBindClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPublishCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_count, "field 'tvPublishCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onBindClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onBindClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawyerOnlineConfigActivity target = this.target;
    // A null target means unbind already ran; a second call fails here instead of dereferencing
    // the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAccount = null;
    target.toolbar = null;
    target.tvPublishCount = null;
    target.tvTime = null;
    target.ivCheck = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
  }
}
