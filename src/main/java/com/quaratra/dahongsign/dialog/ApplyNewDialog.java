package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;

import java.util.List;

public class ApplyNewDialog extends Dialog {
    private String title;
    private String hint,tip,strOk;
    private OnClickListener onClickListener;
    private List<String> list;
    private Context context;
    /**
     * Holds the result of the latest confirm and is rebuilt on every confirm click.
     */
    private String content = "";
    /**
     * Index into list of the current choice; the last index means free text.
     */
    private int selectPos = 0;

    public ApplyNewDialog(Context context,String title,String hint,String tip,String strOk,List<String> list) {
        super(context, R.style.ShoppingDeleteDialog);
        this.title = title;
        this.context = context;
        this.hint = hint;
        this.tip = tip;
        this.strOk = strOk;
        this.list =list;
        setCustomDialog();
    }

    private void setCustomDialog() {
        setCanceledOnTouchOutside(false);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_new, null);
        TextView mTitle = mView.findViewById(R.id.dialog_title);
        if (!TextUtils.isEmpty(title)){
            mTitle.setText(title);
        }
        EditText etContent = mView.findViewById(R.id.dialog_content);
        RecyclerView rv = mView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // With more than five entries the list is capped at five 45dp rows plus 20dp (5 × 45 + 20
        // = 245dp) and scrolls. With five or fewer it keeps the layout height.
        if (list!=null && list.size()>5){
            rv.getLayoutParams().height = SizeUtils.dp2px(45) * 5 +SizeUtils.dp2px(20);
        }
        ApplyNewDialogSelectAdapter mAdapter = new ApplyNewDialogSelectAdapter(list);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectPos = position;
                mAdapter.setSelectPos(selectPos);
                // The input box shows only while the last entry is selected. Choosing another
                // entry hides it, but its text is kept, and it is ignored on confirm.
                etContent.setVisibility(selectPos==list.size()-1?View.VISIBLE:View.GONE);
            }

        });
        etContent.setHint(hint);
        TextView tvCancel = mView.findViewById(R.id.dialog_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        mView.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        TextView tvTip = mView.findViewById(R.id.dialog_tip);
        tvTip.setText(tip);
        TextView tvOk = mView.findViewById(R.id.dialog_ok);
        if (!TextUtils.isEmpty(strOk)){
            tvOk.setText(strOk);
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPos==-1){
                    ToastUtils.showShort(hint);
                    return;
                }
                // Example: for entries A, B and a last free-text entry, selectPos 2 takes the
                // trimmed field text, while selectPos 0 takes "A".
                if (selectPos==list.size()-1){
                    content = etContent.getText().toString().trim();
                }else {
                    content = list.get(selectPos);
                }
                // A blank result, such as an empty or whitespace-only field, is replaced by a
                // fixed fallback label, so the callback never receives an empty string.
                if (TextUtils.isEmpty(content)){
                    content = "其他";
                }
                // The callback runs before the dialog closes. Without a listener, confirm only
                // dismisses.
                if (onClickListener != null) {
                    onClickListener.onOk(content);
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });


        super.setContentView(mView);
    }


    @Override
    public void show() {
        super.show();
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.onClickListener = mOnClickListener;
    }

    public interface OnClickListener {

        void onOk(String strContent);


    }
}
