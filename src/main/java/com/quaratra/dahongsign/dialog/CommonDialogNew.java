/*
 * Shows a confirm dialog from the dialog_common_new layout with a title, a message, two buttons
 * and a close icon. The constructor fills and wires every view at once, so hideLeftBtn and
 * setLeftBtn can be called right after it. The left button dismisses and calls onNo, the right one
 * dismisses and calls onOk, and the close icon only dismisses without telling the listener.
 * Touches outside the dialog and the back key do not close it.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.dahongsign.R;

public class CommonDialogNew extends Dialog {
    private String title;  // 头部属性
    private String content;
    private String strOk;
    private Context context;

    public CommonDialogNew(Context context, String title, String content, String strOk) {
        super(context, R.style.ShoppingDeleteDialog);
        // 触摸dialog外不消失
        setCanceledOnTouchOutside(false);

        this.title = title;
        this.context = context;
        this.content = content;
        this.strOk = strOk;
        setCustomDialog();  // 调用自定义dialog属性
    }

    private TextView mTvCancel;
    private View v_btn_divider;

    /**
     * Needs the views found in setCustomDialog; hiding the divider as well leaves the right button
     * and the close icon as the remaining controls.
     */
    public void hideLeftBtn() {
        mTvCancel.setVisibility(View.GONE);
        v_btn_divider.setVisibility(View.GONE);
    }

    public void setLeftBtn(String str) {
        mTvCancel.setText(str);
    }

    private void setCustomDialog() {
        // 引用布局
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_new, null);
        LinearLayout llBottom = mView.findViewById(R.id.ll_bottom);
        // 获取title的对象
        TextView tvTitle = mView.findViewById(R.id.dialog_title);
        ImageView ivClose = mView.findViewById(R.id.iv_close);
        // 判断title是否为空，如果不为空，则设置title，否则title不显示
        if (!TextUtils.isEmpty(title)) {
            // Unlike CommonDialog, an empty title hides the title view instead of keeping the
            // layout's text.
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // 获取content的对象
        TextView tvContent = mView.findViewById(R.id.dialog_content);
        // 判断content是否为空，如果不为空，则设置content，否则content不显示
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // 左边按钮
        mTvCancel = mView.findViewById(R.id.dialog_cancel);
        v_btn_divider = mView.findViewById(R.id.v_btn_divider);

        mTvCancel.setOnClickListener(new View.OnClickListener() {  //取消监听器
            @Override
            public void onClick(View v) {
                if (isShowing())
                    dismiss();
                if (onClickListener != null)
                    onClickListener.onNo();
            }
        });
        // 右边按钮
        TextView tvOk = mView.findViewById(R.id.dialog_ok);
        if (!TextUtils.isEmpty(strOk))
            tvOk.setText(strOk);
        tvOk.setOnClickListener(new View.OnClickListener() {  //确定监听器
            @Override
            public void onClick(View v) {
                if (isShowing())
                    dismiss();
                if (onClickListener != null)
                    onClickListener.onOk();
            }
        });
        // Closing by the icon skips the listener entirely, so neither onOk nor onNo runs.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing())
                    dismiss();
            }
        });
        super.setContentView(mView);
    }

    // 屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so it cannot close the dialog; other keys keep the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private CommonDialog.OnClickListener onClickListener; // 按钮的监听器的对象


    @Override
    public void show() {
        super.show();
    }

    /**
     * Takes a CommonDialog.OnClickListener, the type of the field it sets. The field is read when
     * a button is clicked, so the listener can be set any time before then.
     */
    public void setOnClickListener(CommonDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /*
     * 自定义的接口   一个确定按钮一个取消按钮
     */
    public interface OnClickListener {
        void onOk();

        void onNo();
    }


}
