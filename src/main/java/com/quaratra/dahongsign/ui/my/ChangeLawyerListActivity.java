/*
 * Shows a pageable list of lawyers that an order can be switched to, lets the user pick one row,
 * and submits the switch. initContent wires the adapter and the refresh listeners, and initView
 * reads lawyerId and orderId from the launching intent; requests start only from the refresh
 * listener, which initData triggers. loadData fetches page pageNo, replacing mContentList on page
 * 1 and appending on later pages, while checkPosition holds the selected index into that same
 * list. Confirming with a selection calls changeLawyer, which on code "200" posts
 * change_lawyer_success on LiveDataBus and opens the lawyer screen through IntentUtils.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.ChangeLawyerAdapter;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChangeLawyerListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.iv_search)
    public TextView ivSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.tv_click)
    public TextView tvClick;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.tv_record)
    public TextView tvRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    private String TAG = "MyContractModelListActivity";
    private ChangeLawyerAdapter mListAdapter;

    private List<LawyerIntroBean> mContentList = new ArrayList<>();
    /**
     * One-based page number sent with each list request; load-more raises it before the request
     * and loadData lowers it again when a later page fails.
     */
    int pageNo = 1;
    /**
     * Index into mContentList of the selected lawyer, or -1 for no selection; the confirm button
     * refuses to proceed while it is -1.
     */
    private int checkPosition = -1;
    private String contractFile;
    private String mLawyerId;
    private String mOrderId;

    @Override
    protected void initView() {
        ImmersionBar.with(ChangeLawyerListActivity.this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("选择律师");
        initContent();
        noInfoIv.setImageResource(R.mipmap.no_content_contract);
        tvNoInfo.setText("抱歉，当前没有律师~");
        mLawyerId = getIntent().getStringExtra("lawyerId");
        mOrderId = getIntent().getStringExtra("orderId");
    }

    private void initContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new ChangeLawyerAdapter(mCtx, mContentList);
        recyclerView.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the selected row again clears the selection and tapping another row
                // moves it, e.g. selected 2 then tap 2 gives -1, tap 4 gives 4.
                if (checkPosition == position) {
                    checkPosition = -1;
                } else {
                    checkPosition = position;
                }
                mListAdapter.setCheckPosition(checkPosition);
                // A full redraw is used so the previously checked row is also redrawn as
                // unchecked.
                mListAdapter.notifyDataSetChanged();
                //修改当前选中的律师
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so loadData asks for the next page; on
                // failure it is stepped back so a retry requests the same page.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // The selection is cleared because page 1 replaces the list, and an old index
                // could then point at a different lawyer.
                checkPosition = -1;
                mListAdapter.setCheckPosition(checkPosition);
                loadData();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh, which resets pageNo to 1 and performs the first load.
        refreshLayout.autoRefresh();
    }

    private void loadData() {
        HttpUtils.changeLawyerList(pageNo + "", mLawyerId, mOrderId, new JsonCallback<BaseEntity<ListBean<LawyerIntroBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LawyerIntroBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<LawyerIntroBean>> body = response.body();
                    // The app-level code in the body is checked separately from HTTP success; only
                    // "200" touches the list.
                    if (TextUtils.equals("200", body.getCode())) {
                        ListBean<LawyerIntroBean> data = body.getResult();
                        // A null result leaves the list as it is, but the adapter is still
                        // notified and both indicators are finished below.
                        if (data != null) {
                            List<LawyerIntroBean> contentId = data.getRecords();
                            if (contentId != null && contentId.size() > 0) {
                                showEmpty(false);
                                // Page 1 replaces the list and later pages append, so the list
                                // always holds pages 1 through pageNo in order.
                                if (pageNo == 1) {
                                    mContentList.clear();
                                }
                                mContentList.addAll(contentId);
                            } else {
                                // An empty first page shows the empty view; an empty later page
                                // marks that no more data exists, and pageNo keeps the empty
                                // page's number.
                                if (pageNo == 1) {
                                    mContentList.clear();
                                    showEmpty(true);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                        // Stepping back keeps the page counter in line with the loaded data, e.g.
                        // a failed load of page 3 sets pageNo to 2 so the next load-more asks for
                        // 3 again.
                        if (pageNo > 1) pageNo--;
                    }
                    // Both finish calls run because this callback serves refresh and load-more
                    // alike; they stop whichever indicator started the request.
                    mListAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<LawyerIntroBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page shows the empty view; a failed later page keeps the rows
                // already shown.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }

    private void showEmpty(boolean show) {
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The confirm button is hidden together with the list, so it cannot be pressed while the
        // empty view shows.
        tvConfirm.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                if (checkPosition == -1) {
                    ToastUtils.showShort("请选择一个律师");
                    return;
                }
                changeLawyer();
                break;
        }
    }

    private void changeLawyer() {
        // The bean is read once here and captured by the callback, so a later refresh does not
        // change which lawyer the response is handled for.
        LawyerIntroBean lawyerIntroBean = mContentList.get(checkPosition);
        HttpUtils.changeLawyer(lawyerIntroBean.getId(), mOrderId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        // The change is posted before navigating so observers learn of it even if
                        // opening the next screen fails.
                        LiveDataBus.get().with("change_lawyer_success", String.class).postValue("1");
                        //跳转到IM界面要传accid和姓名
                        String accid = lawyerIntroBean.getAccid();
                        String name = lawyerIntroBean.getLawyerName();
                        // A blank name is replaced by a fixed placeholder before building
                        // UserInfo.
                        if (TextUtils.isEmpty(name)) {
                            name = "姓名为空";
                        }
                        UserInfo userInfo = null;
                        // The activity finishes only when UserInfo is built and the screen opens;
                        // an exception is printed and the list stays open.
                        try {
                            userInfo = new UserInfo(accid, name, "");
                            IntentUtils.LawyerOnlineActivity(mCtx, userInfo, null);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The server message is shown for both success and failure codes.
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

}
