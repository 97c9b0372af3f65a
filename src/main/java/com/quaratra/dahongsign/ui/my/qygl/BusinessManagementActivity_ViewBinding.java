/*
 * Binds BusinessManagementActivity's views and clicks. The two-argument constructor looks up the
 * three @BindView fields inside source and attaches debouncing click listeners to iv_back and
 * tv_add_enterprise, which forward to target.onClick. The one-argument constructor uses the
 * activity's window decor view as source. unbind clears the fields and detaches both listeners; it
 * works once, and a second call throws IllegalStateException.
 */
package com.quaratra.dahongsign.ui.my.qygl;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BusinessManagementActivity_ViewBinding implements Unbinder {
    private BusinessManagementActivity target;

    /**
     * The two clickable views are kept here so that unbind can remove their listeners.
     */
    private View view7f08029f;
    private View view7f080638;

    public BusinessManagementActivity_ViewBinding(BusinessManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusinessManagementActivity_ViewBinding(final BusinessManagementActivity target, View source) {
        this.target = target;

        View view;
        // These are required lookups, so a missing id or a view of the wrong type fails here
        // rather than leaving the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f08029f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_enterprise, "method 'onClick'");
        view7f080638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.empty_view = null;

        view7f08029f.setOnClickListener(null);
        view7f08029f = null;
        view7f080638.setOnClickListener(null);
        view7f080638 = null;
    }
}
