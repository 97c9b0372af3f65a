/*
 * Links LawyerTypeListActivity's view fields to the views in its layout, sends iv_back clicks to
 * onViewClicked, and undoes all of it in unbind. The one-argument constructor searches from the
 * activity window's decor view. Each lookup throws an exception naming the field when its id is
 * missing or its view has the wrong type.
 */
package com.quaratra.dahongsign.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LawyerTypeListActivity_ViewBinding implements Unbinder {
    private LawyerTypeListActivity target;

    /**
     * Kept so that unbind can remove the back button's click listener.
     */
    private View ivBackView;

    public LawyerTypeListActivity_ViewBinding(LawyerTypeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LawyerTypeListActivity_ViewBinding(final LawyerTypeListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Repeated clicks in quick succession are ignored, so a double tap calls onViewClicked,
        // and therefore finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
    }

    /**
     * Allowed only once: target is cleared here, so a second call throws. Nulling the fields drops
     * the activity's references to its views.
     */
    @Override
    public void unbind() {
        LawyerTypeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.tvSubTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.empty_view = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
