/*
 * Shows a full-screen dialog, anchored at the top, for switching the current subject to another
 * one from a list. setCustomDialog inflates the layout, shows the current subject's name, and
 * fills a RecyclerView with AccountAdapter over the caller's list, passing the current subject's
 * enterpriseId as the preselected id. Tapping a row marks only that item as checked, updates the
 * title, sends the switch to the server, notifies the OnCheckListener and dismisses. A successful
 * server call posts the chosen subject on the "changeSubject" LiveDataBus channel. setIsLunch
 * touches views found in setCustomDialog, so it works only after construction.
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
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AccountDialog extends Dialog {
    /**
     * Holds the caller's list by reference, so the isCheck flags written on a tap are visible to
     * the caller.
     */
    List<SubjectBean> data = new ArrayList<>();
    /**
     * The current subject; a row tap replaces it with the tapped item.
     */
    SubjectBean subjectBean;
    private Activity context;
    private TextView mTvTitle;
    private OnCheckListener onCheckListener;
    private TextView tvCenterTitle;
    private TextView tvAddEnterprise;
    private int mType = 0;
    /**
     * Row count at which the list height is fixed. With 70dp rows, 6 or more items give a list 6
     * rows tall, and the rest scroll.
     */
    private int maxItemCount=6;

    public interface OnCheckListener {
        void onCheck(SubjectBean subjectBean);
    }

    public AccountDialog(Activity context, SubjectBean sameDate, List<SubjectBean> data) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        subjectBean = sameDate;
        this.data = data;
        setCustomDialog();
    }

    /**
     * mType is passed to the adapter: 2 hides the count and level, 1 shows the pending count, and
     * any other value shows the sign count.
     */
    public AccountDialog(Activity context, SubjectBean sameDate, List<SubjectBean> data, int mType) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        subjectBean = sameDate;
        this.data = data;
        this.mType = mType;
        setCustomDialog();
    }
    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_account, null);
        ImageView dialogCancel = mView.findViewById(R.id.dialog_cancel);

        tvCenterTitle = mView.findViewById(R.id.tv_center_title);
        tvAddEnterprise = mView.findViewById(R.id.tv_add_enterprise);
        View vEmpty = mView.findViewById(R.id.v_empty);
        // Both the close icon and the empty area outside the panel dismiss the dialog.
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
        mTvTitle = mView.findViewById(R.id.dialog_title);
        if (subjectBean != null) {
            mTvTitle.setText(subjectBean.sujectName);
        }
        tvAddEnterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the enterprise authentication page with the current user id as a query
                // parameter, then dismisses without the isShowing check that dis uses.
                IntentUtils.IntentToCommonWebView(context, true, false,
                        R.color.white, true, URLBuilder.getUrl("/copilot/index.html#/authenticate-enterprise") + "?userId=" + UserUtils.getInstance().getUid());
                dismiss();
            }
        });
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // With no current subject, the preselected id is the empty string, so only a row whose
        // enterpriseId is also empty matches it.
        String id = "";
        if (subjectBean != null) {
            id = subjectBean.enterpriseId;
        }
        // For example, 10 items give a height of 6 × dp2px(70). Fewer than 6 keep the height from
        // the layout.
        if (data.size() >= maxItemCount) {
            recyclerView.getLayoutParams().height = SizeUtils.dp2px(70) * maxItemCount;
        }

        AccountAdapter adapter = new AccountAdapter(id, data, mType);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                subjectBean = (SubjectBean) adapter.getItem(position);
                // Only the tapped position ends with isCheck true; every other item in data is
                // reset to false.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).isCheck = true;
                    } else {
                        data.get(i).isCheck = false;
                    }
                }
                mTvTitle.setText(subjectBean.sujectName);
                // onCheck runs right after the request is started, without waiting for its result.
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
     * Sends the subject type and enterprise id. Only the success path logs the HTTP code and posts
     * the tapped subject on the "changeSubject" channel.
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

    /**
     * true swaps the subject title for the centre title and the add-enterprise link; false leaves
     * the header unchanged.
     */
    public void setIsLunch(boolean isLunch) {
        if (isLunch) {
            tvCenterTitle.setVisibility(View.VISIBLE);
            tvAddEnterprise.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
        }
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * Dismisses only while the dialog is showing, so repeated close taps are harmless.
     */
    private void dis() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are changed after super.show(), so they apply to the window now shown:
        // top gravity, full-screen size and zero decor padding.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

}
