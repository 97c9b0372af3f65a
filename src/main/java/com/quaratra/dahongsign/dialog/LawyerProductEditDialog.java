/*
 * A dialog offering edit, delete and cancel actions that slides up from the bottom of the screen.
 * The constructor inflates the layout, binds its views with ButterKnife and wires the click
 * handlers. Edit and delete forward to the optional OnCheckListener and then dismiss, while cancel
 * and the empty Space only dismiss. show() positions the window at the bottom at full width after
 * the base dialog is shown.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.dahongsign.R;

public class LawyerProductEditDialog extends Dialog {
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;
    @BindView(R.id.ll_delete)
    public LinearLayout llDelete;
    @BindView(R.id.dialog_cancel)
    public TextView dialogCancel;
    @BindView(R.id.empty)
    public Space empty;
    private Activity context;

    /**
     * Optional; when null, edit and delete simply close the dialog. Handlers read it at click
     * time, so setOnCheckListener works before or after show().
     */
    OnCheckListener onCheckListener;

    public LawyerProductEditDialog(Activity context) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        // Runs during construction, so the bound fields are non-null as soon as the constructor
        // returns.
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lawyer_product_edit, null);
        // Must come before the listener setup, because llEdit, llDelete, dialogCancel and empty
        // stay null until this binds them from mView.
        ButterKnife.bind(this, mView);
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckListener != null) {
                    onCheckListener.onDelete();
                }
                // Dismisses only after notifying, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });

        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckListener != null) {
                    onCheckListener.onEdit();
                }
                dismiss();
            }
        });

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Tapping the empty Space closes the dialog the same way cancel does.
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        super.setContentView(mView);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @Override
    public void show() {
        // The layout params are changed after the base show() so they apply to the window now on
        // screen. Zeroing the decor view padding removes any inset around the MATCH_PARENT
        // content.
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    /**
     * Each action fires once per click and is always followed by dismiss().
     */
    public interface OnCheckListener {
        void onDelete();

        void onEdit();
    }
}
