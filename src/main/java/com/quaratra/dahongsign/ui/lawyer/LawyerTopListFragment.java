/*
 * Shows one page of the lawyer ranking for a single case type, with pull-to-refresh, paging and
 * payment for a lawyer's service. loadData fetches the page numbered pageNum and either replaces
 * or extends lawyerList, which backs the adapter. When the adapter reports a payment choice,
 * gotoPay stores the pay type, service type and order id, then opens the Alipay app or a WeChat
 * mini program. On return, onResume queries the payment result; a success shows a dialog that, for
 * service type "3", opens an online chat with the stored lawyer.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.PhoneServiceSuccessDialog;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.LawyerAdapter;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.lzy.okgo.model.Response;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 案件类型榜单 */

public class LawyerTopListFragment extends BaseFragment {
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    //案件类型id
    private String caseTypeId = "";
    /**
     * Passed to the adapter when it is built; loadData edits this list and then calls
     * notifyDataSetChanged.
     */
    List<LawyerIntroBean> lawyerList = new ArrayList<>();
    private LawyerAdapter mAdapter;
    //服务类型，3:在线咨询
    private String serviceType = "";
    /**
     * The lawyer whose payment was started last; the success dialog reads it to open the chat.
     */
    private LawyerIntroBean lawyerIntro;

    /**
     * Leaves caseTypeId empty; Android requires a public no-argument constructor to recreate
     * fragments.
     */
    public LawyerTopListFragment() {
    }

    public LawyerTopListFragment(String caseTypeId) {
        this.caseTypeId = caseTypeId;
    }

    /**
     * One-based page number sent to the server: load-more raises it, refresh resets it to 1, and a
     * failed load steps it back.
     */
    private int pageNum = 1;

