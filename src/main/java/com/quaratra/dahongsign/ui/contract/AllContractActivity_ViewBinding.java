/*
 * Ties AllContractActivity to its layout through butterknife. The constructor finds each required
 * view by id and casts it into the matching activity field. For six views it also installs a
 * debouncing click listener that forwards to the activity's onClick. Those six views are stored
 * here as well, because unbind needs them to detach the listeners after it has nulled the
 * activity's fields. The binding lasts from construction until one unbind call, and a second
 * unbind throws.
 */
package com.quaratra.dahongsign.ui.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class AllContractActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. unbind reads it first and treats null as a binding
   * that was already released.
   */
  private AllContractActivity target;

  /**
   * Click views are held apart from the activity's fields. This lets unbind still reach them to
   * remove their listeners after it has nulled those fields.
   */
  private View ivFilterClickView;

  private View ivSearchClickView;

  private View ivBackClickView;

  private View tvCancelClickView;

  private View ivClearClickView;

  private View tvAccountClickView;

  /**
   * Looks views up from the window's decor view. The activity must therefore have set its content
   * view before this runs, or the required lookups fail.
   */
  public AllContractActivity_ViewBinding(AllContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllContractActivity_ViewBinding(final AllContractActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes this throw. The quoted text names the field
    // in that error message.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FragmentContainerView.class);
    // One lookup serves both the typed field and the listener below, so the field and the clicked
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener passes one click on and then ignores further clicks, on any such
    // listener, until the main thread runs again. As a result, a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, which receives the clicked view as p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    ivFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    tvAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AllContractActivity target = this.target;
    // unbind may run only once. Afterwards target is null, and any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references. Any later read of them gives null.
    target.etContent = null;
    target.fragment = null;
    target.ivBack = null;
    target.ivClear = null;
    target.ivFilter = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.llTop = null;
    target.rlTop = null;
    target.toolbar = null;
    target.tvAccount = null;
    target.tvCancel = null;
    target.tvTitle = null;

    // The anonymous listeners captured target. Clearing them cuts the remaining links from the
    // views back to the activity.
    ivFilterClickView.setOnClickListener(null);
    ivFilterClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    ivClearClickView.setOnClickListener(null);
    ivClearClickView = null;
    tvAccountClickView.setOnClickListener(null);
    tvAccountClickView = null;
  }
}
