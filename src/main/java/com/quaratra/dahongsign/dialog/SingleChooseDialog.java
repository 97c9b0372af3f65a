/*
 * Shows a bottom sheet of strings and reports the index of the tapped row through the app's
 * OnClickListener, then closes. Cancel and the empty area only dismiss. A list of more than eight
 * entries gets a bottom panel two thirds as high as the app screen, so the list scrolls inside it.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;

import java.util.List;

public class SingleChooseDialog extends Dialog {
    private Context context;

    public SingleChooseDialog(Context context, List<String> list) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        setCustomDialog(list);
    }

    private void setCustomDialog(List<String> data) {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_choose, null);
        LinearLayout llBottom = mView.findViewById(R.id.ll_bottom);
        ViewGroup.LayoutParams layoutParams = llBottom.getLayoutParams();
        // A null list, or one with 8 or fewer entries, keeps the layout height. On an app screen
        // 1800px high, 9 entries give a 1200px panel.
        if (data!=null&&data.size()>8){
            layoutParams.height = ScreenUtils.getAppScreenHeight()*2/3;
        }
        View vEmpty = mView.findViewById(R.id.v_empty);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SingleChooseAdapter adapter = new SingleChooseAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // With no listener set, a tap does nothing and the dialog stays open. Otherwise
                // the listener runs first and then the dialog closes.
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(i);
                    dismiss();
                }
            }
        });
        //关闭弹窗
        TextView tvCancel = mView.findViewById(R.id.dialog_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (isShowing()) {
                    dismiss();
                }
            }
        });
        // A tap on the blank area around the panel closes the dialog without reporting anything.
        vEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        super.setContentView(mView);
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
    /**
     * Puts each string into the row's tv_content text; as an inner class it holds a reference to
     * the dialog.
     */
    public class SingleChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SingleChooseAdapter(@Nullable List<String> data) {
            super(R.layout.item_single_choose, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            baseViewHolder.setText(R.id.tv_content, s);
        }
    }
    /**
     * Set by setOnItemClickListener; receives the 0-based row index.
     */
    private com.quaratra.dahongsign.listener.OnClickListener mOnItemClickListener;

    public void setOnItemClickListener(com.quaratra.dahongsign.listener.OnClickListener onClickListener){
        this.mOnItemClickListener=onClickListener;
    }
}
