/*
 * Binds MainActivity's views. The constructor finds the tab bar and the add button under the given
 * root, which is the decor view when only the activity is passed, and stores them in the target's
 * fields. Debounced clicks on the add button are forwarded to onViewClicked. unbind clears those
 * fields and the click listener, and it may run only once; a second call throws
 * IllegalStateException.
 */
package com.quaratra.dahongsign.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View llAddView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.tablayoutMain = Utils.findRequiredViewAsType(source, R.id.tablayout_main, "field 'tablayoutMain'", CommonTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutMain = null;
    target.llAdd = null;

    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
