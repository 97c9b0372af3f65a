/*
 * Fills LawyerOnlineActivity's view fields from a root view and sends clicks on five of them to
 * one onClick, which branches on the view id. A view that is both a field and a click target is
 * found once and then cast, so the field and the listener refer to the same object. Each click
 * view is also kept in a private field so that unbind can detach its listener. unbind then clears
 * every field that was bound and can run only once.
 */
package com.quaratra.dahongsign.ui.nim;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds LawyerOnlineActivity's views and wires its five click handlers to onClick. The literal id
 * 2131231551 in its @OnClick is ll_change_lawyer, bound here once.
 */
public class LawyerOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  private LawyerOnlineActivity target;

  /**
   * This and the four fields below exist only so that unbind can reach the click views and detach
   * their listeners.
   */
  private View ivShowClickedView;

  private View tvFollowClickedView;

  private View tvSetClickedView;

  private View ivBackClickedView;

  private View llChangeLawyerClickedView;

  public LawyerOnlineActivity_ViewBinding(LawyerOnlineActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerOnlineActivity_ViewBinding(final LawyerOnlineActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout, and the quoted field
    // name appears in the error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.m_webView, "field 'mWebView'", WebView.class);
    target.llLawyerCard = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_card, "field 'llLawyerCard'", LinearLayout.class);
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onClick'");
    // The view that was found is cast rather than looked up again; the cast throws if the layout
    // declares another type.
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowClickedView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.vOnline = Utils.findRequiredView(source, R.id.v_online, "field 'vOnline'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerName'", TextView.class);
    target.tvLawyerYears = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_years, "field 'tvLawyerYears'", TextView.class);
    target.tvLawyerMedal = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_medal, "field 'tvLawyerMedal'", TextView.class);
    target.tvLawyerLawfirm = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_lawfirm, "field 'tvLawyerLawfirm'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The same find, cast and listener steps as for ivShow; the click views that follow repeat
    // this pattern.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_service_count, "field 'tvServiceCount'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.rbPraise = Utils.findRequiredViewAsType(source, R.id.rb_praise, "field 'rbPraise'", RecyclerView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    // These two are declared as LinearLayoutCompat, so the layout must use that class or the cast
    // fails.
    target.llLawyerDesc = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_desc, "field 'llLawyerDesc'", LinearLayoutCompat.class);
    target.llLawyer = Utils.findRequiredViewAsType(source, R.id.ll_lawyer, "field 'llLawyer'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClick'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    tvSetClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    // The last of the five click targets; its click view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_change_lawyer, "field 'llChangeLawyer' and method 'onClick'");
    target.llChangeLawyer = Utils.castView(view, R.id.ll_change_lawyer, "field 'llChangeLawyer'", LinearLayout.class);
    llChangeLawyerClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last, with no listener; onClick never receives a click from this container.
    target.chatContainer = Utils.findRequiredViewAsType(source, R.id.chat_container, "field 'chatContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LawyerOnlineActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so an unbind that fails partway still counts as done.
    this.target = null;

    // Every field bound in the constructor is set to null, so code that runs on the activity after
    // unbind must expect null views.
    target.mWebView = null;
    target.llLawyerCard = null;
    target.ivShow = null;
    target.vOnline = null;
    target.ivHead = null;
    target.tvOnlineStatus = null;
    target.tvLawyerName = null;
    target.tvLawyerYears = null;
    target.tvLawyerMedal = null;
    target.tvLawyerLawfirm = null;
    target.tvLocation = null;
    target.tvFollow = null;
    target.tvServiceCount = null;
    target.tvFansNum = null;
    target.llLabel = null;
    target.rbPraise = null;
    target.tvPraise = null;
    target.llLawyerDesc = null;
    target.llLawyer = null;
    target.tvSet = null;
    target.toolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSub = null;
    target.ivArrow = null;
    target.llOnline = null;
    target.llChangeLawyer = null;
    target.chatContainer = null;

    // Each listener captures the activity, so all five are detached to stop the views from holding
    // on to it.
    ivShowClickedView.setOnClickListener(null);
    ivShowClickedView = null;
    tvFollowClickedView.setOnClickListener(null);
    tvFollowClickedView = null;
    tvSetClickedView.setOnClickListener(null);
    tvSetClickedView = null;
    ivBackClickedView.setOnClickListener(null);
    ivBackClickedView = null;
    llChangeLawyerClickedView.setOnClickListener(null);
    llChangeLawyerClickedView = null;
  }
}
