/*
 * Binds the sign-from-template fragment's layout to its fields and wires its clickable views to
 * one handler, using ButterKnife's lookup helpers. The constructor looks up each view by id in the
 * given root, type-checks it, and stores it on the fragment. Sixteen views also get a listener
 * that forwards every click to the fragment's onViewClicked. The binding keeps its own reference
 * to each of those sixteen views so that unbind can detach the listeners later. unbind then clears
 * the fragment's fields and can run only once per binding.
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

public class ModelSigningFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; it is set to null there so a second unbind call can be
   * detected.
   */
  private ModelSigningFragment target;

  /**
   * Each *View field keeps the raw clickable view separately from the fragment's typed field,
   * because unbind nulls the fragment fields before it detaches listeners and needs these to reach
   * the views.
   */
  private View llDraftsView;

  private View tvAddFileView;

  private View llFilterModelView;

  private View tvAddFile2View;

  private View llSignSortView;

  private View tvFolderView;

  private View tvRemindTimeView;

  private View tvOverTimeView;

  private View ivAddEnclosureView;

  private View ivAddChaosongView;

  private View llOtherOpenCloseView;

  private View llDraftsFaqiView;

  private View tvOkView;

  private View tvSearchView;

  private View tvCopyView;

  private View ivWatermarkTipView;

  /**
   * The source view must contain every id looked up below. If one is missing,
   * Utils.findRequiredView throws IllegalStateException, and if one has the wrong type,
   * Utils.castView or findRequiredViewAsType throws; the quoted description strings only feed
   * those error messages.
   */
  public ModelSigningFragment_ViewBinding(final ModelSigningFragment target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view so that the same instance can be cast, saved and
    // given a listener.
    View view;
    target.tvDraftsName = Utils.findRequiredViewAsType(source, R.id.tv_drafts_name, "field 'tvDraftsName'", TextView.class);
    target.tvFilterModel = Utils.findRequiredViewAsType(source, R.id.tv_filter_model, "field 'tvFilterModel'", TextView.class);
    // Clickable views use two steps instead of findRequiredViewAsType: first the untyped view is
    // fetched for the listener, then it is cast for the typed field.
    view = Utils.findRequiredView(source, R.id.ll_drafts, "field 'llDrafts' and method 'onViewClicked'");
    target.llDrafts = Utils.castView(view, R.id.ll_drafts, "field 'llDrafts'", LinearLayout.class);
    llDraftsView = view;
    // DebouncingOnClickListener swallows a click that arrives while an earlier one is still
    // pending re-enable on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so that the single onViewClicked can tell the sixteen
        // sources apart, typically by v.getId().
        target.onViewClicked(v);
      }
    });
    // The same find, cast, store and listen pattern repeats for each clickable id; adding one
    // means adding a View field here and clearing it in unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_file, "field 'tvAddFile' and method 'onViewClicked'");
    target.tvAddFile = Utils.castView(view, R.id.tv_add_file, "field 'tvAddFile'", TextView.class);
    tvAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddFile = Utils.findRequiredViewAsType(source, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_model, "field 'llFilterModel' and method 'onViewClicked'");
    target.llFilterModel = Utils.castView(view, R.id.ll_filter_model, "field 'llFilterModel'", LinearLayout.class);
    llFilterModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views looked up with findRequiredViewAsType get no listener and no saved raw reference; they
    // are only exposed to the fragment.
    target.recyclerViewFile = Utils.findRequiredViewAsType(source, R.id.recycler_view_file, "field 'recyclerViewFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_file_2, "field 'tvAddFile2' and method 'onViewClicked'");
    target.tvAddFile2 = Utils.castView(view, R.id.tv_add_file_2, "field 'tvAddFile2'", TextView.class);
    tvAddFile2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etContractName and tvContractNameCount are bound together; any coupling between them, such
    // as a length counter, lives in the fragment rather than here.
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
    view = Utils.findRequiredView(source, R.id.tv_folder, "field 'tvFolder' and method 'onViewClicked'");
    target.tvFolder = Utils.castView(view, R.id.tv_folder, "field 'tvFolder'", TextView.class);
    tvFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view under rl_folder must be a LinearLayout or a subclass, otherwise the type check
    // throws at bind time.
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
    target.tvWatermark = Utils.findRequiredViewAsType(source, R.id.tv_watermark, "field 'tvWatermark'", TextView.class);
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
    // The field and its saved raw view refer to the same object; llOtherOpenCloseView exists only
    // so that unbind can clear its listener.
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
    // tvOk gets the same forwarding listener as every other clickable view, so its action is
    // decided only inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvNoInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_no_info2, "field 'tvNoInfo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // SmartRefreshLayout is a third-party pull-to-refresh container; here it is only looked up and
    // typed, and refresh callbacks are attached elsewhere.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llDraftsList = Utils.findRequiredViewAsType(source, R.id.ll_drafts_list, "field 'llDraftsList'", LinearLayout.class);
    // The description names only the method because iv_watermark_tip has no field on the fragment;
    // the view is kept here solely to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_watermark_tip, "method 'onViewClicked'");
    ivWatermarkTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every reference this binding placed on the fragment and on the clicked views. It must
   * be called at most once: a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // The field is copied into a local so that it can be nulled immediately while the fields below
    // are still cleared through the local.
    ModelSigningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this field does not stop the listeners, because each anonymous listener captured the
    // constructor's final target parameter; only the setOnClickListener(null) calls below cut that
    // link.
    this.target = null;

    // Every typed field set in the constructor is reset to null here, 41 in all; iv_watermark_tip
    // has no entry because it was never assigned to the fragment.
    target.tvDraftsName = null;
    target.tvFilterModel = null;
    target.llDrafts = null;
    target.tvAddFile = null;
    target.llAddFile = null;
    target.llFilterModel = null;
    target.recyclerViewFile = null;
    target.tvAddFile2 = null;
    target.etContractName = null;
    target.tvContractNameCount = null;
    target.llSignSort = null;
    target.recyclerViewSignatory = null;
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
    target.etSearch = null;
    target.ivClear = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.tvNoInfo2 = null;
    target.tvCopy = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llDraftsList = null;

    // Each listener is detached before its saved view is dropped. If this step were skipped, a
    // view that outlives the binding would still hold a listener that refers to the fragment and
    // could call onViewClicked after teardown.
    llDraftsView.setOnClickListener(null);
    llDraftsView = null;
    tvAddFileView.setOnClickListener(null);
    tvAddFileView = null;
    llFilterModelView.setOnClickListener(null);
    llFilterModelView = null;
    tvAddFile2View.setOnClickListener(null);
    tvAddFile2View = null;
    llSignSortView.setOnClickListener(null);
    llSignSortView = null;
    tvFolderView.setOnClickListener(null);
    tvFolderView = null;
    tvRemindTimeView.setOnClickListener(null);
    tvRemindTimeView = null;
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
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    // ivWatermarkTipView is the last of the sixteen listener holders; after this line the binding
    // holds no views and no fragment.
    ivWatermarkTipView.setOnClickListener(null);
    ivWatermarkTipView = null;
  }
}
