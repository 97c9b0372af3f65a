/*
 * A bottom sheet that lists plain strings and reports the tapped row. The caller passes the items
 * and an optional title. A tap sends the position and text to the listener, if one is set, and
 * then closes the sheet. The cancel button and the blank area both just dismiss it.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.listener.MyOnClickListener;

import java.util.List;

public class ListChooseDialog extends Dialog {

    private Context context;
    private MyOnClickListener myOnClickListener;
    /**
     * The list is passed to the adapter as given and is also used to look up the tapped item, so
     * both always see the same entries.
     */
    private List<String> mData;
    private String mTitle;

    public ListChooseDialog(Context context, List<String> mData, String title) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        this.mData = mData;
        this.mTitle = title;
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list_choose, null);
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        // The title is shown only when it is non-empty; otherwise the title view keeps the
        // visibility it has in the layout.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }
        TextView tvCancel = mView.findViewById(R.id.dialog_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        // Clicking this area of the layout dismisses the sheet, like an outside tap.
        View vEmpty = mView.findViewById(R.id.v_empty);
        vEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ListChooseAdapter adapter = new ListChooseAdapter(mData);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener is optional, and the sheet is dismissed after a tap either way.
                if (myOnClickListener != null) {
                    myOnClickListener.onItemClick(position, mData.get(position));
                }
                dismiss();
            }
        });
        super.setContentView(mView);
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    /**
     * After super.show(), the window is set to animate in, sit at the bottom, fill the width and
     * drop decor padding.
     */
    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        android.view.WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //去除pading
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //设置生效
        getWindow().setAttributes(wl);
    }

    /**
     * Binds each string straight to the row's text view.
     */
    public class ListChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListChooseAdapter(@Nullable List<String> data) {
            super(R.layout.item_list_choose, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_content, item);
        }
    }
}
