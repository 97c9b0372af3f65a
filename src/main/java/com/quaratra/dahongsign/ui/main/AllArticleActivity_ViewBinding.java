/*
 * ButterKnife-style binder for the article list screen: it stores the title, tab layout and pager
 * in the activity and routes clicks on the back icon to the activity's onClick. It remembers the
 * back view so that unbind can remove that listener, and unbind may run only once.
 */
package com.quaratra.dahongsign.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.flyco.tablayout.SlidingTabLayout;

public class AllArticleActivity_ViewBinding implements Unbinder {
  private AllArticleActivity target;

  private View backView;

  @UiThread
  public AllArticleActivity_ViewBinding(AllArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllArticleActivity_ViewBinding(final AllArticleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tablayoutMain = Utils.findRequiredViewAsType(source, R.id.tablayout_main, "field 'tablayoutMain'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The back icon is bound only for its click and has no field in the activity, so this binder
    // keeps its only reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Throws if called twice, because the first call nulls the stored target.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tablayoutMain = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
