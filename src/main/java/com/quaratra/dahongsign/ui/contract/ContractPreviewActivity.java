package com.quaratra.dahongsign.ui.contract;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.ModelDetailBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Preview of a contract template (extra "id"): its name and its page images (contractImg, joined
 * with ",").
 */
public class ContractPreviewActivity extends BaseActivity {
    private final List<String> mPages = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_contract_preview;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_contract_preview_page, mPages) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String url) {
                GlideUtils.loadImage(getContext(), url, (ImageView) helper.getView(R.id.iv), R.mipmap.no_content_order);
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mLoading.show();
        HttpUtils.contractModelDetail(getIntent().getStringExtra("id"), new JsonCallback<BaseEntity<ModelDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ModelDetailBean>> response) {
                mLoading.dismiss();
                BaseEntity<ModelDetailBean> body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                ModelDetailBean bean = body.getResult();
                if (!TextUtils.equals("200", body.getCode()) || bean == null) {
                    ToastUtils.showShort(body.getMsg());
                    return;
                }
                ((TextView) findViewById(R.id.tv_title)).setText(bean.contractName);
                mPages.clear();
                if (!TextUtils.isEmpty(bean.contractImg)) {
                    mPages.addAll(Arrays.asList(bean.contractImg.split(",")));
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseEntity<ModelDetailBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }
}
