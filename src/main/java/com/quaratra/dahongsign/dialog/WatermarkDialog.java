/*
 * Shows, in a modal dialog, an image decoded from a base64 string. Construction decodes url with
 * MyCommonUtil.base64ToBitmap and loads the result into the ImageView with Glide. The close icon
 * reports onNo to the optional listener and then dismisses; outside touches do not close the
 * dialog.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.utils.MyCommonUtil;

public class WatermarkDialog extends Dialog {
    private Context context;
    private String url;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onOk();

        void onNo();
    }

    /**
     * url must be set before setCustomDialog, because the image is decoded and loaded during
     * construction.
     */
    public WatermarkDialog(Context context, String url) {
        super(context, R.style.ShoppingDeleteDialog);
        this.url = url;
        this.context = context;
        setCustomDialog();
    }

    public WatermarkDialog(Context context) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        setCustomDialog();
    }

    private void setCustomDialog() {
        setCanceledOnTouchOutside(false);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_watermark, null);
        ImageView iv = mView.findViewById(R.id.iv);
        Glide.with(context)
                .load(MyCommonUtil.base64ToBitmap(url))
                .into(iv);
        ImageView ivCancle = mView.findViewById(R.id.iv_close);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and it is called before dismiss, while the dialog is
                // still showing.
                if (null != onClickListener) {
                    onClickListener.onNo();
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
     * The listener is read when the close icon is tapped, so setting it any time after
     * construction is enough.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
