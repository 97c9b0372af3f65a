/*
 * Shows a lawyer-finding screen with a 4-column grid of case types and a list of recommended
 * lawyers. Both are loaded from the server, and the lawyer list is filtered by a city the user
 * picks. Picking a city stores its name in address, which is sent with the lawyer query and passed
 * to the case-type list screen. A payment click in the lawyer adapter goes to gotoPay, which opens
 * an Alipay scheme URL or a WeChat mini program and records paymentId. The next onResume then
 * queries the payment result, clears the ids and, on success, shows a dialog that can open a chat
 * with the stored lawyer.
 */
package com.quaratra.dahongsign.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.PhoneServiceSuccessDialog;
import com.quaratra.dahongsign.dialog.lawyertype.LawyerTypeDialog;
import com.quaratra.dahongsign.entity.CityBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.listener.OnClickListener;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：找律师</p>
 */
public class FindLawyerActivity extends BaseActivity {

    /**
     * Created in initView. payWX sends the mini-program launch request through it, so it must
     * exist before any payment click.
     */
    private IWXAPI wxapi;
    /**
     * The adapters are built on these same list instances, so every update mutates the list in
     * place and then calls notifyDataSetChanged instead of replacing the field.
     */
    private List<CaseTypeBean> typeList = new ArrayList<>();
    private List<CityBean> cityList = new ArrayList<>();
    private List<LawyerIntroBean> lawyerList = new ArrayList<>();

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_location_name)
    public TextView tvLocationName;
    @BindView(R.id.ll_location)
    public LinearLayout llLocation;
    @BindView(R.id.et_content)
    public TextView etContent;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ll_all)
    public LinearLayout llAll;
    @BindView(R.id.recycler_view_type)
    public RecyclerView recyclerViewType;
    @BindView(R.id.ll_lawyer_type)
    public LinearLayout llLawyerType;
    @BindView(R.id.recycler_view_recommend)
    public RecyclerView recyclerViewRecommend;
    @BindView(R.id.ll_lawyer_recommend)
    public LinearLayout llLawyerRecommend;
    /**
     * Index into cityList of the last city picked; the picker reopens there. It starts at 0, so
     * the first picker opens on the first city.
     */
    private int cityPosition;
    private FindLawyerTypeAdapter typeAdapter;
    private LawyerAdapter lawyerAdapter;
    /**
     * Set by gotoPay from the adapter's payment click. Per the comments in onResume, "0" means
     * Alipay and "1" means WeChat, and onResume only acts on those two values.
     */
    private String orderPayType;
    String orderNum;
    /**
     * A non-empty value means a payment is waiting for a result check on the next onResume. Both
     * payResultQuery callbacks set it back to null.
     */
    String paymentId;
    /**
     * The lawyer whose payment was started. showSuccessDialog uses it to open the chat after an
     * online-consult payment succeeds.
     */
    private LawyerIntroBean lawyerIntro;
    private String serviceType = "";
    /**
     * City name from the picker. It stays empty until a city is chosen, so the first lawyer query
     * and the type-list screens get an empty address.
     */
    private String address = "";
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        // The API handle has to exist before payWX can send a request.
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WX_APP_ID");

        // Both adapters and their listeners are set up here so that the network callbacks started
        // from initData have adapters to notify.
        initType();
        initLawyer();
    }

    private void initLawyer() {
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(mCtx));
        lawyerAdapter = new LawyerAdapter(mCtx, lawyerList);
        recyclerViewRecommend.setAdapter(lawyerAdapter);
        lawyerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // getItem can return null, and in that case the tap does nothing.
                LawyerIntroBean lawyerIntroBean = (LawyerIntroBean) adapter.getItem(i);
                if (lawyerIntroBean != null) {
                    IntentUtils.lawyerDetailActivity(FindLawyerActivity.this, lawyerIntroBean.getId());
                }
            }
        });

        // Registering ll_online sends taps on that child view to the child-click listener instead
        // of the item-click listener.
        lawyerAdapter.addChildClickViewIds(R.id.ll_online);
        lawyerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // A logged-out user is sent to the login screen, and no chat is opened.
                if (!mUtils.isLogin()) {
                    IntentUtils.loginActivity(FindLawyerActivity.this);
                    return;
                }
                LawyerIntroBean lawyerIntro = (LawyerIntroBean) adapter.getItem(i);
                if (lawyerIntro != null) {
                    String uid = mUtils.getUid();
                    // Blocks a chat when the current user's uid equals the lawyer's own user id.
                    if (TextUtils.equals(uid, lawyerIntro.getUserId())) {
                        ToastUtils.showShort("\u65e0\u6cd5\u804a\u5929\u7684\u5bf9\u8c61");
                        return;
                    }

                    String accid = lawyerIntro.getAccid();
                    String lawyerName = lawyerIntro.getLawyerName();
                    // An empty lawyer name is replaced by a fixed placeholder so the chat screen
                    // always gets a display name.
                    lawyerName = TextUtils.isEmpty(lawyerName) ? "姓名为空" : lawyerName;
                    String lawyerHeadimg = lawyerIntro.getLawyerHeadimg();
                    // Any exception from building UserInfo or starting the chat is printed and
                    // swallowed, so the tap then has no visible effect.
                    try {
                        UserInfo userInfo = new UserInfo(accid, lawyerName, lawyerHeadimg);
                        IntentUtils.LawyerOnlineActivity(mCtx, userInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The adapter makes the order request itself. It hands over the raw response together with
        // the pay type, the service type and the lawyer.
        lawyerAdapter.setOnPaymentClickListener(new LawyerAdapter.OnPaymentClickListener() {
            @Override
            public void onPaymentClick(String orderPayType, BaseEntity<PayInfoEntity> payInfoEntity, String serviceType, LawyerIntroBean lawyerIntro) {
                // Stored before gotoPay so the success dialog shown after onResume knows whom to
                // chat with.
                FindLawyerActivity.this.lawyerIntro = lawyerIntro;
                gotoPay(orderPayType, payInfoEntity, serviceType);
            }
        });
    }

    /**
     * Only a "200" code with a non-null result goes on; otherwise the server message or a
     * parameter-error toast is shown. Pay type "0" wraps the server's QR URL in an Alipay scheme
     * URI. Any other type launches the WeChat mini program. Both paths store paymentId, and that
     * arms the result check in onResume.
     */
    private void gotoPay(String orderPayType, BaseEntity<PayInfoEntity> payInfoEntity, String serviceType) {
        // Saved before the response code is checked, but onResume does nothing unless paymentId
        // has also been set.
        this.orderPayType = orderPayType;
        this.serviceType = serviceType;
        if (TextUtils.equals("200", payInfoEntity.getCode())) {
            PayInfoEntity payInfo = payInfoEntity.getResult();
            if (payInfo != null) {
                this.orderNum = payInfo.getOrderNum();
                PaymentDateEntity paymentDate = payInfo.paymentDate;
                if ("0".equals(orderPayType)) {
                    // If paymentDate or its expend part is missing, nothing opens and paymentId
                    // keeps its earlier value.
                    if (paymentDate != null && paymentDate.getExpend() != null) {
                        paymentId = payInfo.userOrderId;
                        String qrcode_url = paymentDate.getExpend().getQrcode_url();
                        try {
                            qrcode_url = "alipays://platformapi/startapp?saId=10000007" + "&qrcode=" + URLEncoder.encode(qrcode_url, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // ACTION_VIEW with the alipays scheme hands the URI to whatever app
                        // handles that scheme.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(qrcode_url));
                        startActivity(intent);
                    }
                } else {
                    this.paymentId = payInfo.userOrderId;
                    payWX(payInfo.userOrderId);
                }
            } else {
                ToastUtils.showShort("支付参数异常，支付失败");
            }
        } else {
            ToastUtils.showShort(payInfoEntity.getMsg());
        }
    }

    /**
     * The mini-program path carries the order id and payment=1 as query parameters, so the mini
     * program can find the order. For example, id 88 gives
     * pages/login/login?userOrderId=88&payment=1.
     */
    private void payWX(String userOrderId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/login/login?userOrderId=" + userOrderId + "&payment=1";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // 0 is the WeChat SDK's release program type.
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
    }

    /**
     * Returning from Alipay or WeChat resumes this activity. Both branches run the same query as
     * long as paymentId is set, and the query clears paymentId, so later resumes skip the check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("0".equals(orderPayType)) {//支付宝
            if (!TextUtils.isEmpty(paymentId)) {
                payResultQuery();
            }
        }
        if ("1".equals(orderPayType)) {//微信
            if (!TextUtils.isEmpty(paymentId)) {
                payResultQuery();
            }
        }
    }

    /**
     * 支付结果查询
     */
    private void payResultQuery() {
        // A status string of "1" counts as paid. Any other status shows the cancel-or-failure
        // toast. A non-200 code or a null result shows nothing.
        HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<PayResult>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<PayResult> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        PayResult result = body.getResult();
                        if (result != null) {
                            if (TextUtils.equals("1", result.getStatusInt())) {//支付成功
                                showSuccessDialog();
                                ToastUtils.showShort("支付成功");
                            } else {//支付失败
                                ToastUtils.showShort("用户取消支付/支付失败");
                            }
                        }
                    }
                }
                // Cleared whatever the outcome, so one payment is checked at most once after its
                // result returns.
                orderNum = null;
                paymentId = null;
            }

            @Override
            public void onError(Response<BaseEntity<PayResult>> response) {
                super.onError(response);
                // Also cleared on network error; that payment is not checked again.
                paymentId = null;
                orderNum = null;
            }
        });
    }

    /**
     * OK with serviceType "3" runs the same self-chat check as the list's online button and then
     * opens the chat. Other service types just dismiss the dialog. When lawyerIntro is null or the
     * self-check fails, the dialog stays open.
     */
    private void showSuccessDialog() {
        PhoneServiceSuccessDialog dialog = new PhoneServiceSuccessDialog(mCtx);
        dialog.setOnClickListener(new PhoneServiceSuccessDialog.OnClickListener() {
            @Override
            public void onOk() {
                if (TextUtils.equals("3", serviceType)) {//在线咨询
                    //直接进入聊天界面
                    if (lawyerIntro != null) {
                        if (TextUtils.equals(UserUtils.getInstance().getUid(), lawyerIntro.getUserId())) {
                            ToastUtils.showShort("无法聊天的对象");
                            return;
                        }

                        String accid = lawyerIntro.getAccid();
                        String lawyerName = lawyerIntro.getLawyerName();
                        lawyerName = TextUtils.isEmpty(lawyerName) ? "姓名为空" : lawyerName;
                        String lawyerHeadimg = lawyerIntro.getLawyerHeadimg();

                        try {
                            UserInfo userInfo = new UserInfo(accid, lawyerName, lawyerHeadimg);
                            IntentUtils.LawyerOnlineActivity(mCtx, userInfo);
                        } catch (Exception e) {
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

    private void initType() {
        // Four case types per row.
        recyclerViewType.setLayoutManager(new GridLayoutManager(mCtx, 4));
        typeAdapter = new FindLawyerTypeAdapter(mCtx, typeList);
        recyclerViewType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                CaseTypeBean item = (CaseTypeBean) adapter.getItem(i);
                // Passes the current address, which is empty if no city has been picked, so the
                // type list matches the city shown in the header.
                IntentUtils.lawyerTypeListActivity(mCtx, item, address);
            }
        });
    }

    @Override
    protected void initData() {
       // The two requests run independently, and each fills its own list whenever its response
       // arrives.
       getCaseTypeList();
       getLawyerList();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_find_lawyer;
    }

    /**
     * Called from the ViewBinding's debounced listeners for these four ids.
     */
    @OnClick({R.id.iv_back, R.id.ll_location, R.id.ll_all, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_location:
                // The city list is fetched on the first tap and kept. Later taps reuse it unless
                // the fetch returned nothing.
                if (cityList != null && cityList.size() > 0) {
                    showCityDialog();
                } else {
                    getCityData();
                }
                break;
            case R.id.ll_all:
                // The dialog shows the same typeList, so the position it reports indexes typeList
                // directly.
                LawyerTypeDialog typeDialog = new LawyerTypeDialog(mCtx, typeList);
                typeDialog.show();
                typeDialog.setOnItemClickListener(new OnClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        CaseTypeBean caseTypeBean = typeList.get(position);
                        IntentUtils.lawyerTypeListActivity(mCtx, caseTypeBean, address);
                        typeDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_search:
                // The fixed "1" argument selects the search screen's mode.
                IntentUtils.searchActivity(mCtx, "1");
                break;
            default:
                break;
        }
    }

    /**
     * The loading indicator covers the request and is dismissed in both callbacks. On code "200"
     * the list is cleared and refilled. The picker opens only when cities came back, so an empty
     * result makes the next tap fetch again.
     */
    private void getCityData() {
        mLoading.show();
        HttpUtils.getAcquisitionCity(new JsonCallback<BaseEntity<List<CityBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<CityBean>>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<List<CityBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        cityList.clear();
                        List<CityBean> list = body.getResult();
                        if (list != null && !(list.size() == 0)) {
                            cityList.addAll(list);
                            showCityDialog();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<CityBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    private void showCityDialog() {
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("选择城市");
        // 300dp is converted to pixels for the current screen density.
        picker.setHeight(SizeUtils.dp2px(300));
        picker.setData(cityList);
        if (cityPosition != -1) {
            picker.setDefaultPosition(cityPosition);
        }
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Choosing a city updates the label, stores the address for later type-list
                // screens and reloads the recommended lawyers for that city.
                cityPosition = position;
                tvLocationName.setText(cityList.get(cityPosition).address_name);
                address = cityList.get(cityPosition).address_name;
                getLawyerList();
            }
        });
        picker.show();
    }

    /**
     * 律师类型列表
     */
    private void getCaseTypeList() {
        // Results are appended to typeList without clearing it first. The adapter is notified on
        // any "200" response, even an empty one.
        HttpUtils.getCaseTypeList(new JsonCallback<BaseEntity<List<CaseTypeBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<CaseTypeBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<CaseTypeBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<CaseTypeBean> result = body.getResult();
                        if (result != null && !(result.size() == 0)) {
                            typeList.addAll(result);
                        }
                        typeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 地区推荐律师
     */
    private void getLawyerList() {
        // The first two arguments are fixed ("1" and an empty string), and only address changes
        // between calls.
        HttpUtils.getChoicenessSignLawyer("1", "", address, new JsonCallback<BaseEntity<ListBean<LawyerIntroBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<LawyerIntroBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<LawyerIntroBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        ListBean<LawyerIntroBean> result = body.getResult();
                        List<LawyerIntroBean> records = result != null ? result.getRecords() : null;
                        // Cleared even when records are missing, so a city with no lawyers shows
                        // an empty list instead of the previous city's lawyers.
                        lawyerList.clear();
                        if (records != null && !(records.size() == 0)) {
                            lawyerList.addAll(records);
                        }
                        lawyerAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<LawyerIntroBean>>> response) {
                super.onError(response);
                // Network failures show the response's message as a toast, and the current list is
                // left as it was.
                ToastUtils.showShort(response.message());
            }
        });
    }

}
