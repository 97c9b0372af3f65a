/*
 * Links CommonWebFragment's annotated fields to views in its inflated layout and sends clicks on
 * the back, close and more icons to onViewClicked. The constructor looks up each required id,
 * casts it, and keeps the three clickable views so unbind can detach their listeners later. The
 * toolbar is not bound here; initView looks it up itself. unbind nulls every bound field and may
 * run only once.
 */
package com.quaratra.dahongsign.base.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class CommonWebFragment_ViewBinding implements Unbinder {
    private CommonWebFragment target;

    /**
     * References to the three clicked views, kept only so unbind can remove their listeners.
     */
    private View view7f08029f;

    private View view7f0802c7;

    private View view7f0802d8;

    public CommonWebFragment_ViewBinding(final CommonWebFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent, so the layout must
        // contain every bound view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackImageView' and method 'onViewClicked'");
        target.mBackImageView = Utils.castView(view, R.id.iv_back, "field 'mBackImageView'", ImageView.class);
        view7f08029f = view;
        // The debouncing listener ignores repeat clicks until the first one is handled, so a rapid
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mBackFinish' and method 'onViewClicked'");
        target.mBackFinish = Utils.castView(view, R.id.iv_finish, "field 'mBackFinish'", ImageView.class);
        view7f0802c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mMoreImageView' and method 'onViewClicked'");
        target.mMoreImageView = Utils.castView(view, R.id.iv_more, "field 'mMoreImageView'", ImageView.class);
        view7f0802d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommonWebFragment target = this.target;
        // A second unbind fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImageView = null;
        target.vHead = null;
        target.mBackFinish = null;
        target.mLineView = null;
        target.mTitleTextView = null;
        target.mMoreImageView = null;
        target.linearLayout = null;

        // Clearing the listeners stops the views from keeping the fragment reachable after
        // unbinding.
        view7f08029f.setOnClickListener(null);
        view7f08029f = null;
        view7f0802c7.setOnClickListener(null);
        view7f0802c7 = null;
        view7f0802d8.setOnClickListener(null);
        view7f0802d8 = null;
    }
}
