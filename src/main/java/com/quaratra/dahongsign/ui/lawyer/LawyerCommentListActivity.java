/*
 * Shows one lawyer's comments as a paged list with pull-to-refresh and load-more, in one of two
 * modes chosen by the "isBackStage" intent extra. In back-stage mode a horizontal row of six
 * filter types sits above the list, each with a count fetched from the server. The list is then
 * loaded with the selected type. Otherwise it is loaded from the user endpoint with no filter.
 * initData triggers the first refresh, and every refresh resets pageNo to 1 before loading.
 * Load-more increments pageNo, failures roll it back, and results are written into mContentList,
 * which the list adapter shares.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.CommentTypeBean;
import com.quaratra.dahongsign.entity.CommentTypeNumberBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.adapters.CommentTypeAdapter;
import com.quaratra.dahongsign.ui.lawyer.adapters.LawyerCommentAdapter;
import com.quaratra.dahongsign.ui.lawyer.beans.CommentBean;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LawyerCommentListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.tv_record)
    public TextView tvRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * typeS and typeNameS are parallel arrays: index i gives the type code sent to the server and
     * its label (all, newest, with images, positive, neutral, negative). setCommentTypeNumber
     * relies on this exact order of six.
     */
    private String[] typeS = {"0", "1", "2", "3", "4", "5"};
    private String[] typeNameS = {"全部", "最新", "有图", "好评", "中评", "差评"};

    /**
     * Filled only by initTypeRv, so it stays empty outside back-stage mode. That is why typeList
     * is read only inside the back-stage branches.
     */
    private List<CommentTypeBean> typeList = new ArrayList<>();
    private CommentTypeAdapter mTypeAdapter;
    private LawyerCommentAdapter mListAdapter;
    /**
     * The same list instance is handed to mListAdapter. It is changed in place and then announced
     * with notifyDataSetChanged, so it must never be replaced.
     */
    private List<CommentBean> mContentList = new ArrayList<>();
    private String mLawyerId;

    /**
     * Index into typeList of the selected filter. It starts at 0, the "all" type.
     */
    private int typePosition = 0;
    /**
     * One-based page number. It is incremented before a load-more request and decremented when
     * that request fails, so a retry asks for the same page again.
     */
    int pageNo = 1;
    private boolean mIsBackStage;


    @Override
    protected int getContentView() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        // A missing extra gives false, which means user mode. A missing "lawyerId" leaves
        // mLawyerId null, and it is passed to the requests unchanged.
        mIsBackStage = getIntent().getBooleanExtra("isBackStage", false);
        mLawyerId = getIntent().getStringExtra("lawyerId");
        if (mIsBackStage) {
            rvType.setVisibility(View.VISIBLE);
            tvTitle.setText("全部评价");
            initTypeRv();
        } else {
            tvTitle.setText("评价");
        }
        initContent();
    }

    private void initTypeRv() {
        // Cleared first so that calling this again does not append a second set of six entries.
        typeList.clear();
        for (int i = 0; i < typeS.length; i++) {
            CommentTypeBean bean = new CommentTypeBean();
            bean.type = typeS[i];
            bean.name = typeNameS[i];
            typeList.add(bean);
        }
        rvType.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false));
        mTypeAdapter = new CommentTypeAdapter(mCtx, typeList);
        rvType.setAdapter(mTypeAdapter);
        // A filter tap records the index, highlights it, then calls autoRefresh. That reaches
        // onRefresh, which resets pageNo to 1 and reloads both the counts and the list for the new
        // type.
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                typePosition = position;
                mTypeAdapter.setSelect(typePosition);
                refreshLayout.autoRefresh();
            }
        });

    }


    private void initContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new LawyerCommentAdapter(mCtx, mContentList);
        recyclerView.setAdapter(mListAdapter);

        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {


            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, load-more sets pageNo to 3. If that request
                // fails, pageNo returns to 2, so the next load-more asks for 3 again.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // Counts are fetched only in back-stage mode, because setCommentTypeNumber writes
                // to typeList indexes that exist only after initTypeRv.
                if (mIsBackStage) {
                    getCommentTypeNumber();
                }
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh shows the refresh header and calls onRefresh, which performs the first load.
        refreshLayout.autoRefresh();
    }

    private void getCommentTypeNumber() {
        // The loading dialog is dismissed on both success and error paths.
        mLoading.show();

        HttpUtils.getLawyerCommentTypeNumber(mLawyerId, new JsonCallback<BaseEntity<CommentTypeNumberBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<CommentTypeNumberBean>> response) {
                mLoading.dismiss();
                BaseEntity<CommentTypeNumberBean> entity = response.body();
                // The code is compared as the string "200". On success with a null result the
                // counts keep their previous values.
                if ("200".equals(entity.getCode())) {
                    CommentTypeNumberBean bean = entity.getResult();
                    if (bean != null) {
                        setCommentTypeNumber(bean);
                    }
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<CommentTypeNumberBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * Writes the six counts to fixed indexes that match the typeS order, then redraws the filter
     * row. This needs typeList to hold all six entries.
     */
    private void setCommentTypeNumber(CommentTypeNumberBean bean) {
        typeList.get(0).count = bean.countAll ;
        typeList.get(1).count = bean.countNewest ;
        typeList.get(2).count = bean.countImg ;
        typeList.get(3).count = bean.countGood ;
        typeList.get(4).count = bean.countMedium ;
        typeList.get(5).count = bean.countNegative ;
        mTypeAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        if (mIsBackStage) {
            // The page size is sent as "10". The type code comes from the currently selected
            // filter entry.
            HttpUtils.getLawyerCommentList(pageNo+"", "10", mLawyerId, typeList.get(typePosition).type,
                    new JsonCallback<BaseEntity<ListBean<CommentBean>>>() {
                        @Override
                        public void onSuccess(Response<BaseEntity<ListBean<CommentBean>>> response) {
                            // The list update, the adapter notify and the finishing of both
                            // indicators all run only when the response reports success.
                            if (response.isSuccessful()) {
                                BaseEntity<ListBean<CommentBean>> entity = response.body();
                                if (TextUtils.equals("200", entity.getCode())) {
                                    // Each successful back-stage page posts "1" on the
                                    // "lawyer_data_refresh" channel, so observers of that key are
                                    // told to refresh.
                                    LiveDataBus.get().with("lawyer_data_refresh",
                                            String.class).postValue("1");
                                    ListBean<CommentBean> bean = entity.getResult();
                                    if (bean != null) {
                                        List<CommentBean> list = bean.getRecords();
                                        // A non-empty page 1 replaces the list, and any later page
                                        // appends to it.
                                        if (list != null && list.size() > 0) {
                                            showEmpty(false);
                                            if (pageNo == 1) {
                                                mContentList.clear();
                                            }
                                            mContentList.addAll(list);
                                        } else {
                                            // An empty first page clears the list and shows the
                                            // empty view. An empty later page keeps the list and
                                            // tells the layout there is no more data, which stops
                                            // further load-more.
                                            if (pageNo == 1) {
                                                mContentList.clear();
                                                showEmpty(true);
                                            } else {
                                                refreshLayout.finishLoadMoreWithNoMoreData();
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort(entity.getMsg());
                                    // A non-"200" code on a later page undoes the increment made
                                    // in onLoadMore.
                                    if (pageNo > 1) {
                                        pageNo--;
                                    }
                                }
                                // Both finish calls run because either a refresh or a load-more
                                // may be the one in progress.
                                mListAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(Response<BaseEntity<ListBean<CommentBean>>> response) {
                            super.onError(response);
                            ToastUtils.showShort(response.getException().getMessage());
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // A failed first page hides the list behind the empty view. A failed
                            // later page leaves the loaded items visible.
                            showEmpty(pageNo == 1);
                            if (pageNo > 1) {
                                pageNo--;
                            }
                        }
                    });
        } else {
            // User mode reads the result as a plain list rather than a paged wrapper. It sends no
            // type code and posts nothing to the LiveDataBus.
            HttpUtils.getUserCommentList(pageNo+"", "10", mLawyerId,
                    new JsonCallback<BaseEntity<List<CommentBean>>>() {
                        @Override
                        public void onSuccess(Response<BaseEntity<List<CommentBean>>> response) {
                            if (response.isSuccessful()) {
                                BaseEntity<List<CommentBean>> entity = response.body();
                                if (TextUtils.equals("200", entity.getCode())) {
                                    List<CommentBean> list = entity.getResult();
                                    if (list != null && list.size() > 0) {
                                        showEmpty(false);
                                        if (pageNo == 1) {
                                            mContentList.clear();
                                        }
                                        mContentList.addAll(list);
                                    } else {
                                        if (pageNo == 1) {
                                            mContentList.clear();
                                            showEmpty(true);
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort(entity.getMsg());
                                    if (pageNo > 1) {
                                        pageNo--;
                                    }
                                }
                                mListAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(Response<BaseEntity<List<CommentBean>>> response) {
                            super.onError(response);
                            ToastUtils.showShort(response.getException().getMessage());
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // The error handling matches the back-stage branch: finish both
                            // indicators, show the empty view only for page 1, and roll back a
                            // later page.
                            showEmpty(pageNo == 1);
                            if (pageNo > 1) {
                                pageNo--;
                            }
                        }
                    });
        }


    }

    /**
     * Exactly one of the list and the empty view is visible after each call.
     */
    private void showEmpty(boolean show) {
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
