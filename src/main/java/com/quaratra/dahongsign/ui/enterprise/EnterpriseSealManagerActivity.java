/*
 * Lists the seals of one enterprise and branches to editing a seal, viewing its CA certificate or
 * creating a new seal. mBean, read from "ser" in initView, supplies the enterprise id for every
 * request. loadData fetches the whole list into mList, which the adapter shares, and switches
 * between the list and the empty view. Pull-to-refresh, the initData call and a "refresh" "1" post
 * all go through refreshLayout.autoRefresh to reach loadData.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.SingleChooseDialog;
import com.quaratra.dahongsign.entity.EnterpriseManagerResultBean;
import com.quaratra.dahongsign.entity.SealBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.enterprise.adapter.EnterpriseSealManagerAdapter;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The seals of one enterprise (extras "title" and "ser", a RecordsBean): edit a seal, view its CA
 * certificate, make a template or legal-person seal.
 */
public class EnterpriseSealManagerActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_add_enterprise_seal)
    TextView tvAddEnterpriseSeal;

    /**
     * Must not be null: initView dereferences it at once, so a launch without "ser" fails there.
     */
    private EnterpriseManagerResultBean.RecordsBean mBean;
    /**
     * Final and refilled in place because the adapter was built around this same list instance.
     */
    private final List<SealBean> mList = new ArrayList<>();
    private EnterpriseSealManagerAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_enterprise_seal_manager;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText(getIntent().getStringExtra("title"));
        mBean = (EnterpriseManagerResultBean.RecordsBean) getIntent().getSerializableExtra("ser");
        tvEnterpriseName.setText(mBean.enterpriseName);
        // Load-more is off: every refresh fetches the whole list in one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EnterpriseSealManagerAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SealBean seal = mList.get(position);
            // Seals whose hasCA is not exactly "1" (null included) go straight to the editor; only
            // CA seals get the two-option dialog.
            if (!TextUtils.equals("1", seal.hasCA)) {
                IntentUtils.enterpriseSealEditorActivity(mCtx, seal);
                return;
            }
            SingleChooseDialog dialog = new SingleChooseDialog(mCtx, Arrays.asList("编辑印章", "查看CA证书"));
            dialog.setOnItemClickListener(i -> {
                // Index 0 edits the seal; any other index opens the CA certificate for
                // seal.sealId.
                if (i == 0) {
                    IntentUtils.enterpriseSealEditorActivity(mCtx, seal);
                } else {
                    IntentUtils.CaActivity(mCtx, seal.sealId);
                }
            });
            dialog.show();
        });
    }

    @Override
    protected void initData() {
        // autoRefresh animates the header and fires the refresh listener, so the first load takes
        // the same loadData path as a pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        LiveDataBus.get().with("refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.equals("1", s)) {
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    private void loadData() {
        HttpUtils.enterpriseSealList(mBean.id, new JsonCallback<BaseEntity<List<SealBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SealBean>>> response) {
                // Stopped before any check, so the header closes on every outcome, including an
                // empty or failed body.
                refreshLayout.finishRefresh();
                BaseEntity<List<SealBean>> body = response.body();
                // An unsuccessful response or a missing body leaves the list and the empty view as
                // they were.
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                // The code is compared as the string "200". Any other code only toasts the server
                // message and keeps the current rows.
                if (TextUtils.equals("200", body.getCode())) {
                    mList.clear();
                    // A null result counts as no seals: the list is cleared and the empty view is
                    // shown.
                    if (body.getResult() != null) {
                        mList.addAll(body.getResult());
                    }
                    mAdapter.notifyDataSetChanged();
                    showEmpty(mList.isEmpty());
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<SealBean>>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                // On a network error the rows from the last good load stay; the empty view appears
                // only if none were loaded.
                showEmpty(mList.isEmpty());
            }
        });
    }

    /**
     * Keeps exactly one of the list and the empty view visible.
     */
    private void showEmpty(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_add_enterprise_seal})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_enterprise_seal:
                // Choice 0 ("模版印章") passes the enterprise id and name. Any other choice passes the
                // whole mBean to the legal-person flow.
                SingleChooseDialog dialog = new SingleChooseDialog(mCtx, Arrays.asList("模版印章", "法人章"));
                dialog.setOnItemClickListener(i -> {
                    if (i == 0) {
                        IntentUtils.addEnterpriseSealActivity(mCtx, mBean.id, mBean.enterpriseName);
                    } else {
                        IntentUtils.addLegalPersonSealActivity(mCtx, mBean);
                    }
                });
                dialog.show();
                break;
        }
    }
}
