/*
 * A bottom-sheet dialog for choosing a payment method. Before reporting a choice, it checks that
 * the matching app is installed. The WeChat row reports 1 and the Alipay row reports 0 to the
 * listener. If the app is missing, a toast is shown and the dialog closes without calling the
 * listener. The close icon and the empty area only dismiss.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.utils.IsInstallApp;

public class PaymentDialog extends Dialog {


    private Context context;

    /**
     * Receives 1 for WeChat or 0 for Alipay; it may be null, and the dialog still dismisses.
     */
    private com.quaratra.dahongsign.listener.OnClickListener mOnItemClickListener;
    private TextView tvTitle;
    String title;
    String toastText;

    public PaymentDialog(Context context) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;

        setCustomDialog();
    }

    private void setCustomDialog() {

        View mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_payment, null);
        tvTitle = mDialogView.findViewById(R.id.tv_title);
        View vEmpty = mDialogView.findViewById(R.id.v_empty);
        LinearLayout llWechat = mDialogView.findViewById(R.id.ll_wechat);
        LinearLayout llAlipay = mDialogView.findViewById(R.id.ll_alipay);


        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Depends on MyApplication.mWxApi having been set up before this row is tapped.
                if(!MyApplication.mWxApi.isWXAppInstalled()){
                    //提醒用户没有安装微信
                    ToastUtils.showShort("请先安装微信");
                    dismiss();
                    return;
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(1);
                }
                dismiss();

            }
        });
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check goes through IsInstallApp.checkAliPayInstalled, not through this
                // class's own static method below.
                if (!IsInstallApp.checkAliPayInstalled(context)) {
                    //提醒用户没有安装支付宝
                    ToastUtils.showShort("您还没有安装支付宝");
                    dismiss();
                    return;
                }

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(0);
                }
                dismiss();

            }
        });


        ImageView cancel = mDialogView.findViewById(R.id.iv_close);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        vEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        super.setContentView(mDialogView);
    }
    //支付宝是否安装
    public static boolean checkAliPayInstalled(Context context) {
        // Builds an ACTION_VIEW intent for an alipays: URI; any activity that resolves it counts
        // as installed.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no activity can handle the intent, so the method
        // returns false.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }



    public void setToastText(String toastText) {
        this.toastText = toastText;
    }

    /**
     * Passing a String selects this overload rather than Dialog.setTitle(CharSequence), so only
     * the layout's title view changes. An empty or null title leaves the text from the layout.
     */
    public void setTitle(String title) {
        this.title = title;
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

    }


    @Override
    public void show() {
        super.show();

        // Same bottom, full-width window setup as the other sheets; it runs after super.show()
        // once the window is shown.
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }


    public void setOnItemClickListener(com.quaratra.dahongsign.listener.OnClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
