/*
 * A bottom-sheet dialog where the user ticks any number of rows and confirms the choice. The
 * constructor copies the caller's beans into its own list and builds every view at once. Row taps
 * flip each bean's check flag. Confirm then gathers the checked rows in list order and either
 * passes them to the listener or shows a toast when none is ticked. show() pins the window to the
 * bottom edge at full width.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.adapter.MultipleCheckAdapter;
import com.quaratra.dahongsign.entity.MultipleBean;

import java.util.ArrayList;
import java.util.List;

public class MultipleCheckDialog extends Dialog {

    private OnCheckListener onCheckListener;
    private Context context;
    /**
     * Holds the same bean objects the caller passed in, so toggling check here also changes the
     * caller's beans.
     */
    List<MultipleBean> list = new ArrayList<>();
    private int selectPos = 0;
    private MultipleCheckAdapter mSingleCheckAdapter;
    private String mTitle;
    /**
     * Default toast text for confirming with nothing ticked; setTip replaces it.
     */
    private String mTip = "至少选择一个";
    private TextView mSureBtn;
    private View mMView;

    public MultipleCheckDialog(Context context, List<MultipleBean> data, String title) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        // The list is filled once, so later changes to the caller's list are not reflected in the
        // dialog.
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i));
        }
        this.mTitle = title;
        // Views are built inside the constructor, so mSureBtn already exists when setConfirmText
        // is called.
        setCustomDialog();
    }

    public void setTip(String tip) {
        this.mTip = tip;
    }

    public void setConfirmText(String text) {
        this.mSureBtn.setText(text);
    }

    private void setCustomDialog() {

        View mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_check, null);
        View vEmpty = mDialogView.findViewById(R.id.v_empty);
        ImageView cancel = mDialogView.findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        TextView dialog_title = mDialogView.findViewById(R.id.dialog_title);
        dialog_title.setText(mTitle);

        RecyclerView recyclerView = mDialogView.findViewById(R.id.recycler_view);

        // Caps the list at eight 40dp rows and makes the rest scroll: 12 items give a height of
        // dp2px(40) * 8, while 8 or fewer keep the layout's own height.
        if (list.size() > 8) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(40f) * 8;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSingleCheckAdapter = new MultipleCheckAdapter(context, list);
        recyclerView.setAdapter(mSingleCheckAdapter);
        mSingleCheckAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {


                // Flips the tapped bean's flag and redraws only that row.
                list.get(position).check = !list.get(position).check;
                mSingleCheckAdapter.notifyItemChanged(position);
            }
        });
        mSureBtn = mDialogView.findViewById(R.id.dialog_sure);


        mSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder name;
                StringBuilder id;
                List<Integer> identityList;
                name = new StringBuilder();
                id = new StringBuilder();
                identityList = new ArrayList<>();

                boolean isCheck = false;
                // For checked ids "3" and "7" with names A and B, name becomes "A,B," and
                // identityList becomes [3, 7]. Integer.parseInt throws NumberFormatException if a
                // checked id is not numeric.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).check) {
                        name.append(list.get(i).name).append(",");
                        id.append(list.get(i).id).append(",");
                        identityList.add(Integer.parseInt(list.get(i).id));
                        isCheck = true;
                    }
                }
                // The listener's id argument receives this JSON array text, e.g. "[3,7]", not the
                // comma-joined id builder.
                String ids = GsonUtils.toJson(identityList);

                // The dialog is dismissed before the listener runs.
                if (isCheck) {
                    if (isShowing()) {
                        dismiss();
                    }

                    if (onCheckListener != null) {
                        // isCheck guarantees at least one entry was appended, so there is always a
                        // trailing comma to drop.
                        name.deleteCharAt(name.length() - 1);
                        id.deleteCharAt(id.length() - 1);
                        onCheckListener.onCheck(name.toString(), ids, list);
                    }
                } else {
                    // With nothing ticked, the dialog stays open and only the tip is shown.
                    ToastUtils.showShort(mTip);
                }

            }
        });

        super.setContentView(mDialogView);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        /**
         * name is the comma-joined names of the checked rows, id is a JSON array of their ids, and
         * list is the full list with each check flag.
         */
        void onCheck(String name, String id, List<MultipleBean> list);
    }


    @Override
    public void show() {
        super.show();

        // Window attributes are set after super.show(), once the window is shown: bottom gravity,
        // full width, content height.
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Removing the decor padding lets the sheet reach both screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

}
