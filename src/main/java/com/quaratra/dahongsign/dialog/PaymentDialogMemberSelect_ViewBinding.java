/*
 * Connects a PaymentDialogMemberSelect to its views. Each required id is looked up under a source
 * view, cast, and stored in the target's public fields. The close and confirm views get click
 * listeners that forward to onBindClick. unbind() clears those fields and listeners and can
 * succeed only once.
 */
package com.quaratra.dahongsign.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class PaymentDialogMemberSelect_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it to detect a second call.
     */
    private PaymentDialogMemberSelect target;

    /**
     * Close and confirm views are kept only so unbind can detach their click listeners.
     */
    private View ivCloseView;
    private View tvConfirmView;

    public PaymentDialogMemberSelect_ViewBinding(PaymentDialogMemberSelect target) {
        // Looks views up under the window's decor view, which only holds them once the inflated
        // layout has been set as content.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentDialogMemberSelect_ViewBinding(final PaymentDialogMemberSelect target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent under source; the quoted text names the
        // field in that error.
        target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onBindClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // A debouncing listener filters rapid repeat clicks before they reach onBindClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onBindClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PaymentDialogMemberSelect target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vEmpty = null;
        target.ivClose = null;
        target.tvEmpty = null;
        target.rv = null;
        target.llMember = null;
        target.tvConfirm = null;
        target.llBottom = null;

        // Removing the listeners drops the views' references back to the dialog.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
