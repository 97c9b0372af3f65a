/*
 * Binds six views of ContractDescActivity's layout into its public fields and routes debounced
 * clicks on the back icon and the save button to onBindClick. The constructor resolves every id
 * from the source view and throws an exception naming the field if one is missing or has the wrong
 * type. unbind nulls the fields and detaches both listeners, and it may be called only once.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class ContractDescActivity_ViewBinding implements Unbinder {
    private ContractDescActivity target;

    /**
     * Kept separate from the activity fields so unbind can still detach the listeners after ivBack
     * and tvSave are nulled.
     */
    private View ivBackView;
    private View tvSaveView;

    /**
     * Searches the whole decor view, so the ids must exist in the activity's window, which means
     * the content view must already be set before binding.
     */
    public ContractDescActivity_ViewBinding(ContractDescActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContractDescActivity_ViewBinding(final ContractDescActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onBindClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    /**
     * Reading target and then nulling it makes a repeated call throw IllegalStateException instead
     * of clearing twice. Detaching the listeners stops the views from keeping the activity
     * reachable through them.
     */
    @Override
    public void unbind() {
        ContractDescActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvAccount = null;
        target.toolbar = null;
        target.etDesc = null;
        target.tvSave = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
