/*
 * Wires LawyerOrderListActivity's annotated views. The constructor looks up the tab layout and
 * pager by id and casts them into the activity's fields. It also attaches click listeners on the
 * back and right views that forward to target.onClick. unbind reverses this and may run only once.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.flyco.tablayout.SlidingTabLayout;

public class LawyerOrderListActivity_ViewBinding implements Unbinder {
  private LawyerOrderListActivity target;

  private View view7f08029f;

  private View view7f080756;

  public LawyerOrderListActivity_ViewBinding(LawyerOrderListActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerOrderListActivity_ViewBinding(final LawyerOrderListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type ends binding with an exception whose message names
    // the field.
    target.tablayoutMain = Utils.findRequiredViewAsType(source, R.id.tablayout_main, "field 'tablayoutMain'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The clicked views are kept so unbind can detach their listeners.
    view7f08029f = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view7f080756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawyerOrderListActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutMain = null;
    target.viewPager = null;

    view7f08029f.setOnClickListener(null);
    view7f08029f = null;
    view7f080756.setOnClickListener(null);
    view7f080756 = null;
  }
}
