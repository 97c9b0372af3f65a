/*
 * Binds DWQSListActivity's views and its two click targets from a source view, and undoes this in
 * unbind(). The title, list, refresh layout and empty view are looked up as required views of
 * fixed types. tv_account is both stored in a field and given a click listener, while iv_back only
 * gets the listener. Both listeners forward to target.onClick(), which switches on the view id.
 */
package com.quaratra.dahongsign.ui.contract;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DWQSListActivity_ViewBinding implements Unbinder {
    private DWQSListActivity target;
    /**
     * Kept so unbind() can remove the listeners set in the constructor.
     */
    private View view969, view5ea;

    public DWQSListActivity_ViewBinding(DWQSListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DWQSListActivity_ViewBinding(final DWQSListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view,
                "field 'emptyView'", RelativeLayout.class);

        // The description string covers both the field and the method, so an error for a missing
        // view names both uses.
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
        target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
        view969 = view;
        // ButterKnife's debouncing listener filters out rapid repeated clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view5ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DWQSListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind() throw above instead of clearing twice.
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyView = null;
        target.tvAccount = null;

        // Removing the listener keeps a later click from reaching the cleared target.
        view969.setOnClickListener(null);
        view969 = null;

        view5ea.setOnClickListener(null);
        view5ea = null;
    }
}
