/*
 * Shows the user's contract templates as a paged, searchable list filtered by two tabs, and lets
 * each row be used for signing, edited in a web page or deleted. Every reload goes through
 * refreshLayout.autoRefresh(), whose onRefresh resets pageNo to 1 and calls loadData(). Load-more
 * advances pageNo and appends. loadData() sends the shared state pageNo, modelName and isBuy to
 * HttpUtils.signUserModel and writes results into listData, the same list the adapter renders. The
 * tab sets isBuy and switches the bottom button between creating a template and buying one.
 * Creating a template first passes a server-side limit check.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.CommonDialogNew2;
import com.quaratra.dahongsign.entity.IntentMemberBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.MyTemplateBean;
import com.quaratra.dahongsign.entity.NewTemplateBean;
import com.quaratra.dahongsign.entity.TabEntity;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.adapters.MyTemplateAdapter;
import com.quaratra.dahongsign.ui.square.beans.ContractBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同模版库 合同模版列表
 */
public class MyContractModelListActivity extends BaseActivity {

    /**
     * These fields are filled by MyContractModelListActivity_ViewBinding, which assigns them
     * directly, so they must stay non-private.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tablayout_main)
    public CommonTabLayout tablayoutMain;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.tv_click)
    public TextView tvClick;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_new)
    public TextView tvNew;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    private String TAG = "MyContractModelListActivity";

    /**
     * Tab index 0 maps to an empty isBuy filter and index 1 maps to "1" in initTab's listener, so
     * this order must match that mapping.
     */
    private final String[] mTitles = {"全部模版", "付费模版"};
    /**
     * Filled once in initTab; calling initTab again would append duplicate tabs.
     */
    ArrayList<CustomTabEntity> tabEntitys = new ArrayList<>();

    private MyTemplateAdapter mAdapter;
    private List<ContractBean> mContentList = new ArrayList<>();

    /**
     * This is a 1-based page number sent to the list request. onRefresh resets it to 1, onLoadMore
     * increments it before loading, and a failed later page steps it back by one.
     */
    int pageNo = 1;
    /**
     * The adapter is built on this exact list, so adds and removes here appear after a notify
     * call. Click handlers and deleteDrafts index into it by adapter position.
     */
    List<MyTemplateBean> listData = new ArrayList<>();
    /**
     * This holds the search keyword. It stays null until the first search and becomes "" when the
     * search box holds only blanks.
     */
    private String modelName;
    /**
     * This is the list filter: "" for tab 0 and "1" for tab 1. initBtn also reads it to pick the
     * visible bottom button.
     */
    private String isBuy = "";
    private String contractFile;


    @Override
    protected int getContentView() {
        return R.layout.activity_my_contact_model_list;
    }

    @Override
    protected void initView() {
        // Pads the toolbar below the status bar and switches status-bar icons to dark.
        ImmersionBar
                .with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("合同模版库");
        // initContent must run before any refresh, because it installs the listener that turns
        // autoRefresh into a loadData call.
        initTab();
        initContent();
        noInfoIv.setImageResource(R.mipmap.no_content_contract);
        tvNoInfo.setText("使用示例签在线合同模板发起签署\n为您提供安全便捷的电子化签约服务");
        // isBuy is still "" here, so the screen opens with the new-template button shown.
        initBtn();
    }


    /**
     * Exactly one of the two buttons is visible. For example, selecting tab 1 sets isBuy to "1",
     * which shows tvBuy and hides tvNew.
     */
    private void initBtn() {
        if (TextUtils.isEmpty(isBuy)) {
            tvBuy.setVisibility(View.GONE);
            tvNew.setVisibility(View.VISIBLE);
        } else {
            tvBuy.setVisibility(View.VISIBLE);
            tvNew.setVisibility(View.GONE);
        }
    }


