package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.listener.OnMulClickListener;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;

import java.util.ArrayList;
import java.util.List;

public class CaseTypeDialog extends Dialog  {
    /**
     * Read by the adapter at click time; true allows several checks, up to maxCount.
     */
    private boolean isMultiple = true;
    /**
     * Only stored; setTitle writes the visible text directly to tvTitle.
     */
    String title;
    /**
     * Optional toast for saving with nothing checked. Null or empty falls back to a built-in
     * message.
     */
    String toastText;
    private TextView tvTitle;
    private OnMulClickListener mOnMulClickListener;
    private MultipleChooseAdapter chooseAdapter;
    private Context context;

    public CaseTypeDialog(Context context, List<CaseTypeBean> list) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        setCustomDialog(list);
    }

    private void setCustomDialog(List<CaseTypeBean> list) {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_case_type, null);
        LinearLayout llMain = mView.findViewById(R.id.ll_bottom);
        ViewGroup.LayoutParams params = llMain.getLayoutParams();
        // More than eight entries fix the sheet at two thirds of the app screen height so the grid
        // scrolls; on a 1920px-tall screen that is 1280px.
        if (list!=null && list.size()>8){
            params.height = ScreenUtils.getAppScreenHeight()*2/3;
        }
        tvTitle = mView.findViewById(R.id.tv_title);
        View v_empty = mView.findViewById(R.id.v_empty);
        RecyclerView mRecyclerView = mView.findViewById(R.id.recycler_view);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(manager);
        chooseAdapter = new MultipleChooseAdapter(list);
        // Caps multi-select at three checked items; single-select ignores it.
        chooseAdapter.setMaxCount(3);
        mRecyclerView.setAdapter(chooseAdapter);
        TextView tvSave = mView.findViewById(R.id.dialog_save);
        ImageView ivClose = mView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both builders collect checked beans in list order, with each value followed by a
                // comma.
                StringBuilder builderName = new StringBuilder();
                StringBuilder builderJSONId = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck()){
                        builderName.append(list.get(i).getCaseTypeName());
                        builderName.append(",");
                        builderJSONId.append(list.get(i).getId());
                        builderJSONId.append(",");
                    }
                }
                // When nothing is checked it stops here, which also keeps the trailing-comma trim
                // below from running on an empty builder.
                if (TextUtils.isEmpty(builderName.toString())){
                    if (TextUtils.isEmpty(toastText)){
                        ToastUtils.showShort("请选择擅长类型");
                    }else {
                        ToastUtils.showShort(toastText);
                    }
                    return;
                }
                if (mOnMulClickListener != null) {
                    // Drops the final comma: checked items A (id 3) and B (id 7) yield "A,B" and
                    // "3,7".
                    mOnMulClickListener.onClick(builderName.substring(0,builderName.length()-1),builderJSONId.substring(0,builderJSONId.length()-1));
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });
        // Tapping v_empty closes the dialog without saving.
        v_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        super.setContentView(mView);
    }

    public void setToastText(String toastText) {
        this.toastText = toastText;
    }

    /**
     * Works any time after construction, since tvTitle is assigned during setup. A null or empty
     * title leaves the current text.
     */
    public void setTitle(String title) {
        this.title = title;
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
    }
    public void setMultiple(boolean isMultiple) {
        // Only redraws the grid. Checks already set are not cleared when switching to
        // single-select.
        this.isMultiple = isMultiple;
        chooseAdapter.notifyDataSetChanged();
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



    public void setOnItemClickListener(OnMulClickListener mOnMulClickListener) {
        this.mOnMulClickListener = mOnMulClickListener;
    }


    public class MultipleChooseAdapter extends BaseQuickAdapter<CaseTypeBean, BaseViewHolder> {

        /**
         * Replaced in the constructor by the same list the dialog reads on save, so both see the
         * same check flags.
         */
        List<CaseTypeBean> list = new ArrayList<>();
        /**
         * No cap until setMaxCount is called.
         */
        private int maxCount = Integer.MAX_VALUE;

        public MultipleChooseAdapter(List<CaseTypeBean> data) {
            super(R.layout.item_multiple_choose, data);
            this.list = data;
        }

        private void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        @Override
        protected void convert(BaseViewHolder helper, CaseTypeBean item) {
            // Displays caseTypeName, or case_type_name when the former is empty, while the save
            // handler reads caseTypeName only.
            if (!TextUtils.isEmpty(item.getCaseTypeName())){
                helper.setText(R.id.tv_content, item.getCaseTypeName());
            }else {
                helper.setText(R.id.tv_content, item.getCase_type_name());
            }
            if (item.isCheck()) {
                helper.setBackgroundResource(R.id.tv_content, R.drawable.shape_ea0014_white_90);
            } else {
                helper.setBackgroundResource(R.id.tv_content, R.drawable.shape_f1f1f1_90);
            }
            helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMultiple) {
                        // Counts the current checks on each tap instead of keeping a running
                        // total.
                        int selectCount = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isCheck()) {
                                selectCount++;
                            }
                        }
                        // Blocks only new checks at the cap. With maxCount 3 and three checked,
                        // tapping a fourth shows a toast, while unchecking one of the three still
                        // works.
                        if (selectCount >= maxCount && !item.isCheck()) {
                            ToastUtils.showShort("最多只能选择" + maxCount + "个");
                            return;
                        }

                        item.setCheck(!item.isCheck());
                    } else {
                        // Single-select compares each bean's id with the tapped item's id. A match
                        // is checked and every other bean unchecked, so tapping an already checked
                        // item keeps it checked.
                        for (CaseTypeBean bean : list) {
                            if (bean.getId() != item.getId()) {
                                bean.setCheck(false);
                            } else {
                                bean.setCheck(true);
                            }
                        }
                    }
                    // Redraws the whole grid, because one tap can change the background of several
                    // rows.
                    notifyDataSetChanged();
                }
            });
        }
    }


}
