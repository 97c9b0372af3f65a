/*
 * Bottom sheet for one seal that shows its image and name. Each action button dismisses the sheet
 * first and then calls the listener; cancel only dismisses.
 */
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

import com.bumptech.glide.Glide;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.SealBean;
import com.quaratra.dahongsign.ui.my.SealManagerAdapter;

/**
 * 印章管理：onOk 删除，onNo 修改。个人印章不能修改
 */
public class SealManagerDialog extends Dialog {

    private OnClickListener onClickListener;

    public SealManagerDialog(Context context, SealBean seal, boolean isPerson, SealManagerAdapter sealAdapter) {
        super(context, R.style.ShoppingDeleteDialog);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_seal_manager, null);
        ImageView ivSeal = mView.findViewById(R.id.iv_seal);
        // Glide loads sealImg asynchronously into the image view.
        Glide.with(context).load(seal.sealImg).into(ivSeal);
        TextView tvName = mView.findViewById(R.id.tv_name);
        tvName.setText(seal.sealName);
        View tvEdit = mView.findViewById(R.id.tv_edit);
        // For personal seals the edit button is GONE, so onNo cannot fire.
        tvEdit.setVisibility(isPerson ? View.GONE : View.VISIBLE);
        tvEdit.setOnClickListener(v -> {
            // Dismissing first lets the listener open a new dialog or screen without this sheet on
            // top.
            dismiss();
            if (onClickListener != null) {
                onClickListener.onNo();
            }
        });
        // Delete answers straight away; any confirmation step is up to the listener.
        mView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onOk();
            }
        });
        mView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        super.setContentView(mView);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void show() {
        super.show();
        // Full-width window with bottom gravity and zero decor padding, applied after super.show.
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    public interface OnClickListener {
        void onOk();

        void onNo();
    }
}
