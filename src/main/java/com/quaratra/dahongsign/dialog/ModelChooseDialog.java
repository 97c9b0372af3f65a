/*
 * A bottom sheet that pages through contract templates for one enterprise and reports the chosen
 * template's id. The first page loads as soon as the dialog is built. Pull-to-refresh resets
 * pageNo to 1 and load-more increments it. loadData then uses pageNo to decide whether to replace
 * or append to listData, which the adapter shares. If a load fails, pageNo steps back one, so the
 * next load-more asks for the same page again.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.ModelBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.adapters.ModelDialogAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ModelChooseDialog extends Dialog {

    private Activity context;
    private ModelDialogAdapter mAdapter;
    private RelativeLayout emptyView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    /**
     * One-based page counter. The callbacks read its current value when the response arrives, not
     * the value that was sent.
     */
    int pageNo = 1;
    /**
     * The adapter holds this same list, so it is only changed in place and then followed by
     * notifyDataSetChanged.
     */
    List<ModelBean> listData = new ArrayList<>();
    OnCheckListener onCheckListener;
    private String enterpriseId;

    /**
     * enterpriseId is sent with every page request to scope the template list.
     */
    public ModelChooseDialog(Activity conto, String enterpriseId) {
        super(conto, R.style.ShoppingDeleteDialog);
        this.context = conto;
        this.enterpriseId = enterpriseId;
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_drafts_choose, null);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        View v_top = mView.findViewById(R.id.v_top);
        tv_title.setText("选择模版");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        v_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        emptyView = mView.findViewById(R.id.empty_view);
        recyclerView = mView.findViewById(R.id.recycler_view);
        refreshLayout = mView.findViewById(R.id.refresh_layout);
        // The adapter and refresh listener must exist before loadData, because its callback
        // updates them.
        initDraftsList();
        loadData();
        super.setContentView(mView);
    }

    private void initDraftsList() {
        mAdapter = new ModelDialogAdapter(context, listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (onCheckListener != null) {
                    // Positions index listData directly; the selected template's id is what the
                    // listener receives.
                    onCheckListener.onChoose(listData.get(position).id);
                }
                dismiss();
            }
        });
        // Load-more stays off while the list does not fill the view, so a short first page cannot
        // trigger a second request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        // The page number is sent as a string; the two other string arguments are sent empty.
        HttpUtils.contractModelList("" + pageNo, enterpriseId, "", "", new JsonCallback<BaseEntity<ListBean<ModelBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<ModelBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<ModelBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<ModelBean> list = body.getResult().getRecords();
                        if (list != null && list.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                // Only a first page with more than five records fixes the list
                                // height at 630dp, e.g. six records. The height is never reset
                                // afterwards.
                                if (list.size() > 5) {
                                    recyclerView.getLayoutParams().height = SizeUtils.dp2px(630);
                                }
                                listData.clear();
                            }
                            listData.addAll(list);
                        } else {
                            // An empty first page means there are no templates, so the empty view
                            // is shown. An empty later page means the end was reached, so
                            // load-more is closed.
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                        // Rolls back a failed load-more. For example, if pageNo went from 2 to 3
                        // and the server rejected it, it returns to 2 so the next load-more
                        // requests page 3 again.
                        if (pageNo > 1) pageNo--;
                    }
                    // Both refresh and load-more indicators are finished, whichever one started
                    // the request.
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<ModelBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failure on page 1 shows the empty view; a failure on a later page keeps the
                // current list.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }

    private void showEmpty(boolean isShow) {
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * After super.show(), the window is set to animate in, sit at the bottom, fill the width and
     * drop decor padding.
     */
    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //去除pading
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //设置生效
        getWindow().setAttributes(wl);
    }

    /**
     * Called once per selection with the chosen template's id, just before the dialog dismisses.
     */
    public interface OnCheckListener {
        void onChoose(String name);
    }
}
