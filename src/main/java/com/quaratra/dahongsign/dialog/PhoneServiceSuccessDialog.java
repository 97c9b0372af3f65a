/*
 * Shows a success dialog whose title, hint, tip and button texts come from the layout unless the
 * constructor supplies non-empty replacements. Touches outside the window do not close it. The
 * single button only forwards to the listener's onOk and does not dismiss, so the caller must
 * close the dialog. Nothing in this class calls onNo.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quaratra.dahongsign.R;

public class PhoneServiceSuccessDialog extends Dialog {

    /**
     * May be null, in which case the button tap has no effect.
     */
    private OnClickListener onClickListener;
    private Context context;
    private String title;
    private String hint;
    private String tip;
    private String strOk;

    public PhoneServiceSuccessDialog(final Context context,  final  String title, final String hint,
                        final String tip, final String strOk) {
        super(context, R.style.ShoppingDeleteDialog);
        this.title = title;
        this.context = context;
        this.hint = hint;
        this.tip = tip;
        this.strOk = strOk;
        setCustomDialog();
    }

    /**
     * All text fields stay null here, so every text keeps its layout value.
     */
    public PhoneServiceSuccessDialog(final Context context) {
        super(context, R.style.ShoppingDeleteDialog);
        setCustomDialog();
    }

    private void setCustomDialog() {
        // Only outside touches are blocked; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_phone_service_success, null);
        TextView tvTitle = mView.findViewById(R.id.dialog_title);
        TextView tvOk = mView.findViewById(R.id.dialog_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after onOk; dismissing it is up to the listener or caller.
                if (onClickListener != null) {
                    onClickListener.onOk();
                }
            }
        });
        // Each text given to the constructor replaces the layout's; an empty one keeps it.
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
        if (!TextUtils.isEmpty(hint)) ((TextView) mView.findViewById(R.id.dialog_hint)).setText(hint);
        if (!TextUtils.isEmpty(tip)) ((TextView) mView.findViewById(R.id.dialog_tip)).setText(tip);
        if (!TextUtils.isEmpty(strOk)) tvOk.setText(strOk);
        super.setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
    }


    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Callback contract. onNo is part of the interface but is never triggered by this dialog.
     */
    public interface OnClickListener {
        void onNo();

        void onOk();
    }
}
