/*
 * Holds the terms dialog's title, text and two buttons, and exposes them so the caller can fill in
 * the text and attach the agree and quit handlers.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quaratra.dahongsign.R;

/**
 * 首次启动的协议与隐私提示，只能通过同意或不同意按钮关闭
 */
public class PromptDocDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvDesc;
    private View tvForce;
    private View tvQuit;

    public PromptDocDialog(Activity context) {
        super(context, R.style.ShoppingDeleteDialog);
        // Back and outside taps are disabled, and no handler is attached here. The dialog closes
        // only when a button handler set by the caller dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_prompt_doc, null);
        tvTitle = mView.findViewById(R.id.tv_title);
        tvDesc = mView.findViewById(R.id.tv_desc);
        tvForce = mView.findViewById(R.id.tv_force);
        tvQuit = mView.findViewById(R.id.tv_quit);
        super.setContentView(mView);
    }

    public TextView getTitle() {
        return tvTitle;
    }

    public TextView getDesc() {
        return tvDesc;
    }

    /**
     * 同意
     */
    public View getForce() {
        return tvForce;
    }

    /**
     * 不同意并退出
     */
    public View getQuit() {
        return tvQuit;
    }
}
