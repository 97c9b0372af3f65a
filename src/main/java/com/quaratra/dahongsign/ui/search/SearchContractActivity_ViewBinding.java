/*
 * Binds SearchContractActivity's views from a root view, which is the window's decor view when
 * none is given. Each required id is looked up, cast to the field's type and stored on the
 * activity. The clear, back, search and delete-history views also get a debouncing click listener
 * that forwards to the activity's single onViewClicked, which tells them apart by the view passed
 * in. unbind may run only once: it nulls every field and removes the four listeners.
 */
package com.quaratra.dahongsign.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchContractActivity_ViewBinding implements Unbinder {
    private SearchContractActivity target;

    /**
     * These are the views that got click listeners, kept here so unbind can remove the listeners
     * from the same objects.
     */
    private View ivClearView;
    private View ivBackView;
    private View ivSearchView;
    private View ivDeleteHisView;

    public SearchContractActivity_ViewBinding(SearchContractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchContractActivity_ViewBinding(final SearchContractActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The clear icon is looked up once as a plain View for the listener and then cast to
        // ImageView for the field; a missing id or a wrong type makes Utils fail with the quoted
        // field description.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        // Butter Knife's debouncing listener ignores a click that arrives before the previous
        // click has returned to the main loop, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flowLayoutSearch = Utils.findRequiredViewAsType(source, R.id.flow_layout_search, "field 'flowLayoutSearch'", TagFlowLayout.class);
        target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        // The view is cast to TextView, so the activity's ivSearch field has to be declared as a
        // TextView.
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", TextView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_his, "field 'ivDeleteHis' and method 'onViewClicked'");
        target.ivDeleteHis = Utils.castView(view, R.id.iv_delete_his, "field 'ivDeleteHis'", ImageView.class);
        ivDeleteHisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchContractActivity target = this.target;
        // target is nulled before anything else, so a repeated call fails here instead of clearing
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivClear = null;
        target.flowLayoutSearch = null;
        target.rlSearchHistory = null;
        target.toolbar = null;
        target.ivBack = null;
        target.ivSearch = null;
        target.tv1 = null;
        target.ivDeleteHis = null;
        target.llContent = null;

        // Removing the listeners stops the detached views from holding references back to the
        // activity.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivDeleteHisView.setOnClickListener(null);
        ivDeleteHisView = null;
    }
}
