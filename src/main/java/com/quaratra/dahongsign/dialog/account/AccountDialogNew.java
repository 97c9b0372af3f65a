/*
 * Shows a bottom-anchored, animated version of the subject picker that uses the same row adapter
 * and the same tap flow as AccountDialog. The list height follows the item count, and the title is
 * set only after a row is tapped. There is no add-enterprise link or launch mode. A tap marks the
 * item as checked, sends the switch to the server, notifies the listener and dismisses; a
 * successful server call is broadcast on the "changeSubject" channel.
 */
package com.quaratra.dahongsign.dialog.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AccountDialogNew extends Dialog {
    List<SubjectBean> data = new ArrayList<>();
    SubjectBean subjectBean;
    private Activity context;

    private OnCheckListener onCheckListener;
    private int mType = 0;

    public interface OnCheckListener {
        void onCheck(SubjectBean subjectBean);
    }

    public AccountDialogNew(Activity context, SubjectBean sameDate, List<SubjectBean> data) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        subjectBean = sameDate;
        this.data = data;
        setCustomDialog();
    }

    public AccountDialogNew(Activity context, SubjectBean sameDate, List<SubjectBean> data, int mType) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        subjectBean = sameDate;
        this.data = data;
        this.mType = mType;
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_account_new, null);
        ImageView dialogCancel = mView.findViewById(R.id.dialog_cancel);
        View vEmpty = mView.findViewById(R.id.v_empty);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dis();
            }
        });
        vEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dis();
            }
        });
        TextView tvTitle = mView.findViewById(R.id.dialog_title);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        // More than 8 items cap the list at 600dp; otherwise each item takes 75dp. For example, 4
        // items give dp2px(300), 8 give dp2px(600), and 0 give a height of 0.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if (data.size() > 8) {
            layoutParams.height = SizeUtils.dp2px(600);
        } else {
            layoutParams.height = SizeUtils.dp2px(data.size() * 75);
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // With no current subject, the preselected id is "-1", so only a row whose enterpriseId is
        // "-1" starts out highlighted.
        String id = "-1";
        if (subjectBean != null) {
            id = subjectBean.enterpriseId;
        }
        AccountAdapter adapter = new AccountAdapter(id, data, mType);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                subjectBean = (SubjectBean) adapter.getItem(position);
                // Exactly one item, the tapped one, keeps isCheck true in the caller's list.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).isCheck = true;
                    } else {
                        data.get(i).isCheck = false;
                    }
                }
                // The title view is a local captured by the listener; it is updated here only, not
                // at construction.
                tvTitle.setText(subjectBean.sujectName);

                changeSubjectList(subjectBean);
                if (onCheckListener != null) {
                    onCheckListener.onCheck(subjectBean);
                }
                dis();
            }
        });
        super.setContentView(mView);
    }

    /**
     * Runs the same request as in AccountDialog; on success the tapped subject is posted to the
     * "changeSubject" observers.
     */
    private void changeSubjectList(SubjectBean subjectBean) {
        HttpUtils.changeSubjectList(subjectBean.sujectType, subjectBean.enterpriseId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                LogUtils.e("changeSubjectList" + response.code());
                LiveDataBus.get().with("changeSubject", SubjectBean.class).postValue(subjectBean);
            }
        });
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    private void dis() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // After super.show(), the window is pinned to the bottom, sized to the full screen with no
        // decor padding, and given the dialog animation style.
        params.gravity = Gravity.BOTTOM;
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        getWindow().setAttributes(params);
    }

}
