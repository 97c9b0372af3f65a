/*
 * Builds cancellable loading dialogs and keeps a static reference to the text view of the most
 * recent one.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.quaratra.dahongsign.R;

public class DialogUtil {

    /**
     * Shared across all calls: each loadingDialog call replaces it, so setContent changes the text
     * of the latest dialog built, which need not be the one showing.
     */
    private static TextView titleView = null;

    public static Dialog loadingDialog(Context mContext, String text) {
        Dialog loadingDialog = new Dialog(mContext, R.style.Dialog);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(true);// 可按返回关闭
        loadingDialog.setCanceledOnTouchOutside(false);
        titleView = (TextView) loadingDialog.findViewById(R.id.text);
        // An empty or null text keeps the layout's default message.
        if (!TextUtils.isEmpty(text) && titleView != null) {
            titleView.setText(text);
        }
        return loadingDialog;
    }

    public static Dialog loadingDialog(Context mContext) {
        return loadingDialog(mContext, "");
    }

    public void setContent(String contentStr) {
        if (titleView != null) {
            titleView.setText(contentStr);
        }
    }
}