    @Override
    public int initLayoutId() {
        return R.layout.layout_list;
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LawyerAdapter(getContext(), lawyerList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                LawyerIntroBean lawyerIntroBean = (LawyerIntroBean) adapter.getItem(i);
                if (lawyerIntroBean != null) {
                    IntentUtils.lawyerDetailActivity(getActivity(), lawyerIntroBean.getId());
                }
            }
        });
        // Only taps on ll_online inside a row reach the child listener below.
        mAdapter.addChildClickViewIds(R.id.ll_online);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Starting a chat needs a logged-in user; otherwise the login screen opens and the
                // tap is dropped.
                if (!mUtils.isLogin()) {
                    IntentUtils.loginActivity(getActivity());
                    return;
                }
                LawyerIntroBean lawyerIntroBean = (LawyerIntroBean) adapter.getItem(i);
                if (lawyerIntroBean != null) {
                    CommonUtils.gotoChat(getActivity(), lawyerIntroBean.getUserId(), lawyerIntroBean.getAccid(), lawyerIntroBean.getLawyerName(), lawyerIntroBean.getLawyerHeadimg());
                }
            }
        });

        mAdapter.setOnPaymentClickListener(new LawyerAdapter.OnPaymentClickListener() {

            @Override
            public void onPaymentClick(String payType, BaseEntity<PayInfoEntity> body, String serviceType, LawyerIntroBean lawyerIntroBean) {
                // Stored before paying, because the result arrives later, in onResume, after the
                // payment app returns.
                lawyerIntro = lawyerIntroBean;
                gotoPay(payType, body, serviceType);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum += 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which makes loadData clear the list before adding
                // the new results.
                pageNum = 1;
                loadData();
            }
        });
    }

    /**
     * Set by gotoPay to "0" for Alipay or to any other value for WeChat; onResume runs a query
     * only for "0" or "1".
     */
    private String orderPayType;//支付方式
    /**
     * Order id to query on return; it is emptied after each query, so each payment's result is
     * checked once.
     */
    String paymentId;//支付订单ID

    String orderNum;

    /**
     * 立即支付
     */
    private void gotoPay(String payType, BaseEntity<PayInfoEntity> body, String serviceTyped) {
        orderPayType = payType;
        serviceType = serviceTyped;
        // Any code other than "200" shows the server message and starts no payment.
        if (TextUtils.equals("200", body.getCode())) {
            PayInfoEntity payInfoEntity = body.getResult();
            if (payInfoEntity != null) {
                orderNum = payInfoEntity.getOrderNum();
                PaymentDateEntity paymentDate = payInfoEntity.paymentDate;
                if ("0".equals(payType)) {
                    //支付宝支付
                    if (paymentDate != null) {
                        if (paymentDate.getExpend() != null) {
                            // Set only when the Alipay data carries an expend block; without that
                            // block, nothing is launched.
                            paymentId = payInfoEntity.userOrderId;
                            String qrcode_url = paymentDate.getExpend().getQrcode_url();
                            try {
                                // The QR code URL is URL-encoded as UTF-8 and passed as the qrcode
                                // parameter of an alipays URI; if encoding throws, the raw URL is
                                // opened instead.
                                String two = URLEncoder.encode(qrcode_url, "UTF-8");
                                qrcode_url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + two;
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(qrcode_url);
                            intent.setData(content_url);
                            // ACTION_VIEW hands the URI to the app registered for it; coming back
                            // to this screen triggers onResume and the result query.
                            startActivity(intent);
                        }
                    }
                } else {
                    //微信支付
                    paymentId = payInfoEntity.userOrderId;
                    // Any pay type other than "0" goes through WeChat, with the order id carried
                    // in the mini program path.
                    payWX(payInfoEntity.userOrderId);
                }
            } else {
                ToastUtils.showShort("支付参数异常，支付失败");
            }

        } else {
            ToastUtils.showShort(body.getMsg());
        }
    }

    /**
     * 微信支付
     */
    private void payWX(String userOrderId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ID";
        req.path = "pages/login/login?userOrderId=" + userOrderId + "&payment=1";
        // Targets the released build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        MyApplication.mWxApi.sendReq(req);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches run the same query; with a pay type of "0" or "1" and a pending order id,
        // the query runs once, since the two types exclude each other.
        if ("0".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {//支付宝支付
            payResultQuery();
        }
        if ("1".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {//微信支付
            payResultQuery();
        }
    }

    /**
     * 支付状态查询
     */
    private void payResultQuery() {
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<PayResult> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        PayResult result = body.getResult();
                        if (result != null) {
                            // Only a status of "1" counts as paid; any other status is reported as
                            // cancelled or failed.
                            if (TextUtils.equals("1", result.getStatusInt())) {
                                showSuccessDialog();
                                ToastUtils.showShort("支付成功");
                            } else {
                                ToastUtils.showShort("用户取消支付/支付失败");
                            }
                        }
                    }
                }
                // Cleared whatever the outcome, so a later onResume does not query the same order
                // again.
                orderNum = null;
                paymentId = null;
            }

            @Override
            public void onError(Response<BaseEntity<PayResult>> response) {
                super.onError(response);
                // A failed query also drops the order id, so the result is not retried
                // automatically.
                paymentId = null;
                orderNum = null;
            }
        });
    }

    private void showSuccessDialog() {
        PhoneServiceSuccessDialog dialog = new PhoneServiceSuccessDialog(getActivity());
        dialog.setOnClickListener(new PhoneServiceSuccessDialog.OnClickListener() {
            @Override
            public void onOk() {
                // Only online consultation, type "3", leads to a chat; other services just close
                // the dialog.
                if (TextUtils.equals("3", serviceType)) {
                    if (lawyerIntro != null) {
                        // A user cannot chat with themself: when the lawyer's user id equals the
                        // current uid, a notice is shown and the dialog stays open.
                        if (TextUtils.equals(UserUtils.getInstance().getUid(), lawyerIntro.getUserId())) {
                            ToastUtils.showShort("无法聊天的对象");
                            return;
                        }
                        String accName = lawyerIntro.getAccid();
                        String name = lawyerIntro.getLawyerName();
                        if (TextUtils.isEmpty(name))
                            name = "姓名为空";
                        String headImg = lawyerIntro.getLawyerHeadimg();
                        try {
                            UserInfo userInfo = new UserInfo(accName, name, headImg);
                            IntentUtils.LawyerOnlineActivity(getActivity(), userInfo);
                        } catch (Exception e) {
                            ToastUtils.showShort(e.getMessage());
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }

            @Override
            public void onNo() {
            }
        });
        dialog.show();
    }


    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    private void loadData() {
        // Re-enables load-more before every request, since an earlier empty page may have switched
        // it off with finishLoadMoreWithNoMoreData.
        refreshLayout.resetNoMoreData();
        HttpUtils.getCaseTypeLawyer("" + pageNum, caseTypeId, "", new JsonCallback<BaseEntity<List<LawyerIntroBean>>>() {

            @Override
            public void onSuccess(Response<BaseEntity<List<LawyerIntroBean>>> response) {
                mLoading.dismiss();
                BaseEntity<List<LawyerIntroBean>> entity = response.body();
                if (TextUtils.equals("200", entity.getCode())) {
                    List<LawyerIntroBean> list = entity.getResult();
                    if (list != null && list.size() > 0) {
                        showEmpty(false);
                        // Page 1 replaces the list and later pages append to it; for example, page
                        // 2 with 10 rows after 10 rows on page 1 leaves 20.
                        if (pageNum == 1) {
                            lawyerList.clear();
                        }
                        lawyerList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page shows the empty view; an empty later page only marks
                        // that no more data exists.
                        if (pageNum == 1) {
                            lawyerList.clear();
                            showEmpty(true);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    ToastUtils.showShort(entity.getMsg());
                    // Steps back after a failed page so the next load-more asks for it again; for
                    // example, a failure at page 3 leaves pageNum at 2.
                    if (pageNum > 1) pageNum--;
                }
                // Both finish calls run because either a refresh or a load-more may have started
                // this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<List<LawyerIntroBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The empty view appears only when the first page fails; a failed later page keeps
                // the rows already shown.
                showEmpty(pageNum == 1);
                if (pageNum > 1) pageNum--;
            }
        });
    }


    private void showEmpty(boolean visible) {
        // Shows exactly one of the list and the empty view.
        recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
