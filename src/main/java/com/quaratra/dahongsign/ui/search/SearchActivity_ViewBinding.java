/*
 * Binds SearchActivity to its layout: the constructor finds each view by id, stores it in the
 * activity's fields, and gives iv_clear, iv_search, iv_back and iv_delete_his a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind undoes this by nulling the
 * fields and removing the listeners, and it may run only once per binding.
 */
package com.quaratra.dahongsign.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * viewSource holds iv_clear, and view2131231473, view2131231391 and view2131231418 hold
   * iv_search, iv_back and iv_delete_his, kept so unbind can remove their listeners.
   */
  private View viewSource;

  private View view2131231473;

  private View view2131231391;

  private View view2131231418;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is absent from source, naming the quoted field or
    // method in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewSource = view;
    // The debouncing listener ignores clicks that follow in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowLayoutSearch = Utils.findRequiredViewAsType(source, R.id.flow_layout_search, "field 'flowLayoutSearch'", TagFlowLayout.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.flowLayoutHot = Utils.findRequiredViewAsType(source, R.id.flow_layout_hot, "field 'flowLayoutHot'", TagFlowLayout.class);
    target.rlSearchHot = Utils.findRequiredViewAsType(source, R.id.rl_search_hot, "field 'rlSearchHot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131231473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_his, "method 'onViewClicked'");
    view2131231418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClear = null;
    target.flowLayoutSearch = null;
    target.rlSearchHistory = null;
    target.flowLayoutHot = null;
    target.rlSearchHot = null;

    // Removing the listeners stops these views from holding the activity through their anonymous
    // listeners.
    viewSource.setOnClickListener(null);
    viewSource = null;
    view2131231473.setOnClickListener(null);
    view2131231473 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131231418.setOnClickListener(null);
    view2131231418 = null;
  }
}
