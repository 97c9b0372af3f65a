/*
 * Binds a MemberHomeActivity's view fields to views found by resource id, and routes clicks on
 * five of those views to the activity's onBindClick method. The constructor looks up each view
 * under a source view, casts it to the field's type, and writes it into the target. For each
 * clickable view it also keeps its own reference, so the listener can be removed later. unbind
 * reverses both steps and works only once per binding; a second call throws.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the target and the five clickable views from construction until unbind, which is the only
 * place that clears them.
 */
public class MemberHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind call is detected.
   */
  private MemberHomeActivity target;

  /**
   * Keeps the back view so unbind can detach its listener; the other four view fields do the same
   * for their own clickable views.
   */
  private View view7f08029f;

  private View view7f08074f;

  private View view7f0806f0;

  private View view7f080634;

  private View view7f08033e;

  /**
   * Searches from the activity's decor view, so the content view must already be set; otherwise
   * the required lookups fail.
   */
  public MemberHomeActivity_ViewBinding(MemberHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call takes a description naming the field and method, which ends up in the
   * error if that id is missing under source.
   */
  public MemberHomeActivity_ViewBinding(final MemberHomeActivity target, View source) {
    this.target = target;

    View view;
    target.ivHomeBg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'ivHomeBg'", ImageView.class);
    // Clickable views are first fetched as plain View, so the same instance is cast into the
    // target field and also saved for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f08029f = view;
    // The debouncing listener ignores a click that comes right after an accepted one; all five
    // listeners pass the clicked view to onBindClick, which must tell them apart by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivMemberLevel = Utils.findRequiredViewAsType(source, R.id.iv_member_level, "field 'ivMemberLevel'", ImageView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.tvExpiry = Utils.findRequiredViewAsType(source, R.id.tv_expiry, "field 'tvExpiry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tvRenew' and method 'onBindClick'");
    target.tvRenew = Utils.castView(view, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    view7f08074f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_intro, "field 'tvMemberIntro' and method 'onBindClick'");
    target.tvMemberIntro = Utils.castView(view, R.id.tv_member_intro, "field 'tvMemberIntro'", TextView.class);
    view7f0806f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.rvMemberLevel = Utils.findRequiredViewAsType(source, R.id.rv_member_level, "field 'rvMemberLevel'", RecyclerView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_activate_now_bottom, "field 'tvActivateNowBottom' and method 'onBindClick'");
    target.tvActivateNowBottom = Utils.castView(view, R.id.tv_activate_now_bottom, "field 'tvActivateNowBottom'", TextView.class);
    view7f080634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // The click listener goes on the llChangeHost container, not on the tvChangeHost text bound
    // below it.
    view = Utils.findRequiredView(source, R.id.ll_change_host, "field 'llChangeHost' and method 'onBindClick'");
    target.llChangeHost = Utils.castView(view, R.id.ll_change_host, "field 'llChangeHost'", LinearLayout.class);
    view7f08033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.tvChangeHost = Utils.findRequiredViewAsType(source, R.id.tv_change_host, "field 'tvChangeHost'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing, so a second unbind sees null
    // and throws at the check below.
    MemberHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null, so activity code that still runs after
    // unbind must not touch them.
    target.ivHomeBg = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivMemberLevel = null;
    target.llVip = null;
    target.tvExpiry = null;
    target.tvRenew = null;
    target.tvMemberIntro = null;
    target.rvMemberLevel = null;
    target.llLevel = null;
    target.scrollView = null;
    target.tvActivateNowBottom = null;
    target.llBottom = null;
    target.refreshLayout = null;
    target.ivMore = null;
    target.llChangeHost = null;
    target.tvChangeHost = null;

    // The listeners are detached through the saved view fields, because the target's fields were
    // already nulled above.
    view7f08029f.setOnClickListener(null);
    view7f08029f = null;
    view7f08074f.setOnClickListener(null);
    view7f08074f = null;
    view7f0806f0.setOnClickListener(null);
    view7f0806f0 = null;
    view7f080634.setOnClickListener(null);
    view7f080634 = null;
    view7f08033e.setOnClickListener(null);
    view7f08033e = null;
  }
}
