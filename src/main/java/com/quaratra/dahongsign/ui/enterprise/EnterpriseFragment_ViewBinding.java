/*
 * Connects an EnterpriseFragment to its inflated layout. The constructor looks up fourteen views
 * by id and casts each into the matching fragment field. It also attaches a debounced click
 * listener to seven views, each forwarding to the fragment's onBindClick. The View references kept
 * in this class let unbind detach those listeners later. unbind may run only once per instance: it
 * clears every fragment field it set, removes the listeners and drops its own references.
 */
package com.quaratra.dahongsign.ui.enterprise;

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

public class EnterpriseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, where a null value is how a second unbind call
   * is detected.
   */
  private EnterpriseFragment target;

  /**
   * Views that got click listeners are held here, apart from the fragment fields, so unbind can
   * still reach them after nulling those fields; ivSearchView has no fragment field at all.
   */
  private View llBackView;

  private View ivJoinView;

  private View ivAddView;

  private View ivClearView;

  private View llSearchView;

  private View tvCancelView;

  private View ivSearchView;

  public EnterpriseFragment_ViewBinding(final EnterpriseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description string, when the layout has no view with
    // this id, so a layout that drops ll_back fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onBindClick'");
    // castView checks the found view is a LinearLayout; the same view object then receives the
    // listener below.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops extra taps arriving before the first is handled, so a quick
    // double tap reaches onBindClick once; every clickable view shares that one method and passes
    // itself as clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_join, "field 'ivJoin' and method 'onBindClick'");
    target.ivJoin = Utils.castView(view, R.id.iv_join, "field 'ivJoin'", ImageView.class);
    ivJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onBindClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onBindClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onBindClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBindClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // iv_search is looked up only to receive the click listener; no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onBindClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseFragment target = this.target;
    // Reading and nulling target before anything else makes a repeated unbind fail at once instead
    // of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.rlDefault = null;
    target.ivJoin = null;
    target.ivAdd = null;
    target.emptyView = null;
    target.llRoot = null;
    target.etContent = null;
    target.ivClear = null;
    target.llSearch = null;
    target.tvCancel = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Each anonymous listener captures target, so removing the listeners keeps a surviving view
    // from holding the fragment reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivJoinView.setOnClickListener(null);
    ivJoinView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
