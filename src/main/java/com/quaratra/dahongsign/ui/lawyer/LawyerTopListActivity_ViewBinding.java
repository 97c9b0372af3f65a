/*
 * Binds the lawyer ranking screen's top image, tab strip and pager to the activity's fields, and
 * sends back-button taps to onViewClicked through a debouncing listener. Each required lookup
 * fails at bind time if the id is missing or the view has another type.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class LawyerTopListActivity_ViewBinding implements Unbinder {
  private LawyerTopListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View view7f080228;

  public LawyerTopListActivity_ViewBinding(LawyerTopListActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerTopListActivity_ViewBinding(final LawyerTopListActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", RoundedImageView.class);
    target.tablayoutMain = Utils.findRequiredViewAsType(source, R.id.tablayout_main, "field 'tablayoutMain'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LawyerTopListActivity target = this.target;
    // Calling unbind twice throws, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBg = null;
    target.tablayoutMain = null;
    target.viewPager = null;

    view7f080228.setOnClickListener(null);
    view7f080228 = null;
  }
}
