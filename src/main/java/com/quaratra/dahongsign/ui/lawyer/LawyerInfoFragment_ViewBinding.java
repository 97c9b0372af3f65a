/*
 * Connects the ten views of LawyerInfoFragment's layout to its fields and sends debounced clicks
 * on tv_home to onBindClick. unbind clears those fields and removes that listener. Every lookup is
 * required, so a missing id or a view of the wrong class throws during binding. unbind may run
 * only once.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LawyerInfoFragment_ViewBinding implements Unbinder {
  private LawyerInfoFragment target;

  /**
   * Holds the tv_home view, so unbind can remove its listener after target.tvHome has been nulled.
   */
  private View tvHomeClickedView;

  /**
   * There is no window-based constructor here. source must be the fragment's own inflated root,
   * because the lookups search only beneath it.
   */
  public LawyerInfoFragment_ViewBinding(final LawyerInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    // rb_praise must be a RecyclerView, matching the field type that setData passes to
    // MyCommonUtil.setStar.
    target.rbPraise = Utils.findRequiredViewAsType(source, R.id.rb_praise, "field 'rbPraise'", RecyclerView.class);
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvLawFirm = Utils.findRequiredViewAsType(source, R.id.tv_law_firm, "field 'tvLawFirm'", TextView.class);
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    target.tvWorkAge = Utils.findRequiredViewAsType(source, R.id.tv_work_age, "field 'tvWorkAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onBindClick'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeClickedView = view;
    // The listener captures target, so clicks reach the fragment's onBindClick until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
  }

  @Override
  public void unbind() {
    LawyerInfoFragment target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceNum = null;
    target.tvFansNum = null;
    target.rbPraise = null;
    target.tvLawyerName = null;
    target.ivHead = null;
    target.tvLawFirm = null;
    target.tvCaseType = null;
    target.tvWorkAge = null;
    target.tvHome = null;
    target.tvPraise = null;

    // Removing the listener stops a retained tv_home from calling into the fragment after unbind.
    tvHomeClickedView.setOnClickListener(null);
    tvHomeClickedView = null;
  }
}
