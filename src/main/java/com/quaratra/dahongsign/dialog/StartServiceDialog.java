/*
 * Asks the user to confirm starting a service, with a close icon and two buttons, and reports the
 * choice through OnClickListener. The five-argument constructor supplies title, hint, tip and
 * confirm text. The two-argument one supplies only an hour count that goes into the tip, so the
 * layout's own title, hint and button text stay.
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

public class StartServiceDialog extends Dialog {
    private Context context;
    private String title;
    private String mTime;
    private String tip;
    private String hint;
    private String strOk;
    public StartServiceDialog(Context context,String title,String hint,String tip,String strOk) {
        super(context, R.style.ShoppingDeleteDialog);
        this.title = title;
        this.context = context;
        this.hint = hint;
        this.tip = tip;
        this.strOk = strOk;
        setCustomDialog();
    }
    public StartServiceDialog(Context context,String mTime) {
        super(context, R.style.ShoppingDeleteDialog);
        this.mTime = mTime;
        setCustomDialog();
    }

    private void setCustomDialog() {
        // Touches outside the dialog do not close it; the close icon and the two buttons dismiss
        // it.
        this.setCanceledOnTouchOutside(false);

        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_start_service, null);
        TextView dialogShowTip = mView.findViewById(R.id.dialog_tip);
        // mTime is shown as a count of hours; for example, "24" reads as 24 hours. Only the
        // two-argument constructor sets it; the five-argument one shows its tip instead.
        dialogShowTip.setText(mTime == null ? tip : "点击【立即服务】即代表开始本次在线咨询服务，服务时效为"+mTime+"小时");

        // The view with id dialog_cancel is held as dialogOk and reports onNo; dialog_ok is held
        // as dialogCancel and reports onOk.
        TextView dialogOk = mView.findViewById(R.id.dialog_cancel);
        //关闭弹窗
        ImageView imageClose = mView.findViewById(R.id.iv_close);
        // The close icon dismisses without calling either listener method.
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                if (onClickListener!=null){
                    onClickListener.onNo();
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        TextView dialogCancel = mView.findViewById(R.id.dialog_ok);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener!=null){
                    onClickListener.onOk();
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // Each text replaces the layout's text only when non-empty, so the nulls left by the
        // two-argument constructor keep the layout defaults.
        if (!TextUtils.isEmpty(title)) ((TextView) mView.findViewById(R.id.dialog_title)).setText(title);
        if (!TextUtils.isEmpty(hint)) ((TextView) mView.findViewById(R.id.dialog_hint)).setText(hint);
        if (!TextUtils.isEmpty(strOk)) dialogCancel.setText(strOk);
        super.setContentView(mView);

    }

    @Override
    public void show() {
        super.show();

    }
    public void setOnClickListener(OnClickListener listener){
        this.onClickListener=listener;
    }
    /**
     * Null until setOnClickListener is called; until then both buttons only dismiss.
     */
    private OnClickListener onClickListener;
    public interface OnClickListener{
        void onOk();

        void onNo();
    }
}
