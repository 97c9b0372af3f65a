/*
 * Shows a paged, pull-to-refresh list of lawyers filtered by searchTag and handles the actions
 * started from each row. initView wires the adapter's row, child-view and payment callbacks plus
 * the refresh listeners. initData, refresh and load-more all call loadData, which uses pageNo to
 * choose between replacing and appending records and rolls pageNo back on failure. A payment
 * started from a row stores orderPayType, paymentId, serviceType and the chosen lawyer, then
 * leaves the app. onResume uses those fields to query the result, and a confirmed payment opens a
 * dialog that may lead to chat.
 */
package com.quaratra.dahongsign.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.UserUtils;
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

@SuppressLint("WrongConstant")
public class LawyerListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private LawyerAdapter mAdapter;
    List<LawyerIntroBean> listData = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page currently requested: 1 means the list is replaced, higher values append to it.
     */
    int pageNo = 1;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * Order number from the last payment started; cleared once the result query replies.
     */
    String orderNum;

    /**
     * Set by gotoPay. Only "0" and "1" make onResume run a result query.
     */
    private String orderPayType;
    /**
     * Order id used for the result query. It is set only on the gotoPay branches that actually
     * leave the app, and reset when the query replies.
     */
    String paymentId;
    /**
     * Lawyer from the row whose payment was started; the success dialog reads it to open chat.
     */
    private LawyerIntroBean lawyerIntro;
    /**
     * Service type of the current payment; "3" makes the success dialog open chat.
     */
    private String serviceType = "";

    /**
     * Filter sent with each lawyer query; it is null when the fragment is built with the
     * no-argument constructor.
     */
    private String searchTag;

    /**
     * The platform recreates fragments through this constructor, and searchTag then stays null.
     */
    public LawyerListFragment() {
    }

    public LawyerListFragment(String searchTag){
        this.searchTag = searchTag;
    }

    /**
     * refreshLayout must already be bound when this is called. autoRefresh fires onRefresh, which
     * resets pageNo to 1 and reloads using the new tag.
     */
    public void setSearchTag(String searchTag){
        this.searchTag = searchTag;
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        super.initView();
        mAdapter = new LawyerAdapter(getActivity(), listData);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                final LawyerIntroBean data = (LawyerIntroBean) baseQuickAdapter.getItem(i);
                if(data != null){
                    // Tapping a row opens the lawyer detail screen for that lawyer's id.
                    IntentUtils.lawyerDetailActivity(getActivity(),data.getId());
                }

            }
        });
        // Child clicks fire only for ids registered here. Both the online area and the price label
        // lead to chat.
        mAdapter.addChildClickViewIds(R.id.ll_online,R.id.tv_price);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // A guest is sent to login and the tap is dropped; it is not resumed after login.
                if(!UserUtils.getInstance().isLogin()){
                    IntentUtils.loginActivity(getActivity());
                    return;
                }
                final LawyerIntroBean lawyerIntroBean = (LawyerIntroBean) baseQuickAdapter.getItem(i);
                if(lawyerIntroBean != null){
                    CommonUtils.gotoChat(getActivity(),lawyerIntroBean.getUserId(),lawyerIntroBean.getAccid(),lawyerIntroBean.getLawyerName(),lawyerIntroBean.getLawyerHeadimg());
                }
            }
        });
        // The adapter reports the server's payment-order reply here. The row's lawyer is stored
        // first because the success dialog reads it later.
        mAdapter.setOnPaymentClickListener(new LawyerAdapter.OnPaymentClickListener() {
            @Override
            public void onPaymentClick(String payType, BaseEntity<PayInfoEntity> entity,String serType,LawyerIntroBean lawyerIntroBean) {
                lawyerIntro = lawyerIntroBean;
                gotoPay(payType,entity,serType);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo advances before the request. On failure loadData lowers it again, so the
                // next load-more retries the same page.
                pageNo ++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    private void loadData(){
        // pageNo is sent as a string, and the third argument is always empty here.
        HttpUtils.getChoicenessSignLawyer(pageNo+"",searchTag,"",new JsonCallback<BaseEntity<ListBean<LawyerIntroBean>>>(){
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LawyerIntroBean>>> response) {
                if(response.isSuccessful()){
                    BaseEntity<ListBean<LawyerIntroBean>> entity = response.body();
                    // Only code "200" counts as success; any other code shows the server's
                    // message.
                    if(TextUtils.equals("200",entity.getCode())){
                        List<LawyerIntroBean> records = entity.getResult() != null ? entity.getResult().getRecords() : null;
                        // A non-empty page 1 replaces the list; a non-empty page 3 is appended
                        // after pages 1 and 2.
                        if(records != null && records.size() > 0){
                            showEmpty(false);
                            if(pageNo == 1){
                                listData.clear();
                            }
                            listData.addAll(records);
                        }else{
                            // An empty first page clears the list and shows the empty view. An
                            // empty later page keeps the loaded rows and marks the end, which
                            // stops further load-more.
                            if(pageNo == 1){
                                listData.clear();
                                showEmpty(true);
                            }else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }else{
                        ToastUtils.showShort(entity.getMsg());
                        // This undoes the load-more increment so the failed page is requested
                        // again; pageNo never drops below 1.
                        if (pageNo > 1) pageNo--;
                    }
                    // Both finish calls run in either mode, because refresh and load-more share
                    // this one callback.
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<LawyerIntroBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page shows the empty view, while a failed later page leaves the
                // loaded rows visible.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }

    /**
     * The list and the empty view are always given opposite visibility.
     */
    private void showEmpty(boolean isShow){
        recyclerView.setVisibility(isShow?View.GONE:View.VISIBLE);
        emptyView.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    /**
     * 调取第三方支付
     * @param orderPayType 支付方式
     * @param entity
     */
    private void gotoPay(String orderPayType, BaseEntity<PayInfoEntity> entity,String serType) {
        // The pay type alone never starts a query. onResume also needs paymentId, which is set
        // only below, on the paths that leave the app.
        this.orderPayType = orderPayType;
        serviceType = serType;
        if (TextUtils.equals("200", entity.getCode())) {
            PayInfoEntity result = entity.getResult();
            if (result != null) {
                orderNum = result.getOrderNum();
                PaymentDateEntity paymentDate = result.paymentDate;
                // "0" takes the deep-link branch. Any other value, including null, goes to the
                // mini-program branch.
                if ("0".equals(orderPayType)) {
                    //支付宝
                    if (paymentDate != null && paymentDate.getExpend() != null) {

                        // paymentId is set before leaving the app, so onResume can query this
                        // order when the user returns.
                        paymentId = result.userOrderId;

                        String qrcode_url = paymentDate.getExpend().getQrcode_url();
                        try {
                            // The QR URL is URL-encoded so it travels as one query parameter
                            // inside the deep link.
                            qrcode_url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(qrcode_url,"UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(qrcode_url);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                } else {
                    //微信
                    paymentId = result.userOrderId;
                    // The user order id is placed into the mini-program page path.
                    payWX(result.userOrderId);
                }
            } else {
                ToastUtils.showShort("支付参数异常，支付失败");
            }
        } else {
            ToastUtils.showShort(entity.getMsg());
        }
    }

    /**
     * 调取微信小程序支付
     */
    private void payWX(String userOrderId) {
        // Builds a request for the WeChat SDK to open the release build of a mini-program at its
        // login page. The order id and payment=1 are passed as query parameters.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "WX_MINI_PROGRAM_ORIGINAL_ID"; // 小程序原始id
        req.path = "pages/login/login?userOrderId=" + userOrderId + "&payment=1";  // 小程序路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // The result is never read from this call; the payment status comes only from
        // payResultQuery in onResume.
        MyApplication.mWxApi.sendReq(req);
    }


    /**
     * Runs on every return to the foreground, including coming back from the payment app. Both pay
     * types run the same query, and only while paymentId is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ("0".equals(orderPayType)) {
            if (!TextUtils.isEmpty(paymentId)) {
                //第三支付查询
                payResultQuery();
            }
        }
        if ("1".equals(orderPayType)) {
            if (!TextUtils.isEmpty(paymentId)) {
                //第三支付查询
                payResultQuery();
            }
        }
    }

    /**
     * Asks the server for the status of paymentId. Status "1" means paid and opens the success
     * dialog; any other status shows a failure toast.
     */
    private void payResultQuery(){
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if(response.isSuccessful()){
                    BaseEntity<PayResult> entity = response.body();
                    if(TextUtils.equals("200",entity.getCode())){
                        PayResult result = entity.getResult();
                        if (result != null) {
                            if (TextUtils.equals("1", result.getStatusInt())) {
                                showSuccessDialog();
                                ToastUtils.showShort("支付成功");
                            } else {
                                ToastUtils.showShort("用户取消支付/支付失败");
                            }
                        }
                    }
                }
                // Both ids are cleared whatever the outcome, so a later resume does not query the
                // same payment again.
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

    /**
     * 显示成功弹窗
     */
    private void showSuccessDialog(){
        // The OK action depends on serviceType and lawyerIntro, both taken from the payment that
        // just succeeded.
        final PhoneServiceSuccessDialog dialog = new PhoneServiceSuccessDialog(getActivity());
        dialog.setOnClickListener(new PhoneServiceSuccessDialog.OnClickListener() {
            @Override
            public void onOk() {
                if(TextUtils.equals("3",serviceType)){
                    //跳转聊天界面
                    if(lawyerIntro != null){
                        // Chat is refused when the logged-in user is that same lawyer.
                        if(TextUtils.equals(UserUtils.getInstance().getUid(),lawyerIntro.getUserId())){
                            ToastUtils.showShort("无法聊天的对象");
                            return;
                        }
                        String accid = lawyerIntro.getAccid();
                        String lawyerName = lawyerIntro.getLawyerName();
                        if(TextUtils.isEmpty(lawyerName)){
                            // An empty name is replaced by a fixed placeholder before UserInfo is
                            // built.
                            lawyerName = "姓名为空";
                        }
                        String lawyerHeadimg = lawyerIntro.getLawyerHeadimg();

                        // Any exception from building UserInfo or opening the chat screen is
                        // printed, and the dialog still closes.
                        try {
                            UserInfo u = new UserInfo(accid,lawyerName,lawyerHeadimg);
                            IntentUtils.LawyerOnlineActivity(getActivity(),u);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                }else{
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
    public int initLayoutId() {
        // This layout must supply recycler_view, refresh_layout and empty_view for the bindings.
        return R.layout.layout_list;
    }
}
