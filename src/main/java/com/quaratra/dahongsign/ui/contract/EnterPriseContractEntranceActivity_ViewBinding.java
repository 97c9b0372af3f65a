/*
 * Connects the activity's annotated fields and its onBindClick handler to views in the inflated
 * layout. The constructor looks up each required view by id, casts it, stores it on the target and
 * gives the clickable ones a DebouncingOnClickListener that forwards to onBindClick. The three
 * clicked views are also kept in fields so that unbind can remove their listeners. unbind clears
 * the target first, so a second call throws.
 */
package com.quaratra.dahongsign.ui.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class EnterPriseContractEntranceActivity_ViewBinding implements Unbinder {
    private EnterPriseContractEntranceActivity target;

    private View view7f08029f;
    private View view7f08051b;
    private View view7f08051c;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public EnterPriseContractEntranceActivity_ViewBinding(EnterPriseContractEntranceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EnterPriseContractEntranceActivity_ViewBinding(final EnterPriseContractEntranceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout; the
        // description names both the field and the handler that need it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f08029f = view;
        // The debouncing listener ignores repeated clicks in quick succession, which keeps a
        // double tap from opening a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.rl_contract_folder, "field 'rlContractFolder' and method 'onBindClick'");
        target.rlContractFolder = Utils.castView(view, R.id.rl_contract_folder, "field 'rlContractFolder'", RelativeLayout.class);
        view7f08051b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contract_manager, "field 'rlContractManager' and method 'onBindClick'");
        target.rlContractManager = Utils.castView(view, R.id.rl_contract_manager, "field 'rlContractManager'", RelativeLayout.class);
        view7f08051c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EnterPriseContractEntranceActivity target = this.target;
        // Nulling the target before the cleanup makes a repeated unbind fail immediately instead
        // of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.toolbar = null;
        target.rlContractFolder = null;
        target.rlContractManager = null;
        target.llContent = null;

        // Removing the listeners drops the views' references to the activity, which each anonymous
        // listener holds through target.
        view7f08029f.setOnClickListener(null);
        view7f08029f = null;
        view7f08051b.setOnClickListener(null);
        view7f08051b = null;
        view7f08051c.setOnClickListener(null);
        view7f08051c = null;
    }
}
