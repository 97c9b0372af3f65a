/*
 * Binds the publish-product screen's views from a root view onto the activity's fields. Clicks on
 * seven of those views all go to the activity's single onBindClick method, which must tell them
 * apart by view id. Every lookup is a required one, so binding fails at once if the layout lacks
 * any of these ids. The seven clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind clears the activity's fields and those listeners, and
 * it may run only once.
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

public class LawyerPublishProductActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Its null state is what makes a second unbind call
   * throw instead of clearing the fields twice.
   */
  private LawyerPublishProductActivity target;

  /**
   * Each plain View field here holds one clickable view so that unbind can remove the listener it
   * was given. The field names are used as they stand.
   */
  private View view2131231391;

  private View view2131231564;

  private View view2131232647;

  private View view2131231529;

  private View view2131231417;

  private View view2131231561;

  private View view2131232520;

  public LawyerPublishProductActivity_ViewBinding(LawyerPublishProductActivity target) {
    // Uses the window's decor view as the search root. It must therefore run after the activity's
    // content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerPublishProductActivity_ViewBinding(final LawyerPublishProductActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, with the field and
    // method names in the message. A layout without iv_back therefore fails here at bind time, not
    // later through a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    // castView checks that the found view really is an ImageView and throws with the field
    // description if it is not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231391 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // handles a re-enable posted by the first click. A fast double tap on back or submit therefore
    // reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same activity method with the clicked view.
        target.onBindClick(p0);
      }
    });
    // Views that only display text or take input are found and type-checked in one step. They get
    // no listener and no saved reference here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contract_type, "field 'llContractType' and method 'onBindClick'");
    target.llContractType = Utils.castView(view, R.id.ll_contract_type, "field 'llContractType'", LinearLayout.class);
    view2131231564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onBindClick'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view2131232647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llContractFile = Utils.findRequiredViewAsType(source, R.id.ll_contract_file, "field 'llContractFile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_file, "field 'llAddFile' and method 'onBindClick'");
    target.llAddFile = Utils.castView(view, R.id.ll_add_file, "field 'llAddFile'", LinearLayout.class);
    view2131231529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onBindClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131231417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.etContractName = Utils.findRequiredViewAsType(source, R.id.et_contract_name, "field 'etContractName'", EditText.class);
    target.tvContractDesc = Utils.findRequiredViewAsType(source, R.id.tv_contract_desc, "field 'tvContractDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contract_desc, "field 'llContractDesc' and method 'onBindClick'");
    target.llContractDesc = Utils.castView(view, R.id.ll_contract_desc, "field 'llContractDesc'", LinearLayout.class);
    view2131231561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onBindClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131232520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so the clears below still reach the
    // activity.
    LawyerPublishProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views so they are not held past unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvContractType = null;
    target.llContractType = null;
    target.tvTips = null;
    target.llContractFile = null;
    target.llAddFile = null;
    target.ivFileType = null;
    target.tvFileName = null;
    target.ivDelete = null;
    target.llFile = null;
    target.etContractName = null;
    target.tvContractDesc = null;
    target.llContractDesc = null;
    target.etPrice = null;
    target.tvOk = null;

    // Each anonymous listener holds the activity through target. Without clearing them, the views
    // would keep the activity reachable.
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131231564.setOnClickListener(null);
    view2131231564 = null;
    view2131232647.setOnClickListener(null);
    view2131232647 = null;
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231561.setOnClickListener(null);
    view2131231561 = null;
    view2131232520.setOnClickListener(null);
    view2131232520 = null;
  }
}
