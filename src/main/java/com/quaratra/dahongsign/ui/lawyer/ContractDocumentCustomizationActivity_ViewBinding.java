/*
 * Binds the views of a ContractDocumentCustomizationActivity layout to the activity's fields and
 * routes seven of them to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the root and passes it to the two-argument one. That constructor looks up each id,
 * casts it to the field's type and, for clickable views, keeps the view in this object. unbind may
 * run once: it nulls the activity's view fields and removes the click listeners, and a second call
 * throws.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class ContractDocumentCustomizationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private ContractDocumentCustomizationActivity target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * activity's own fields are nulled.
     */
    private View ivBackView;
    private View llMaleView;
    private View llFemaleView;
    private View tvPayView;
    private View llContractView;
    private View llLawyerLetterView;
    private View tvRightView;

    public ContractDocumentCustomizationActivity_ViewBinding(ContractDocumentCustomizationActivity target) {
        // Searches the whole window, so the activity's layout must already be set, or the first
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public ContractDocumentCustomizationActivity_ViewBinding(final ContractDocumentCustomizationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView checks the view against the field's type and throws on a mismatch.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // A debouncing listener drops further clicks until its posted reset has run, so a quick
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven clickable views share target.onClick, which tells them apart by the
                // view passed in.
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in a single step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.ll_male, "field 'llMale' and method 'onClick'");
        target.llMale = Utils.castView(view, R.id.ll_male, "field 'llMale'", LinearLayout.class);
        llMaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_female, "field 'llFemale' and method 'onClick'");
        target.llFemale = Utils.castView(view, R.id.ll_female, "field 'llFemale'", LinearLayout.class);
        llFemaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayoutCompat.class);
        target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", ImageView.class);
        target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'ivFemale'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCaseDesc = Utils.findRequiredViewAsType(source, R.id.et_case_desc, "field 'etCaseDesc'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contract, "field 'llContract' and method 'onClick'");
        target.llContract = Utils.castView(view, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
        llContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_lawyer_letter, "field 'llLawyerLetter' and method 'onClick'");
        target.llLawyerLetter = Utils.castView(view, R.id.ll_lawyer_letter, "field 'llLawyerLetter'", LinearLayout.class);
        llLawyerLetterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLawyerLetter = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_letter, "field 'tvLawyerLetter'", TextView.class);
        target.ivContractCheck = Utils.findRequiredViewAsType(source, R.id.iv_contract_check, "field 'ivContractCheck'", ImageView.class);
        target.ivLawyerLetterCheck = Utils.findRequiredViewAsType(source, R.id.iv_lawyer_letter_check, "field 'ivLawyerLetterCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first, so any later unbind hits the null check
        // and throws.
        ContractDocumentCustomizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's references so the views are not reached through it after unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.llMale = null;
        target.llFemale = null;
        target.llInput = null;
        target.ivMale = null;
        target.ivFemale = null;
        target.etName = null;
        target.etPhone = null;
        target.etCaseDesc = null;
        target.tvPay = null;
        target.llContract = null;
        target.tvContract = null;
        target.llLawyerLetter = null;
        target.tvLawyerLetter = null;
        target.ivContractCheck = null;
        target.ivLawyerLetterCheck = null;
        target.tvRight = null;
        target.ivRight = null;

        // Listeners are removed through the saved views, because the activity's fields are already
        // null at this point.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llMaleView.setOnClickListener(null);
        llMaleView = null;
        llFemaleView.setOnClickListener(null);
        llFemaleView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        llContractView.setOnClickListener(null);
        llContractView = null;
        llLawyerLetterView.setOnClickListener(null);
        llLawyerLetterView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
