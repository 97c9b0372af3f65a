/*
 * Shows an enterprise's draft contracts in a bottom sheet, one page at a time, and hands the
 * signContractId of the tapped row to a listener before closing. The constructor inflates the
 * layout, sets up the adapter and refresh callbacks, and fires the request for page 1 right away.
 * Pull-to-refresh resets pageNo to 1 and load-more increments it; each reply either replaces
 * listData (page 1) or appends to it. The adapter holds that same list, so every reply ends with
 * notifyDataSetChanged. The listener should be set before the user can tap a row, or the tap only
 * closes the sheet.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.DraftsListBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.adapters.DraftsAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DraftsChooseDialog extends Dialog {
    private Activity context;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout emptyView;
    private DraftsAdapter mAdapter;
    OnCheckListener onCheckListener;
    /**
     * One-based page of the current request. Load-more increments it before the request, and a
     * failed later page decrements it, so the next load-more asks for the same page again.
     */
    int pageNo = 1;
    private String enterpriseId;//企业编号
    /**
     * This is the same list instance the adapter was built with and is mutated in place.
     * Reassigning the field would leave the adapter showing a stale list.
     */
    List<DraftsListBean> listData = new ArrayList<>();

    public DraftsChooseDialog(Activity context, String enterpriseId) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        this.enterpriseId = enterpriseId;
        setCustomDialog();
    }


    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_drafts_choose, null);
        ImageView iv_close = (ImageView) mView.findViewById(R.id.iv_close);
        View v_top = (View) mView.findViewById(R.id.v_top);
        iv_close.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                if (isShowing()) {
                    dismiss();
                }
            }

        });
        // A tap on the strip above the sheet closes it the same way the close icon does.
        v_top.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        emptyView = mView.findViewById(R.id.empty_view);
        recyclerView = mView.findViewById(R.id.recycler_view);
        refreshLayout = mView.findViewById(R.id.refresh_layout);
        // The adapter and refresh listener are wired before the first request is issued. The reply
        // arrives through a callback that touches mAdapter and refreshLayout.
        initDraftsList();
        loadData();
        super.setContentView(mView);
    }

    private void initDraftsList() {
        mAdapter = new DraftsAdapter(context, listData);
        // The delete action is hidden because this dialog is only a picker.
        mAdapter.setHideDelete(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if (onCheckListener != null) {
                    // The position indexes listData directly, which is valid because the adapter
                    // renders exactly that list.
                    onCheckListener.onChoose(listData.get(position).signContractId);
                }
                dismiss();
            }
        });
        // Load-more does not fire while the rows do not fill the visible area.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        // The page number is sent as a string, for example "2" for the second page.
        HttpUtils.queryDraftPageList(pageNo + "", enterpriseId, new JsonCallback<BaseEntity<ListBean<DraftsListBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<DraftsListBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<DraftsListBean>> entity = response.body();
                    // Only code "200" updates the list. Any other code shows msg and rolls back
                    // pageNo, but the rows are still redrawn and both spinners stopped.
                    if (TextUtils.equals("200", entity.getCode())) {
                        List<DraftsListBean> list = entity.getResult().getRecords();
                        if (list != null && list.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                // Only page 1 can fix the height: with 6 or more rows the list is
                                // pinned at 630dp so the sheet stops growing and scrolls. With 5
                                // or fewer rows it keeps its layout height.
                                if (list.size() > 5) {
                                    recyclerView.getLayoutParams().height = SizeUtils.dp2px(630);
                                }
                                listData.clear();
                            }
                            listData.addAll(list);
                        } else {
                            // An empty page 1 switches to the empty view. An empty later page, for
                            // example page 3, instead marks the footer as having no more data and
                            // leaves pageNo at 3 until the next refresh.
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                        if (pageNo > 1) pageNo--;
                    }
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<DraftsListBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed page 1 shows the empty view. A failed later page keeps the loaded rows
                // and rolls pageNo back, for example 3 to 2.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }

    /**
     * The list and the empty view are always opposite in visibility.
     */
    private void showEmpty(boolean isShow) {
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @Override
    public void show() {
        // The window is adjusted after super.show() on every show. It is bottom-aligned, full
        // width and as tall as its content, and the decor padding is cleared so the sheet reaches
        // the screen edges.
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    /**
     * Receives the signContractId of the chosen draft row.
     */
    public interface OnCheckListener {
        void onChoose(String signContractId);
    }
}
