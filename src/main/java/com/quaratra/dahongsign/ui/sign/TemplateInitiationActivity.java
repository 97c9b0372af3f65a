package com.quaratra.dahongsign.ui.sign;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.AddSignatoryDialog;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.PaymentDialog;
import com.quaratra.dahongsign.dialog.account.AccountDialog;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PaymentDateEntity;
import com.quaratra.dahongsign.listener.OnItemClickListener;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.adapters.QianFanglistAdapter;
import com.quaratra.dahongsign.ui.sign.adapters.TemplateParameterAdapter;
import com.quaratra.dahongsign.ui.sign.beans.ContractInfoBean;
import com.quaratra.dahongsign.ui.sign.beans.InfoSuccessBean;
import com.quaratra.dahongsign.ui.sign.beans.ParentEntity;
import com.quaratra.dahongsign.ui.sign.beans.PostContractSigning;
import com.quaratra.dahongsign.ui.sign.beans.SealModeBean;
import com.quaratra.dahongsign.ui.sign.beans.SignDotBean;
import com.quaratra.dahongsign.ui.sign.beans.SignModeBean;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class TemplateInitiationActivity extends BaseActivity {

  @BindView(R.id.tv_account)
  TextView tvAccount;
  @BindView(R.id.tv_add_signatory)
  TextView tvAddSignatory;
  @BindView(R.id.ll_add_signatory)
  LinearLayout llAddSignatory;
  @BindView(R.id.recycler_view_signatory)
  RecyclerView recyclerViewSignatory;
  @BindView(R.id.tv_add_signatory_2)
  TextView tvAddSignatory2;
  @BindView(R.id.recycler_view_info)
  RecyclerView recyclerViewInfo;

  /**
   * Template contract id taken from the launching intent; it is sent both when loading product
   * info and when submitting.
   */
  private String contractId;
  private QianFanglistAdapter adapterQ;
  private TemplateParameterAdapter adapterParam;
  /**
   * Product info from getData; stays null until a "200" response arrives, and the OK button
   * refetches it while it is null.
   */
  private ContractInfoBean infoBean;
  /**
   * Currently selected subject account; postData refuses to submit while it is null.
   */
  private SubjectBean subjectBean;
  private List<SubjectBean> listSubject = new ArrayList<>();
  /**
   * Seal modes and frequent contacts from getModeList; that method replaces these references
   * rather than filling them, so a signatory dialog opened before the response arrives keeps the
   * initial empty lists.
   */
  List<SealModeBean> listPM = new ArrayList<>();
  List<SealModeBean> listEM = new ArrayList<>();
  List<SignDotBean> listPersonal = new ArrayList<>();
  List<SignDotBean> listEnterprise = new ArrayList<>();
  /**
   * Signatories chosen on this screen; adapterQ holds this same list, so adds and removals show
   * after isAddSignatoryGone notifies it.
   */
  List<SignDotBean> listSign = new ArrayList<>();
  /**
   * Parameter groups shown by adapterParam, which holds this same list; getData appends into it
   * and postData sends it back.
   */
  List<ParentEntity> mList = new ArrayList<>();
  private AddSignatoryDialog addSignatoryDialog;
  private IWXAPI wxapi;
  /**
   * Set from the pay-order response and cleared after every payment query; onResume only queries
   * while paymentId is non-empty.
   */
  String orderNum;
  String paymentId;
  private String orderPayType;

  @Override
  protected int getContentView() {
    return R.layout.activity_template_initiation;
  }

  @Override
  protected void initView() {
    ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).keyboardEnable(true)
        .init();
    // Resets the "count" entry in the "contract" preferences to 0 each time this screen is built.
    SPUtils.getInstance("contract").put("count", 0);
    contractId = getIntent().getStringExtra("contractId");
    wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WX_APP_ID");

    LinearLayoutManager manager = new LinearLayoutManager(this);
    adapterQ = new QianFanglistAdapter(listSign);
    recyclerViewSignatory.setLayoutManager(manager);
    recyclerViewSignatory.setAdapter(adapterQ);
    adapterQ.addChildClickViewIds(R.id.iv_close);
    // Tapping iv_close on a row removes that signatory by adapter position and then refreshes the
    // visibility of the two add controls.
    adapterQ.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view,
          int position) {
        listSign.remove(position);
        isAddSignatoryGone();
      }
    });

    LinearLayoutManager manager2 = new LinearLayoutManager(this);
    adapterParam = new TemplateParameterAdapter(this, mList);
    recyclerViewInfo.setLayoutManager(manager2);
    recyclerViewInfo.setAdapter(adapterParam);
  }

  /**
   * Refreshes the signatory list and toggles the add controls: with no signatories the large
   * llAddSignatory block shows and the second add button hides, and once at least one exists the
   * reverse holds. For example, removing the last of one signatory brings back the block.
   */
  private void isAddSignatoryGone() {
    adapterQ.notifyDataSetChanged();
    if (listSign == null || listSign.size() == 0) {
      llAddSignatory.setVisibility(View.VISIBLE);
      tvAddSignatory2.setVisibility(View.GONE);
    } else {
      llAddSignatory.setVisibility(View.GONE);
      tvAddSignatory2.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void initData() {
    // These three requests run in parallel with no ordering; each one updates its own fields when
    // its response arrives.
    getData();
    getSubjectList();
    getModeList();
  }

  @OnClick({R.id.tv_account, R.id.tv_add_signatory, R.id.tv_add_signatory_2, R.id.tv_ok,
      R.id.iv_back})
  public void onClick(View view) {
    switch (view.getId()) {
      // The checks run in order: at least one signatory, then every child parameter of every group
      // non-empty (the first empty one is named in a toast), then product info loaded. Only after
      // that does isSale decide between submitting and paying.
      case R.id.tv_ok:
        if (listSign == null || listSign.size() == 0) {
          ToastUtils.showShort("请添加签署方");
          return;
        }
        for (ParentEntity parentEntity : mList) {
          for (ParentEntity entity : parentEntity.getChildList()) {
            if (TextUtils.isEmpty(entity.getAttributeValue())) {
              ToastUtils.showShort("请输入" + entity.getAttributeName());
              return;
            }
          }
        }

        // Info has not loaded yet, so it is requested again and the user must tap again; nothing
        // is queued.
        if (infoBean == null) {
          getData();
          return;
        }
        if (TextUtils.equals("1", infoBean.getIsSale())) {
          postData();
        } else {
          String msg = "￥" + infoBean.getServicePrice() + "解锁本合同";
          CommonDialog dialog = new CommonDialog(this, msg, "解锁即可使用本合同哦\n请前往订购吧", "订购");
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
        break;
      case R.id.tv_account://主体账号
        // With no subjects loaded, this tap only reloads them and shows no dialog; the next tap
        // opens the picker.
        if (listSubject == null || listSubject.size() == 0) {
          getSubjectList();
        } else {
          AccountDialog dialog = new AccountDialog(this, subjectBean, listSubject);
          dialog.show();
          dialog.setOnCheckListener(new AccountDialog.OnCheckListener() {
            @Override
            public void onCheck(SubjectBean bean) {
              subjectBean = bean;
              tvAccount.setText(subjectBean.sujectName);
            }
          });
        }
        break;
      case R.id.tv_add_signatory://添加签署方
      case R.id.tv_add_signatory_2:
        // A new dialog is built on each tap, using whatever contact and mode lists exist at that
        // moment.
        addSignatoryDialog = new AddSignatoryDialog(this, false, listEnterprise, listPersonal);
        addSignatoryDialog.setListEM(listEM);
        addSignatoryDialog.setListPM(listPM);
        addSignatoryDialog.show();
        addSignatoryDialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
          @Override
          public void onOk(SignDotBean mSignBean) {
            listSign.add(mSignBean);
            isAddSignatoryGone();
          }
        });
        break;
      case R.id.iv_back:
        finish();
        break;
    }
  }

  private void showPaymentDialog() {
    PaymentDialog dialog = new PaymentDialog(this);
    dialog.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // The clicked position becomes the order pay type, so the order of the dialog's items
        // decides the payment route.
        postPrice(String.valueOf(position));
      }
    });
    dialog.show();
  }

  private void postPrice(String orderPayType) {
    // Stored before the request so that onResume can tell, when the user returns from the payment
    // app, which route was taken.
    this.orderPayType = orderPayType;
    mLoading.show();
    HttpUtils.payStarCoin(orderPayType, infoBean.getServiceProductId(), infoBean.getType(), "",
        new JsonCallback<BaseEntity<PayInfoEntity>>() {
          @Override
          public void onSuccess(Response<BaseEntity<PayInfoEntity>> response) {
            mLoading.dismiss();
            BaseEntity<PayInfoEntity> body = response.body();
            if (TextUtils.equals("200", body.getCode())) {
              PayInfoEntity result = body.getResult();
              if (result != null) {
                orderNum = result.getOrderNum();
                PaymentDateEntity paymentDate = result.paymentDate;
                // For route "0", paymentId is only set once paymentDate and its expend data are
                // present; without them nothing opens and onResume will not query.
                if ("0".equals(orderPayType)) {
                  if (paymentDate != null) {
                    if (paymentDate.getExpend() == null) {
                      return;
                    }
                    paymentId = result.userOrderId;
                    String url = paymentDate.getExpend().getQrcode_url();
                    try {
                      // The QR code URL is URL-encoded in UTF-8 before being placed as a query
                      // parameter; if encoding throws, the raw URL is opened instead.
                      url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder
                          .encode(url, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                      e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                  }
                } else {
                  // Any other route records the order id for the later query and launches the mini
                  // program with it.
                  paymentId = result.userOrderId;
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
            mLoading.dismiss();
            ToastUtils.showShort(response.getException().getMessage());
          }
        });
  }

  private void payWX(String userOrderId) {
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
    // The order id passes to the mini program in the page query; payment=1 goes with it.
    req.path = "pages/login/login?userOrderId=" + userOrderId + "&payment=1";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
    wxapi.sendReq(req);
  }

  // 获取主体账号列表
  private void getSubjectList() {
    HttpUtils.getSubjectList(new JsonCallback<BaseEntity<List<SubjectBean>>>() {
      @Override
      public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
        if (!response.isSuccessful()) {
          return;
        }
        BaseEntity<List<SubjectBean>> body = response.body();
        if (TextUtils.equals("200", body.getCode())) {
          // Picks the first subject as the default, marks it checked for AccountDialog and shows
          // its name; an empty result leaves subjectBean unchanged.
          listSubject = body.getResult();
          for (int i = 0; i < listSubject.size(); i++) {
            subjectBean = listSubject.get(0);
            subjectBean.isCheck = true;
            tvAccount.setText(subjectBean.sujectName);
          }
        }
      }
    });
  }

  /**
   * 获取印章样式和常用签署方
   */
  private void getModeList() {
    HttpUtils.getSignModeList(new JsonCallback<BaseEntity<SignModeBean>>() {
      @Override
      public void onSuccess(Response<BaseEntity<SignModeBean>> response) {
        if (!response.isSuccessful()) {
          return;
        }
        BaseEntity<SignModeBean> body = response.body();
        if (TextUtils.equals("200", body.getCode())) {
          SignModeBean result = body.getResult();

          listPM = result.getPersonalMode();
          listEM = result.getEnterpriseMode();
          listPersonal = result.getPersonalTopContacts();
          listEnterprise = result.getEnterpriseTopContacts();

          // Each enterprise contact is tagged with type 1 and each personal one with type 0, so
          // entries carry their kind once handed to AddSignatoryDialog; null entries are skipped.
          if (listEnterprise != null) {
            for (SignDotBean bean : listEnterprise) {
              if (bean != null) {
                bean.type = 1;
              }
            }
          }

          if (listPersonal != null) {
            for (SignDotBean bean : listPersonal) {
              if (bean != null) {
                bean.type = 0;
              }
            }
          }
        }
      }
    });
  }

  // 获取合同数据
  private void getData() {
    // The loading dialog is dismissed in both onSuccess and onError.
    mLoading.show();
    HttpUtils.getServiceProductInfo(contractId, new JsonCallback<BaseEntity<ContractInfoBean>>() {
      @Override
      public void onSuccess(Response<BaseEntity<ContractInfoBean>> response) {
        mLoading.dismiss();
        if (!response.isSuccessful()) {
          return;
        }
        BaseEntity<ContractInfoBean> body = response.body();
        if (TextUtils.equals("200", body.getCode())) {
          infoBean = body.getResult();
          if (infoBean != null) {
            List<ParentEntity> parentList = infoBean.getParentList();
            if (parentList != null && parentList.size() != 0) {
              // Results are appended, not replaced, and the adapter is notified even when no
              // groups came back.
              mList.addAll(parentList);
            }
          }
          adapterParam.notifyDataSetChanged();
        }
      }

      @Override
      public void onError(Response<BaseEntity<ContractInfoBean>> response) {
        super.onError(response);
        mLoading.dismiss();
      }
    });
  }

  private void postData() {
    if (subjectBean == null) {
      ToastUtils.showShort("请选择主体");
      getSubjectList();
      return;
    }
    PostContractSigning signing = new PostContractSigning();
    signing.contractId = contractId;
    // The launch type and enterprise id come from the chosen subject, so switching the account in
    // AccountDialog changes who starts the contract.
    signing.launchType = subjectBean.sujectType;
    signing.signEnterpriseId = subjectBean.enterpriseId;

    ContractInfoBean postBean = new ContractInfoBean();
    // A fresh ContractInfoBean carries only the filled parameter groups; the signatories travel as
    // their own argument.
    postBean.setParentList(mList);
    mLoading.show();
    HttpUtils.advanceSignContractInfo(listSign, postBean, signing,
        new JsonCallback<BaseEntity<InfoSuccessBean>>() {
          @Override
          public void onSuccess(Response<BaseEntity<InfoSuccessBean>> response) {
            mLoading.dismiss();
            if (!response.isSuccessful()) {
              return;
            }
            BaseEntity<InfoSuccessBean> body = response.body();
            if (TextUtils.equals("200", body.getCode())) {
              InfoSuccessBean result = body.getResult();
              // On "200" the signing web page opens with the user id and the new signContractId as
              // query parameters, and this screen finishes.
              IntentUtils.IntentToCommonWebView(mCtx, true, false, R.color.CE8_3C_3C2, true,
                  URLBuilder.getUrl("/launch/index.html") + "?userId=" + UserUtils.getInstance()
                      .getUid() + "&signContractId=" + result.getSignContractId());
              finish();
            }
            // The server message is shown whenever it is non-empty, on success as well as on
            // failure.
            if (!TextUtils.isEmpty(body.getMsg())) {
              ToastUtils.showShort(body.getMsg());
            }
          }

          @Override
          public void onError(Response<BaseEntity<InfoSuccessBean>> response) {
            super.onError(response);
            mLoading.dismiss();
            ToastUtils.showShort(response.message());
          }
        });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Both pay types trigger the same query; it only runs once a payment has been started and
    // paymentId is set. Before any payment orderPayType is null, so the first resume does nothing.
    if ("0".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
      payResultQuery();
    }
    if ("1".equals(orderPayType) && !TextUtils.isEmpty(paymentId)) {
      payResultQuery();
    }
  }

  /**
   * 支付结果查询
   */
  private void payResultQuery() {
    HttpUtils.payResultQuery(paymentId, new JsonCallback<BaseEntity<PayResult>>() {
      @Override
      public void onSuccess(Response<BaseEntity<PayResult>> response) {
        if (response.isSuccessful()) {
          BaseEntity<PayResult> body = response.body();
          // A status of "1" marks the contract as sold locally and submits straight away, so the
          // user does not have to tap OK again.
          if (TextUtils.equals("200", body.getCode())) {
            PayResult result = body.getResult();

            // 1: 支付成功
            if (result != null && TextUtils.equals("1", result.getStatusInt())) {
              infoBean.setIsSale("1");
              postData();
            }
          }
        }
        // 清除数据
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
