/*
 * Builds a two-button confirm dialog from the dialog_common layout. The constructor stores the
 * texts and then inflates and wires the views, so hideLeftBtn and setLeftBtn can be called right
 * after construction. Each button first dismisses the dialog if it is showing, then reports to the
 * listener: the left button through onNo and the right one through onOk. The listener is read at
 * click time, so setOnClickListener may be called any time before a click. Touches outside the
 * dialog and the back key do not close it.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quaratra.dahongsign.R;

public class CommonDialog extends Dialog {
    private String title;  // 头部属性
    private String content;
    private String strOk;
    private Context context;

    public CommonDialog(Context context, String title, String content, String strOk) {
        super(context, R.style.ShoppingDeleteDialog);
        // 触摸dialog外不消失
        setCanceledOnTouchOutside(false);

        // title, content and strOk must be assigned before setCustomDialog runs, because it reads
        // them to fill the views.
        this.title = title;
        this.context = context;
        this.content = content;
        this.strOk = strOk;
        setCustomDialog();  // 调用自定义dialog属性
    }

    private TextView mTvCancel;
    private View v_btn_divider;

    /**
     * Relies on mTvCancel and v_btn_divider having been found by setCustomDialog in the
     * constructor; hiding the divider with the button leaves only the right button.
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
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common, null);
        // 获取title的对象
        TextView tvTitle = mView.findViewById(R.id.dialog_title);
        // 判断title是否为空，如果不为空，则设置title
        if (!TextUtils.isEmpty(title)) {
            // With an empty or null title nothing is set, so the title view keeps the text from
            // the layout.
            tvTitle.setText(title);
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
                // A null listener is allowed; the dialog still closes but reports nothing.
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
        super.setContentView(mView);
    }

    // 屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key consumes it so it cannot dismiss the dialog; every other
        // key gets the default handling.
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
