/*
 * Connects the annotated fields of EnterpriseFolderContractSearchActivity to the views of its
 * layout and routes four clickable views to onViewClicked. The constructor finds each view by id
 * and casts it to the field's type, failing with the quoted field description when a view is
 * missing or of another type. The four clickable views are also kept in fields here so unbind can
 * detach their listeners. unbind must run only once, after which every bound field of the activity
 * is null.
 */
package com.quaratra.dahongsign.ui.enterprise;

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
import com.flyco.tablayout.CommonTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EnterpriseFolderContractSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private EnterpriseFolderContractSearchActivity target;

  /**
   * Views whose click listeners unbind must remove.
   */
  private View view7f08029f;

  private View view7f0802ae;

  private View view7f0802f1;

  private View view7f0802ba;

  /**
   * Binds against the window's decor view, so the activity's content must be set before this runs.
   */
  public EnterpriseFolderContractSearchActivity_ViewBinding(
      EnterpriseFolderContractSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseFolderContractSearchActivity_ViewBinding(
      final EnterpriseFolderContractSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f08029f = view;
    // Clicks are debounced, so a repeat click arriving before the first is handled is dropped; all
    // four views forward to the one onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are only found and cast.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f0802ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", TextView.class);
    view7f0802f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_his, "field 'ivDeleteHis' and method 'onViewClicked'");
    target.ivDeleteHis = Utils.castView(view, R.id.iv_delete_his, "field 'ivDeleteHis'", ImageView.class);
    view7f0802ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flowLayoutSearch = Utils.findRequiredViewAsType(source, R.id.flow_layout_search, "field 'flowLayoutSearch'", TagFlowLayout.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.tablayoutMain = Utils.findRequiredViewAsType(source, R.id.tablayout_main, "field 'tablayoutMain'", CommonTabLayout.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FragmentContainerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnterpriseFolderContractSearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbar = null;
    target.etSearch = null;
    target.ivClear = null;
    target.ivSearch = null;
    target.tv1 = null;
    target.ivDeleteHis = null;
    target.flowLayoutSearch = null;
    target.rlSearchHistory = null;
    target.tablayoutMain = null;
    target.fragment = null;
    target.llContent = null;

    // Removing the listeners drops the activity references held by the anonymous listeners.
    view7f08029f.setOnClickListener(null);
    view7f08029f = null;
    view7f0802ae.setOnClickListener(null);
    view7f0802ae = null;
    view7f0802f1.setOnClickListener(null);
    view7f0802f1 = null;
    view7f0802ba.setOnClickListener(null);
    view7f0802ba = null;
  }
}
