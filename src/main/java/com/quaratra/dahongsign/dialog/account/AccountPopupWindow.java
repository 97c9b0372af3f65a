/*
 * Shows a full-width, focusable popup listing the given account subjects and reports which one the
 * user taps. A tap marks only that entry of the caller's list as checked and sends the switch to
 * the server through changeSubjectList. It then calls the registered check listener at once,
 * without waiting for the server, and dismisses the popup. When the server call succeeds, the
 * chosen subject is posted on the "changeSubject" LiveDataBus channel. Tapping the empty area also
 * dismisses.
 */
package com.quaratra.dahongsign.dialog.account;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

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

import java.util.List;

public class AccountPopupWindow extends PopupWindow {

    /**
     * Once the list holds this many subjects or more, the list height is fixed at this many rows
     * instead of wrapping its content.
     */
    private int maxItemCount = 6; // 最大的数量
    private AccountDialog.OnCheckListener onCheckListener;
    /**
     * Starts as the subject passed in and is replaced by whichever item the user taps.
     */
    SubjectBean subjectBean;

    public AccountPopupWindow(Activity activity, SubjectBean sbj, final List<SubjectBean> listSubject, final int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //引入窗口配置文件
        final View view = inflater.inflate(R.layout.popup_account, null);

        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();

        // 设置SelectPicPopupWindow的View
        this.setContentView(view);
        // 设置SelectPicPopupWindow弹出窗口的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗口的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗口可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗口外部可点击
        this.setOutsideTouchable(true);

        // PopupWindow's outside-touch dismissal relies on a background being set, so an empty
        // bitmap drawable is supplied.
        this.setBackgroundDrawable(new BitmapDrawable());

        this.subjectBean = sbj;

        // 点击空白区域关闭弹窗
        view.findViewById(R.id.v_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountPopupWindow.this.dismiss();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        // With 8 subjects the height becomes 6 × dp2px(75), so six rows show and the rest scroll.
        // With 5 subjects the layout's own height is kept.
        if (listSubject.size() >= maxItemCount) {
            recyclerView.getLayoutParams().height = maxItemCount * SizeUtils.dp2px(75f);
        }
        AccountAdapter accountAdapter = new AccountAdapter("-100", listSubject, position);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(accountAdapter);
        // 设置了子项点击事件
        accountAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                // The click handler changes the isCheck flags of the caller's list items in place,
                // so the caller sees the new selection.
                subjectBean = (SubjectBean) adapter.getItem(pos);
                // After a tap on position 2 of a four-item list, the flags become false, false,
                // true, false.
                for (int i = 0; i < listSubject.size(); i++) {
                    if (i == pos) {
                        listSubject.get(i).isCheck = true;
                    } else {
                        listSubject.get(i).isCheck = false;
                    }
                }

                // The server request starts first, but the listener below runs without waiting for
                // its result.
                changeSubjectList(subjectBean);

                if (onCheckListener != null) {
                    onCheckListener.onCheck(subjectBean);
                }
                dismiss();
            }
        });

    }


    /**
     * Subjects whose sujectType is "-1" return without a request and without a LiveDataBus post.
     * Only a successful response logs the HTTP code and broadcasts the subject; failures fall to
     * JsonCallback's default handling.
     */
    private void changeSubjectList(SubjectBean subjectBean) {
        if (TextUtils.equals(subjectBean.sujectType, "-1")) return;
        HttpUtils.changeSubjectList(subjectBean.sujectType, subjectBean.enterpriseId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                LogUtils.e("changeSubjectList" + response.code());
                // postValue can be called from any thread; the value reaches observers on the main
                // thread.
                LiveDataBus.get().with("changeSubject", SubjectBean.class).postValue(subjectBean);
            }
        });
    }


    /**
     * Takes AccountDialog's listener type and keeps one listener; a later call replaces it, and
     * null is allowed because the click handler checks for it.
     */
    public void setOnCheckListener(AccountDialog.OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public static interface OnCheckListener {
        public void onCheck(SubjectBean sbj);
    }


}
