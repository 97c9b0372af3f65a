/*
 * Shows a bottom-anchored warning sheet with a title, body text and one accept button, which
 * reports item 0 to the listener; tapping the v_empty view dismisses it. A Handler countdown
 * relabels the button once per second and enables it when totalTime reaches zero.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quaratra.dahongsign.R;

public class ContactWarningDialog extends Dialog {
    private TextView mTv_ok;
    private String mTitle;
    private String mContent;
    protected Dialog mLoading;

    private com.quaratra.dahongsign.listener.OnClickListener mOnItemClickListener;


    private int totalTime = 5;
    /**
     * Each message decrements totalTime, refreshes the label and, until zero, posts itself again
     * 1000 ms later. Starting from 5, the labels read (4), (3), (2), (1), then the plain text, at
     * which point the button is enabled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            totalTime--;
            setButton();
            if (totalTime == 0) {
                mTv_ok.setEnabled(true);
            } else {
                mHandler.sendEmptyMessageDelayed(100, 1000);
            }
        }
    };

    private void setButton() {
        if (totalTime > 0) {
            mTv_ok.setText("我已理解并接受上述内容(" + totalTime + ")");
        } else {
            mTv_ok.setText("我已理解并接受上述内容");
        }
    }


    public ContactWarningDialog(Context context, String title, String contentStr) {
        super(context, R.style.ShoppingDeleteDialog);
        mLoading = DialogUtil.loadingDialog(context, "加载中");
        mTitle = title;
        mContent = contentStr;
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_contract_warning, null);
        mTv_ok = mView.findViewById(R.id.tv_ok);
        TextView mTvTitle = mView.findViewById(R.id.tv_title);
        TextView mTvContent = mView.findViewById(R.id.tv_content);
        View vEmpty = mView.findViewById(R.id.v_empty);
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
        mTv_ok.setEnabled(true);
        vEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        mTv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before the button can be tapped.
                mOnItemClickListener.onItemClick(0);
            }
        });

        super.setContentView(mView);
    }

    public void setOnItemClickListener(com.quaratra.dahongsign.listener.OnClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void show() {
        super.show();
        // After the slide animation style is set, the window is pinned to the bottom at full
        // screen width and content height. The decor padding is removed so the sheet reaches the
        // screen edges.
        this.getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
