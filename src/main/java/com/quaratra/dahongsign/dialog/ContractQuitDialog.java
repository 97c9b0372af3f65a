/*
 * Shows a confirm-or-close dialog that cannot be dismissed by touching outside it. The title and
 * the OK-button text replace the layout defaults only when they are given. The close icon and the
 * OK button each notify the optional OnClickListener, through onNo or onOk, and then dismiss the
 * dialog if it is still showing.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.dahongsign.R;

public class ContractQuitDialog extends Dialog {
    private String title;
    private OnClickListener onClickListener;
    private Context context;
    private String hint;
    private String tip;
    private String strOk;

    public ContractQuitDialog(Context context, String title, String hint, String tip, String strOk) {
        super(context, R.style.ShoppingDeleteDialog);
        this.title = title;
        this.context = context;
        this.hint = hint;
        this.tip = tip;
        this.strOk = strOk;
        setCustomDialog();
    }

    /**
     * Leaves every text field null, so the layout's own title and button text remain.
     */
    public ContractQuitDialog(Context context) {
        super(context, R.style.ShoppingDeleteDialog);
        setCustomDialog();
    }

    private void setCustomDialog() {
        setCanceledOnTouchOutside(false);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_contract_quit, null);
        TextView dialog_title = mView.findViewById(R.id.dialog_title);
        if (title != null) {
            dialog_title.setText(title);
        }

        ImageView iv_close = mView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismissal, so it still sees the dialog showing. The
                // isShowing check skips a second dismiss if the callback has already closed it.
                if (onClickListener != null) {
                    onClickListener.onNo();
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        TextView dialog_ok = mView.findViewById(R.id.dialog_ok);
        if (strOk != null) {
            dialog_ok.setText(strOk);
        }
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onOk();
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        super.setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * onOk fires from the OK button, and onNo fires from the close icon.
     */
    public interface OnClickListener {
        void onOk();

        void onNo();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
