/*
 * Wires UpdateActivity's annotated fields and click method to its layout. Each view is looked up
 * by id and cast, and both clickable rows are routed to onClick through a debouncing listener.
 * unbind releases every reference.
 */
package com.quaratra.dahongsign.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class UpdateActivity_ViewBinding implements Unbinder {
    private UpdateActivity target;

    private View view7f0803e5;

    private View view7f0803e3;

    @UiThread
    public UpdateActivity_ViewBinding(UpdateActivity target) {
        // With no explicit root, the activity's decor view is searched for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
        this.target = target;

        View view;
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_update_des, "field 'tvDes'",
                TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress_percent,
                "field 'tvProgress'", TextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.update_pb, "field 'pb'",
                ProgressBar.class);
        // A required lookup that finds no view throws an exception naming the field and method, so
        // a layout missing this id fails at bind time.
        view = Utils.findRequiredView(source, R.id.ll_update_try, "field '"
                + "lTry"+ "' and method 'onClick'");
        target.lTry = Utils.castView(view, R.id.ll_update_try, "field '"+"lTry"+"'",
                LinearLayout.class);
        view7f0803e5 = view;
        // Rapid repeated taps are debounced before reaching onClick, which keeps a retry from
        // starting overlapping downloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_update_cancel, "field '"
                + "lCancel"+ "' and method 'onClick'");
        target.lCancel = Utils.castView(view, R.id.ll_update_cancel, "field '"+"lCancel"+"'",
                LinearLayout.class);
        view7f0803e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateActivity target = this.target;
        // A second unbind call throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDes = null;
        target.tvProgress = null;
        target.pb = null;
        target.lTry = null;
        target.lCancel = null;

        // Listeners are detached so the kept row views no longer call into the finished activity.
        view7f0803e5.setOnClickListener(null);
        view7f0803e5 = null;
        view7f0803e3.setOnClickListener(null);
        view7f0803e3 = null;
    }
}
