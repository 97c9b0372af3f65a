/*
 * Binds views from a LawyerProductListActivity layout to the activity's fields and sends taps on
 * seven of them to the activity's onBindClick method. The constructor finds each id under a source
 * view, casts it to the field's type and assigns it. The clickable views are also kept in fields
 * of this class so that unbind can remove their listeners. unbind clears every field it set and
 * every listener it added, and it may run only once per binder; a second call throws.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public class LawyerProductListActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binder fills. unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private LawyerProductListActivity target;

    /**
     * These views carry a listener from this binder and are kept so unbind can remove exactly
     * those listeners. Each listener captures target, so a listener left attached would keep the
     * activity reachable from its views.
     */
    private View ivBackClickView;
    private View tvPublishClickView;
    private View ll1ClickView;
    private View ll2ClickView;
    private View ll3ClickView;
    private View tvResetClickView;
    private View tvOkClickView;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the whole window
     * content. The activity's layout must already be set when this runs, or the first required
     * lookup fails.
     */
    public LawyerProductListActivity_ViewBinding(LawyerProductListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * When an id is missing from source, the required lookup throws an exception that names the
     * field. Binding stops at that id, and fields assigned earlier in the sequence stay set.
     */
    public LawyerProductListActivity_ViewBinding(final LawyerProductListActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is looked up once, then cast into the activity
        // field and also stored as the click view, so the field and the listener refer to the same
        // instance.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // Every clickable view forwards to the same onBindClick and passes the tapped view itself,
        // so that method must tell the seven sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
        target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onBindClick'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        tvPublishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onBindClick'");
        target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
        ll1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onBindClick'");
        target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
        ll2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onBindClick'");
        target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
        ll3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onBindClick'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        tvResetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onBindClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.llFilterTop = Utils.findRequiredViewAsType(source, R.id.ll_filter_top, "field 'llFilterTop'", LinearLayout.class);
        // Bound as a plain View with no cast, so any view type under this id fits.
        target.vFilterEmpty = Utils.findRequiredView(source, R.id.v_filter_empty, "field 'vFilterEmpty'");
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LawyerProductListActivity target = this.target;
        // The field is copied to a local and then cleared before any other work. A second call
        // therefore throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the activity's view tree be released even if the activity
        // object itself outlives it.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvAccount = null;
        target.toolbar = null;
        target.noInfoIv = null;
        target.tvNoInfo = null;
        target.emptyView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvPublish = null;
        target.tv1 = null;
        target.iv1 = null;
        target.ll1 = null;
        target.tv2 = null;
        target.iv2 = null;
        target.ll2 = null;
        target.tv3 = null;
        target.iv3 = null;
        target.ll3 = null;
        target.rvFilter = null;
        target.tvReset = null;
        target.tvOk = null;
        target.llFilterTop = null;
        target.vFilterEmpty = null;
        target.llFilter = null;

        // The click-view fields are separate from the target fields, so the listener block does
        // not depend on the field-clearing block above.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        tvPublishClickView.setOnClickListener(null);
        tvPublishClickView = null;
        ll1ClickView.setOnClickListener(null);
        ll1ClickView = null;
        ll2ClickView.setOnClickListener(null);
        ll2ClickView = null;
        ll3ClickView.setOnClickListener(null);
        ll3ClickView = null;
        tvResetClickView.setOnClickListener(null);
        tvResetClickView = null;
        tvOkClickView.setOnClickListener(null);
        tvOkClickView = null;
    }
}
