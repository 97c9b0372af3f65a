/*
 * Binds the tab layout and pager fields and routes clicks on iv_back through a debouncing listener
 * to onClick. unbind clears the fields and removes that listener, and throws if called again.
 */
package com.quaratra.dahongsign.ui.contract;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.flyco.tablayout.SlidingTabLayout;

public class YYSPListActivity_ViewBinding implements Unbinder {
    private YYSPListActivity target;

    /**
     * Only the back button is kept, because it is the only view given a listener that unbind must
     * remove.
     */
    private View view7f08029f;

    public YYSPListActivity_ViewBinding(YYSPListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YYSPListActivity_ViewBinding(final YYSPListActivity target, View source) {
        this.target = target;

        View view;
        target.tablayoutMain = Utils.findRequiredViewAsType(source, R.id.tablayout_main, "field 'tablayoutMain'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The back button has no field on the activity, so it is looked up only to attach the
        // click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f08029f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YYSPListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayoutMain = null;
        target.viewPager = null;

        view7f08029f.setOnClickListener(null);
        view7f08029f = null;
    }
}
