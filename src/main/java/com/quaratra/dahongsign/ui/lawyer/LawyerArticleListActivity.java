/*
 * Shows a paged, pull-to-refresh list of one lawyer's published articles, with an empty-state
 * view, a per-row menu to edit or delete an article, and a button to publish a new one. initView
 * reads the lawyer id from the launching intent and wires the adapter and refresh listeners.
 * initData starts loading through autoRefresh, whose onRefresh resets pageNo to 1 and calls
 * loadData. loadData replaces the list for page 1 and appends for later pages. A successful
 * delete, or any event on the "lawyer_data_refresh" LiveDataBus channel, reloads from page 1, and
 * clickPos carries the chosen row from the tap to the dialog and the delete request.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.LawyerProductEditDialog;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.adapters.LawyerArticleListAdapter;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerArticleBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LawyerArticleListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Handed to the adapter and changed in place by loadData, which then calls
     * notifyDataSetChanged to redraw.
     */
    private List<LawyerArticleBean> mContentList = new ArrayList<>();
    private LawyerArticleListAdapter mListAdapter;
    /**
     * The 1-based page being requested: onLoadMore raises it before fetching and onError lowers it
     * again, so a failed request for page 3 returns it to 2 and the next load-more asks for page 3
     * again.
     */
    int pageNo = 1;

    @BindView(R.id.tv_publish_count)
    public TextView tvPublishCount;
    @BindView(R.id.tv_publish)
    public TextView tvPublish;

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_product_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("我的发文");
        // Can be null if the extra is absent; it is passed unchanged to the list, edit and publish
        // calls.
        mLawyerId = getIntent().getStringExtra("lawyerId");
        initContent();
        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("抱歉～您还没有发文哦");
    }

    /**
     * Adapter position of the last row whose more icon was tapped; the dialog's edit and delete
     * actions read it later rather than receiving the position.
     */
    private int clickPos = 0;

    private void initContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new LawyerArticleListAdapter(mContentList);
        recyclerView.setAdapter(mListAdapter);

        // Only the iv_more icon inside a row reports child clicks; a tap elsewhere on the row goes
        // to the item listener below and opens that article's detail by id.
        mListAdapter.addChildClickViewIds(R.id.iv_more);
        mListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                clickPos = position;
                showMoreDialog();
            }
        });

        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                IntentUtils.fawenDetail(mCtx, mContentList.get(position).getId());
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError undoes the increment if the
                // request fails.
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

    private String mLawyerId;

    private void showMoreDialog() {
        LawyerProductEditDialog dialog = new LawyerProductEditDialog(this);
        dialog.setOnCheckListener(new LawyerProductEditDialog.OnCheckListener() {
            @Override
            public void onDelete() {
                deleteProduct();
            }

            @Override
            public void onEdit() {
                // Passes the article at clickPos, whereas the publish button passes null for this
                // argument.
                IntentUtils.LawyerPublishArticleActivity(mCtx, mContentList.get(clickPos), mLawyerId);
            }
        });

        dialog.show();
    }

    @Override
    public void initListener() {
        // Any post on this channel, whatever its string payload, reloads from page 1; the observer
        // is tied to this activity's lifecycle.
        LiveDataBus.get().with("lawyer_data_refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                refreshLayout.autoRefresh();
            }
        });
    }

    private void deleteProduct() {
        mLoading.show();
        // The loading dialog shown above is dismissed first in both callbacks, so it also closes
        // when the response is not successful.
        HttpUtils.getDeleteLawyerArticle(mContentList.get(clickPos).getId(), new JsonCallback<BaseEntity<String>>() {

            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    // Only code "200" counts as success; the list then reloads from the server
                    // instead of removing the row locally, so the rows and the total count stay in
                    // step.
                    if (TextUtils.equals("200", body.getCode())) {
                        refreshLayout.autoRefresh();
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    private void loadData() {
        // The page number goes out as a string, for example "2"; the third argument is always an
        // empty string here.
        HttpUtils.getLawyerArticleList("" + pageNo, mLawyerId, "", new JsonCallback<BaseEntity<ListBean<LawyerArticleBean>>>() {

            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LawyerArticleBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<LawyerArticleBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        ListBean<LawyerArticleBean> item = body.getResult();
                        // The total is rewritten on every successful page, not only on page 1.
                        tvPublishCount.setText("我的发文（" + item.getTotal() + ")");
                        List<LawyerArticleBean> dataList = item.getRecords();

                        // Three cases: page 1 with records clears and refills the list; page 1
                        // with none clears it and shows the empty view; a later page with none
                        // marks the footer as having no more data and leaves the existing rows.
                        if (dataList != null && dataList.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                mContentList.clear();
                            }
                            mContentList.addAll(dataList);
                        } else if (pageNo == 1) {
                            mContentList.clear();
                            showEmpty(true);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }

                    // Runs for success and non-"200" codes alike, and closes both the refresh and
                    // load-more indicators because the request does not record which one started
                    // it.
                    mListAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<LawyerArticleBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page swaps the list for the empty view; a failed later page keeps
                // the rows already shown.
                showEmpty(pageNo == 1);
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * Exactly one of the list and the empty view is visible after each call.
     */
    private void showEmpty(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @OnClick({R.id.tv_publish})
    public void onBindClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_publish) {
            // Opens the publish screen with a null article, unlike the edit action, which passes
            // the selected one.
            IntentUtils.LawyerPublishArticleActivity(mCtx, null, mLawyerId);
        }
    }
}
