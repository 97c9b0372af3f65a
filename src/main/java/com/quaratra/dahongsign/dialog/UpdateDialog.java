/*
 * Builds the app-update prompt: the constructor inflates dialog_update in the ShoppingDeleteDialog
 * style and keeps its version, description, close and upgrade views. Callers reach those views
 * through the getters to set text and attach click handlers. setIsCancelable turns back-key and
 * outside-touch dismissal on or off together.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quaratra.dahongsign.R;

/**
 * 版本升级提示
 */
public class UpdateDialog extends Dialog {

    private TextView tvVersion;
    private TextView tvDesc;
    private View ivClose;
    private View tvForce;

    public UpdateDialog(Activity context) {
        super(context, R.style.ShoppingDeleteDialog);
        // Inflated with a null parent, so the root's layout_* attributes are ignored; the view
        // then becomes the whole content.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
        tvVersion = mView.findViewById(R.id.tv_version);
        tvDesc = mView.findViewById(R.id.tv_desc);
        ivClose = mView.findViewById(R.id.iv_close);
        tvForce = mView.findViewById(R.id.tv_force);
        super.setContentView(mView);
    }

    public TextView getVersion() {
        return tvVersion;
    }

    public TextView getDesc() {
        return tvDesc;
    }

    public View getClose() {
        return ivClose;
    }

    /**
     * 立即升级
     */
    public View getForce() {
        return tvForce;
    }

    /**
     * 返回键与点击外部是否可关闭
     */
    public void setIsCancelable(boolean cancelable) {
        // Both dismissal paths follow the same flag.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
