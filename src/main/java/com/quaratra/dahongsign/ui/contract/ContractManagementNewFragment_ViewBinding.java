/*
 * Wires ContractManagementNewFragment's inflated layout to its fields through butterknife. Each
 * required view is found by id and cast to its field type. Six views also get debouncing listeners
 * that forward to the fragment's onClick, and those six are kept here so unbind can remove the
 * listeners. The only constructor takes a source view, so the caller passes the fragment's root
 * view. One unbind call clears everything, and a second call throws.
 */
package com.quaratra.dahongsign.ui.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ContractManagementNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind. A null value afterwards means the bindings
   * are already gone.
   */
  private ContractManagementNewFragment target;

  /**
   * Each click view is the same object as the fragment field bound from it. It is stored again
   * here so unbind can still reach it after nulling the fragment's fields.
   */
  private View tvAccountClickView;

  private View llSearchClickView;

  private View llFilterClickView;

  private View ivSearchClickView;

  private View llFilterRedClickView;

  private View tvEnterpriseContractClickView;

  /**
   * source must contain every id below. A missing one throws during construction, and any fields
   * assigned before it stay set.
   */
  public ContractManagementNewFragment_ViewBinding(final ContractManagementNewFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views first take a plain lookup, and then castView checks the type. The error text
    // names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    tvAccountClickView = view;
    // The debouncing listener passes one click on and ignores more, on any such listener, until
    // the main thread has run again. A fast double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same onClick with the clicked view as p0. For example,
        // a tap on tv_account and a tap on ll_filter_red both arrive there.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterClickView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_filter_red, "field 'llFilterRed' and method 'onClick'");
    target.llFilterRed = Utils.castView(view, R.id.ll_filter_red, "field 'llFilterRed'", LinearLayout.class);
    llFilterRedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no listener, so the typed lookup alone binds them.
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'recyclerViewTop'", RecyclerView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FragmentContainerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The tab strip is a flyco SlidingTabLayout. It is bound from id tablayout, not from an id
    // matching the field name.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // tv_enterprise_contract is the sixth clickable view, and it follows the same lookup, cast,
    // store and listen order as the others.
    view = Utils.findRequiredView(source, R.id.tv_enterprise_contract, "field 'tvEnterpriseContract' and method 'onClick'");
    target.tvEnterpriseContract = Utils.castView(view, R.id.tv_enterprise_contract, "field 'tvEnterpriseContract'", TextView.class);
    tvEnterpriseContractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractManagementNewFragment target = this.target;
    // Blocks a second unbind, because this.target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment keeps no view references after unbinding.
    target.toolbar = null;
    target.tvAccount = null;
    target.llSearch = null;
    target.llFilter = null;
    target.ivSearch = null;
    target.llFilterRed = null;
    target.recyclerViewTop = null;
    target.fragment = null;
    target.llTop = null;
    target.mSlidingTabLayout = null;
    target.viewPager = null;
    target.llBottom = null;
    target.tvEnterpriseContract = null;

    // Each anonymous listener captured target. Removing the listeners stops the old views from
    // keeping the fragment reachable.
    tvAccountClickView.setOnClickListener(null);
    tvAccountClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    llFilterClickView.setOnClickListener(null);
    llFilterClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    llFilterRedClickView.setOnClickListener(null);
    llFilterRedClickView = null;
    tvEnterpriseContractClickView.setOnClickListener(null);
    tvEnterpriseContractClickView = null;
  }
}
