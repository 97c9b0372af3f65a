/*
 * Shows a titled list of tip entries in a RecyclerView inside a dialog whose only close control is
 * its close icon. The constructor stores the list and title and builds the view at once. The close
 * icon dismisses the dialog and then calls onNo on the listener if one is set; onOk is never
 * called from here. Touches outside the dialog and the back key do not close it.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.adapter.CommonDialogListTipAdapter;
import com.quaratra.dahongsign.entity.DialogTipListBean;

import java.util.List;

public class CommonDialogListTip extends Dialog {
    private List<DialogTipListBean> mList;
    private String title;  // 头部属性
    private String content;
    private String strOk;
    private String strNo;
    private Context context;

    public CommonDialogListTip(Context context, String title, List<DialogTipListBean> mList) {
        super(context, R.style.ShoppingDeleteDialog);
        // The list reference is handed to CommonDialogListTipAdapter in setCustomDialog, so it
        // must be set before that call.
        this.mList = mList;
        // 触摸dialog外不消失
        setCanceledOnTouchOutside(false);

        this.title = title;
        this.context = context;
        setCustomDialog();  // 调用自定义dialog属性
    }

    private ImageView ivClose;

    private void setCustomDialog() {
        // 引用布局
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_list_tip, null);
        // 获取title的对象
        TextView tvTitle = mView.findViewById(R.id.dialog_title);
        // 判断title是否为空，如果不为空，则显示并设置title
        if (!TextUtils.isEmpty(title)) {
            // The title view is made visible only for a non-empty title; otherwise it keeps
            // whatever visibility the layout gives it.
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        RecyclerView rv = mView.findViewById(R.id.rv);
        // The RecyclerView needs a layout manager before it can lay out any rows; this one stacks
        // them vertically.
        rv.setLayoutManager(new LinearLayoutManager(context));
        CommonDialogListTipAdapter mAdapter = new CommonDialogListTipAdapter(mList);
        rv.setAdapter(mAdapter);

        // 关闭按钮
        ivClose = mView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {  //关闭监听器
            @Override
            public void onClick(View v) {
                if (isShowing())
                    dismiss();
                if (onClickListener != null)
                    onClickListener.onNo();
            }
        });

        super.setContentView(mView);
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

    private CommonDialogListTip.OnClickListener onClickListener; // 按钮的监听器的对象


    @Override
    public void show() {
        super.show();
        // setCancelable(true) is applied only after the dialog is shown; the back key is still
        // consumed by onKeyDown.
        setCancelable(true);
    }

    public void setOnClickListener(CommonDialogListTip.OnClickListener onClickListener) {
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
