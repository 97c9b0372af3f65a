/*
 * Connects LawyerContractListActivity's @BindView fields to views in its layout and routes clicks
 * to its @OnClick methods. The back image goes to onClick, and the clear and search views both go
 * to onBindClick, which tells them apart by view id. Every lookup happens in the constructor, so
 * each bound field is non-null once it returns. unbind nulls those fields, detaches the three
 * listeners, and may be called only once.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LawyerContractListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. This also serves as the flag that the bindings have already been cleared.
   */
  private LawyerContractListActivity target;

  /**
   * This field and the next two each keep a clickable view so unbind can remove its listener after
   * the activity's fields are nulled.
   */
  private View view7f08029f;

  private View view7f0802ae;

  private View view7f0802f1;

  public LawyerContractListActivity_ViewBinding(LawyerContractListActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerContractListActivity_ViewBinding(final LawyerContractListActivity target,
      View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, this throws an exception naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f08029f = view;
    // Quick repeated clicks are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onBindClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f0802ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onBindClick can switch on its id.
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onBindClick'");
    // The view is cast to TextView to match the field's type. A view of another type makes the
    // cast throw, naming the field.
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", TextView.class);
    view7f0802f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LawyerContractListActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAccount = null;
    target.toolbar = null;
    target.rvType = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvRecord = null;
    target.etSearch = null;
    target.ivClear = null;
    target.ivSearch = null;
    target.llSearch = null;

    // Detaching the listeners releases the references the anonymous listeners hold to the
    // activity.
    view7f08029f.setOnClickListener(null);
    view7f08029f = null;
    view7f0802ae.setOnClickListener(null);
    view7f0802ae = null;
    view7f0802f1.setOnClickListener(null);
    view7f0802f1 = null;
  }
}
