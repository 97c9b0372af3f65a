/*
 * Binds the views of the lawyer info layout to fields of a LawyerSubmitInfoActivity and sends
 * clicks on nine views to its single onBindClick method. The constructor looks up each required
 * view under a root view, stores it in the activity's field where one exists, and attaches a
 * debouncing click listener. Each clicked view is also kept in a field of this class so that
 * unbind can detach its listener later. unbind nulls the activity fields and the kept views, and
 * it may run only once per instance.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LawyerSubmitInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, and a null value marks the bindings as
   * already cleared.
   */
  private LawyerSubmitInfoActivity target;

  /**
   * Each of these nine fields keeps one view that got a click listener, so unbind can remove that
   * listener; none of them is read anywhere else.
   */
  private View view2131231609;

  private View view2131231662;

  private View view2131231727;

  private View view2131231547;

  private View view2131231533;

  private View view2131231668;

  private View view2131231391;

  private View view2131231541;

  private View view2131231626;

  public LawyerSubmitInfoActivity_ViewBinding(LawyerSubmitInfoActivity target) {
    // With no root given, lookups search the window's decor view, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerSubmitInfoActivity_ViewBinding(final LawyerSubmitInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the target field so that a failed lookup reports which field it
    // was.
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvIdCode = Utils.findRequiredViewAsType(source, R.id.tv_id_code, "field 'tvIdCode'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    target.tvLawFirm = Utils.findRequiredViewAsType(source, R.id.tv_law_firm, "field 'tvLawFirm'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    // Views that are both stored and clickable are found once, then cast, so one lookup serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onBindClick'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    view2131231609 = view;
    // The debouncing listener drops rapid repeat clicks, so the activity's onBindClick does not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onBindClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131231662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_years, "field 'llYears' and method 'onBindClick'");
    target.llYears = Utils.castView(view, R.id.ll_years, "field 'llYears'", LinearLayout.class);
    view2131231727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_case_type, "field 'llCaseType' and method 'onBindClick'");
    target.llCaseType = Utils.castView(view, R.id.ll_case_type, "field 'llCaseType'", LinearLayout.class);
    view2131231547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onBindClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131231533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // tvProfile is a plain field with no listener; each lookup is independent, so its position
    // among the listener bindings has no effect.
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_profile, "field 'llProfile' and method 'onBindClick'");
    target.llProfile = Utils.castView(view, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
    view2131231668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Back, bank and lawyer-firm rows get only a click listener; the activity has no field for
    // them, so unbind nulls no activity field for these three.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBindClick'");
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onBindClick'");
    view2131231541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lawyer_firm, "method 'onBindClick'");
    view2131231626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawyerSubmitInfoActivity target = this.target;
    // A second call to unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    target.tvRealName = null;
    target.tvPhoneNum = null;
    target.tvIdCode = null;
    target.tvYears = null;
    target.tvCaseType = null;
    target.tvLawFirm = null;
    target.tvLocation = null;
    target.ivHead = null;
    target.llHead = null;
    target.llPhone = null;
    target.llYears = null;
    target.llCaseType = null;
    target.llAddress = null;
    target.tvProfile = null;
    target.llProfile = null;

    // Removing each listener drops the anonymous listener that references the activity, so the
    // views no longer keep the activity alive.
    view2131231609.setOnClickListener(null);
    view2131231609 = null;
    view2131231662.setOnClickListener(null);
    view2131231662 = null;
    view2131231727.setOnClickListener(null);
    view2131231727 = null;
    view2131231547.setOnClickListener(null);
    view2131231547 = null;
    view2131231533.setOnClickListener(null);
    view2131231533 = null;
    view2131231668.setOnClickListener(null);
    view2131231668 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
    view2131231626.setOnClickListener(null);
    view2131231626 = null;
  }
}