    private void initTab() {
        for (int i = 0; i < mTitles.length; i++) {
            // Each title gets a TabEntity with 0 for both icon arguments.
            tabEntitys.add(new TabEntity(mTitles[i], 0, 0));
        }
        tablayoutMain.setTabData(tabEntitys);
        tablayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtils.eTag("tablayoutMain", "onTabSelect" + position);
                // Any position other than 0 selects the "1" filter. With two titles, that is only
                // tab 1.
                if (position == 0) {
                    isBuy = "";
                } else {
                    isBuy = "1";
                }
                initBtn();
                // autoRefresh is used instead of loadData so that onRefresh resets pageNo to 1 and
                // the new filter starts from the first page.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {
                LogUtils.eTag("tablayoutMain", "onTabReselect" + position);
            }
        });
    }


    private void initContent() {
        mAdapter = new MyTemplateAdapter(this, listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mCtx));
        recyclerView.setAdapter(mAdapter);
        // Only these three child ids reach onItemChildClick below.
        mAdapter.addChildClickViewIds(R.id.tv_delete, R.id.tv_edit, R.id.tv_get);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_get:  //立即使用
                        // The row's file URL, image URLs and name are copied into a new
                        // NewTemplateBean, which is handed to the online signing screen.
                        MyTemplateBean myTemplateBean = listData.get(position);
                        NewTemplateBean item = new NewTemplateBean();
                        item.modelFileUrl = myTemplateBean.modelFile;
                        item.modelImgUrls = myTemplateBean.modelImgUrls;
                        item.modelName = myTemplateBean.modelName;
                        IntentUtils.OnlineSignActivity(mCtx,"",item);
                        break;
                    case R.id.tv_delete:
                        showDeleteDialog(position);
                        break;
                    case R.id.tv_edit:
                        // Opens the template-create web page with userId, the row's modelId and
                        // the row's isBuy as the type parameter.
                        IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/copilot/index.html#/template-create/") + "?userId=" + mUtils.getUid() + "&modelId=" + listData.get(position).modelId + "&type=" + listData.get(position).isBuy);
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only rows whose isBuy is "1" or "2" open the detail screen; taps on other rows
                // do nothing.
                if (TextUtils.equals("1", listData.get(position).isBuy) ||
                        TextUtils.equals("2", listData.get(position).isBuy)) {
                    IntentUtils.contractModelDetailActivity(mCtx, listData.get(position).serviceProductId,listData.get(position).lawyerId, false);
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advance to the next page first, so loadData appends that page's records.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With pageNo back at 1, loadData clears listData before adding, replacing the
                // list rather than extending it.
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load also goes through onRefresh, so it starts at page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();

        // 接收保存模板的消息，刷新列表
        LiveDataBus.get().with("save_model", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshLayout.autoRefresh();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true; // 表示事件已被消费
                }
                return false; // 事件未被消费，继续传递
            }
        });
    }


    private void search() {
        // Trimming means "  lease " searches for "lease", and a blank box sends "" to clear the
        // keyword filter.
        modelName = etSearch.getText().toString().trim();
        refreshLayout.autoRefresh();
    }


    private void loadData() {
        // pageNo is sent as text, for example 2 becomes "2". modelName and isBuy are sent as they
        // currently stand.
        HttpUtils.signUserModel(pageNo + "", modelName, isBuy, new JsonCallback<BaseEntity<ListBean<MyTemplateBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<MyTemplateBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<MyTemplateBean>> entity = response.body();
                    // Only code "200" counts as success. For example, if page 1 returns 10
                    // records, listData is cleared and refilled with those 10. If page 2 returns
                    // none, the list is kept and load-more is marked as having no more data.
                    if (TextUtils.equals("200", entity.getCode())) {
                        List<MyTemplateBean> records = entity.getResult().getRecords();
                        if (records != null && records.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                listData.clear();
                            }
                            listData.addAll(records);
                        } else {
                            // An empty first page clears any earlier rows and switches to the
                            // empty view.
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                        // The page is rolled back so the next load-more asks again for the same
                        // page. For example, if page 3 is rejected, pageNo returns to 2 and the
                        // next swipe requests 3.
                        if (pageNo > 1) pageNo--;
                    }
                    // Both refresh and load-more are finished because either one may have started
                    // this request.
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<MyTemplateBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The empty view replaces the list only when page 1 failed. If a later page fails,
                // the rows already loaded stay visible and pageNo is rolled back.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }


    private void showEmpty(boolean isShow) {
        // The list and the empty view are never shown together.
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * 弹窗 是否删除
     */
    private void showDeleteDialog(int position) {
        // Only the confirm button deletes; cancelling leaves the list untouched.
        CommonDialog dialog = new CommonDialog(mCtx, "提示", "确定删除该模板", "确定");
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                deleteDrafts(position);
            }

            @Override
            public void onNo() {
            }
        });
        dialog.show();
    }


    /**
     * 删除模板
     */

    private void deleteDrafts(int position) {
        // The loading indicator is dismissed in both onSuccess and onError.
        mLoading.show();
        // position is the adapter position captured when the delete was tapped, and it is used
        // both for the request and for the local removal.
        HttpUtils.deleteSignUserModel(listData.get(position).modelId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        //这里删除列表数据
                        listData.remove(position);
                        if (listData.size() == 0) {
                            showEmpty(true);
                        } else {
                            mAdapter.notifyItemRemoved(position);
                        }
                    } else {
                        // A failure message is shown only when the server supplied one.
                        if (!TextUtils.isEmpty(entity.getMsg())) {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_new, R.id.tv_buy})
    public void onBindClick(View v) {
        // Handles the four views that the binding class wires to this method.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_new:  //新建模板
                // The create page is not opened directly; the limit check decides first.
                getMemberLimit();
                break;
            case R.id.tv_buy:  //购买模板
                IntentUtils.modelContractActivity(mCtx);
                break;
        }
    }


    /**
     * 判断是否可以新建模板
     */
    private void getMemberLimit() {
        mLoading.show();
        // The check's reply code decides what happens. "200" opens the create page, "501" shows
        // the server's message in an upgrade dialog, and any other code shows that message as a
        // toast.
        HttpUtils.getTransfiniteJudgment(mUtils.getUid(), "0", "3", new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> entity = response.body();
                    if (TextUtils.equals("200", entity.getCode())) {
                        newTemolate();
                    } else if (TextUtils.equals("501", entity.getCode())) {
                        //弹窗
                        showNewTemplateDialog(entity.getMsg());
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                // A network failure only hides the loading indicator; no message is shown.
                mLoading.dismiss();
            }
        });
    }

    private void showNewTemplateDialog(String msg) {
        // Confirming opens the membership purchase screen with an empty enterpriseId. Declining
        // just closes the dialog.
        CommonDialogNew2 cdn = new CommonDialogNew2(mCtx, "温馨提示", msg, "立即升级", "暂时不了");
        cdn.setOnClickListener(new CommonDialogNew2.OnClickListener() {
            @Override
            public void onOk() {
                IntentMemberBean memberBean = new IntentMemberBean();
                memberBean.enterpriseId = "";
                IntentUtils.PurchaseMemberActivity(mCtx, memberBean);
            }

            @Override
            public void onNo() {
            }
        });
        cdn.show();
    }


    /**
     * 新建模板
     */
    private void newTemolate() {
        // Opens the same template-create page as the edit action, but with only userId, so no
        // existing model is loaded.
        IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/copilot/index.html#/template-create/") + "?userId=" + mUtils.getUid());
    }

}
