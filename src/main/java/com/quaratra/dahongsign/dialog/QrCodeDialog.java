/*
 * Shows a QR code image with buttons to download or share it. The same qrcode string passed to the
 * constructor is used for loading the image, for the download and for the share content. The view
 * and its click handlers are set up once in the constructor; setTvDesc replaces the title text
 * afterwards, and ignores null or empty text so the layout's own text stays.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.TempBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.lzy.okgo.model.Response;

public class QrCodeDialog extends Dialog {
    private Context context;
    private OnClickListener onClickListener;

    private String qrcode;

    private TextView tvDesc;


    public QrCodeDialog(Context context, String qrcode) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        this.qrcode = qrcode;
        setCustomDialog();
    }

    private void setCustomDialog() {
        // A tap outside the dialog closes it.
        setCanceledOnTouchOutside(true);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_qr_code, null);
        tvDesc = mView.findViewById(R.id.dialog_title);
        ImageView ivQrCode = mView.findViewById(R.id.dialog_qr_code);
        TextView tvDownload = mView.findViewById(R.id.tv_download);
        TextView tvShare = mView.findViewById(R.id.tv_share);

        // The image is fetched asynchronously through GlideUtils, and the dialog can be shown
        // before it arrives.
        GlideUtils.loadImage(context, qrcode, ivQrCode, R.mipmap.default_55);

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads the image behind the same qrcode string that was loaded into the view.
                CommonUtils.downloadImage(context, qrcode);
            }

            private void testEntry() {
                HttpUtils.testResponse("123", "456", new JsonCallback<BaseEntity<TempBean>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<TempBean>> response) {
                        LogUtils.eTag("testResponse:onSuccess", response);
                        LogUtils.eTag("testResponse", response.body().getResult().toString());
                    }

                    @Override
                    public void onError(Response<BaseEntity<TempBean>> response) {
                        super.onError(response);
                        LogUtils.eTag("testResponse", response);
                    }
                });
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a share dialog through the ShareUtils singleton, passing this dialog's
                // context and the qrcode string as the image content.
                ShareUtils.getInstance()
                        .setContext(context)
                        .getSherDialog(true)
                        .setImageContent(qrcode);
            }
        });

        super.setContentView(mView);
    }

    /**
     * tvDesc is found in setCustomDialog during construction, so this can be called at any time
     * after the constructor, even before show.
     */
    public void setTvDesc(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        tvDesc.setText(msg);
    }


    @Override
    public void show() {
        super.show();
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface OnClickListener {
        void onOk();
    }
}
