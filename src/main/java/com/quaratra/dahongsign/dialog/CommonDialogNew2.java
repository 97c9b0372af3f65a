/*
 * Shows a confirm dialog from the dialog_common_new2 layout in which the title and each button are
 * made visible only when given a non-empty string. The constructor builds and wires the views
 * immediately. The left button dismisses and then calls onNo; the right one dismisses and then
 * calls onOk. setOkBg and setOkMatch restyle the right button after construction and depend on
 * mTvOk having been set by setCustomDialog. Touches outside the dialog and the back key do not
 * close it.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.quaratra.dahongsign.R;

public class CommonDialogNew2 extends Dialog {
    private String title;  // 头部属性
    private String content;
    private String strOk;
    private String strNo;
    private Context context;

    public CommonDialogNew2(Context context, String title, String content, String strOk, String strNo) {
        super(context, R.style.ShoppingDeleteDialog);
        // 触摸dialog外不消失
        setCanceledOnTouchOutside(false);

        this.title = title;
        this.context = context;
        this.content = content;
        this.strOk = strOk;
        this.strNo = strNo;
        setCustomDialog();  // 调用自定义dialog属性
    }

    private TextView mTvCancel;
    private TextView mTvOk;
    private View v_btn_divider;

    /**
     * v_btn_divider is never assigned in this class, so the null check is what keeps this call
     * from failing, and only mTvCancel is actually hidden.
     */
    public void hideLeftBtn() {
        mTvCancel.setVisibility(View.GONE);
        if (v_btn_divider != null)
            v_btn_divider.setVisibility(View.GONE);
    }

    public void setLeftBtn(String str) {
        mTvCancel.setText(str);
    }

    private void setCustomDialog() {
        // 引用布局
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_new2, null);
        // 获取title的对象
        TextView tvTitle = mView.findViewById(R.id.dialog_title);
        // 判断title是否为空，如果不为空，则显示并设置title
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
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
        // An empty strNo leaves the left button with the visibility and text from the layout; a
        // non-empty one shows the button with that label.
        if (!TextUtils.isEmpty(strNo)) {
            mTvCancel.setVisibility(View.VISIBLE);
            mTvCancel.setText(strNo);
        }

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
        mTvOk = mView.findViewById(R.id.dialog_ok);
        if (!TextUtils.isEmpty(strOk)) {
            mTvOk.setVisibility(View.VISIBLE);
            mTvOk.setText(strOk);
        }
        mTvOk.setOnClickListener(new View.OnClickListener() {  //确定监听器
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

    /**
     * resId is a drawable resource applied as the right button's background; call it only after
     * construction.
     */
    public void setOkBg(int resId) {
        mTvOk.setBackgroundResource(resId);
    }

    /**
     * Only true changes anything: it sets width to MATCH_PARENT and height to 40dp converted to
     * pixels on the button's existing layout params object. false leaves the size as it is.
     */
    public void setOkMatch(boolean f) {
        if (f) {
            ViewGroup.LayoutParams layoutParams = mTvOk.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = SizeUtils.dp2px(40);
        }
    }

    // 屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private CommonDialogNew2.OnClickListener onClickListener; // 按钮的监听器的对象


    @Override
    public void show() {
        super.show();
    }

    /**
     * The listener is read when a button is clicked, so it may be set any time before then; with
     * null, clicks only dismiss.
     */
    public void setOnClickListener(CommonDialogNew2.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /*
     * 自定义的接口
     */
    public interface OnClickListener {
        void onOk();

        void onNo();
    }


}
