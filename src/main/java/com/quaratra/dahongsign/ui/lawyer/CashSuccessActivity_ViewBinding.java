/*
 * Binds the back icon of CashSuccessActivity to its ivBack field and forwards debounced clicks on
 * it to onBindClick. unbind clears the field and the listener, and it throws if called a second
 * time.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class CashSuccessActivity_ViewBinding implements Unbinder {
    private CashSuccessActivity target;

    private View ivBackView;

    public CashSuccessActivity_ViewBinding(CashSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws when iv_back is absent from source, and castView throws if that view
     * is not an ImageView, so binding fails before any click can reach onBindClick.
     */
    public CashSuccessActivity_ViewBinding(final CashSuccessActivity target, View source) {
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
    }

    @Override
    public void unbind() {
        CashSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
