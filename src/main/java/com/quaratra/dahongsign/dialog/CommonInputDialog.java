/*
 * Shows a dialog with an editable text box, prefilled with content when it is given, and hands the
 * trimmed input to onOk. The constructor builds the views at once. The right button accepts only
 * non-blank input, then dismisses the dialog and reports; the left button only dismisses. Unlike
 * the other dialogs, it sets no outside-touch rule and does not override the back key.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;

public class CommonInputDialog extends Dialog {
    private String title;  // 头部属性
    private String content;
    private String strOk;
    private Context context;

    public CommonInputDialog(Context context, String title, String content, String strOk) {
        super(context, R.style.ShoppingDeleteDialog);

        this.title = title;
        this.context = context;
        this.content = content;
        this.strOk = strOk;
        setCustomDialog();  // 调用自定义dialog属性
    }

    private void setCustomDialog() {
        // 引用布局
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_input, null);
        // 获取title的对象
        TextView tvTitle = mView.findViewById(R.id.dialog_title);
        // 判断title是否为空，如果不为空，则设置title
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // 获取content的对象
        EditText tvContent = mView.findViewById(R.id.dialog_content);
        // 判断content是否为空，如果不为空，则设置content，输入框始终显示
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            // Both branches make the input visible; only the prefill depends on content.
            tvContent.setVisibility(View.VISIBLE);
        }
        // 左边按钮
        TextView mTvCancel = mView.findViewById(R.id.dialog_cancel);
        // Cancel reports nothing to the listener, whose interface has only onOk.
        mTvCancel.setOnClickListener(new View.OnClickListener() {  //取消监听器
            @Override
            public void onClick(View v) {
                if (isShowing())
                    dismiss();
            }
        });
        // 右边按钮
        TextView tvOk = mView.findViewById(R.id.dialog_ok);
        if (!TextUtils.isEmpty(strOk))
            tvOk.setText(strOk);
        tvOk.setOnClickListener(new View.OnClickListener() {  //确定监听器
            @Override
            public void onClick(View v) {
                // Trimming means "  abc " is passed on as "abc", while "   " trims to empty and
                // triggers the toast below.
                String s = tvContent.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort("内容不能为空");
                    // Returning here keeps the dialog open so the user can type again.
                    return;
                }
                if (isShowing())
                    dismiss();
                // onOk receives the trimmed text after the dialog has been dismissed.
                if(onClickListener != null)
                    onClickListener.onOk(s);
            }
        });
        super.setContentView(mView);
    }
    
    private CommonInputDialog.OnClickListener onClickListener; // 按钮的监听器的对象


    @Override
    public void show() {
        super.show();
    }

    public void setOnClickListener(CommonInputDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /*
     * 自定义的接口   确定按钮回调输入内容
     */
    public interface OnClickListener {
        void onOk(String s);
    }


}
