/*
 * Wires MyContactListActivity's annotated fields to views in its layout and routes clicks on back,
 * confirm, phone contact, clear and search to onBindClick. The constructor looks up each id under
 * the given root, assigns typed fields and keeps the clickable views. unbind later detaches their
 * listeners and nulls every field. Binding happens once, and unbind may run only once after it.
 */
package com.quaratra.dahongsign.ui.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyContactListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null so a second unbind can be detected.
     */
    private MyContactListActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners later.
     */
    private View tvBackView;
    private View tvOkView;
    private View llPhoneContactView;
    private View ivClearView;
    private View tvSearchView;

    @UiThread
    public MyContactListActivity_ViewBinding(MyContactListActivity target) {
        // The one-argument form searches the whole window by using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyContactListActivity_ViewBinding(final MyContactListActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has the wrong type, and the quoted
        // text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvContent'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
        target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);

        // Views that are both fields and click targets are found once, cast into the field and
        // then given the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onBindClick'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // DebouncingOnClickListener ignores clicks that follow another too closely, then passes
        // the view to onBindClick, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onBindClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        view = Utils.findRequiredView(source, R.id.ll_phone_contact, "field 'llPhoneContact' and method 'onBindClick'");
        target.llPhoneContact = Utils.castView(view, R.id.ll_phone_contact, "field 'llPhoneContact'", LinearLayout.class);
        llPhoneContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });

        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onBindClick'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });

        // tv_search has no field and only a click binding, so it is kept solely in tvSearchView.
        View view2 = Utils.findRequiredView(source, R.id.tv_search, "method 'onBindClick'");
        tvSearchView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyContactListActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once it no longer uses
        // them.
        target.tvTitle = null;
        target.rvContent = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.noInfoIv = null;
        target.tvNoInfo = null;
        target.tvBack = null;
        target.tvOk = null;
        target.toolbar = null;
        target.llPhoneContact = null;
        target.tvRecord = null;
        target.etSearch = null;
        target.ivClear = null;

        // Removing each listener cuts the link from the view back to the activity through target.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        llPhoneContactView.setOnClickListener(null);
        llPhoneContactView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
