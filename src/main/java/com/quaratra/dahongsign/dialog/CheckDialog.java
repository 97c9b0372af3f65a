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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.sign.adapters.CheckAdapter;
import com.quaratra.dahongsign.ui.sign.beans.SealModeBean;

import java.util.ArrayList;
import java.util.List;

public class CheckDialog extends Dialog {
    private boolean isPersonal = true;
    /**
     * Replaced by the constructor argument. The dialog mutates the isCheck flags of these beans in
     * place.
     */
    List<SealModeBean> listMode = new ArrayList<>();
    private CheckAdapter mAdapter;
    private OnCheckListener onCheckListener;
    /**
     * -1 means nothing is selected. It is set from the beans' flags during setup or by a row tap.
     */
    private int selectPos = -1;
    private Context context;

    public CheckDialog(Context context, boolean isPersonal, List<SealModeBean> list) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        this.isPersonal = isPersonal;
        this.listMode = list;
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_check, null);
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
        if (isPersonal){
            tvTitle.setText("请选择个人使用签署方式");
        }else {
            tvTitle.setText("请选择企业使用签署方式");
        }
        // If several beans are flagged, the last one wins. If none is, selectPos stays -1 and
        // confirm shows a toast until a row is tapped.
        for (int i = 0; i < listMode.size(); i++) {
            if (listMode.get(i).isCheck){
                selectPos = i;
            }
        }
        RecyclerView mRecyclerView = mView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mAdapter = new CheckAdapter(context, listMode);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Passes the index found above to the adapter, which may be -1.
        mAdapter.setSelectPos(selectPos);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectPos = position;
                // Rewrites every bean so only the tapped index stays checked, keeping the list's
                // flags in step with selectPos. set puts the same bean object back in its slot.
                for (int i = 0; i <listMode.size() ; i++) {
                    SealModeBean bean = listMode.get(i);
                    if (i ==position){
                        bean.isCheck = true;
                    }else {
                        bean.isCheck = false;
                    }
                    listMode.set(i,bean);
                }
                mAdapter.setSelectPos(selectPos);

            }

        });


        mView.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a tapped row or a preflagged bean; otherwise a toast asks for a choice
                // and the dialog stays open.
                if (selectPos!=-1){
                    if (isShowing()) {
                        dismiss();
                    }
                    // Read after dismiss; the index still points into listMode, which the dialog
                    // never resizes.
                    SealModeBean bean = listMode.get(selectPos);
                    String sealTypeName = bean.sealTypeName;
                    String id = bean.id;
                    if (onCheckListener!=null){
                        onCheckListener.onCheck(isPersonal,sealTypeName,id);
                    }
                }else {
                    ToastUtils.showShort("请选择签署方式！");
                }
            }
        });
        super.setContentView(mView);
    }

    /**
     * Returns true at the first flagged bean, and false for an empty list or one with no flags.
     */
    private boolean isCheck(List<SealModeBean> list){
        for (SealModeBean bean :list
        ) {
            if (bean.isCheck){
                return true;
            }
        }
        return false;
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

    public interface OnCheckListener{
        /**
         * Gets the personal or enterprise flag given to the constructor together with the selected
         * bean's fields.
         */
        void onCheck(boolean isPersonal,String sealTypeName, String id);
    }
}
