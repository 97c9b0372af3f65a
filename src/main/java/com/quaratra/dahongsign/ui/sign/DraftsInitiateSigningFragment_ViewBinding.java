/*
 * Looks up the views of a draft-signing fragment's layout by resource id, stores them in the
 * fragment's fields, and attaches click listeners to sixteen of them, all of which pass the
 * clicked view to the fragment's single onViewClicked handler. The constructor does all lookup and
 * wiring in one pass over the inflated root, so the fragment's fields are usable as soon as it
 * returns. unbind must be called once, after which both the fragment's fields and this object's
 * own references are cleared so neither keeps the view tree reachable.
 */
package com.quaratra.dahongsign.ui.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds two kinds of references: the fragment itself, and a private copy of each clickable view so
 * its listener can be removed in unbind even after the fragment's field has been nulled.
 */
public class DraftsInitiateSigningFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the marker that bindings
   * were already cleared.
   */
  private DraftsInitiateSigningFragment target;

  /**
   * Kept separately from target.llDrafts because the fragment field is nulled first in unbind and
   * this copy is still needed to detach the listener.
   */
  private View llDraftsView;

  private View llAddFileView;

  private View llSignSortView;

  private View llAddPersonView;

  private View llAddEnterpriseView;

  private View tvFolderView;

  private View tvRemindTimeView;

  private View tvWatermarkView;

  private View tvOverTimeView;

  private View ivAddEnclosureView;

  private View ivAddChaosongView;

  private View llOtherOpenCloseView;

  private View llDraftsFaqiView;

  private View tvOkView;

  private View ivWatermarkTipView;

  private View tvLunchView;

  /**
   * Expects source to be the root of the fragment's inflated layout; every id looked up here must
   * exist under it with a compatible type or construction fails with an exception whose message
   * includes the quoted field description.
   */
  public DraftsInitiateSigningFragment_ViewBinding(final DraftsInitiateSigningFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast for views that need a field but no
    // click handler.
    target.tvDraftsName = Utils.findRequiredViewAsType(source, R.id.tv_drafts_name, "field 'tvDraftsName'", TextView.class);
    // Clickable views are found untyped first so the same View can be both cast into the
    // fragment's field and kept in the local listener reference; the description string covers
    // both uses for error messages.
    view = Utils.findRequiredView(source, R.id.ll_drafts, "field 'llDrafts' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a layout change to another
    // container type surfaces here rather than as a later ClassCastException in the fragment.
    target.llDrafts = Utils.castView(view, R.id.ll_drafts, "field 'llDrafts'", LinearLayout.class);
    llDraftsView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive before it re-enables itself,
    // so a fast double tap does not run onViewClicked twice for the same action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself, so the fragment must tell the sources
        // apart by the view's id inside onViewClicked.
        target.onViewClicked(v);
      }
    });
    target.tvAddFile = Utils.findRequiredViewAsType(source, R.id.tv_add_file, "field 'tvAddFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_file, "field 'llAddFile' and method 'onViewClicked'");
    target.llAddFile = Utils.castView(view, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
    llAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewFile = Utils.findRequiredViewAsType(source, R.id.recycler_view_file, "field 'recyclerViewFile'", RecyclerView.class);
    target.etContractName = Utils.findRequiredViewAsType(source, R.id.et_contract_name, "field 'etContractName'", EditText.class);
    target.tvContractNameCount = Utils.findRequiredViewAsType(source, R.id.tv_contract_name_count, "field 'tvContractNameCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_sort, "field 'llSignSort' and method 'onViewClicked'");
    target.llSignSort = Utils.castView(view, R.id.ll_sign_sort, "field 'llSignSort'", LinearLayout.class);
    llSignSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewSignatory = Utils.findRequiredViewAsType(source, R.id.recycler_view_signatory, "field 'recyclerViewSignatory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_person, "field 'llAddPerson' and method 'onViewClicked'");
    target.llAddPerson = Utils.castView(view, R.id.ll_add_person, "field 'llAddPerson'", LinearLayout.class);
    llAddPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_enterprise, "field 'llAddEnterprise' and method 'onViewClicked'");
    target.llAddEnterprise = Utils.castView(view, R.id.ll_add_enterprise, "field 'llAddEnterprise'", LinearLayout.class);
    llAddEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_folder, "field 'tvFolder' and method 'onViewClicked'");
    target.tvFolder = Utils.castView(view, R.id.tv_folder, "field 'tvFolder'", TextView.class);
    tvFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Declared as a LinearLayout despite its rl prefix; the cast is checked against LinearLayout,
    // so the layout must use that type for this id.
    target.rlFolder = Utils.findRequiredViewAsType(source, R.id.rl_folder, "field 'rlFolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remind_time, "field 'tvRemindTime' and method 'onViewClicked'");
    target.tvRemindTime = Utils.castView(view, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    tvRemindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watermark, "field 'tvWatermark' and method 'onViewClicked'");
    target.tvWatermark = Utils.castView(view, R.id.tv_watermark, "field 'tvWatermark'", TextView.class);
    tvWatermarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike rlFolder, this one is cast to RelativeLayout, so the two similarly named containers
    // need different layout types.
    target.rlRemind = Utils.findRequiredViewAsType(source, R.id.rl_remind, "field 'rlRemind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_over_time, "field 'tvOverTime' and method 'onViewClicked'");
    target.tvOverTime = Utils.castView(view, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
    tvOverTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_enclosure, "field 'ivAddEnclosure' and method 'onViewClicked'");
    target.ivAddEnclosure = Utils.castView(view, R.id.iv_add_enclosure, "field 'ivAddEnclosure'", ImageView.class);
    ivAddEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewEnclosure = Utils.findRequiredViewAsType(source, R.id.recycler_view_enclosure, "field 'recyclerViewEnclosure'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_chaosong, "field 'ivAddChaosong' and method 'onViewClicked'");
    target.ivAddChaosong = Utils.castView(view, R.id.iv_add_chaosong, "field 'ivAddChaosong'", ImageView.class);
    ivAddChaosongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewCc = Utils.findRequiredViewAsType(source, R.id.recycler_view_cc, "field 'recyclerViewCc'", RecyclerView.class);
    target.llOtherSet = Utils.findRequiredViewAsType(source, R.id.ll_other_set, "field 'llOtherSet'", LinearLayout.class);
    target.tvOpenClose = Utils.findRequiredViewAsType(source, R.id.tv_open_close, "field 'tvOpenClose'", TextView.class);
    target.ivOpenClose = Utils.findRequiredViewAsType(source, R.id.iv_open_close, "field 'ivOpenClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_open_close, "field 'llOtherOpenClose' and method 'onViewClicked'");
    target.llOtherOpenClose = Utils.castView(view, R.id.ll_other_open_close, "field 'llOtherOpenClose'", LinearLayout.class);
    llOtherOpenCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drafts_faqi, "field 'llDraftsFaqi' and method 'onViewClicked'");
    target.llDraftsFaqi = Utils.castView(view, R.id.ll_drafts_faqi, "field 'llDraftsFaqi'", LinearLayout.class);
    llDraftsFaqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here down are views that are only read or toggled by the fragment, such as the
    // empty-state image and text and the list with its pull-to-refresh container, and get no click
    // wiring.
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llDraftsList = Utils.findRequiredViewAsType(source, R.id.ll_drafts_list, "field 'llDraftsList'", LinearLayout.class);
    // This view and tv_lunch below are bound only for clicks and never assigned to a fragment
    // field, so the fragment can react to them but cannot reference them directly.
    view = Utils.findRequiredView(source, R.id.iv_watermark_tip, "method 'onViewClicked'");
    ivWatermarkTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lunch, "method 'onViewClicked'");
    tvLunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears references in two groups: fragment fields first, then this object's listener copies,
   * each copy having its listener removed before being dropped.
   */
  @Override
  public void unbind() {
    DraftsInitiateSigningFragment target = this.target;
    // A second call finds target already null and throws, which makes double unbinding a visible
    // error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so that, even if a later step threw, this object would already
    // be marked as unbound.
    this.target = null;

    // All thirty-five fields set in the constructor are nulled here, including the clickable ones;
    // a field added to the constructor must also be added to this list or the fragment keeps
    // holding a stale view.
    target.tvDraftsName = null;
    target.llDrafts = null;
    target.tvAddFile = null;
    target.llAddFile = null;
    target.recyclerViewFile = null;
    target.etContractName = null;
    target.tvContractNameCount = null;
    target.llSignSort = null;
    target.recyclerViewSignatory = null;
    target.llAddPerson = null;
    target.llAddEnterprise = null;
    target.tvFolder = null;
    target.rlFolder = null;
    target.tvRemindTime = null;
    target.tvWatermark = null;
    target.rlRemind = null;
    target.tvOverTime = null;
    target.ivAddEnclosure = null;
    target.recyclerViewEnclosure = null;
    target.ivAddChaosong = null;
    target.recyclerViewCc = null;
    target.llOtherSet = null;
    target.tvOpenClose = null;
    target.ivOpenClose = null;
    target.llOtherOpenClose = null;
    target.llDraftsFaqi = null;
    target.tvOk = null;
    target.llSign = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.tvClick = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llDraftsList = null;

    // Removing the listener matters because each anonymous listener captures target; leaving it on
    // the view would keep the fragment reachable from the view tree.
    llDraftsView.setOnClickListener(null);
    llDraftsView = null;
    llAddFileView.setOnClickListener(null);
    llAddFileView = null;
    llSignSortView.setOnClickListener(null);
    llSignSortView = null;
    llAddPersonView.setOnClickListener(null);
    llAddPersonView = null;
    llAddEnterpriseView.setOnClickListener(null);
    llAddEnterpriseView = null;
    tvFolderView.setOnClickListener(null);
    tvFolderView = null;
    tvRemindTimeView.setOnClickListener(null);
    tvRemindTimeView = null;
    tvWatermarkView.setOnClickListener(null);
    tvWatermarkView = null;
    tvOverTimeView.setOnClickListener(null);
    tvOverTimeView = null;
    ivAddEnclosureView.setOnClickListener(null);
    ivAddEnclosureView = null;
    ivAddChaosongView.setOnClickListener(null);
    ivAddChaosongView = null;
    llOtherOpenCloseView.setOnClickListener(null);
    llOtherOpenCloseView = null;
    llDraftsFaqiView.setOnClickListener(null);
    llDraftsFaqiView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivWatermarkTipView.setOnClickListener(null);
    ivWatermarkTipView = null;
    // tvLunchView, like ivWatermarkTipView above, exists only in this object, so this is the sole
    // place its listener is detached.
    tvLunchView.setOnClickListener(null);
    tvLunchView = null;
  }
}
