/*
 * Shows a tip dialog with three controls. The close icon dismisses quietly, the cancel text calls
 * onNo and then dismisses, and the ok text calls onOk and then dismisses. The title, hint, tip and
 * ok texts come from the layout unless the constructor supplies non-empty values. Touches outside
 * the window do not close it, so one of these controls or the back key must be used.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.dahongsign.R;

public class PublishServiceTipDialog extends Dialog {

    /**
     * Optional; when null, cancel and ok still dismiss but report nothing.
     */
    private PublishServiceTipDialog.OnClickListener onClickListener;
    private Context context;
    private String title;
    private String hint;
    private String tip;
    private String strOk;

    public PublishServiceTipDialog(final Context context, final  String title, final String hint,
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
     * Leaves every text field null, so the layout's texts are all kept.
     */
    public PublishServiceTipDialog(final Context context) {
        super(context, R.style.ShoppingDeleteDialog);
        setCustomDialog();
    }

    private void setCustomDialog() {
        setCanceledOnTouchOutside(false);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_publish_service_tip, null);
        TextView tvNo = mView.findViewById(R.id.dialog_cancel);
        // The close icon dismisses without calling the listener.
        ImageView tvOk = mView.findViewById(R.id.iv_close);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs while the dialog is still showing. If the listener dismisses
                // it, isShowing turns false and the second dismiss is skipped.
                if (onClickListener != null) {
                    onClickListener.onNo();
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        TextView tvOK = mView.findViewById(R.id.dialog_ok);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as cancel: report onOk first, then dismiss only if still showing.
                if (onClickListener != null) {
                    onClickListener.onOk();
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // Each text given to the constructor replaces the layout's; an empty one keeps it.
        if (!TextUtils.isEmpty(title)) ((TextView) mView.findViewById(R.id.dialog_title)).setText(title);
        if (!TextUtils.isEmpty(hint)) ((TextView) mView.findViewById(R.id.dialog_hint)).setText(hint);
        if (!TextUtils.isEmpty(tip)) ((TextView) mView.findViewById(R.id.dialog_tip)).setText(tip);
        // tvOK is the same view wired above, so the custom label does not change its click
        // behaviour.
        if (!TextUtils.isEmpty(strOk)) tvOK.setText(strOk);
        super.setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
    }


    public void setOnClickListener(PublishServiceTipDialog.OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * onNo comes from the cancel text and onOk from the ok text; the close icon triggers neither.
     */
    public interface OnClickListener {
        void onNo();

        void onOk();
    }
}
