/*
 * Binds LawyerProfitListActivity's views to its fields and routes taps on the cash and back views
 * to its onBindClick. The constructor finds each id under a source view, and the two clickable
 * views are also held here so that unbind can remove their listeners. unbind nulls every field it
 * set and throws if it is called a second time.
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
public class LawyerProfitListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the binder as already cleared.
     */
    private LawyerProfitListActivity target;

    /**
     * Kept so unbind can remove these listeners. The listeners capture target and would otherwise
     * keep the activity reachable through its views.
     */
    private View tvCashClickView;
    private View ivBackClickView;

    /**
     * Looks up ids under the window's decor view, so the activity's content must already be set
     * when this runs.
     */
    public LawyerProfitListActivity_ViewBinding(LawyerProfitListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id throws at that lookup, and fields bound earlier in the sequence remain
     * assigned. rvContent is bound from recycler_view, so a field name need not match its id.
     */
    public LawyerProfitListActivity_ViewBinding(final LawyerProfitListActivity target, View source) {
        this.target = target;

        View view;
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onBindClick'");
        target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
        tvCashClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.tvYesterdayProfit = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_profit, "field 'tvYesterdayProfit'", TextView.class);
        target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvContent'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
        target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        LawyerProfitListActivity target = this.target;
        // Clearing this.target before the fields makes a repeated call fail at once rather than
        // run a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBalance = null;
        target.tvCash = null;
        target.tvYesterdayProfit = null;
        target.llBalance = null;
        target.ivBack = null;
        target.tvAccount = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.rvContent = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.noInfoIv = null;
        target.tvNoInfo = null;

        // Removing the listeners drops the references from these views back to the activity.
        tvCashClickView.setOnClickListener(null);
        tvCashClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
