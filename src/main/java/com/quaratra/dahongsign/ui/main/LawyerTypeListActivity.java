/*
 * Shows a paged list of lawyers for the case type passed in the intent, loading each page for that
 * type and the intent's address into lawyerList behind a LawyerAdapter. Pull-to-refresh resets
 * pageNum to 1 and load-more advances it; loadData replaces or extends the list depending on
 * pageNum, and steps pageNum back when a later page fails. Row taps open lawyer details or, after
 * a login check, a chat. The adapter's payment callback goes to gotoPay, which opens an alipays
 * link or a WeChat mini program and stores paymentId. onResume then queries that paymentId, and a
 * paid result shows a dialog whose OK button can open an online chat with the stored lawyer.
 */
package com.quaratra.dahongsign.ui.main;

import android.content.Intent;
import android.net.Uri;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.PhoneServiceSuccessDialog;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class LawyerTypeListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    /**
     * Taken from the intent's CaseTypeBean in initView and sent with every page request.
     */
    String caseTypeId = "";
    /**
     * Handed to lawyerAdapter in initLawyer; loadData changes it in place and then calls
     * notifyDataSetChanged.
     */
    List<LawyerIntroBean> lawyerList = new ArrayList<>();

    private LawyerAdapter lawyerAdapter;
    /**
     * 1-based page index sent to the server. onRefresh resets it to 1 and onLoadMore raises it
     * before the request, while a failed later page lowers it again so the next load-more retries
     * the same page.
     */
    private int pageNum = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_type_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        // A CaseTypeBean under the "ser" extra is required, since its name is read right away. The
        // "address" extra is stored as is and sent with every page request.
        CaseTypeBean caseTypeBean = (CaseTypeBean) getIntent().getSerializableExtra("ser");
        mAddress = getIntent().getStringExtra("address");
        tvTitle.setText(caseTypeBean.getCaseTypeName());
        tvSubTitle.setText(caseTypeBean.getCaseTypeName() +"类律师");
        caseTypeId = caseTypeBean.getId();
        initLawyer();
    }

    private void initLawyer(){
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        lawyerAdapter = new LawyerAdapter(mCtx,lawyerList);
        recyclerView.setAdapter(lawyerAdapter);
        // Tapping a row opens the detail page for that lawyer's id; a null item is ignored.
        lawyerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LawyerIntroBean lawyerItem = (LawyerIntroBean) adapter.getItem(position);
                if (lawyerItem != null) {
                    IntentUtils.lawyerDetailActivity(LawyerTypeListActivity.this, lawyerItem.getId());
                }
            }
        });
        // Only clicks on the ll_online child reach the listener below. It sends a guest to login;
        // otherwise it opens a chat with the lawyer's user id, accid, name and head image.
        lawyerAdapter.addChildClickViewIds(R.id.ll_online);
        lawyerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!mUtils.isLogin()) {
                    IntentUtils.loginActivity(LawyerTypeListActivity.this);
                    return;
                }
                LawyerIntroBean lawyerIntroBean = (LawyerIntroBean) adapter.getItem(position);
                if (lawyerIntroBean != null) {
                    CommonUtils.gotoChat(LawyerTypeListActivity.this, lawyerIntroBean.getUserId(), lawyerIntroBean.getAccid(), lawyerIntroBean.getLawyerName(), lawyerIntroBean.getLawyerHeadimg());
                }
            }
        });
        // The adapter makes the payment request and passes back its result. The chosen lawyer is
        // kept in lawyerIntro so showSuccessDialog can open a chat with them once payment
        // succeeds.
        lawyerAdapter.setOnPaymentClickListener(new LawyerAdapter.OnPaymentClickListener() {
            @Override
            public void onPaymentClick(String orderPayType, BaseEntity<PayInfoEntity> payInfoResult,String serviceType,LawyerIntroBean lawyerIntroBean) {
                lawyerIntro = lawyerIntroBean;
                gotoPay(orderPayType, payInfoResult,serviceType);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });

    }

    @Override
    protected void initData() {
        // First load: pageNum is still 1 here, so the result replaces the list.
        loadData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }




    private String mAddress;
    /**
     * Requests page pageNum for caseTypeId and mAddress. On code "200" a non-empty page replaces
     * the list when pageNum is 1 and is appended otherwise. An empty page 1 clears the list and
     * shows the empty view, while an empty later page marks the end of the data. For example, if
     * pages 1 and 2 have loaded and load-more gets an empty list for page 3, pageNum stays at 3
     * and the footer shows that there is no more data.
     */
    private void loadData() {

        // Clears an earlier no-more-data state so that load-more works again, for example on a
        // refresh after the end of the list was reached.
        refreshLayout.resetNoMoreData();
        HttpUtils.getCaseTypeLawyer(pageNum + "", caseTypeId, mAddress, new JsonCallback<BaseEntity<List<LawyerIntroBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<LawyerIntroBean>>> response) {
                disMissDialog();
                BaseEntity<List<LawyerIntroBean>> allResult = response.body();
                if (TextUtils.equals(allResult.getCode(), "200")) {
                    List<LawyerIntroBean> result = allResult.getResult();
                    if (result != null && result.size() > 0) {
                        showEmpty(false);
                        if (pageNum == 1) {
                            lawyerList.clear();
                        }
                        lawyerList.addAll(result);
                        lawyerAdapter.notifyDataSetChanged();
                    } else {
                        if (pageNum == 1) {
                            // The adapter is not notified of this clear; showEmpty hides the
                            // RecyclerView instead.
                            lawyerList.clear();
                            showEmpty(true);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A non-200 code shows the server message and undoes the load-more step so the
                    // same page is requested next time. pageNum never drops below 1.
                    ToastUtils.showShort(allResult.getMsg());
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
                // Both finish calls run after every response, since it may answer either a refresh
                // or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<List<LawyerIntroBean>>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On a network error the empty view appears only for page 1, and rows already in
                // lawyerList stay there. A failed later page leaves the list visible.
                showEmpty(pageNum == 1);
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });

    }

    /**
     * Shows exactly one of the list and the empty view.
     */
    private void showEmpty(boolean isShow) {
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        empty_view.setVisibility(isShow ? View.VISIBLE:View.GONE);
    }


    /**
     * Payment state set by gotoPay before the app leaves for the payment app. onResume and
     * showSuccessDialog read it again.
     */
    private LawyerIntroBean lawyerIntro;
    private String serviceType = "";
    private String orderPayType;
    String orderNum;
    String paymentId;
    /**
     * Acts only on code "200" with a non-null PayInfoEntity and otherwise shows an error toast.
     * For order pay type "0" it opens the QR code URL from paymentDate's expend data through an
     * alipays link, and sets paymentId only when that data is present. Any other type stores
     * userOrderId as paymentId and starts the mini program.
     */
    private void gotoPay(String orderPayType, BaseEntity<PayInfoEntity> payInfoResult,String serviceType) {
        this.orderPayType = orderPayType;
        this.serviceType = serviceType;
        if (TextUtils.equals(payInfoResult.getCode(), "200")) {
            PayInfoEntity payInfoEntity = payInfoResult.getResult();
            if (payInfoEntity != null) {
                orderNum = payInfoEntity.getOrderNum();
                PaymentDateEntity paymentDate = payInfoEntity.paymentDate;
                if ("0".equals(orderPayType)) {
                    if (paymentDate != null && paymentDate.getExpend() != null) {
                        paymentId = payInfoEntity.userOrderId;
                        String qrcodeUrl = paymentDate.getExpend().getQrcode_url();

                        try {
                            // The QR code URL is URL-encoded as UTF-8 and becomes the qrcode
                            // parameter of an alipays scheme link, which the VIEW intent below
                            // opens.
                            qrcodeUrl = "alipays://platformapi/startapp?saId=10000007&" +
                                    "qrcode=" + URLEncoder.encode(qrcodeUrl, "UTF-8");

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(qrcodeUrl);
                        intent.setData(uri);
                        startActivity(intent);

                    }
                } else {
                    paymentId = payInfoEntity.userOrderId;
                    payWX(payInfoEntity.userOrderId);
                }
            } else {
                ToastUtils.showShort("支付参数异常，支付失败");
            }
        } else {
            ToastUtils.showShort(payInfoResult.getMsg());
        }
    }


    /**
     * Opens the release build of the mini program at its login page through the shared
     * MyApplication.mWxApi. userOrderId and payment=1 are passed as query parameters.
     */
    private void payWX(String userOrderId) {

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // 跳转页面并传参数
        req.path = "pages/login/login?userOrderId=" + userOrderId+"&payment=1";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        MyApplication.mWxApi.sendReq(req);
    }

    /**
     * Also runs on first start. paymentId stays empty until gotoPay sets it, so a result query
     * runs only for a pending payment of type "0" or "1".
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 从支付页面返回后查询支付结果
        if ("0".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }

        if ("1".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
            payResultQuery();
        }
    }
    /**
     * On OK with serviceType "3", it opens the online chat with lawyerIntro's accid, name and head
     * image, putting a fixed name in place of an empty one. It refuses when the lawyer's user id
     * matches the current user's uid. With any other service type OK only dismisses.
     */
    private void showSuccessDialog() {
        PhoneServiceSuccessDialog phoneServiceSuccessDialog = new PhoneServiceSuccessDialog(mCtx);
        phoneServiceSuccessDialog.setOnClickListener(new PhoneServiceSuccessDialog.OnClickListener() {
            @Override
            public void onOk() {
                if (TextUtils.equals("3",serviceType)) {
                    if (lawyerIntro != null) {
                        if (TextUtils.equals(UserUtils.getInstance().getUid(),lawyerIntro.getUserId())){
                            ToastUtils.showShort("无法聊天的对象");
                            return;
                        }
                        String accid = lawyerIntro.getAccid();
                        String lawyerName = lawyerIntro.getLawyerName();
                        if (TextUtils.isEmpty(lawyerName)) {
                            lawyerName = "姓名为空";
                        }
                        String lawyerHeadimg = lawyerIntro.getLawyerHeadimg();
                        try {
                            UserInfo info = new UserInfo(accid, lawyerName, lawyerHeadimg);
                            IntentUtils.LawyerOnlineActivity(mCtx, info);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        disMissDialog();
                    }
                } else {
                    disMissDialog();
                }
            }

            @Override
            public void onNo() {

            }
        });
        phoneServiceSuccessDialog.show();
    }



    /**
     * Asks the server for the result of paymentId. Status "1" shows the success dialog and a
     * toast; any other status shows a failure toast. paymentId and orderNum are cleared after
     * every response, successful or not, so later onResume calls do not query the same payment
     * again.
     */
    private void payResultQuery() {
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<PayResult> payResultEntityBaseEntity = response.body();
                    if (TextUtils.equals(payResultEntityBaseEntity.getCode(), "200")) {
                        PayResult payResultEntity = payResultEntityBaseEntity.getResult();
                        if (payResultEntity != null) {
                            if (TextUtils.equals("1", payResultEntity.getStatusInt())) {
                                showSuccessDialog();
                                ToastUtils.showShort("支付成功");
                            } else {
                                ToastUtils.showShort("用户取消支付/支付失败");
                            }
                        }
                    }
                }
                orderNum = null;
                paymentId = null;

            }

            @Override
            public void onError(Response<BaseEntity<PayResult>> response) {
                super.onError(response);
                paymentId = null;
                orderNum = null;
            }
        });
    }
}
