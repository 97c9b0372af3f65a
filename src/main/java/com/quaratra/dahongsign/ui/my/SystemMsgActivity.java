/*
 * Shows the user's system messages as a paged, pull-to-refresh list. Tapping an entry opens a
 * screen chosen by its type, and a confirm dialog marks every message read. The first load comes
 * from initData calling autoRefresh, which reaches onRefresh with pageNum reset to 1. Each load
 * goes through loadData, which fills mList, and the adapter renders that same list. Read state is
 * synced through the LiveDataBus key "isReadMsg". postRead posts a message id there after the
 * server confirms it is read, and the observer set up in initView flips that record's isRead and
 * redraws.
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.entity.SysMsgResultBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The adapter keeps a reference to whichever list this field holds when it is built in
     * initView. Any reassignment after that point would leave mList and the adapter pointing at
     * different lists.
     */
    private List<SysMsgResultBean.RecordsBean> mList = new ArrayList<>();
    private SystemMsgAdapter mAdapter;

    @Override
    protected void initView() {
        // Pads the toolbar below the status bar and switches the status bar to dark icons for a
        // light background.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("系统消息");
        tvRight.setText("一键已读");
        noInfoIv.setImageResource(R.mipmap.no_content_contract);
        tvNoInfo.setText("抱歉～暂时还没有任何新消息哦");
        tvRight.setVisibility(View.VISIBLE);
        mList = new ArrayList<>();
        // Load-more advances pageNum before loading, and refresh resets it to 1. The error handler
        // in loadData steps pageNum back down, so a failed page is retried by the next load-more.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                loadData();
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(this);
        mAdapter = new SystemMsgAdapter(SystemMsgActivity.this, mList);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // open the page that belongs to the message type, then mark the message read
                String type= mList.get(position).type;
                // Each matched type opens its own destination and then calls postRead. A record
                // whose type is none of "1", "0", "5", "2", "4" or "6" does nothing on tap and is
                // not marked read. For type "6", for example, the web page URL carries
                // enterpriseId, resourceId and the current user id as query parameters.
                if (TextUtils.equals(type,"1")){
                    IntentUtils.UserApplyListActivity(mCtx,mList.get(position).resourceId,"1");
                    postRead(position);
                }else if (TextUtils.equals(type,"0")){
                    IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true,
                            URLBuilder.getUrl("/copilot/index.html#/sign-info") + "?userId=" + UserUtils.getInstance().getUid() + "&signId=" + mList.get(position).resourceId);
                    postRead(position);
                }else if (TextUtils.equals(type,"5")){
                    IntentUtils.YYSPListActivity(mCtx,mList.get(position).enterpriseId,mList.get(position).resourceId,0);
                    postRead(position);
                }else if (TextUtils.equals(type,"2")){
                    IntentUtils.yYSSListActivity(mCtx);
                    postRead(position);
                }else if (TextUtils.equals(type,"4")){
                    IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true,
                           URLBuilder.getUrl("/copilot/index.html#/sign-info") +"?signId=" + mList.get(position).resourceId + "&userId=" + mUtils.getUid());
                    postRead(position);
                }else if (TextUtils.equals(type,"6")){
                    IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true,
                            URLBuilder.getUrl("/copilot/index.html#/sign-relation")+"?enterpriseId="+mList.get(position).enterpriseId+"&resourceId="+mList.get(position).resourceId +"&userId="+mUtils.getUid());
                    postRead(position);
                }
            }
        });
        // Observing with this activity as lifecycle owner delivers updates only while it is
        // active. Only the first record whose id matches is flipped to "1". The whole list is
        // redrawn even when no record matches.
        LiveDataBus.get().with("isReadMsg", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                for (SysMsgResultBean.RecordsBean bean :mList){
                    if (TextUtils.equals(bean.id,s)){
                        bean.isRead="1";
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // These run after the earlier empty-state setup in initView, so this image and text are
        // the ones shown.
        noInfoIv.setImageResource(R.mipmap.no_content_msg);
        tvNoInfo.setText("抱歉～暂时还没有任何新消息哦");
    }

    /**
     * Asks the server for the message by id and broadcasts its id only when the returned record
     * reports isRead "1". The local list is updated only through the LiveDataBus observer, not
     * here.
     */
    private void postRead(int position){
        HttpUtils.querySystemMessageById(mList.get(position).id, new JsonCallback<BaseEntity<SysMsgResultBean.RecordsBean>>() {

            @Override
            public void onSuccess(Response<BaseEntity<SysMsgResultBean.RecordsBean>> response) {
                // Both the HTTP status and the body code "200" must pass. Otherwise the tap still
                // opens its destination, but the list keeps showing the item unread.
                if (response.isSuccessful()){
                    BaseEntity<SysMsgResultBean.RecordsBean> baseEntity=response.body();
                    if ("200".equals(baseEntity.getCode())){
                        if (TextUtils.equals("1",baseEntity.getResult().isRead)){
                            LiveDataBus.get().with("isReadMsg").postValue(mList.get(position).id);
                        }
                    }
                }
            }
        });
    }

    /**
     * pageNum is 1-based and shared between the refresh listener and the callbacks in loadData.
     * The page size is sent to the server as a string.
     */
    private int pageNum = 1;
    private String pageSize = "10";


    @Override
    protected void initData() {
        // Starting with autoRefresh sends the first load through onRefresh, so it uses the same
        // pageNum = 1 path as a manual pull.
        refreshLayout.autoRefresh();
    }

    private void loadData() {
        // Clears any earlier no-more-data state, so load-more works again after a refresh.
        refreshLayout.resetNoMoreData();
        HttpUtils.systemMessageList(pageNum + "", pageSize, new JsonCallback<BaseEntity<SysMsgResultBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SysMsgResultBean>> response) {
                disMissDialog();
                BaseEntity<SysMsgResultBean> baseEntity = response.body();
                if (TextUtils.equals("200", baseEntity.getCode())) {
                    SysMsgResultBean resultBean = baseEntity.getResult();
                    if (resultBean != null) {
                        List<SysMsgResultBean.RecordsBean> list = resultBean.records;
                        // Example: page 1 returns 10 records, so the list is cleared and then
                        // holds 10. Page 2 returns 3, so it holds 13. Page 3 returns none, so the
                        // 13 stay and load-more is shut off.
                        if (list != null && list.size() > 0) {
                            showEmpty(false);
                            if (pageNum == 1) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page hides the list and shows the empty view. The
                            // adapter is not notified, since the recycler is hidden anyway.
                            if (pageNum == 1) {
                                mList.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(baseEntity.getMsg());
                }
                // Both indicators are finished, so whichever gesture started this load stops its
                // spinner. This also happens when the result is null or the code is not "200".
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<SysMsgResultBean>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Example: a failure while loading page 3 returns pageNum to 2, so the next
                // load-more asks for 3 again. A failure on page 1 shows the empty view even if
                // older items are still in mList.
                showEmpty(pageNum == 1);
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    private void showEmpty(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        empty_view.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentView() {
        // This screen reuses a layout shared with another list; the binding only needs the ids
        // bound above to exist in it.
        return R.layout.activity_lawyer_all_article;
    }

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Wired up by SystemMsgActivity_ViewBinding; the back button has no field and appears here
     * only as a click target.
     */
    @OnClick({R.id.tv_right, R.id.iv_back})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Nothing is sent until the user confirms; onNo just lets the dialog close.
                CommonDialog dialog = new CommonDialog(mCtx, "全部标为已读", "是否确认将所有未读消息标记为已读", "确定");
                dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onOk() {
                        postReadAll();
                    }

                    @Override
                    public void onNo() {
                    }
                });
                dialog.show();
                break;
        }
    }

    private void postReadAll() {
        // The loading dialog is dismissed in both callbacks through disMissDialog.
        mLoading.show();
        HttpUtils.allReadSystemMessage(new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                disMissDialog();
                // A response that is not HTTP-successful dismisses the dialog and shows nothing
                // else.
                if (response.isSuccessful()){
                    BaseEntity<String> baseEntity=response.body();
                    if ("200".equals(baseEntity.getCode())){
                        // Posts a zero unread count for any observers of "sys_msg_unread_count",
                        // then reloads from page 1 so the list shows the new read state from the
                        // server.
                        LiveDataBus.get().with("sys_msg_unread_count", Integer.class).postValue(0);
                        refreshLayout.autoRefresh();
                    }else ToastUtils.showShort(baseEntity.getMsg());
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

}
