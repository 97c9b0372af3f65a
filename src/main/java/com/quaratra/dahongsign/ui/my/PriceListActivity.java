/*
 * Shows a two-column grid of purchasable packages, lets the user pick an ordering subject and
 * accept the service agreement, and then opens an order confirmation screen for the chosen
 * package. Start-up calls autoRefresh, whose listener runs loadData to fill the grid, and
 * getSubjectList, which preselects a subject; the click handlers later read both results from
 * shared fields. The payment path runs showPaymentDialog and then postData, which hands off to
 * Alipay through a URI or to a WeChat mini program and records orderPayType and paymentId. When
 * the user comes back, onResume uses those fields to run payResultQuery once and opens the success
 * screen when the status is "1".
 */
package com.quaratra.dahongsign.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.CommonProtocolDialog;
import com.quaratra.dahongsign.dialog.PaymentDialog;
import com.quaratra.dahongsign.dialog.account.AccountDialogNew;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.entity.ProtocolBean;
import com.quaratra.dahongsign.entity.SignBuyBean;
import com.quaratra.dahongsign.entity.SignPurchaseResult;
import com.quaratra.dahongsign.event.RefreshViewEvent;
import com.quaratra.dahongsign.listener.OnClickListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.pay.PayCallback;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PriceListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.ll_account)
    public LinearLayout llAccount;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.tv_click)
    public TextView tvClick;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.iv_check)
    public ImageView ivCheck;
    @BindView(R.id.tv_policy)
    public TextView tvPolicy;
    @BindView(R.id.ll_check)
    public LinearLayout llCheck;
    @BindView(R.id.tv_to_protocol)
    public TextView tvToProtocol;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * mList is the adapter's backing list: loadData clears and refills this same instance and then
     * calls notifyDataSetChanged.
     */
    private PriceListAdapter mAdapter;
    private List<SignBuyBean> mList;
    /**
     * The selected ordering subject stays null until getSubjectList finds a match or the user
     * picks one in AccountDialogNew. tv_ok refuses to go on while it is null.
     */
    private SubjectBean subjectBean;
    /**
     * Replaced wholesale by the server result in getSubjectList, so it may become null if the
     * result is null. ll_account checks for that before opening the dialog.
     */
    private List<SubjectBean> listSubject = new ArrayList<>();
    /**
     * Agreement consent, always mirrored into ivCheck's selected state.
     */
    private boolean isChecked = false;
    /**
     * Index into mList that goToConfirm takes from the adapter. The payment dialog and
     * payResultQuery read the package at this index.
     */
    private int mCurPos;
    /**
     * Comes from the "enterpriseId" intent extra. The value "mine" is turned into an empty string
     * and sets isMine instead.
     */
    private String enterpriseId;
    private boolean isMine = false;
    /**
     * Stays 1 here, so each loadData call fetches the first page.
     */
    private int pageNum = 1;
    private String TAG = "PriceListActivity";

    /**
     * Success posts a RefreshViewEvent, shows the message and starts PurchaseSucceededActivity.
     */
    PayCallback mPayCallback = new PayCallback() {
        @Override
        public void onSuccess(String data) {
            Log.i(TAG, "onSuccess: " + data);
            EventBus.getDefault().post(new RefreshViewEvent(null, "0"));
            // The 500 ms delay means this screen closes only after startActivity below has been
            // issued for the success screen.
            new Handler().postDelayed(() -> finish(), 500);
            ToastUtils.showShort(data);
            startActivity(new Intent(mCtx, PurchaseSucceededActivity.class));
        }

        @Override
        public void onSuccess(String data, String resultStatus) {
            System.out.println("url = " + data + ", type = " + resultStatus);
            if (TextUtils.equals(resultStatus, "3")) {
            }
        }

        @Override
        public void onFailed(String error) {
            ToastUtils.showShort(error);
        }
    };

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();

        // The handle kept here is what payWX sends its mini-program request through.
        wxapi = WXAPIFactory.createWXAPI(mCtx, "WECHAT_APP_ID");

        mList = new ArrayList<>();
        // Two columns per row. Load-more is disabled, so only pull-to-refresh calls loadData.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mAdapter = new PriceListAdapter(mList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Syncs the checkbox image with the initial false consent.
        ivCheck.setSelected(isChecked);
    }

    @Override
    protected void initData() {
        // Triggers the OnRefreshListener set in initView, so the package list is loaded by
        // loadData rather than called here directly.
        refreshLayout.autoRefresh();
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        // "mine" means no subject is preselected: isMine skips the matching loop in
        // getSubjectList, and the user must choose one.
        if (TextUtils.equals("mine", enterpriseId)) {
            isMine = true;
            enterpriseId = "";
        }
        getSubjectList();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any value posted on "refresh" closes this screen. postData posts "1" on this key once a
        // payment order has been created.
        LiveDataBus.get().with("refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
    }

    private void getSubjectList() {
        HttpUtils.getSubjectList(new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<SubjectBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        listSubject = body.getResult();
                        if (listSubject != null && listSubject.size() > 0) {

                            // Picks the first subject whose enterpriseId equals the extra. If the
                            // extra is null or empty, it picks the first one with defaultSubject
                            // "1". For example, extra "" and subjects with defaultSubject
                            // "0","1","1" select index 1.
                            if (!isMine) {
                                for (int i = 0; i < listSubject.size(); i++) {
                                    if (TextUtils.isEmpty(enterpriseId)) {
                                        if (TextUtils.equals("1", listSubject.get(i).defaultSubject)) {
                                            subjectBean = listSubject.get(i);
                                            break;
                                        }
                                    } else {
                                        if (TextUtils.equals(enterpriseId, listSubject.get(i).enterpriseId)) {
                                            subjectBean = listSubject.get(i);
                                            break;
                                        }
                                    }
                                }
                            }

                            // With no match, or with isMine, subjectBean stays null and tvAccount
                            // keeps its layout text.
                            if (subjectBean != null) {
                                subjectBean.isCheck = true;
                                tvAccount.setText(subjectBean.sujectName);
                            }
                        }
                    }
                }
            }
        });
    }

    private void loadData() {
        // Clears any no-more-data state left by an earlier load.
        refreshLayout.resetNoMoreData();
        HttpUtils.signPurchaseList(pageNum + "", new JsonCallback<BaseEntity<SignPurchaseResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SignPurchaseResult>> response) {
                disMissDialog();
                BaseEntity<SignPurchaseResult> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    SignPurchaseResult result = body.getResult();
                    if (result != null) {
                        List<SignBuyBean> list = result.records;
                        if (list != null && list.size() > 0) {
                            showEmpty(false);
                            // On page 1 the old items are dropped first, so a refresh replaces the
                            // grid instead of appending to it.
                            if (pageNum == 1) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows emptyView. An empty later page only ends
                            // load-more.
                            if (pageNum == 1) {
                                mList.clear();
                                showEmpty(true);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
                // Both finish calls run on every outcome, including a non-"200" code, so the
                // refresh spinner always stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<SignPurchaseResult>> response) {
                // A failed first page shows the empty view. A later page keeps the items already
                // shown.
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pageNum == 1) {
                    showEmpty(true);
                } else {
                    showEmpty(false);
                }
            }
        });
    }

    private void showEmpty(boolean isShow) {
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Accepting the dialog records consent and continues straight to goToConfirm, so the user does
     * not need to tap tv_ok again. Dismissing changes nothing.
     */
    private void showProtocolDialog() {
        List<ProtocolBean> listProtocol = new ArrayList<>();
        ProtocolBean bean = new ProtocolBean();
        bean.name = "《服务协议》";
        bean.url = "/agreement.html";
        listProtocol.add(bean);
        CommonProtocolDialog dialog = new CommonProtocolDialog(mCtx, "", "请先阅读并同意《服务协议》", "确认", listProtocol);
        dialog.setOnClickListener(new CommonProtocolDialog.OnClickListener() {
            @Override
            public void onOk() {
                isChecked = true;
                ivCheck.setSelected(true);
                goToConfirm();
            }

            @Override
            public void onNo() {

            }
        });
        dialog.show();
    }

    @OnClick({R.id.iv_back, R.id.ll_account, R.id.tv_ok, R.id.iv_check, R.id.tv_to_protocol})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_check:
                isChecked = !isChecked;
                ivCheck.setSelected(isChecked);
                break;
            case R.id.tv_to_protocol:
                // Opens the same "/agreement.html" page that showProtocolDialog lists.
                IntentUtils.IntentToCommonWebView(PriceListActivity.this, true, false, R.color.CE8_3C_3C2, true, "/agreement.html");
                break;
            // Without any loaded subjects, tapping does nothing. A pick in the dialog replaces
            // subjectBean and its shown name.
            case R.id.ll_account:
                if (listSubject != null && listSubject.size() > 0) {
                    AccountDialogNew dialog = new AccountDialogNew(this, subjectBean, listSubject);
                    dialog.show();
                    dialog.setOnCheckListener(new AccountDialogNew.OnCheckListener() {
                        @Override
                        public void onCheck(SubjectBean bean) {
                            subjectBean = bean;
                            tvAccount.setText(subjectBean.sujectName);
                        }
                    });
                }
                break;
            // Checks run in this order: a subject is required first, then consent. Missing consent
            // opens the agreement dialog instead of proceeding.
            case R.id.tv_ok:
                if (subjectBean == null) {
                    ToastUtils.showShort("请选择订购主体");
                    return;
                }
                if (!isChecked) {
                    showProtocolDialog();
                    return;
                }
                goToConfirm();
                break;
        }
    }

    /**
     * Does nothing while the grid is empty. Otherwise it stores the adapter's selected position in
     * mCurPos and passes the chosen subject's enterpriseId and that package on.
     */
    private void goToConfirm() {
        if (mList != null && mList.size() > 0) {
            mCurPos = mAdapter.getCurPos();
            IntentUtils.OrderConfirmActivity(mCtx, subjectBean.enterpriseId, mList.get(mCurPos));
        }
    }


    /**
     * Asks the user to confirm the shown subject name and opens the payment dialog on confirm.
     */
    private void showSubjectDialog() {
        CommonDialog dialog = new CommonDialog(mCtx, "提示", "当前购买的主体：" + subjectBean.sujectName + "\n请确认主体后再购买", "确定");
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                showPaymentDialog();
            }

            @Override
            public void onNo() {

            }
        });
        dialog.show();
    }

    /**
     * Position 0 and 1 both call postData with the position as the pay type ("0" Alipay, "1"
     * WeChat) and the id of the package at mCurPos. Other positions do nothing.
     */
    private void showPaymentDialog() {
        PaymentDialog paymentDialog = new PaymentDialog(mCtx);
        paymentDialog.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    postData(String.valueOf(position), mList.get(mCurPos).id);
                }
                if (position == 1) {
                    postData(String.valueOf(position), mList.get(mCurPos).id);
                }

            }
        });
        paymentDialog.show();
    }


    /**
     * Set by postData and read in onResume and payResultQuery. paymentId holds the userOrderId to
     * query, and payOrderNum the order number passed to the success screen.
     */
    String paymentId;
    String payOrderNum;
    private String orderPayType;

    private void postData(String payType, String id) {
        // Stored before the request so that onResume knows which channel to query when the user
        // returns from the payment app.
        this.orderPayType = payType;
        mLoading.show();
        HttpUtils.paySignPurchase(payType, id, subjectBean.enterpriseId, subjectBean.sujectType, addressName, "", new JsonCallback<BaseEntity<PayInfoEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayInfoEntity>> response) {
                disMissDialog();
                BaseEntity<PayInfoEntity> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    PayInfoEntity result = body.getResult();
                    if (result != null) {
                        // Posting "1" here also reaches this screen's own "refresh" observer from
                        // initListener.
                        LiveDataBus.get().with("refresh", String.class).postValue("1");
                        payOrderNum = result.getOrderNum();
                        PaymentDateEntity paymentDate = result.paymentDate;
                        if ("0".equals(payType)) {
                            // 支付宝
                            paymentId = result.userOrderId;
                            // Without paymentDate or its expend part, nothing is launched, but
                            // paymentId is already set for the query in onResume.
                            if (!(paymentDate == null || paymentDate.getExpend() == null)) {
                                String expend = paymentDate.getExpend().getQrcode_url();
                                // The qrcode URL is URL-encoded and appended as the qrcode
                                // parameter of an alipays: URI. If encoding throws, the raw qrcode
                                // URL is launched instead.
                                try {
                                    expend = "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(expend, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(expend));//跳转支付宝的地址
                                startActivity(intent);
                            }
                        } else {
                            // 微信
                            paymentId = result.userOrderId;
                            // For WeChat the payment runs in a mini program that receives
                            // userOrderId in its path.
                            payWX(result.userOrderId);
                        }
                    } else {
                        ToastUtils.showShort("支付参数异常，支付失败");
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<PayInfoEntity>> response) {
                super.onError(response);
                disMissDialog();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * Clears the order number and pay type so that onResume no longer finds a channel to query.
     */
    private void setNull() {
        payOrderNum = null;
        orderPayType = null;
    }

    private IWXAPI wxapi;

    /**
     * Builds a WXLaunchMiniProgram request whose path carries the userOrderId and payment=1, and
     * sends it through wxapi from initView.
     */
    private void payWX(String userOrderId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID";// 填小程序原始id
        req.path = "pages/login/login?userOrderId=" + userOrderId + "&payment=1";//拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        req.miniprogramType = 0;// 0是正式版、1是测试版、2是体验版
        wxapi.sendReq(req);
    }

    /**
     * Runs on every return to this screen, including after the Alipay or WeChat app. A query is
     * made only while both a pay type and a paymentId are set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 支付宝交易结果查询
        if ("0".equals(orderPayType)) {
            if (!TextUtils.isEmpty(paymentId)) {
                payResultQuery();// 支付查询
            }
        }
        // 微信交易结果查询
        if ("1".equals(orderPayType)) {
            if (!TextUtils.isEmpty(paymentId)) {
                payResultQuery();// 支付查询
            }
        }

    }

    /**
     * Queries the order by paymentId. Both callbacks then clear paymentId, so each payment is
     * queried at most once per resume.
     */
    private void payResultQuery() {
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<PayResult> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        PayResult payResult = body.getResult();
                        if (payResult != null) {
                            // Only status "1" counts as paid. Any other status shows a cancelled
                            // or failed message.
                            if (TextUtils.equals("1", payResult.getStatusInt())) {
                                finish();
                                // payOrderNum is read here before it is cleared below. The success
                                // screen gets the sign count and money of the package at mCurPos.
                                IntentUtils.purchaseSucceededActivity(PriceListActivity.this, "", mList.get(mCurPos).signNum, mList.get(mCurPos).money, payOrderNum);
                            } else {
                                ToastUtils.showShort("用户取消支付/支付失败");
                            }
                        }
                    }
                }
                paymentId = null;
                payOrderNum = null;
            }

            @Override
            public void onError(Response<BaseEntity<PayResult>> response) {
                super.onError(response);
                paymentId = null;
                payOrderNum = null;
            }
        });
    }

    /**
     * Layout that BaseActivity inflates for this screen, and that PriceListActivity_ViewBinding
     * looks up ids in.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_price_list;
    }
}
