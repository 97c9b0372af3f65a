/*
 * Shows a paged list of encyclopedia articles with pull-to-refresh and load-more. pageNo is the
 * shared paging state. Refresh resets it to 1, load-more increments it, and loadData requests that
 * page. Page 1 replaces listData and later pages append to it. A failed load-more steps pageNo
 * back, so the same page is asked for again. Tapping an item raises its shown browse count locally
 * and opens the article in a web view, with the item id as a query parameter.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.lawyer.adapters.LegalEncyclopediasAdapter;
import com.quaratra.dahongsign.ui.lawyer.beans.LegalEncyclopediasBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LegalEncyclopediasActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView          tvTitle;
  @BindView(R.id.recycler_view)
  RecyclerView      recyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.empty_view)
  RelativeLayout     emptyView;

  /**
   * Backing list shared with the adapter. It is changed in place, and notifyDataSetChanged then
   * tells the adapter.
   */
  List<LegalEncyclopediasBean> listData = new ArrayList<>();
  private LegalEncyclopediasAdapter mAdapter;
  /**
   * 1-based page index, sent to the server as a string.
   */
  int pageNo = 1;
  @Override
  protected int getContentView() {
    return R.layout.activity_lawyer_all_article;
  }
  @Override
  protected void initView() {
    //设置沉浸式状态栏
    ImmersionBar.with(this)
        .titleBar(R.id.toolbar)
        .statusBarDarkFont(true)
        .init();

    tvTitle.setText("使用教程");

    mAdapter = new LegalEncyclopediasAdapter(mCtx, listData);
    recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
    recyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
          // The browse count is held as a string. Parsing failures are caught, so the article
          // still opens. For example, "12" becomes "13".
          listData.get(position)
              .setBrowseNum(String.valueOf(Integer.parseInt(listData.get(position).getBrowseNum()) + 1));
          mAdapter.notifyItemChanged(position);
        } catch (Exception e) {
          e.printStackTrace();
        }
        // The id is appended as a query string, so an item with id 5 opens index.html?id=5 under
        // the URL that URLBuilder builds.
        IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/encyclopedias/index.html")+"?id="+listData.get(position).getId());
      }
    });
    refreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.white));
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onError undoes this if the request fails.
        pageNo ++;
        loadData();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        loadData();
      }
    });

  }
  @Override
  protected void initData() {
    loadData();
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }
  private void loadData() {
    HttpUtils.getEncyclopediasList(pageNo+"","",new JsonCallback<BaseEntity<ListBean<LegalEncyclopediasBean>>>() {
      @Override
      public void onSuccess(Response<BaseEntity<ListBean<LegalEncyclopediasBean>>> response) {
        if (response.isSuccessful()){
          BaseEntity<ListBean<LegalEncyclopediasBean>>body = response.body();
          if (TextUtils.equals("200",body.getCode())){
            List<LegalEncyclopediasBean> lawyerInfos =  body.getResult().getRecords();
            // An empty result on page 1 clears the list and shows the empty view. On a later page
            // it marks that there is no more data, so load-more stops offering pages.
            if (lawyerInfos!= null && lawyerInfos.size()>0) {
              showEmpty(false);
              if (pageNo ==1){
                listData.clear();
              }
              listData.addAll(lawyerInfos);
            }else {
              if (pageNo == 1){
                listData.clear();
                showEmpty(true);
              }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
              }
            }
          }else {
            ToastUtils.showShort(body.getMsg());
          }
          // Runs for both "200" and other codes. Any successful HTTP response therefore refreshes
          // the list and resets the refresh and load-more indicators.
          mAdapter.notifyDataSetChanged();
          refreshLayout.finishRefresh();
          refreshLayout.finishLoadMore();
        }
      }

      @Override
      public void onError(Response<BaseEntity<ListBean<LegalEncyclopediasBean>>> response) {
        super.onError(response);
        mLoading.dismiss();
        ToastUtils.showShort(response.getException().getMessage());
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The empty view appears only for a failed first page; a failed later page keeps the
        // loaded items on screen.
        showEmpty(pageNo == 1);
        if (pageNo > 1) {
          // Rolls back the increment from onLoadMore. For example, a failed request for page 3
          // sets pageNo to 2, so the next load-more asks for 3 again.
          pageNo--;
        }
      }
    });
  }
  /**
   * true hides the list and shows the empty view, and false does the reverse, so exactly one of
   * the two is visible.
   */
  private void showEmpty(boolean b) {
    recyclerView.setVisibility(b?View.GONE:View.VISIBLE);
    emptyView.setVisibility(b?View.VISIBLE:View.GONE);
  }
}
