/*
 * Connects YyspFragment's layout to its fields through butterknife. Each required view is looked
 * up by id and cast to its field type. Five views also receive debouncing listeners that forward
 * clicks to the fragment's onClick. Those five are kept in this object so unbind can take their
 * listeners off after it has nulled the fragment's fields. unbind may run once; a second call
 * throws.
 */
package com.quaratra.dahongsign.ui.contract;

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

public class YyspFragment_ViewBinding implements Unbinder {
  /**
   * Set when the binding is built and cleared by unbind. A null value marks the binding as
   * released.
   */
  private YyspFragment target;

  /**
   * Click views are held here as well as in the fragment, so unbind can still detach their
   * listeners.
   */
  private View ivClearClickView;

  private View ivSearchClickView;

  private View tvCancelClickView;

  private View ivFilterClickView;

  private View tvAccountClickView;

  /**
   * source must hold every id below. The first missing id or wrong type throws, and the fields
   * bound before it stay set.
   */
  public YyspFragment_ViewBinding(final YyspFragment target, View source) {
    this.target = target;

    View view;
    // For clickable views, one plain lookup feeds both the typed field and the listener, so both
    // refer to one view.
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    ivFilterClickView = view;
    // The debouncing listener lets one click through and drops further clicks, on any such
    // listener, until the main thread runs again. A double tap on iv_filter therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onClick, which receives the clicked view as p0.
        target.onClick(p0);
      }
    });
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    tvAccountClickView = view;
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // empty_view must be a RelativeLayout, or the typed lookup throws.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    // The refresh container is bound as a SmartRefreshLayout, so the fragment can drive refresh
    // and load-more on it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YyspFragment target = this.target;
    // A repeat unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled, leaving the fragment with no view references.
    target.ivFilter = null;
    target.tvClick = null;
    target.llTop = null;
    target.ivClear = null;
    target.etContent = null;
    target.tvCancel = null;
    target.tvAccount = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.refreshLayout = null;

    // Each listener captured target. Detaching them stops the old views from holding on to the
    // fragment.
    ivClearClickView.setOnClickListener(null);
    ivClearClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    ivFilterClickView.setOnClickListener(null);
    ivFilterClickView = null;
    tvAccountClickView.setOnClickListener(null);
    tvAccountClickView = null;
  }
}
