/*
 * Shows a paged, pull-to-refresh list of the user's enterprises and lets an admin of an enterprise
 * in state "2" change its logo. initView wires the refresh layout, the adapter and the row child
 * clicks, and initData's autoRefresh then runs onRefresh, so the first load goes through loadData
 * with pageNum 1. loadData clears mEnterpriseList on page 1 and appends on later pages, and each
 * change is followed by a notify call on mAdapter. Two LiveDataBus channels keep the page current:
 * "refresh" reloads from page 1, and "enterprise_info_change" patches one row's headImg in place.
 */
package com.quaratra.dahongsign.ui.my.qygl;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.entity.EnterpriseBean;
import com.quaratra.dahongsign.entity.UserPermissionBean;
import com.quaratra.dahongsign.listener.OnPermissionListener;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BusinessManagementActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;

    /**
     * The list passed to mAdapter's constructor; loadData and the observers change it in place and
     * then notify mAdapter, and row positions from clicks index straight into it.
     */
    private List<EnterpriseBean.ListBean> mEnterpriseList;
    private BusinessManagementAdapter mAdapter;
    /**
     * Permissions asked for before a logo change; the rl_head handler overwrites this array on SDK
     * 30 and above, and the new array stays for the rest of the activity's life.
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * 1-based page number sent with the list request; page 1 replaces the rows, while higher pages
     * append to them.
     */
    private int pageNum = 1;

    @Override
    protected void initView() {
        ImmersionBar.with(this).
                titleBar(R.id.toolbar).
                statusBarDarkFont(true).
                init();

        mEnterpriseList = new ArrayList<>();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance the page before requesting it; if the request fails, loadData's onError
                // steps pageNum back, so the next pull asks for the same page again.
                pageNum++;
                loadData();
                // Also refetches the user's permission list into MyApplication; the adapter checks
                // permissions for each enterprise when it binds a row.
                getUserPerms();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes loadData clear the old rows before it adds the new
                // ones.
                pageNum = 1;
                loadData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BusinessManagementAdapter(mEnterpriseList);
        recyclerView.setAdapter(mAdapter);

        // Only these three child ids reach the listener below, and the position it receives
        // indexes mEnterpriseList directly.
        mAdapter.addChildClickViewIds(R.id.item_console, R.id.item_get_num, R.id.rl_head);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.item_console) {
                    //进入企业控制台
                    IntentUtils.enterpriseConsoleActivity(mCtx, mEnterpriseList.get(position).enterpriseId);
                } else if (view.getId() == R.id.item_get_num) {
                    //获取签名服务
                    IntentUtils.PriceListActivity(mCtx, mEnterpriseList.get(position).enterpriseId);
                } else if (view.getId() == R.id.rl_head) {
                    EnterpriseBean.ListBean listBean = mEnterpriseList.get(position);
                    // The logo change only runs when state is "2" and isAdmin is "1"; a tap on
                    // rl_head in any other row does nothing.
                    if (TextUtils.equals("2", listBean.state) && TextUtils.equals("1", listBean.isAdmin)) {
                        // From SDK 30 the request adds MANAGE_EXTERNAL_STORAGE, giving four
                        // permissions instead of three.
                        if (Build.VERSION.SDK_INT >= 30) {
                            needPermissions = new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.MANAGE_EXTERNAL_STORAGE
                            };
                        }
                        // The logo update runs from onHead with the url that callback supplies;
                        // allGranted is left empty, so a grant alone changes nothing.
                        getCommonPermission(1, needPermissions, StringUtils.getString(R.string.storge_camera_permission), "您拒绝了权限，将无法上传头像", new OnPermissionListener() {

                            @Override
                            public void allGranted() {

                            }

                            @Override
                            public void onHead(String headurl) {
                                //设置头像
                                setEnterpriseLogo(headurl, listBean, position);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Fetches the user's permissions with an empty first argument and stores them through
     * MyApplication only when the HTTP response succeeds and the code is "200"; on a failure it
     * just dismisses the dialog and shows a toast.
     */
    private void getUserPerms() {
        // Each path through the callbacks below calls disMissDialog, so the loading dialog shown
        // here is closed on both success and error.
        mLoading.show();
        HttpUtils.getUserPerms("", new JsonCallback<BaseEntity<List<UserPermissionBean>>>() {

            @Override
            public void onSuccess(Response<BaseEntity<List<UserPermissionBean>>> response) {
                disMissDialog();
                if (response.isSuccessful()) {
                    BaseEntity<List<UserPermissionBean>> entity = response.body();
                    if ("200".equals(entity.getCode())) {
                        List<UserPermissionBean> result = entity.getResult();
                        MyApplication.getInstance().setPerList(result);
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<UserPermissionBean>>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    /**
     * Sends the new logo url for one enterprise; on code "200" it updates the row's headImg and
     * redraws only that position, and any other code shows the server message as a toast.
     */
    private void setEnterpriseLogo(String headurl, EnterpriseBean.ListBean listBean, int position) {
        mLoading.show();
        HttpUtils.editSignEnterpriseLogo(listBean.enterpriseId, headurl, new JsonCallback<BaseEntity<String>>() {

            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                disMissDialog();
                BaseEntity<String> entity = response.body();
                if (TextUtils.equals("200", entity.getCode())) {
                    //修改成功
                    listBean.headImg = headurl;
                    mAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.message());
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh, and that is what performs the first page load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        // Another screen can post "1" on "refresh" to make this page reload from page 1; any other
        // value is ignored.
        LiveDataBus.get().with("refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //刷新列表
                if (TextUtils.equals("1", s)) {
                    pageNum = 1;
                    loadData();
                }
            }
        });

        LiveDataBus.get().with("enterprise_info_change", EnterpriseBean.ListBean.class).observe(this, new Observer<EnterpriseBean.ListBean>() {
            @Override
            public void onChanged(EnterpriseBean.ListBean listBean) {
                // Rows are matched by enterpriseId and only headImg is copied; the search stops at
                // the first match, and nothing changes if no row matches.
                if (listBean == null) {
                    return;
                }
                for (int i = 0; i < mEnterpriseList.size(); i++) {
                    if (TextUtils.equals(mEnterpriseList.get(i).enterpriseId, listBean.enterpriseId)) {
                        mEnterpriseList.get(i).headImg = listBean.headImg;
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 分页加载企业列表
     */
    private void loadData() {
        // Clear the no-more-data flag so that load-more works again after an earlier request
        // reached the last page.
        refreshLayout.resetNoMoreData();
        // Only pageNum changes from call to call, and it is sent as a string.
        HttpUtils.getUserEnterpriseList("2", "", pageNum + "", new JsonCallback<BaseEntity<EnterpriseBean>>() {

            @Override
            public void onSuccess(Response<BaseEntity<EnterpriseBean>> response) {
                disMissDialog();
                BaseEntity<EnterpriseBean> entity = response.body();
                if (TextUtils.equals("200", entity.getCode())) {
                    EnterpriseBean result = entity.getResult();
                    if (result != null) {
                        List<EnterpriseBean.ListBean> list = result.list;
                        // Example: page 1 with 10 items clears the list and adds 10; page 3 with
                        // an empty list keeps the rows and marks no more data; page 1 with an
                        // empty list clears the rows and shows the empty view.
                        if (list != null && list.size() > 0) {
                            showEmpty(false);
                            if (pageNum == 1) {
                                mEnterpriseList.clear();
                            }
                            mEnterpriseList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (pageNum == 1) {
                                mEnterpriseList.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                }
                // Both finish calls run after any success response, whatever its code, so the
                // refresh and load-more spinners stop even when the code isn't "200" or the result
                // is null.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<EnterpriseBean>> response) {
                super.onError(response);
                disMissDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page shows the empty view, while a failed later page keeps the
                // rows and undoes onLoadMore's increment; for example, a failure on page 3 sets
                // pageNum back to 2.
                showEmpty(pageNum == 1);
                if (pageNum > 1) pageNum--;
            }
        });
    }

    /**
     * The recycler and the empty view are always set to opposite visibility.
     */
    private void showEmpty(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        empty_view.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_business_management;
    }

    @OnClick({R.id.iv_back, R.id.tv_add_enterprise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_enterprise:
                //添加企业认证
                IntentUtils.IntentToCommonWebView(this, true, false, R.color.white, true, URLBuilder.getUrl("/copilot/index.html#/authenticate-enterprise") + "?userId=" + mUtils.getUid());
                break;
        }
    }
}
