/*
 * Lets the user pick a law firm. The list loads once with an empty keyword, the search button
 * reloads it with the trimmed text, and tapping a row posts that firm on the LiveDataBus "lawFirm"
 * channel and closes the screen. mList is handed to the adapter and is also read by the click
 * handler by position. For that reason, each search refills it in place and then tells the adapter
 * to redraw.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.LawFirmBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.my.adapter.LawFirmSelectAdapter;
import com.quaratra.dahongsign.utils.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择律所：按名称搜索，选中后经 "lawFirm" 交回
 */
public class LawFirmSelectActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Never reassigned: search clears and refills this same list, so a tapped position indexes the
     * records last shown.
     */
    private List<LawFirmBean> mList = new ArrayList<>();
    private LawFirmSelectAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_law_firm_select;
    }

    @Override
    protected void initView() {
        // keyboardEnable lets the layout adjust when the soft keyboard opens over the search box.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).keyboardEnable(true).init();
        tvTitle.setText("选择律所");
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mAdapter = new LawFirmSelectAdapter(mCtx, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // postValue delivers the firm on the main thread to whatever observes "lawFirm".
                // The screen finishes right after, without waiting for the delivery.
                LiveDataBus.get().with("lawFirm", LawFirmBean.class).postValue(mList.get(position));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load sends an empty keyword.
        search("");
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The text is trimmed, so a box holding only spaces searches the same as the
                // initial empty keyword.
                search(etSearch.getText().toString().trim());
                break;
        }
    }

    private void search(String keyword) {
        // mLoading is shown before every request, and both callbacks dismiss it.
        mLoading.show();
        HttpUtils.selectLawFirm(keyword, new JsonCallback<BaseEntity<ListBean<LawFirmBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LawFirmBean>>> response) {
                disMissDialog();
                BaseEntity<ListBean<LawFirmBean>> body = response.body();
                // Success means the body code is "200". Any other code shows the server's message
                // and keeps the current list untouched.
                if (TextUtils.equals("200", body.getCode())) {
                    mList.clear();
                    // A null result or null records leaves the list empty after the clear, so the
                    // screen shows no firms instead of the previous ones.
                    if (body.getResult() != null && body.getResult().getRecords() != null) {
                        mList.addAll(body.getResult().getRecords());
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<LawFirmBean>>> response) {
                // super.onError runs first, then the dialog is dismissed and the response message
                // is shown. mList is left as it was.
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.message());
            }
        });
    }
}
