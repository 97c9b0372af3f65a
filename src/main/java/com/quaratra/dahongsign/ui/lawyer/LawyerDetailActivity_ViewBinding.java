/*
 * Connects the views in the lawyer detail layout to fields on LawyerDetailActivity and sends
 * clicks on six of those views to the activity's single onViewClicked handler. The constructors do
 * the lookups, and unbind undoes all of it. The one-argument constructor searches the activity's
 * window. The two-argument constructor searches any root view. Every lookup is required, so a
 * missing id or a view of the wrong class fails at once with an exception naming the field. Clicks
 * pass through DebouncingOnClickListener, which ignores rapid repeats. unbind may run only once,
 * after which the activity holds no view references.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LawyerDetailActivity_ViewBinding implements Unbinder {
  private LawyerDetailActivity target;

  /**
   * Each *ClickedView field keeps the view that received a listener, so unbind can still remove
   * that listener after it has already nulled the matching activity field.
   */
  private View ivBackClickedView;

  private View tvFollowClickedView;

  private View llChatClickedView;

  private View tvMoreClickedView;

  private View textMoreClickedView;

  private View tvRightClickedView;

  public LawyerDetailActivity_ViewBinding(LawyerDetailActivity target) {
    // The decor view is the search root here, so the activity must have set its content view
    // before this constructor runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerDetailActivity_ViewBinding(final LawyerDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message that is thrown when the id is
    // missing or the view cannot be cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickedView = view;
    // All six clickable views share onViewClicked, which receives the clicked view as p0 and must
    // tell the views apart itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound as plain fields get no listener, so taps on them never reach onViewClicked.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerName'", TextView.class);
    target.tvLawyerYears = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_years, "field 'tvLawyerYears'", TextView.class);
    target.tvLawyerMedal = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_medal, "field 'tvLawyerMedal'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLawyerLawfirm = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_lawfirm, "field 'tvLawyerLawfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    // rbPraise is checked against RecyclerView.class, so the layout must hold a RecyclerView under
    // rb_praise or binding throws.
    target.rbPraise = Utils.findRequiredViewAsType(source, R.id.rb_praise, "field 'rbPraise'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.llContractLabel = Utils.findRequiredViewAsType(source, R.id.ll_contract_label, "field 'llContractLabel'", LinearLayout.class);
    target.recyclerViewIntro = Utils.findRequiredViewAsType(source, R.id.recycler_view_intro, "field 'recyclerViewIntro'", RecyclerView.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onViewClicked'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    llChatClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLawyerIntro = Utils.findRequiredViewAsType(source, R.id.ll_lawyer_intro, "field 'llLawyerIntro'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_more, "field 'textMore' and method 'onViewClicked'");
    target.textMore = Utils.castView(view, R.id.text_more, "field 'textMore'", TextView.class);
    textMoreClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vOnline is bound as a plain View with no cast, so any view class under v_online is accepted.
    target.vOnline = Utils.findRequiredView(source, R.id.v_online, "field 'vOnline'");
    target.llOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    target.tvOnlineStatus = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tvOnlineStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawyerDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other cleanup means that even if a later step throws, another
    // unbind call still hits the guard above.
    this.target = null;

    // Nulling every field drops the activity's references to these views, so nothing keeps the old
    // view tree reachable through the activity.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.toolbar = null;
    target.tvLawyerName = null;
    target.tvLawyerYears = null;
    target.tvLawyerMedal = null;
    target.llLabel = null;
    target.tvLocation = null;
    target.tvLawyerLawfirm = null;
    target.tvFollow = null;
    target.tvServiceNum = null;
    target.tvFansNum = null;
    target.tvPraise = null;
    target.rbPraise = null;
    target.ivHead = null;
    target.llContractLabel = null;
    target.recyclerViewIntro = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.tvClick = null;
    target.emptyView = null;
    target.rvContract = null;
    target.refreshLayout = null;
    target.tvOnline = null;
    target.llChat = null;
    target.llLawyerIntro = null;
    target.tvMore = null;
    target.tvIntro = null;
    target.textMore = null;
    target.vOnline = null;
    target.llOnline = null;
    target.tvOnlineStatus = null;
    target.tvRight = null;

    // The listeners capture target, so removing them stops any later click on a retained view from
    // calling into the activity.
    ivBackClickedView.setOnClickListener(null);
    ivBackClickedView = null;
    tvFollowClickedView.setOnClickListener(null);
    tvFollowClickedView = null;
    llChatClickedView.setOnClickListener(null);
    llChatClickedView = null;
    tvMoreClickedView.setOnClickListener(null);
    tvMoreClickedView = null;
    textMoreClickedView.setOnClickListener(null);
    textMoreClickedView = null;
    tvRightClickedView.setOnClickListener(null);
    tvRightClickedView = null;
  }
}
