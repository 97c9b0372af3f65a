/*
 * Connects MyLegalServiceActivity to its layout. The constructor looks up the views for the three
 * fields and routes clicks on tv_right and iv_back to target.onClick, and unbind releases all of
 * it.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyLegalServiceActivity_ViewBinding implements Unbinder {
  private MyLegalServiceActivity target;

  private View tvRightView;
  private View ivBackView;

  public MyLegalServiceActivity_ViewBinding(MyLegalServiceActivity target) {
    // Uses the window's decor view as the search root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MyLegalServiceActivity_ViewBinding(final MyLegalServiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws, quoting the given description, if the id is absent under source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tablayoutMain = Utils.findRequiredViewAsType(source, R.id.tablayout_main, "field 'tablayoutMain'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyLegalServiceActivity target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tablayoutMain = null;
    target.viewPager = null;

    // Removing the listeners stops the views from holding references back to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
