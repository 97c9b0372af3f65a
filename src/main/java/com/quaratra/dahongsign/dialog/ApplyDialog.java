/*
 * Shows a modal text-entry dialog and returns the typed text through an optional callback. The
 * title, hint, tip and confirm label are passed to the constructor, which then builds the whole
 * view, so every label is fixed once construction ends. Only the callback can be attached later.
 * Cancel and close just dismiss. Confirm requires non-empty input, reports it and then dismisses.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;

public class ApplyDialog extends Dialog {
    private String title;
    private String hint,tip,strOk;
    private OnClickListener onClickListener;
    private Context context;

    public ApplyDialog(Context context,String title,String hint,String tip,String strOk) {
        super(context, R.style.ShoppingDeleteDialog);
        this.title = title;
        this.context = context;
        this.hint = hint;
        this.tip = tip;
        this.strOk = strOk;
        setCustomDialog();
    }

    private void setCustomDialog() {
        // Outside taps do not dismiss, so the dialog closes through its own cancel, close or
        // confirm controls, or through the standard Dialog back-key cancel.
        setCanceledOnTouchOutside(false);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply, null);
        TextView mTitle = mView.findViewById(R.id.dialog_title);
        // A null or empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)){
            mTitle.setText(title);
        }
        EditText etContent = mView.findViewById(R.id.dialog_content);
        // The same hint text also serves as the toast shown when confirm is pressed with an empty
        // field.
        etContent.setHint(hint);
        TextView tvCancel = mView.findViewById(R.id.dialog_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        mView.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        TextView tvTip = mView.findViewById(R.id.dialog_tip);
        tvTip.setText(tip);
        TextView tvOk = mView.findViewById(R.id.dialog_ok);
        if (!TextUtils.isEmpty(strOk)){
            tvOk.setText(strOk);
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is not trimmed, so text made only of spaces passes the check below.
                String content = etContent.getText().toString();
                if(TextUtils.isEmpty(content)){
                    // The dialog stays open after this toast so the user can type.
                    ToastUtils.showShort(hint);
                    return;
                }
                if (onClickListener != null) {
                    // The callback runs before dismiss and gets the raw text. Without a listener,
                    // confirm only closes the dialog.
                    onClickListener.onOk(content);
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
     * Can be called before or after show, because the confirm handler reads the field at click
     * time.
     */
    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.onClickListener = mOnClickListener;
    }

    public interface OnClickListener {

        void onOk(String strContent);


    }
}
