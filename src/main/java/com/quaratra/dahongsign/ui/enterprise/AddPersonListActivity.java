/*
 * Lists the employees of a seal's enterprise and sends the chosen ones to the server under the
 * seal. Users whose userId appears in the comma-separated "ids" extra start marked as selected.
 * Opening the screen triggers a pull-to-refresh, which loads the list into mList, the list the
 * adapter displays. Save joins the userIds of the selected entries and posts them with the "type"
 * extra and the seal's ids, then broadcasts "refresh" and closes.
 */
package com.quaratra.dahongsign.ui.enterprise;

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
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.SealBean;
import com.quaratra.dahongsign.entity.StaffBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.enterprise.adapter.AddPersonListAdapter;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddPersonListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    private SealBean mSealBean;
    /**
     * Taken from the "type" extra unchanged and passed straight to addSealApproval.
     */
    private String mType;
    /**
     * Comma-separated userIds that should appear already selected when the list loads.
     */
    private String mIds;
    private AddPersonListAdapter mAdapter;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<StaffBean> mList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_add_person_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("添加成员");
        mSealBean = (SealBean) getIntent().getSerializableExtra("ser");
        mType = getIntent().getStringExtra("type");
        mIds = getIntent().getStringExtra("ids");
        initRv();
    }

    private void initRv() {
        // The whole employee list comes in one request, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mAdapter = new AddPersonListAdapter(mCtx, mList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Starts the refresh animation, which fires the refresh listener and so calls loadData.
        refreshLayout.autoRefresh();
    }

    private void loadData() {
        refreshLayout.resetNoMoreData();
        HttpUtils.selectEmplyees(mSealBean.signEnterpriseId, new JsonCallback<BaseEntity<List<StaffBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<StaffBean>>> response) {
                mLoading.dismiss();
                BaseEntity<List<StaffBean>> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    List<StaffBean> result = body.getResult();
                    if (result != null && result.size() > 0) {
                        if (!TextUtils.isEmpty(mIds)) {
                            // Example: mIds "u1,u3" marks the entries whose userId equals "u1" or
                            // "u3"; matching is exact and not by substring.
                            List<String> ids = Arrays.asList(mIds.split(","));
                            for (int i = 0; i < result.size(); i++) {
                                if (ids.contains(result.get(i).userId)) {
                                    result.get(i).select = true;
                                }
                            }
                        }
                        showEmpty(false);
                        mList.clear();
                        mList.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // For an empty result the recycler is hidden by showEmpty, so it is not
                        // notified.
                        mList.clear();
                        showEmpty(true);
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
                // Both finish calls run on every path so the refresh header never stays spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<List<StaffBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On a failed request the empty view is shown, but the previously loaded rows are
                // kept in mList.
                showEmpty(true);
            }
        });
    }

    private void showEmpty(boolean b) {
        recyclerView.setVisibility(b ? View.GONE : View.VISIBLE);
        empty_view.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // With no rows loaded, Save does nothing. With rows but none selected, an empty
                // string is sent.
                if (mList != null && mList.size() > 0) {
                    String userIds = "";
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).select) {
                            userIds += mList.get(i).userId + ",";
                        }
                    }
                    if (!TextUtils.isEmpty(userIds)) {
                        // Drops the trailing comma: selected u1 and u3 give "u1,u3," and then
                        // "u1,u3".
                        userIds = userIds.substring(0, userIds.length() - 1);
                    }
                    addSealApproval(userIds);
                }
                break;
        }
    }

    private void addSealApproval(String userIds) {
        mLoading.show();
        HttpUtils.addSealApproval(mType, mSealBean.signEnterpriseId, mSealBean.sealId, userIds, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                // On success, listeners on "refresh" reload and the screen closes; the server
                // message is shown only on failure.
                if (TextUtils.equals("200", body.getCode())) {
                    //刷新
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    finish();
                } else {
                    ToastUtils.showShort(body.getMsg());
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

}
