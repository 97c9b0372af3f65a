/*
 * Connects the views of the LawyerCashPublicActivity layout to that activity's fields, and sends
 * clicks on seven of them to target.onBindClick. The second constructor looks up every view by id
 * under source and casts it to the field's type. For each clickable view it also keeps the View in
 * a private field and installs a listener. unbind() reverses this: it nulls every field on the
 * activity, then detaches and drops the seven listeners. A binding can be unbound only once, and a
 * second call throws.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class LawyerCashPublicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null value here marks a binding that has already been cleared.
   */
  private LawyerCashPublicActivity target;

  /**
   * The seven *ClickView fields are kept only so unbind() can remove their listeners after the
   * activity's own view fields have been nulled.
   */
  private View ivBackClickView;

  private View llLawFirmPubClickView;

  private View llLawFirmAlipayClickView;

  private View tvPubModifyClickView;

  private View tvPubAlipayModifyClickView;

  private View tvAllClickView;

  private View tvCashClickView;

  /**
   * Searches the whole window through the decor view. setContentView must already have run on the
   * activity, or the required lookups below find nothing and throw.
   */
  public LawyerCashPublicActivity_ViewBinding(LawyerCashPublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is looked up once with findRequiredView and then cast, so the same View
   * instance becomes the activity field, the stored ClickView and the listener host.
   */
  public LawyerCashPublicActivity_ViewBinding(final LawyerCashPublicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in the
    // description string, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // All seven listeners call the same onBindClick, so the activity must tell the sources apart
    // by p0's id. The debouncing base class drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step. It throws if the id is missing
    // or the view is not the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivCheckPub = Utils.findRequiredViewAsType(source, R.id.iv_check_pub, "field 'ivCheckPub'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_law_firm_pub, "field 'llLawFirmPub' and method 'onBindClick'");
    target.llLawFirmPub = Utils.castView(view, R.id.ll_law_firm_pub, "field 'llLawFirmPub'", LinearLayout.class);
    llLawFirmPubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivCheckAlipay = Utils.findRequiredViewAsType(source, R.id.iv_check_alipay, "field 'ivCheckAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_law_firm_alipay, "field 'llLawFirmAlipay' and method 'onBindClick'");
    target.llLawFirmAlipay = Utils.castView(view, R.id.ll_law_firm_alipay, "field 'llLawFirmAlipay'", LinearLayout.class);
    llLawFirmAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvPubName = Utils.findRequiredViewAsType(source, R.id.tv_pub_name, "field 'tvPubName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pub_modify, "field 'tvPubModify' and method 'onBindClick'");
    target.tvPubModify = Utils.castView(view, R.id.tv_pub_modify, "field 'tvPubModify'", TextView.class);
    tvPubModifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvPubBankName = Utils.findRequiredViewAsType(source, R.id.tv_pub_bank_name, "field 'tvPubBankName'", TextView.class);
    target.tvPubBankNum = Utils.findRequiredViewAsType(source, R.id.tv_pub_bank_num, "field 'tvPubBankNum'", TextView.class);
    target.llPubDefault = Utils.findRequiredViewAsType(source, R.id.ll_pub_default, "field 'llPubDefault'", LinearLayout.class);
    target.etPubName = Utils.findRequiredViewAsType(source, R.id.et_pub_name, "field 'etPubName'", EditText.class);
    target.etPubBankName = Utils.findRequiredViewAsType(source, R.id.et_pub_bank_name, "field 'etPubBankName'", EditText.class);
    target.etPubBankNum = Utils.findRequiredViewAsType(source, R.id.et_pub_bank_num, "field 'etPubBankNum'", EditText.class);
    target.llPubEdit = Utils.findRequiredViewAsType(source, R.id.ll_pub_edit, "field 'llPubEdit'", LinearLayout.class);
    target.tvPubAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_pub_alipay_name, "field 'tvPubAlipayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pub_alipay_modify, "field 'tvPubAlipayModify' and method 'onBindClick'");
    target.tvPubAlipayModify = Utils.castView(view, R.id.tv_pub_alipay_modify, "field 'tvPubAlipayModify'", TextView.class);
    tvPubAlipayModifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvPubAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pub_alipay_account, "field 'tvPubAlipayAccount'", TextView.class);
    target.llPubAlipayDefault = Utils.findRequiredViewAsType(source, R.id.ll_pub_alipay_default, "field 'llPubAlipayDefault'", LinearLayout.class);
    target.etPubAlipayName = Utils.findRequiredViewAsType(source, R.id.et_pub_alipay_name, "field 'etPubAlipayName'", EditText.class);
    target.etPubAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_pub_alipay_account, "field 'etPubAlipayAccount'", EditText.class);
    target.llPubAlipayEdit = Utils.findRequiredViewAsType(source, R.id.ll_pub_alipay_edit, "field 'llPubAlipayEdit'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etCashMount = Utils.findRequiredViewAsType(source, R.id.et_cash_mount, "field 'etCashMount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onBindClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // tvFee and tvCashIntro are only bound, with no listener, so they get no ClickView field.
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvCashIntro = Utils.findRequiredViewAsType(source, R.id.tv_cash_intro, "field 'tvCashIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onBindClick'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    tvCashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before anything else, so a repeated call
    // reaches the throw instead of clearing twice.
    LawyerCashPublicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity stops holding references to its
    // views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAccount = null;
    target.toolbar = null;
    target.ivCheckPub = null;
    target.llLawFirmPub = null;
    target.ivCheckAlipay = null;
    target.llLawFirmAlipay = null;
    target.tvPubName = null;
    target.tvPubModify = null;
    target.tvPubBankName = null;
    target.tvPubBankNum = null;
    target.llPubDefault = null;
    target.etPubName = null;
    target.etPubBankName = null;
    target.etPubBankNum = null;
    target.llPubEdit = null;
    target.tvPubAlipayName = null;
    target.tvPubAlipayModify = null;
    target.tvPubAlipayAccount = null;
    target.llPubAlipayDefault = null;
    target.etPubAlipayName = null;
    target.etPubAlipayAccount = null;
    target.llPubAlipayEdit = null;
    target.tvBalance = null;
    target.etCashMount = null;
    target.tvAll = null;
    target.tvFee = null;
    target.tvCashIntro = null;
    target.tvCash = null;

    // Each anonymous listener captures target. Removing it breaks the path from the views back to
    // the activity. These fields are never null here because the constructor always assigns all
    // seven.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    llLawFirmPubClickView.setOnClickListener(null);
    llLawFirmPubClickView = null;
    llLawFirmAlipayClickView.setOnClickListener(null);
    llLawFirmAlipayClickView = null;
    tvPubModifyClickView.setOnClickListener(null);
    tvPubModifyClickView = null;
    tvPubAlipayModifyClickView.setOnClickListener(null);
    tvPubAlipayModifyClickView = null;
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvCashClickView.setOnClickListener(null);
    tvCashClickView = null;
  }
}
