package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.adapter.CashTypeCheckAdapter;

import java.util.ArrayList;
import java.util.List;

public class CashTypeCheckDialog extends Dialog {

    private CashTypeCheckAdapter mSingleCheckAdapter;
    /**
     * Replaced by the constructor argument, which must be non-null because its size is read during
     * setup.
     */
    List<String> list = new ArrayList<>();
    private OnCheckListener onCheckListener;
    /**
     * Current choice; the starting value 0 preselects the first row.
     */
    private int selectPos = 0;
    private Context context;

    public CashTypeCheckDialog(Context context, List<String> list) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        this.list = list;
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cash_type_check, null);
        ImageView ivCancel = mView.findViewById(R.id.dialog_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        TextView tvTitle = mView.findViewById(R.id.dialog_title);
        tvTitle.setText("请选择提现类型");
        RecyclerView mRecyclerView = mView.findViewById(R.id.recycler_view);
        // More than four entries cap the list at four 40dp rows (160dp) so it scrolls; four or
        // fewer keep the layout height.
        if (list.size()>4){
            mRecyclerView.getLayoutParams().height = SizeUtils.dp2px(40)*4;
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mSingleCheckAdapter = new CashTypeCheckAdapter(context,list);
        mSingleCheckAdapter.setShowRecommendPos(0);
        // The initial index is pushed to the adapter before any tap so the preselected row draws
        // as chosen.
        mSingleCheckAdapter.setSelectPos(selectPos);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mSingleCheckAdapter);
        mSingleCheckAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectPos = position;
                mSingleCheckAdapter.setSelectPos(selectPos);
                // Redraws explicitly after handing the new index to the adapter.
                mSingleCheckAdapter.notifyDataSetChanged();
            }

        });

        mView.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before the callback, so the listener runs while the dialog is
                // already closing.
                if (selectPos!=-1){
                    if (isShowing()) {
                        dismiss();
                    }
                    if (onCheckListener!=null){
                        onCheckListener.onCheck(selectPos);
                    }
                }else {
                    // With no valid index the dialog stays open and only shows a toast.
                    ToastUtils.showShort("请选择提现类型！");
                }
            }
        });
        super.setContentView(mView);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show(): the animation, bottom gravity, full width, content height and
        // zero decor padding make the dialog a full-width bottom sheet.
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    /**
     * Receives the position of the chosen row in the list passed to the constructor.
     */
    public interface OnCheckListener{
        void onCheck(int selectPos);
    }
}
