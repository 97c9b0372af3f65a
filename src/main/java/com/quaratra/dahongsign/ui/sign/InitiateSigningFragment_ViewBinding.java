/*
 * Connects the views of the fragment's layout to the fields of InitiateSigningFragment and routes
 * their clicks to it, using the ButterKnife binding library. The constructor looks up each view by
 * id in the given root, checks its type, stores it on the fragment and, for clickable views,
 * attaches a listener. Every listener calls the same onViewClicked method, so the fragment must
 * tell the views apart by their id. unbind reverses this: it clears the fragment's fields and
 * detaches every listener, and it can succeed only once per binding.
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

public class InitiateSigningFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private InitiateSigningFragment target;

  /**
   * Each of these fields keeps a view that has a listener, so unbind can detach it later.
   * ivWatermarkTipView is the only way to reach that view, because the fragment has no field for
   * it.
   */
  private View llSignSortView;
  private View ivAddEnclosureView;
  private View ivAddChaosongView;
  private View llDraftsFaqiView;
  private View tvOkView;
  private View tvRemindTimeView;
  private View tvWatermarkView;
  private View tvFolderView;
  private View llAddPersonView;
  private View llAddEnterpriseView;
  private View llOtherOpenCloseView;
  private View llAddFileView;
  private View tvLunchView;
  private View tvOverTimeView;
  private View ivWatermarkTipView;

  /**
   * source must be the inflated root that contains every id listed below. findRequiredView throws
   * IllegalStateException, quoting the description string, when an id is missing, and castView
   * throws when the view has another type. A layout change therefore fails during binding, not
   * later in use.
   */
  public InitiateSigningFragment_ViewBinding(final InitiateSigningFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so an error message shows what depends
    // on this id.
    view = Utils.findRequiredView(source, R.id.ll_sign_sort, "field 'llSignSort' and method 'onViewClicked'");
    target.llSignSort = Utils.castView(view, R.id.ll_sign_sort, "field 'llSignSort'", LinearLayout.class);
    llSignSortView = view;
    // The listener is a debouncing listener, which drops repeat clicks that arrive too close
    // together. It passes the clicked view itself, so onViewClicked can read the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_enclosure, "field 'ivAddEnclosure' and method 'onViewClicked'");
    target.ivAddEnclosure = Utils.castView(view, R.id.iv_add_enclosure, "field 'ivAddEnclosure'", ImageView.class);
    ivAddEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_chaosong, "field 'ivAddChaosong' and method 'onViewClicked'");
    target.ivAddChaosong = Utils.castView(view, R.id.iv_add_chaosong, "field 'ivAddChaosong'", ImageView.class);
    ivAddChaosongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drafts_faqi, "field 'llDraftsFaqi' and method 'onViewClicked'");
    target.llDraftsFaqi = Utils.castView(view, R.id.ll_drafts_faqi, "field 'llDraftsFaqi'", LinearLayout.class);
    llDraftsFaqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no listener. Clicking them does not
    // reach onViewClicked.
    target.rlRemind = Utils.findRequiredViewAsType(source, R.id.rl_remind, "field 'rlRemind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remind_time, "field 'tvRemindTime' and method 'onViewClicked'");
    target.tvRemindTime = Utils.castView(view, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    tvRemindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watermark, "field 'tvWatermark' and method 'onViewClicked'");
    target.tvWatermark = Utils.castView(view, R.id.tv_watermark, "field 'tvWatermark'", TextView.class);
    tvWatermarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_folder, "field 'tvFolder' and method 'onViewClicked'");
    target.tvFolder = Utils.castView(view, R.id.tv_folder, "field 'tvFolder'", TextView.class);
    tvFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlFolder is cast to LinearLayout despite its prefix, so the layout must declare a
    // LinearLayout under this id or castView throws.
    target.rlFolder = Utils.findRequiredViewAsType(source, R.id.rl_folder, "field 'rlFolder'", LinearLayout.class);
    target.tvContractNameCount = Utils.findRequiredViewAsType(source, R.id.tv_contract_name_count, "field 'tvContractNameCount'", TextView.class);
    target.llAddPersonEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_add_person_enterprise, "field 'llAddPersonEnterprise'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_person, "field 'llAddPerson' and method 'onViewClicked'");
    target.llAddPerson = Utils.castView(view, R.id.ll_add_person, "field 'llAddPerson'", LinearLayout.class);
    llAddPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_enterprise, "field 'llAddEnterprise' and method 'onViewClicked'");
    target.llAddEnterprise = Utils.castView(view, R.id.ll_add_enterprise, "field 'llAddEnterprise'", LinearLayout.class);
    llAddEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOpenClose = Utils.findRequiredViewAsType(source, R.id.tv_open_close, "field 'tvOpenClose'", TextView.class);
    target.ivOpenClose = Utils.findRequiredViewAsType(source, R.id.iv_open_close, "field 'ivOpenClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_open_close, "field 'llOtherOpenClose' and method 'onViewClicked'");
    target.llOtherOpenClose = Utils.castView(view, R.id.ll_other_open_close, "field 'llOtherOpenClose'", LinearLayout.class);
    llOtherOpenCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOtherSet = Utils.findRequiredViewAsType(source, R.id.ll_other_set, "field 'llOtherSet'", LinearLayout.class);
    // The four lists take no click listener here. Any item clicks must be handled by whatever the
    // fragment attaches to them.
    target.recyclerViewFile = Utils.findRequiredViewAsType(source, R.id.recycler_view_file, "field 'recyclerViewFile'", RecyclerView.class);
    target.recyclerViewSignatory = Utils.findRequiredViewAsType(source, R.id.recycler_view_signatory, "field 'recyclerViewSignatory'", RecyclerView.class);
    target.recyclerViewEnclosure = Utils.findRequiredViewAsType(source, R.id.recycler_view_enclosure, "field 'recyclerViewEnclosure'", RecyclerView.class);
    target.recyclerViewCc = Utils.findRequiredViewAsType(source, R.id.recycler_view_cc, "field 'recyclerViewCc'", RecyclerView.class);
    target.tvAddFile = Utils.findRequiredViewAsType(source, R.id.tv_add_file, "field 'tvAddFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_file, "field 'llAddFile' and method 'onViewClicked'");
    target.llAddFile = Utils.castView(view, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
    llAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lunch, "field 'tvLunch' and method 'onViewClicked'");
    target.tvLunch = Utils.castView(view, R.id.tv_lunch, "field 'tvLunch'", TextView.class);
    tvLunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over_time, "field 'tvOverTime' and method 'onViewClicked'");
    target.tvOverTime = Utils.castView(view, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
    tvOverTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etContractName is the only EditText bound here. tvContractNameCount, bound earlier, sits
    // next to it in the same layout.
    target.etContractName = Utils.findRequiredViewAsType(source, R.id.et_contract_name, "field 'etContractName'", EditText.class);
    // This view gets a listener but no fragment field, which is why its description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_watermark_tip, "method 'onViewClicked'");
    ivWatermarkTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding. Afterwards the fragment's view fields are null, so
   * the fragment must not use them.
   */
  @Override
  public void unbind() {
    // The fragment is copied to a local and this.target is cleared before anything else. A repeat
    // call then throws, even if the rest of this method fails partway.
    InitiateSigningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these 27 fields drops the fragment's references to its view tree, so the views can
    // be freed while the fragment object lives on.
    target.llSignSort = null;
    target.ivAddEnclosure = null;
    target.ivAddChaosong = null;
    target.llDraftsFaqi = null;
    target.tvOk = null;
    target.rlRemind = null;
    target.tvRemindTime = null;
    target.tvWatermark = null;
    target.tvFolder = null;
    target.rlFolder = null;
    target.tvContractNameCount = null;
    target.llAddPersonEnterprise = null;
    target.llAddPerson = null;
    target.llAddEnterprise = null;
    target.tvOpenClose = null;
    target.ivOpenClose = null;
    target.llOtherOpenClose = null;
    target.llOtherSet = null;
    target.recyclerViewFile = null;
    target.recyclerViewSignatory = null;
    target.recyclerViewEnclosure = null;
    target.recyclerViewCc = null;
    target.tvAddFile = null;
    target.llAddFile = null;
    target.tvLunch = null;
    target.tvOverTime = null;
    target.etContractName = null;

    // Each listener captured the fragment when it was built, so removing it cuts the link from the
    // retained views back to the fragment. The stored fields are then nulled so the binding holds
    // no views either.
    llSignSortView.setOnClickListener(null);
    llSignSortView = null;
    ivAddEnclosureView.setOnClickListener(null);
    ivAddEnclosureView = null;
    ivAddChaosongView.setOnClickListener(null);
    ivAddChaosongView = null;
    llDraftsFaqiView.setOnClickListener(null);
    llDraftsFaqiView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvRemindTimeView.setOnClickListener(null);
    tvRemindTimeView = null;
    tvWatermarkView.setOnClickListener(null);
    tvWatermarkView = null;
    tvFolderView.setOnClickListener(null);
    tvFolderView = null;
    llAddPersonView.setOnClickListener(null);
    llAddPersonView = null;
    llAddEnterpriseView.setOnClickListener(null);
    llAddEnterpriseView = null;
    llOtherOpenCloseView.setOnClickListener(null);
    llOtherOpenCloseView = null;
    llAddFileView.setOnClickListener(null);
    llAddFileView = null;
    tvLunchView.setOnClickListener(null);
    tvLunchView = null;
    tvOverTimeView.setOnClickListener(null);
    tvOverTimeView = null;
    ivWatermarkTipView.setOnClickListener(null);
    ivWatermarkTipView = null;
  }
}
