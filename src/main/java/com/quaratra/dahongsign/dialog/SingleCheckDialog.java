/*
 * Shows a bottom dialog with a title and a single-choice list of strings, and keeps one selected
 * index that the adapter highlights. Tapping a row only moves the selection. Confirm reports the
 * selection through OnCheckListener and dismisses; cancel or a tap on the empty area dismisses
 * without reporting. The selection starts at 0 or at the constructor's curPos, and setSelectPos
 * can change it later.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.adapter.SingleCheckAdapter;

import java.util.ArrayList;
import java.util.List;

public class SingleCheckDialog extends Dialog {
    private Context context;
    private View mMView;
    private SingleCheckAdapter mSingleCheckAdapter;
    List<String> list = new ArrayList<>();
    private String mTitle;
    /**
     * Toast text shown when confirm is pressed while selectPos is -1; setTip replaces it.
     */
    private String tip ="请选择企业";
    private TextView mSureBtn;
    /**
     * The constructor assigns mSureBtn while it builds the views, so this works on any constructed
     * dialog.
     */
    public void setConfirmText(String text){
        mSureBtn.setText(text);
    }
    public void setSelectPos(int pos){
        selectPos=pos;
        // If the adapter does not exist yet, only the field is set and setCustomDialog hands it
        // on. Otherwise the adapter is refreshed so the highlight moves at once.
        if (mSingleCheckAdapter!=null){
            mSingleCheckAdapter.setSelectPos(selectPos);
            mSingleCheckAdapter.notifyDataSetChanged();
        }
    }

    public void setTip(String t){
        tip = t;
    }
    public SingleCheckDialog(Context context, List<String> mList,String title) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        list = mList;
        mTitle = title;
        setCustomDialog();
    }
    public SingleCheckDialog(Context context, List<String> mList,String title,int curPos) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        list = mList;
        mTitle = title;
        // This value holds even though the initializer for selectPos comes later in the class,
        // because Java runs field initializers before the constructor body.
        selectPos = curPos;
        setCustomDialog();
    }
    /**
     * Index of the chosen row; -1 means no selection and blocks confirm.
     */
    private int selectPos = 0;
    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_check, null);
        View vEmpty = mView.findViewById(R.id.v_empty);
        //关闭弹窗
        mView.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        vEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (isShowing()) {
                    dismiss();
                }
            }
        });
        TextView textView = mView.findViewById(R.id.dialog_title);
        textView.setText(mTitle);
        RecyclerView mRecyclerView = mView.findViewById(R.id.recycler_view);
        // Limits the list to eight 40dp rows. For example, 12 items give a scrolling list 320dp
        // tall, while 8 or fewer keep the layout height.
        if (list.size()>8){
            mRecyclerView.getLayoutParams().height = SizeUtils.dp2px(40)*8;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSingleCheckAdapter = new SingleCheckAdapter(context, list);
        mSingleCheckAdapter.setSelectPos(selectPos);
        mRecyclerView.setAdapter(mSingleCheckAdapter);
        mSingleCheckAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // A tap only moves the highlight; nothing is reported until confirm.
                selectPos = i;
                mSingleCheckAdapter.setSelectPos(selectPos);
                mSingleCheckAdapter.notifyDataSetChanged();
            }
        });
        mSureBtn = mView.findViewById(R.id.dialog_sure);
        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before the callback runs. A value of -1 shows the tip instead and
                // keeps the dialog open.
                if (selectPos !=-1) {
                    if (isShowing()) {
                        dismiss();
                    }
                    if (null != onCheckListener) {
                        onCheckListener.onCheck(selectPos);
                    }
                }else {
                    ToastUtils.showShort(tip);
                }
            }
        });
        super.setContentView(mView);
    }
    public void setOnCheckListener(OnCheckListener onCheckListener){
        this.onCheckListener=onCheckListener;
    }

    @Override
    public void show() {
        super.show();
        //设置弹窗位置
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        // Bottom-aligned, full-width, content-height window with no decor padding.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    private OnCheckListener onCheckListener;
    public interface OnCheckListener{
        void onCheck(int selectPos);
    }
}
