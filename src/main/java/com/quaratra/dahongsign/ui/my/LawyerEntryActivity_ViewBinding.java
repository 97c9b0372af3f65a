/*
 * Binds LawyerEntryActivity's entry form: text and edit fields for identity, education, contact,
 * years, case type, firm, location, résumé and bank details, plus four image views. Eleven views,
 * some of them also fields and some click-only, all forward taps to the one onClick(View), which
 * must choose by view id. Each lookup throws an IllegalStateException naming the field or method
 * when an id is missing or has another type, so a layout that drops one fails at construction.
 * unbind clears the eighteen fields, then detaches the eleven listeners, and works only once.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class LawyerEntryActivity_ViewBinding implements Unbinder {
  private LawyerEntryActivity target;

  /**
   * One View is held per clickable id, so unbind can remove exactly the listeners set here.
   */
  private View tvOkView;

  private View tvChooseCaseTypeView;

  private View tvChooseLocationView;

  private View ivIdCardFrontView;

  private View ivIdCardBackView;

  private View ivLawyerView;

  private View ivHeadView;

  /**
   * ivBackView, llEduView, llLawFirmView and llProfileView are click targets only; the activity
   * has no fields for them.
   */
  private View ivBackView;

  private View llEduView;

  private View llLawFirmView;

  private View llProfileView;

  public LawyerEntryActivity_ViewBinding(LawyerEntryActivity target) {
    // The root is the decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Because the parameter is typed LawyerEntryActivity, a subclass instance such as
   * LawyerEntryModifyActivity is accepted here and gets the same fields and handlers.
   */
  public LawyerEntryActivity_ViewBinding(final LawyerEntryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_ok is fetched untyped first so the same view can become both the tvOk field and a click
    // target. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_real_name and tv_id_code are bound as plain TextViews, while the phone and years views
    // below must be EditTexts.
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvIdCode = Utils.findRequiredViewAsType(source, R.id.tv_id_code, "field 'tvIdCode'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etYears = Utils.findRequiredViewAsType(source, R.id.et_years, "field 'etYears'", EditText.class);
    // Case type and location follow the same untyped-lookup, cast and listener sequence as tv_ok.
    view = Utils.findRequiredView(source, R.id.tv_choose_case_type, "field 'tvChooseCaseType' and method 'onClick'");
    target.tvChooseCaseType = Utils.castView(view, R.id.tv_choose_case_type, "field 'tvChooseCaseType'", TextView.class);
    tvChooseCaseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_law_firm is cast to TextView, not EditText, so any TextView in the layout satisfies it.
    target.etLawFirm = Utils.findRequiredViewAsType(source, R.id.et_law_firm, "field 'etLawFirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_location, "field 'tvChooseLocation' and method 'onClick'");
    target.tvChooseLocation = Utils.castView(view, R.id.tv_choose_location, "field 'tvChooseLocation'", TextView.class);
    tvChooseLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_resume is likewise typed TextView, while the three bank inputs that follow must be
    // EditTexts or the cast fails.
    target.etResume = Utils.findRequiredViewAsType(source, R.id.et_resume, "field 'etResume'", TextView.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'etBankPhone'", EditText.class);
    // The four image views are both fields and click targets, so each goes through the
    // untyped-lookup, cast and listener sequence.
    view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront' and method 'onClick'");
    target.ivIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    ivIdCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack' and method 'onClick'");
    target.ivIdCardBack = Utils.castView(view, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
    ivIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lawyer, "field 'ivLawyer' and method 'onClick'");
    target.ivLawyer = Utils.castView(view, R.id.iv_lawyer, "field 'ivLawyer'", ImageView.class);
    ivLawyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Debounced: a click that arrives before the re-enable, posted after the previous click, has
    // run on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row containers ll_edu, ll_law_firm and ll_profile take clicks for their whole area, and
    // onClick receives the container view itself.
    view = Utils.findRequiredView(source, R.id.ll_edu, "method 'onClick'");
    llEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_law_firm, "method 'onClick'");
    llLawFirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onClick'");
    llProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawyerEntryActivity target = this.target;
    // Throws if unbind already ran, because target was set to null then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields are nulled before any listener is touched.
    target.tvTitle = null;
    target.tvOk = null;
    target.tvRealName = null;
    target.tvIdCode = null;
    target.tvEducation = null;
    target.etPhoneNum = null;
    target.etYears = null;
    target.tvChooseCaseType = null;
    target.etLawFirm = null;
    target.tvChooseLocation = null;
    target.etResume = null;
    target.etBankNo = null;
    target.etBankName = null;
    target.etBankPhone = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.ivLawyer = null;
    target.ivHead = null;

    // Each listener is removed so the views stop holding the anonymous class, and through it the
    // activity captured as target.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvChooseCaseTypeView.setOnClickListener(null);
    tvChooseCaseTypeView = null;
    tvChooseLocationView.setOnClickListener(null);
    tvChooseLocationView = null;
    ivIdCardFrontView.setOnClickListener(null);
    ivIdCardFrontView = null;
    ivIdCardBackView.setOnClickListener(null);
    ivIdCardBackView = null;
    ivLawyerView.setOnClickListener(null);
    ivLawyerView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llEduView.setOnClickListener(null);
    llEduView = null;
    llLawFirmView.setOnClickListener(null);
    llLawFirmView = null;
    llProfileView.setOnClickListener(null);
    llProfileView = null;
  }
}
