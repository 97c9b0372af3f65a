/*
 * Starts the app's screens. Most public static methods build an explicit Intent for one activity,
 * copy their arguments into extras under fixed string keys, and start it from the given Context.
 * Several launchers check UserUtils first: a logged-out user is sent into the one-key login flow,
 * and a user without real-name status gets a dialog that leads to VerifyActivity. One-key login
 * runs getOneKeyLogin, sdkInit and oneKeyLogin in that order; its token listener later calls
 * HttpUtils.oneClickLogin and saveInfo, and all of these share the static dialog, helper and UI
 * config fields. The lawyer chat path checks the IM switch, fetches or reuses a stored accid, logs
 * into the IM kit, and opens the chat only when the peer account is found.
 */
package com.quaratra.dahongsign.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.base.webview.CommonWebViewActivity;
import com.quaratra.dahongsign.base.webview.FaceWebActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.DialogUtil;
import com.quaratra.dahongsign.entity.CashDetailBean;
import com.quaratra.dahongsign.entity.DepartmentBean;
import com.quaratra.dahongsign.entity.DepartmentSerBean;
import com.quaratra.dahongsign.entity.EnterpriseCertificationBean;
import com.quaratra.dahongsign.entity.EnterpriseManagerResultBean;
import com.quaratra.dahongsign.entity.FolderBean;
import com.quaratra.dahongsign.entity.IntentMemberBean;
import com.quaratra.dahongsign.entity.LawyerLetterCustomDetailBean;
import com.quaratra.dahongsign.entity.LoginBean;
import com.quaratra.dahongsign.entity.NewShareBean;
import com.quaratra.dahongsign.entity.NewTemplateBean;
import com.quaratra.dahongsign.entity.SealBean;
import com.quaratra.dahongsign.entity.ServiceBean;
import com.quaratra.dahongsign.entity.SettleInfoBean;
import com.quaratra.dahongsign.entity.SignBuyBean;
import com.quaratra.dahongsign.entity.StaffBean;
import com.quaratra.dahongsign.entity.UserInfoBean;
import com.quaratra.dahongsign.listener.LawyerOnlineListener;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.contract.AddWaterMarkActivity;
import com.quaratra.dahongsign.ui.contract.AllContractActivity;
import com.quaratra.dahongsign.ui.contract.ContractPreviewActivity;
import com.quaratra.dahongsign.ui.contract.EnterPriseContractEntranceActivity;
import com.quaratra.dahongsign.ui.contract.DWQSListActivity;
import com.quaratra.dahongsign.ui.contract.JYSHListActivity;
import com.quaratra.dahongsign.ui.contract.YYSPListActivity;
import com.quaratra.dahongsign.ui.contract.YYSSListActivity;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.ui.enterprise.AddDepartmentActivity;
import com.quaratra.dahongsign.ui.enterprise.AddEnterpriseSealActivity;
import com.quaratra.dahongsign.ui.enterprise.AddLegalPersonSealActivity;
import com.quaratra.dahongsign.ui.enterprise.AddMemberActivity;
import com.quaratra.dahongsign.ui.enterprise.AddMemberPhoneActivity;
import com.quaratra.dahongsign.ui.enterprise.AddPersonListActivity;
import com.quaratra.dahongsign.ui.enterprise.AddPersonalHandDrawActivity;
import com.quaratra.dahongsign.ui.enterprise.AddPersonalSealActivity;
import com.quaratra.dahongsign.ui.enterprise.CaActivity;
import com.quaratra.dahongsign.ui.enterprise.ChangeAdminActivity;
import com.quaratra.dahongsign.ui.enterprise.ChangeLegalPersonInfoActivity;
import com.quaratra.dahongsign.ui.enterprise.ChangeLegalPersonSuccessActivity;
import com.quaratra.dahongsign.ui.enterprise.EditDepartmentActivity;
import com.quaratra.dahongsign.ui.enterprise.EnterPriseContractActivity;
import com.quaratra.dahongsign.ui.enterprise.EnterPriseContractFileActivity;
import com.quaratra.dahongsign.ui.enterprise.EnterPriseContractFileSecondActivity;
import com.quaratra.dahongsign.ui.enterprise.EnterPriseContractFolderActivity;
import com.quaratra.dahongsign.ui.enterprise.EnterpriseActivity;
import com.quaratra.dahongsign.ui.enterprise.EnterpriseConsoleActivity;
import com.quaratra.dahongsign.ui.enterprise.EnterpriseContractSearchActivity;
import com.quaratra.dahongsign.ui.enterprise.EnterpriseFolderContractSearchActivity;
import com.quaratra.dahongsign.ui.enterprise.EnterpriseSealEditorActivity;
import com.quaratra.dahongsign.ui.enterprise.EnterpriseSealManagerActivity;
import com.quaratra.dahongsign.ui.enterprise.OrganizationalStructureActivity;
import com.quaratra.dahongsign.ui.enterprise.SelectDepartmentActivity;
import com.quaratra.dahongsign.ui.enterprise.UserApplyListActivity;
import com.quaratra.dahongsign.ui.file.FileChooseActivity;
import com.quaratra.dahongsign.ui.file.WxChooseActivity;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.ui.lawyer.AppointmentCaseActivity;
import com.quaratra.dahongsign.ui.lawyer.CashSuccessActivity;
import com.quaratra.dahongsign.ui.lawyer.ContractDocumentCustomizationActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerBackstageActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerCashActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerCashPublicActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerCommentListActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerContractListActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerDetailActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerLetterCustomDetailActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerLetterModifyOrSubmitActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerOnlineConfigActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerOrderDetailActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerOrderListActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerProductListActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerProfitListActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerPublishArticleActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerPublishProductActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerServiceFeeConfigActivity;
import com.quaratra.dahongsign.ui.lawyer.LegalEncyclopediasActivity;
import com.quaratra.dahongsign.ui.lawyer.ModelContractActivity;
import com.quaratra.dahongsign.ui.lawyer.OnlineMatchingActivity;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerArticleBean;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerServiceBean;
import com.quaratra.dahongsign.ui.login.LoginActivity;
import com.quaratra.dahongsign.ui.main.FindLawyerActivity;
import com.quaratra.dahongsign.ui.main.ConfirmOrderActivity;
import com.quaratra.dahongsign.ui.main.LawyerTypeListActivity;
import com.quaratra.dahongsign.ui.main.entity.BannerListBean;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.ui.my.AddHandDrawnSignatureActivity;
import com.quaratra.dahongsign.ui.my.AppealServiceActivity;
import com.quaratra.dahongsign.ui.my.BankInfoActivity;
import com.quaratra.dahongsign.ui.my.BankInfoModifyActivity;
import com.quaratra.dahongsign.ui.my.BankInfoStatusActivity;
import com.quaratra.dahongsign.ui.my.BuyMemberSuccessActivity;
import com.quaratra.dahongsign.ui.my.CancellationActivity;
import com.quaratra.dahongsign.ui.my.CashDetailActivity;
import com.quaratra.dahongsign.ui.my.ChangeLawyerListActivity;
import com.quaratra.dahongsign.ui.my.LawFirmSelectActivity;
import com.quaratra.dahongsign.ui.my.LawyerEntryActivity;
import com.quaratra.dahongsign.ui.my.LawyerEntryModifyActivity;
import com.quaratra.dahongsign.ui.my.MemberHomeActivity;
import com.quaratra.dahongsign.ui.my.ModifyPhoneActivity;
import com.quaratra.dahongsign.ui.my.ModifyPhoneFirstActivity;
import com.quaratra.dahongsign.ui.my.MyContractModelListActivity;
import com.quaratra.dahongsign.ui.my.MyCouponCenterActivity;
import com.quaratra.dahongsign.ui.my.MyCouponListActivity;
import com.quaratra.dahongsign.ui.my.MyFansListActivity;
import com.quaratra.dahongsign.ui.my.MyOrderDetailActivity;
import com.quaratra.dahongsign.ui.my.MyTemplateListActivity;
import com.quaratra.dahongsign.ui.my.OrderAppealDetailActivity;
import com.quaratra.dahongsign.ui.my.OrderConfirmActivity;
import com.quaratra.dahongsign.ui.my.OrderEvaluateActivity;
import com.quaratra.dahongsign.ui.my.PriceListActivity;
import com.quaratra.dahongsign.ui.my.ProfileActivity;
import com.quaratra.dahongsign.ui.my.PurchaseMemberActivity;
import com.quaratra.dahongsign.ui.my.PurchaseSucceededActivity;
import com.quaratra.dahongsign.ui.my.PurchaseSuccessNewActivity;
import com.quaratra.dahongsign.ui.my.RecordVideoActivity;
import com.quaratra.dahongsign.ui.my.ResetPwdActivity;
import com.quaratra.dahongsign.ui.my.SealManagerActivity;
import com.quaratra.dahongsign.ui.my.SystemMsgActivity;
import com.quaratra.dahongsign.ui.my.VerifyActivity;
import com.quaratra.dahongsign.ui.my.VerifyFaildActivity;
import com.quaratra.dahongsign.ui.my.VerifyOverActivity;
import com.quaratra.dahongsign.ui.nim.LawyerMsgActivity;
import com.quaratra.dahongsign.ui.nim.LawyerOnlineActivity;
import com.quaratra.dahongsign.ui.nim.MsgActivity;
import com.quaratra.dahongsign.ui.search.SearchActivity;
import com.quaratra.dahongsign.ui.search.SearchContractActivity;
import com.quaratra.dahongsign.ui.search.SearchResultActivity;
import com.quaratra.dahongsign.ui.sign.CamerasActivity;
import com.quaratra.dahongsign.ui.sign.ContractPicPreviewActivity;
import com.quaratra.dahongsign.ui.sign.InitiateSigningOverActivity;
import com.quaratra.dahongsign.ui.sign.InitiateSigningOverActivityCopy;
import com.quaratra.dahongsign.ui.sign.MyContactListActivity;
import com.quaratra.dahongsign.ui.sign.OnlineSignActivity;
import com.quaratra.dahongsign.ui.sign.PicSortActivity;
import com.quaratra.dahongsign.ui.sign.ResubmitActivity;
import com.quaratra.dahongsign.ui.sign.WriteContractOverActivity;
import com.quaratra.dahongsign.ui.sign.beans.SigningSuccessBean;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.config.AuthPageConfig;
import com.quaratra.dahongsign.utils.config.BaseUIConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.chatkit.repo.ContactRepo;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the five fields below are shared by all callers of the login and chat
 * flows rather than kept per screen.
 */
public class IntentUtils {
    /**
     * Dialog for the lawyer chat path. Each LawyerOnlineActivity call that gets past its checks
     * replaces it, and getUserAccid shows and dismisses whichever dialog was stored last.
     */
    private static Dialog loadingDialog;
    /**
     * Loading dialog of the one-key login flow. getOneKeyLogin creates and shows it; the token
     * listener and the oneClickLogin callbacks dismiss it, reading this field when they run rather
     * than keeping their own reference.
     */
    private static Dialog mLoading;
    /**
     * UMVerify helper obtained in sdkInit together with the current listener. oneKeyLogin,
     * getResultWithToken and the listener's failure branch all use the instance stored by the most
     * recent sdkInit.
     */
    private static UMVerifyHelper mPhoneNumberAuthHelper;
    /**
     * Token listener that each sdkInit call builds afresh. It captures the Context of that call,
     * which later starts the login screens and is cast to Activity.
     */
    private static UMTokenResultListener mTokenResultListener;
    /**
     * Authorization page configuration created in getOneKeyLogin. oneKeyLogin calls configAuthPage
     * on it before asking for a token, so it must be assigned first.
     */
    private static AuthPageConfig mUIConfig;

    /**
     * Extras use the receiving screen's keys: name goes under "buyer", signCount under "signNum",
     * price under "money" and orderNo under "orderNum".
     */
    public static void purchaseSucceededActivity(Context context, String name, String signCount, String price,
                                                 String orderNo) {
        Intent intent = new Intent(context, PurchaseSucceededActivity.class);
        intent.putExtra("buyer", name);
        intent.putExtra("signNum", signCount);
        intent.putExtra("money", price);
        intent.putExtra("orderNum", orderNo);
        context.startActivity(intent);
    }

    /**
     * The keys differ from the parameter names: orderNo is stored under "money", orderId under
     * "orderNum", expectedArrivalTime under "serviceName" and servicePopulace under "desc". The
     * receiver sees only the keys, so any change on either side must keep this mapping.
     */
    public static void PurchaseSuccessNewActivity(Context context, LawyerIntroBean lawyerIntroBean,
                                                  String orderPayType, String orderNo, String orderId, String expectedArrivalTime, String servicePopulace) {
        Intent intent = new Intent(context, PurchaseSuccessNewActivity.class);
        intent.putExtra("lawyerIntroBean", lawyerIntroBean);
        intent.putExtra("orderPayType", orderPayType);
        intent.putExtra("money", orderNo);
        intent.putExtra("orderNum", orderId);
        intent.putExtra("serviceName", expectedArrivalTime);
        intent.putExtra("desc", servicePopulace);
        context.startActivity(intent);
    }

    /**
     * Passes the lawyer under "SignLawyer" and the chosen service under "signLawyerService". Both
     * are bean extras, so each bean type must be Parcelable or Serializable for Intent.putExtra to
     * accept it.
     */
    public static void confirmOrderActivity(Context context, LawyerIntroBean lawyerIntroBean, LawyerServiceBean lawyerServiceBean) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("SignLawyer", lawyerIntroBean);
        intent.putExtra("signLawyerService", lawyerServiceBean);
        context.startActivity(intent);
    }

    /**
     * Both extras are always set, so the boolean "isBackStage" is present even when lawyerId is
     * null.
     */
    public static void lawyerCommentListActivity(Context context, String lawyerId,boolean isBackStage) {
        Intent intent = new Intent(context, LawyerCommentListActivity.class);
        intent.putExtra("lawyerId", lawyerId);
        intent.putExtra("isBackStage", isBackStage);
        context.startActivity(intent);
    }

    //签署完成
    public static void initiateSigningOverActivity(Context context, String signContractId) {
        // Posts "1" on the "signing_completed" channel before starting the screen. The two
        // completion launchers below post the same value, so an observer cannot tell which of the
        // three fired.
        LiveDataBus.get().with("signing_completed", String.class).postValue("1");
        Intent intent = new Intent(context, InitiateSigningOverActivity.class);
        intent.putExtra("signContractId", signContractId);
        context.startActivity(intent);
    }

    /**
     * Posts on the same channel as the string overload, but opens InitiateSigningOverActivityCopy
     * and passes the result bean under "SigningSuccess" and the subject under "SubjectBean"
     * instead of a contract id.
     */
    public static void initiateSigningOverActivity(Context context, SigningSuccessBean bean, SubjectBean subjectBean) {
        LiveDataBus.get().with("signing_completed", String.class).postValue("1");
        Intent intent = new Intent(context, InitiateSigningOverActivityCopy.class);
        intent.putExtra("SigningSuccess", bean);
        intent.putExtra("SubjectBean", subjectBean);
        context.startActivity(intent);
    }

    /**
     * Also posts "1" on "signing_completed" first, then sends the contract id and the title to
     * WriteContractOverActivity.
     */
    public static void WriteContractOverActivity(Context context, String signContractId, String title) {
        LiveDataBus.get().with("signing_completed", String.class).postValue("1");
        Intent intent = new Intent(context, WriteContractOverActivity.class);
        intent.putExtra("signContractId", signContractId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * A logged-out user is sent into the one-key login flow, and the method returns without
     * opening the list. A successful login later lands on MainActivity through saveInfo, not on
     * this list. Key mapping: signContractId goes under "enterpriseId", title under "id" and
     * attachmentNumber under the int key "position".
     */
    public static void YYSPListActivity(Context context, String signContractId, String title, int attachmentNumber) {
        if (!UserUtils.getInstance().isLogin()) {
            loginActivity(context);
            return;
        }
        Intent intent = new Intent(context, YYSPListActivity.class);
        intent.putExtra("enterpriseId", signContractId);
        intent.putExtra("id", title);
        intent.putExtra("position", attachmentNumber);
        context.startActivity(intent);
    }

    /**
     * Short form that goes through the first overload with an empty "id" and position 0, so the
     * same login check applies.
     */
    public static void YYSPListActivity(Context context, String enterpriseId) {
        YYSPListActivity(context, enterpriseId, "", 0);
    }

    /**
     * The old dashboard passes "1" for completed and "0" for to sign; DWQSListActivity reads "6" and "4".
     */
    public static void dwqsListActivity(Context context, String signState, String enterpriseId) {
        Intent intent = new Intent(context, DWQSListActivity.class);
        // Any value other than exactly "1", including null or an empty string, gives "4". For
        // example, "1" becomes "6" and "2" becomes "4".
        intent.putExtra("signState", TextUtils.equals("1", signState) ? "6" : "4");
        intent.putExtra("enterpriseId", enterpriseId);
        context.startActivity(intent);
    }

    /**
     * Sends only the enterprise id. Unlike YYSPListActivity, there is no login check here.
     */
    public static void JYSHListActivity(Context context, String enterpriseId) {
        Intent intent = new Intent(context, JYSHListActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        context.startActivity(intent);
    }

    /**
     * Checks login like YYSPListActivity. attachmentNumber is sent as the int extra "position"
     * next to the subject bean.
     */
    public static void allContractActivity(Context context, int attachmentNumber, SubjectBean subjectBean) {
        if (!UserUtils.getInstance().isLogin()) {
            loginActivity(context);
            return;
        }
        Intent intent = new Intent(context, AllContractActivity.class);
        intent.putExtra("position", attachmentNumber);
        intent.putExtra("SubjectBean", subjectBean);
        context.startActivity(intent);
    }

    //在线智能匹配
    public static void onlineMatchingActivity(Context context, String name, String phone, String identityType, String content) {
        Intent intent = new Intent(context, OnlineMatchingActivity.class);
        // The extras do not follow the parameter names: name goes under "caseNum", phone under
        // "caseTypeId", identityType under "contactNumber" and content under "describe".
        intent.putExtra("caseNum", name);
        intent.putExtra("caseTypeId", phone);
        intent.putExtra("contactNumber", identityType);
        intent.putExtra("describe", content);
        context.startActivity(intent);
    }

    /**
     * Also reached from clickBannerGo for jumpType "3", which passes the banner's toId as the
     * lawyer id.
     */
    public static void lawyerDetailActivity(Context context, String ser) {
        Intent intent = new Intent(context, LawyerDetailActivity.class);
        intent.putExtra("lawyerId", ser);
        context.startActivity(intent);
    }

    /**
     * balance is sent as a double extra. LawyerCashPublicActivity below sends the same two keys to
     * a different screen.
     */
    public static void LawyerCashActivity(Context context, String lawyerId, double balance) {
        Intent intent = new Intent(context, LawyerCashActivity.class);
        intent.putExtra("lawyerId", lawyerId);
        intent.putExtra("balance", balance);
        context.startActivity(intent);
    }

    /**
     * Same payload as LawyerCashActivity; only the target activity differs.
     */
    public static void LawyerCashPublicActivity(Context context, String lawyerId, double balance) {
        Intent intent = new Intent(context, LawyerCashPublicActivity.class);
        intent.putExtra("lawyerId", lawyerId);
        intent.putExtra("balance", balance);
        context.startActivity(intent);
    }

    /**
     * preAmount is stored under the key "lawyerId", so the success screen must read that key to
     * get the amount.
     */
    public static void CashSuccessActivity(Context context, String preAmount) {
        Intent intent = new Intent(context, CashSuccessActivity.class);
        intent.putExtra("lawyerId", preAmount);
        context.startActivity(intent);
    }

    /**
     * serviceId goes under "lawyerId" and serviceType under "orderId".
     */
    public static void changeLawyerListActivity(Context context, String serviceId, String serviceType) {
        Intent intent = new Intent(context, ChangeLawyerListActivity.class);
        intent.putExtra("lawyerId", serviceId);
        intent.putExtra("orderId", serviceType);
        context.startActivity(intent);
    }

    /**
     * Parameters map by position, not by name: serviceId becomes "lawyerId", parentProductId
     * "startTime", serviceName "endTime" and serviceType "isOpenOnlineTime", all as strings.
     */
    public static void LawyerOnlineConfigActivity(Context context, String serviceId, String parentProductId,
                                                  String serviceName, String serviceType) {
        Intent intent = new Intent(context, LawyerOnlineConfigActivity.class);
        intent.putExtra("lawyerId", serviceId);
        intent.putExtra("startTime", parentProductId);
        intent.putExtra("endTime", serviceName);
        intent.putExtra("isOpenOnlineTime", serviceType);
        context.startActivity(intent);
    }

    /**
     * serviceName is sent as the string "consultingPrice", and the int serviceType as
     * "consultingTime", which the receiver must read as an int.
     */
    public static void LawyerServiceFeeConfigActivity(Context context, String serviceId, String serviceName,
                                                      int serviceType) {
        Intent intent = new Intent(context, LawyerServiceFeeConfigActivity.class);
        intent.putExtra("lawyerId", serviceId);
        intent.putExtra("consultingPrice", serviceName);
        intent.putExtra("consultingTime", serviceType);
        context.startActivity(intent);
    }

    /**
     * serviceName is the value stored under "lawyerId".
     */
    public static void bankInfoActivity(Context context, String serviceName) {
        Intent intent = new Intent(context, BankInfoActivity.class);
        intent.putExtra("lawyerId", serviceName);
        context.startActivity(intent);
    }

    /**
     * The settle info bean goes under "ser", the key BankInfoStatusActivity below also uses.
     */
    public static void BankInfoModifyActivity(Context context, SettleInfoBean settleInfoBean) {
        Intent intent = new Intent(context, BankInfoModifyActivity.class);
        intent.putExtra("ser", settleInfoBean);
        context.startActivity(intent);
    }

    /**
     * serviceName is stored under "enterPriseId" with a capital P, not the "enterpriseId" spelling
     * most other launchers here use. A receiver that reads the lowercase key finds nothing.
     */
    public static void OnlineSignActivity(Context context, String serviceName, NewTemplateBean newTemplateBean) {
        Intent intent = new Intent(context, OnlineSignActivity.class);
        // The template is attached only when non-null.
        intent.putExtra("enterPriseId", serviceName);
        if (null != newTemplateBean) {
            intent.putExtra("ser", newTemplateBean);
        }
        context.startActivity(intent);
    }

    /**
     * Shares the capital-P "enterPriseId" key with OnlineSignActivity.
     */
    public static void ResubmitActivity(Context context, String serviceName) {
        Intent intent = new Intent(context, ResubmitActivity.class);
        // An empty or null id becomes "-1".
        intent.putExtra("enterPriseId", TextUtils.isEmpty(serviceName) ? "-1" : serviceName);
        context.startActivity(intent);
    }

    /**
     * Sends the bean under "ser", as BankInfoModifyActivity does.
     */
    public static void BankInfoStatusActivity(Context context, SettleInfoBean settleInfoBean) {
        Intent intent = new Intent(context, BankInfoStatusActivity.class);
        intent.putExtra("ser", settleInfoBean);
        context.startActivity(intent);
    }

    /**
     * serviceName is the order id, sent under "orderId" to MyOrderDetailActivity.
     */
    public static void orderDetailActivity(Context context, String serviceName) {
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        intent.putExtra("orderId", serviceName);
        context.startActivity(intent);
    }

    public static void cashDetailActivity(Context context, CashDetailBean cashDetailBean) {
        Intent intent = new Intent(context, CashDetailActivity.class);
        intent.putExtra("ser", cashDetailBean);
        context.startActivity(intent);
    }

    /**
     * Opens the regular LoginActivity directly. The token listener falls back to it when one-key
     * login fails with any code except the one it logs as a user cancel.
     */
    public static void oldLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    //一键登录
    public static void loginActivity(Context context) {
        // Starts the asynchronous one-key flow and returns at once. The Context must be an
        // Activity because getOneKeyLogin casts it. Callers are never called back, which is why
        // the gated launchers simply return after calling this.
        getOneKeyLogin(context);
    }

    public static void MyTemplateListActivity(Context context) {
        context.startActivity(new Intent(context, MyTemplateListActivity.class));
    }

    /**
     * The media list is sent as a parcelable array list under "arraylist", the same key
     * ContractPicPreviewActivity uses.
     */
    public static void PicSortActivity(Context context, ArrayList<LocalMedia> selectList) {
        Intent intent = new Intent(context, PicSortActivity.class);
        intent.putParcelableArrayListExtra("arraylist", selectList);
        context.startActivity(intent);
    }

    /**
     * realName becomes the "filename" extra next to the shared "arraylist" list.
     */
    public static void ContractPicPreviewActivity(Context context, ArrayList<LocalMedia> selectList,
                                                  String realName) {
        Intent intent = new Intent(context, ContractPicPreviewActivity.class);
        intent.putParcelableArrayListExtra("arraylist", selectList);
        intent.putExtra("filename", realName);
        context.startActivity(intent);
    }

    /**
     * selectedNum is sent as the int extra "have_photo_count".
     */
    public static void CamerasActivity(Context context, int selectedNum) {
        Intent intent = new Intent(context, CamerasActivity.class);
        intent.putExtra("have_photo_count", selectedNum);
        context.startActivity(intent);
    }

    /**
     * Runs MockRequest.getPhoneNumber on a thread from ExecutorManager, then switches to the UI
     * thread to close the authorization page. The helper is read from the static field at that
     * moment. The listener calls this and then starts HttpUtils.oneClickLogin right away, so the
     * two requests overlap.
     */
    public static void getResultWithToken(Activity activity, String token) {
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                MockRequest.getPhoneNumber(token);
                // quitLoginPage is posted to the UI thread, so it runs only after getPhoneNumber
                // has returned on the background thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
            }
        });
    }

    /**
     * Builds a new token listener and gets the helper with it. getOneKeyLogin calls this once per
     * login attempt, so every attempt replaces both static fields.
     */
    public static void sdkInit(Context context) {
        mTokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Every success callback dismisses the dialog, including the one for the page
                // opening, so the spinner goes away once the authorization page is up. The later
                // dismiss calls in the oneClickLogin callbacks act on the same static field.
                mLoading.dismiss();
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // Two separate checks on the same returned code. "600001", which the log marks
                    // as the page opening, only posts "1" on "ONE_KEY_LOGIN_SHOW". "600000",
                    // logged as a token received, starts the login. Any other code in a success
                    // callback does nothing beyond dismissing the dialog.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + s);
                        LiveDataBus.get().with("ONE_KEY_LOGIN_SHOW", String.class).postValue("1");
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功：" + s);
                        // The captured Context is cast to Activity here, so a non-Activity Context
                        // throws ClassCastException. That exception is caught below, and
                        // oneClickLogin is then never sent.
                        getResultWithToken((Activity) context, tokenRet.getToken());
                        // Sends the token and the helper's verify id for this Context to the
                        // server. The reply code decides the outcome: "200" saves the returned
                        // user and enters the app, "201" only asks the user to bind a phone
                        // number, and any other code shows the server's message when it is
                        // non-empty.
                        HttpUtils.oneClickLogin(tokenRet.getToken(), mPhoneNumberAuthHelper.getVerifyId(context), new JsonCallback<BaseEntity<LoginBean>>() {
                            @Override
                            public void onSuccess(Response<BaseEntity<LoginBean>> response) {
                                mLoading.dismiss();
                                // When isSuccessful is false, nothing happens after the dismiss
                                // above: no toast and no navigation.
                                if (response.isSuccessful()) {
                                    BaseEntity<LoginBean> body = response.body();
                                    if ("200".equals(body.getCode())) {
                                        ToastUtils.showShort("登录成功");
                                        // The result's signUsers goes to saveInfo with the
                                        // listener's Context, which also starts MainActivity when
                                        // needed and finishes any open LoginActivity.
                                        saveInfo(context, body.getResult().signUsers);
                                    } else if ("201".equals(body.getCode())) {
                                        ToastUtils.showShort("请绑定手机号");
                                    } else {
                                        if (!TextUtils.isEmpty(body.getMsg())) {
                                            ToastUtils.showShort(body.getMsg());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<BaseEntity<LoginBean>> response) {
                                // The base error handling runs first. Then the dialog closes and a
                                // generic network-failure toast is shown, whatever the cause.
                                super.onError(response);
                                mLoading.dismiss();
                                ToastUtils.showShort("网络故障,请稍后再试");
                            }
                        });
                    }
                } catch (Exception e) {
                    // A parse error or a failed cast is printed and swallowed. The dialog has
                    // already been dismissed, so the user stays on the current screen with no
                    // toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                LogUtils.e("获取token失败：" + s);
                try {
                    // Dismiss and quitLoginPage run before parsing, so the dialog and the page
                    // close even if the reply cannot be parsed. A parse failure then skips the
                    // fallback below.
                    mLoading.dismiss();
                    mPhoneNumberAuthHelper.quitLoginPage();
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // Only the code logged as a user cancel keeps the user where they are. Every
                    // other failure code opens the regular LoginActivity as a fallback.
                    if ("700000".equals(tokenRet.getCode())) {
                        LogUtils.e("CODE_ERROR_USER_CANCEL");
                    } else {
                        oldLoginActivity(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // getInstance takes the listener, so the listener must be built before this line.
        // oneKeyLogin and getResultWithToken later use the stored helper.
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(context, mTokenResultListener);
    }

    /**
     * Relies on sdkInit and BaseUIConfig.init having run, which getOneKeyLogin ensures by calling
     * them first.
     */
    private static void oneKeyLogin(Context context) {
        // 配置授权页后获取登录Token，结果在Token回调中处理
        mUIConfig.configAuthPage();
        // 5000 is the limit passed to getLoginToken. The outcome arrives only through the token
        // listener; this call returns nothing to act on.
        mPhoneNumberAuthHelper.getLoginToken(context, 5000);
    }

    /**
     * Order matters. The dialog must exist before sdkInit because the listener dismisses it, and
     * sdkInit must run before BaseUIConfig.init, which receives the freshly stored helper. The
     * Context is cast to Activity, so an application or service Context fails here.
     */
    private static void getOneKeyLogin(Context context) {
        mLoading = DialogUtil.loadingDialog(context, "加载中");
        mLoading.show();
        sdkInit(context);
        mUIConfig = BaseUIConfig.init((Activity) context, mPhoneNumberAuthHelper);
        oneKeyLogin(context);
    }

    /**
     * Upserts a single push account, built from 0 and the user id, through XGPushManager with the
     * application instance from MyApplication rather than the caller's Context. Both callbacks
     * only log, so a failed registration does not change the login outcome.
     */
    private static void registerPushAccount(String account) {
        XGIOperateCallback quickCallback = new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.e("TPush", "onSuccess AddAccount, data:" + data + ", flag:" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "onFail, data:" + data + ", code:" + errCode + ", msge:" + msg);
            }
        };

        List<XGPushManager.AccountInfo> accounts = new ArrayList<>();
        accounts.add(new XGPushManager.AccountInfo(0, account));
        XGPushManager.upsertAccounts(MyApplication.getInstance(), accounts, quickCallback);

    }

    /**
     * Clears the previous session with logOut before writing anything, so an empty id leaves no
     * uid saved. With a non-empty id it registers the push account and stores uid, phone,
     * real-name flag, IM accid and token. The vip flag is "1" only when lawyerStatus equals "1";
     * for example, "0" or null stores an empty string. Navigation and the login post below run
     * whatever the id was.
     */
    private static void saveInfo(Context context, UserInfoBean result) {
        UserUtils instance = UserUtils.getInstance();
        instance.logOut();
        String id = result.id;
        if (!TextUtils.isEmpty(id)) {
            registerPushAccount(id);
            instance.saveUid(id);
            instance.saveTel(result.userPhone);
            instance.saveIsRealName(result.isRealname);
            instance.saveAccid(result.accid);
            instance.saveToken(result.accidToken);
            if (TextUtils.equals(result.lawyerStatus, "1")) {
                instance.saveVip("1");
            } else {
                instance.saveVip("");
            }
        }

        // MainActivity is started only when it is not already in the activity stack, so an
        // existing home screen is not duplicated.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            context.startActivity(new Intent(context, MainActivity.class));
        }
        // Observers of "login_success" receive "1" even when the returned id was empty and nothing
        // was saved.
        LiveDataBus.get().with("login_success", String.class).postValue("1");
        // atyStack may be null, hence the guard. Every LoginActivity instance found in it is
        // finished, which closes a fallback login screen opened earlier.
        if (null != MyApplication.atyStack) {
            for (int i = 0; i < MyApplication.atyStack.size(); i++) {
                Activity activity = MyApplication.atyStack.get(i);
                if (activity instanceof LoginActivity) {
                    LogUtils.i("我进入到有UserLoginActivity了");
                    MyApplication.atyStack.get(i).finish();
                }
            }
        }
    }

    /**
     * Skips one-key login and opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, so the activities
     * above an existing LoginActivity in the task are cleared instead of a new copy being stacked
     * on top.
     */
    public static void loginActivity(Context context, int i) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The phone number is attached only when non-empty, while type is always sent as an int.
     */
    public static void ResetPwdActivity(Context context, String phone, int type) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        if (!TextUtils.isEmpty(phone)) {
            intent.putExtra("phone", phone);
        }
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void yYSSListActivity(Context context) {
        Intent intent = new Intent(context, YYSSListActivity.class);
        context.startActivity(intent);
    }

    /**
     * type is sent as the int "over_type" and data as the string "over_content".
     */
    public static void overActivity(Context context, String data, int type) {
        Intent intent = new Intent(context, VerifyOverActivity.class);
        intent.putExtra("over_type", type);
        intent.putExtra("over_content",data);
        context.startActivity(intent);
    }

    /**
     * data is sent under "lawyerId".
     */
    public static void verifyFaildActivity(Context context, String data) {
        Intent intent = new Intent(context, VerifyFaildActivity.class);
        intent.putExtra("lawyerId", data);
        context.startActivity(intent);
    }

    //律师合同列表
    public static void LawyerContractListActivity(Context context, String lawyerId) {
        Intent intent = new Intent(context, LawyerContractListActivity.class);
        intent.putExtra("lawyerId", lawyerId);
        context.startActivity(intent);
    }

    /**
     * With a null department bean no "ser" extra is added, so the screen finds the key absent.
     */
    public static void addMemberActivity(Context context, DepartmentSerBean ser) {
        Intent intent = new Intent(context, AddMemberActivity.class);
        if (null != ser) {
            intent.putExtra("ser", ser);
        }
        context.startActivity(intent);
    }

    /**
     * "is_add_member" and "departmentSerBean" are always set, even when ser is null. staffBean is
     * optional and added only when non-null.
     */
    public static void AddMemberPhoneActivity(Context context, boolean isAddMember,DepartmentSerBean ser, StaffBean staffBean) {
        Intent intent = new Intent(context, AddMemberPhoneActivity.class);
        intent.putExtra("is_add_member",isAddMember);
        intent.putExtra("departmentSerBean",ser);
        if (null != staffBean) {
            intent.putExtra("staffBean", staffBean);
        }
        context.startActivity(intent);
    }

    /**
     * ser is always sent. The department list is added as a parcelable array only when non-null.
     */
    public static void organizationalStructureActivity(Context context, DepartmentSerBean ser, ArrayList<DepartmentBean> parcelableList) {
        Intent intent = new Intent(context, OrganizationalStructureActivity.class);
        intent.putExtra("ser", ser);
        if (null != parcelableList) {
            intent.putParcelableArrayListExtra("parcelableList", parcelableList);
        }
        context.startActivity(intent);
    }

    /**
     * Same as organizationalStructureActivity, plus deptId under "upDeptId".
     */
    public static void selectDepartmentActivity(Context context, DepartmentSerBean ser, ArrayList<DepartmentBean> parcelableList, String deptId) {
        Intent intent = new Intent(context, SelectDepartmentActivity.class);
        intent.putExtra("upDeptId", deptId);
        intent.putExtra("ser", ser);
        if (null != parcelableList) {
            intent.putParcelableArrayListExtra("parcelableList", parcelableList);
        }
        context.startActivity(intent);
    }

    /**
     * Sets the search type to "0" when the caller gives none.
     */
    public static void searchActivity(Context context) {
        searchActivity(context, "0");
    }

    public static void searchActivity(Context context, String type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void SearchContractActivity(Context context) {
        Intent intent = new Intent(context, SearchContractActivity.class);
        context.startActivity(intent);
    }

    public static void EnterpriseContractSearchActivity(Context context, String enterpriseId) {
        Intent intent = new Intent(context, EnterpriseContractSearchActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        context.startActivity(intent);
    }

    /**
     * Sends the subject under "subject", the key EnterPriseContractFolderActivity also uses.
     */
    public static void EnterpriseFolderContractSearchActivity(Context context, SubjectBean subjectBean) {
        Intent intent = new Intent(context, EnterpriseFolderContractSearchActivity.class);
        intent.putExtra("subject", subjectBean);
        context.startActivity(intent);
    }

    public static void lawFirmSelectActivity(Context context) {
        Intent intent = new Intent(context, LawFirmSelectActivity.class);
        context.startActivity(intent);
    }

    /**
     * searchTag and type are both passed as strings.
     */
    public static void searchResultActivity(Context context, String searchTag, String type) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("searchTag", searchTag);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Two checks in order. A logged-out user goes to one-key login and the method returns. A
     * logged-in user whose isRealName is false gets a confirmation dialog instead of the seal
     * screen.
     */
    public static void sealManagerActivity(Context context) {
        if (!UserUtils.getInstance().isLogin()) {
            loginActivity(context);
            return;
        }
        // The dialog text cites the Electronic Signature Law and says contracts can be signed once
        // real-name verification is done; its confirm button reads "go to verification".
        if (!UserUtils.getInstance().isRealName()) {
            //未实名认证
            CommonDialog commonDialog = new CommonDialog(context, "根据国家《电子签名法》规定\n实名认证后即可签署电子合同", "", "去实名认证");
            // Confirming opens VerifyActivity. onNo is empty, so declining leaves the user on the
            // current screen.
            commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                @Override
                public void onOk() {
                    Intent intent = new Intent(context, VerifyActivity.class);
                    context.startActivity(intent);
                }

                @Override
                public void onNo() {

                }
            });
            commonDialog.show();
        } else {
            //已实名认证
            Intent intent = new Intent(context, SealManagerActivity.class);
            context.startActivity(intent);
        }

    }

    /**
     * Either bean may be null and is then left out. The user info goes under "ser" and the settle
     * info under "ser2".
     */
    public static void lawyerEntryActivity(Context context, UserInfoBean ser, SettleInfoBean ser2) {
        Intent intent = new Intent(context, LawyerEntryActivity.class);
        if (null != ser) {
            intent.putExtra("ser", ser);
        }
        if (null != ser2) {
            intent.putExtra("ser2", ser2);
        }
        context.startActivity(intent);
    }

    /**
     * Uses "ser2", the same key lawyerEntryActivity uses for the settle info bean.
     */
    public static void LawyerEntryModifyActivity(Context context, SettleInfoBean ser) {
        Intent intent = new Intent(context, LawyerEntryModifyActivity.class);
        if (null != ser) {
            intent.putExtra("ser2", ser);
        }
        context.startActivity(intent);
    }

    /**
     * lawyerId is always sent; a null service bean is left out.
     */
    public static void LawyerPublishProductActivity(Context context, ServiceBean ser, String lawyerId) {
        Intent intent = new Intent(context, LawyerPublishProductActivity.class);
        intent.putExtra("lawyerId", lawyerId);
        if (null != ser) {
            intent.putExtra("ser", ser);
        }
        context.startActivity(intent);
    }

    /**
     * Same pattern as LawyerPublishProductActivity, with an article bean under "ser".
     */
    public static void LawyerPublishArticleActivity(Context context, LawyerArticleBean ser, String lawyerId) {
        Intent intent = new Intent(context, LawyerPublishArticleActivity.class);
        intent.putExtra("lawyerId", lawyerId);
        if (null != ser) {
            intent.putExtra("ser", ser);
        }
        context.startActivity(intent);
    }

    public static void findLawyerActivity(Context context) {
        Intent intent = new Intent(context, FindLawyerActivity.class);
        context.startActivity(intent);
    }

    public static void systemMsgActivity(Context context) {
        Intent intent = new Intent(context, SystemMsgActivity.class);
        context.startActivity(intent);
    }

    public static void addHandDrawnSignatureActivity(Context context) {
        Intent intent = new Intent(context, AddHandDrawnSignatureActivity.class);
        context.startActivity(intent);
    }

    public static void addDepartmentActivity(Context context, DepartmentSerBean ser) {
        Intent intent = new Intent(context, AddDepartmentActivity.class);
        intent.putExtra("ser", ser);
        context.startActivity(intent);
    }

    public static void editDepartmentActivity(Context context, DepartmentSerBean ser) {
        Intent intent = new Intent(context, EditDepartmentActivity.class);
        intent.putExtra("ser", ser);
        context.startActivity(intent);
    }

    /**
     * Same login-then-real-name checks as sealManagerActivity, opening EnterpriseActivity only
     * when both pass.
     */
    public static void enterpriseActivity(Context context) {
        if (!UserUtils.getInstance().isLogin()) {
            loginActivity(context);
            return;
        }
        if (!UserUtils.getInstance().isRealName()) {
            //未实名认证
            CommonDialog commonDialog = new CommonDialog(context, "根据国家《电子签名法》规定\n实名认证后即可签署电子合同", "", "去实名认证");
            commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                @Override
                public void onOk() {
                    Intent intent = new Intent(context, VerifyActivity.class);
                    context.startActivity(intent);
                }

                @Override
                public void onNo() {

                }
            });
            commonDialog.show();
        } else {
            //已实名认证
            Intent intent = new Intent(context, EnterpriseActivity.class);
            context.startActivity(intent);
        }
    }

    public static void legalEncyclopediasActivity(Context context) {
        Intent intent = new Intent(context, LegalEncyclopediasActivity.class);
        context.startActivity(intent);
    }

    /**
     * Checks login only; there is no real-name check.
     */
    public static void appointmentCaseActivity(Context context) {
        if (!UserUtils.getInstance().isLogin()) {
            loginActivity(context);
            return;
        }
        Intent intent = new Intent(context, AppointmentCaseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets couponClassifyId to "3" when the caller gives none. clickBannerGo uses this form for
     * jumpType "4".
     */
    public static void contractDocumentCustomizationActivity(Context context) {
        contractDocumentCustomizationActivity(context,"3");
    }

    public static void contractDocumentCustomizationActivity(Context context,String couponClassifyId) {
        Intent intent = new Intent(context, ContractDocumentCustomizationActivity.class);
        intent.putExtra("couponClassifyId", couponClassifyId);
        context.startActivity(intent);
    }

    /**
     * serviceType is sent under "address".
     */
    public static void lawyerTypeListActivity(Context context, CaseTypeBean caseTypeBean, String serviceType) {
        Intent intent = new Intent(context, LawyerTypeListActivity.class);
        intent.putExtra("ser", caseTypeBean);
        intent.putExtra("address", serviceType);
        context.startActivity(intent);
    }

    public static void modelContractActivity(Context context) {
        Intent intent = new Intent(context, ModelContractActivity.class);
        context.startActivity(intent);
    }

    /**
     * title goes under "id", label under "lawyerId", and isShowTime under the boolean
     * "isLawyerHome".
     */
    public static void contractModelDetailActivity(Context context, String title, String label, boolean isShowTime) {
        Intent intent = new Intent(context, ContractPreviewActivity.class);
        intent.putExtra("lawyerId", label);
        intent.putExtra("id", title);
        intent.putExtra("isLawyerHome", isShowTime);
        context.startActivity(intent);
    }

    /**
     * Checks login, then builds the article URL by appending documentId and the current uid as
     * query parameters to the result of URLBuilder.getUrl. The URL opens through the six-argument
     * IntentToCommonWebView, which targets FaceWebActivity.
     */
    public static void fawenDetail(Context context, String documentId) {
        if (!UserUtils.getInstance().isLogin()) {
            loginActivity(context);
            return;
        }
        // Values are joined as given, with no encoding. For example, documentId "42" and uid "7"
        // give the getUrl result followed by "?documentId=42&userId=7".
        IntentUtils.IntentToCommonWebView(context, true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/article/index.html") + "?documentId=" + documentId + "&userId=" + UserUtils.getInstance().getUid());
    }

    /**
     * The enterprise id is sent under "id", not "enterpriseId".
     */
    public static void enterpriseConsoleActivity(Context context, String enterpriseId) {
        Intent intent = new Intent(context, EnterpriseConsoleActivity.class);
        intent.putExtra("id", enterpriseId);
        context.startActivity(intent);
    }

    /**
     * userId is sent under "type".
     */
    public static void UserApplyListActivity(Context context, String enterpriseId, String userId) {
        Intent intent = new Intent(context, UserApplyListActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("type", userId);
        context.startActivity(intent);
    }

    /**
     * Needs a FragmentActivity because it starts for a result with request code i. The picked
     * contact comes back to that activity's onActivityResult, not to the caller of this method.
     * enterpriseId is sent under "type".
     */
    public static void MyContactListActivity(FragmentActivity context, String enterpriseId, int i) {
        Intent intent = new Intent(context, MyContactListActivity.class);
        intent.putExtra("type", enterpriseId);
        context.startActivityForResult(intent, i);
    }

    /**
     * Sends three strings: enterpriseId as "name", id as "idNum" and extra as "sign".
     */
    public static void RecordVideoActivity(Context context, String enterpriseId, String id, String extra) {
        Intent intent = new Intent(context, RecordVideoActivity.class);
        intent.putExtra("name", enterpriseId);
        intent.putExtra("idNum", id);
        intent.putExtra("sign", extra);
        context.startActivity(intent);
    }

    /**
     * This overload sends the whole certification bean under "ser" instead. The video screen
     * receives either the three strings or this bean, depending on which overload ran.
     */
    public static void RecordVideoActivity(Context context, EnterpriseCertificationBean bean) {
        Intent intent = new Intent(context, RecordVideoActivity.class);
        intent.putExtra("ser", bean);
        context.startActivity(intent);
    }

    /**
     * The record bean goes under "ser". changeAdminActivity sends the same type under the same key
     * to a different screen.
     */
    public static void changeLegalPersonInfoActivity(Context context, EnterpriseManagerResultBean.RecordsBean recordsBean) {
        Intent intent = new Intent(context, ChangeLegalPersonInfoActivity.class);
        intent.putExtra("ser", recordsBean);
        context.startActivity(intent);
    }

    public static void changeAdminActivity(Context context, EnterpriseManagerResultBean.RecordsBean recordsBean) {
        Intent intent = new Intent(context, ChangeAdminActivity.class);
        intent.putExtra("ser", recordsBean);
        context.startActivity(intent);
    }

    /**
     * enterpriseId is sent as "title" and s as "content".
     */
    public static void changeLegalPersonSuccessActivity(Context context, String enterpriseId, String s) {
        Intent intent = new Intent(context, ChangeLegalPersonSuccessActivity.class);
        intent.putExtra("title", enterpriseId);
        intent.putExtra("content", s);
        context.startActivity(intent);
    }

    /**
     * enterpriseId goes under "title" and the record bean under "ser".
     */
    public static void enterpriseSealManagerActivity(Context context, String enterpriseId, EnterpriseManagerResultBean.RecordsBean recordsBean) {
        Intent intent = new Intent(context, EnterpriseSealManagerActivity.class);
        intent.putExtra("title", enterpriseId);
        intent.putExtra("ser", recordsBean);
        context.startActivity(intent);
    }

    public static void EnterPriseContractActivity(Context context, String enterpriseId) {
        Intent intent = new Intent(context, EnterPriseContractActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        context.startActivity(intent);
    }

    /**
     * The subject is sent under "ser" here, while the folder screens below key it as "subject" or
     * "ser" depending on the target.
     */
    public static void EnterPriseContractFileActivity(Context context, SubjectBean subjectBean) {
        Intent intent = new Intent(context, EnterPriseContractFileActivity.class);
        intent.putExtra("ser", subjectBean);
        context.startActivity(intent);
    }

    public static void EnterPriseContractEntranceActivity(Context context, SubjectBean subjectBean) {
        Intent intent = new Intent(context, EnterPriseContractEntranceActivity.class);
        intent.putExtra("ser", subjectBean);
        context.startActivity(intent);
    }

    /**
     * The overload is chosen by the declared type of the fourth argument. A SingContractStateBean
     * goes under "contract", while the next overload sends a FolderBean under "move_folder", so
     * the folder screen can tell the two modes apart by which key is present. parentId is sent as
     * the int "lev".
     */
    public static void EnterPriseContractFolderActivity(Context context, SubjectBean subjectBean, FolderBean folderBean, SingContractStateBean singContractStateBean,int parentId) {
        Intent intent = new Intent(context, EnterPriseContractFolderActivity.class);
        intent.putExtra("subject", subjectBean);
        intent.putExtra("folder", folderBean);
        intent.putExtra("contract", singContractStateBean);
        intent.putExtra("lev",parentId);
        context.startActivity(intent);
    }

    /**
     * FolderBean form: its fourth argument goes under "move_folder" instead of "contract"; the
     * subject, folder and "lev" keys match the other overload.
     */
    public static void EnterPriseContractFolderActivity(Context context, SubjectBean subjectBean, FolderBean folderBean, FolderBean singContractStateBean, int parentId) {
        Intent intent = new Intent(context, EnterPriseContractFolderActivity.class);
        intent.putExtra("subject", subjectBean);
        intent.putExtra("folder", folderBean);
        intent.putExtra("move_folder", singContractStateBean);
        intent.putExtra("lev",parentId);
        context.startActivity(intent);
    }

    /**
     * Uses "ser" for the subject and again sends parentId as "lev".
     */
    public static void EnterPriseContractFileSecondActivity(Context context, SubjectBean subjectBean, FolderBean folderBean,int parentId) {
        Intent intent = new Intent(context, EnterPriseContractFileSecondActivity.class);
        intent.putExtra("ser", subjectBean);
        intent.putExtra("folder", folderBean);
        intent.putExtra("lev",parentId);
        context.startActivity(intent);
    }

    /**
     * accountJson goes under "ids" and type under "type", next to the seal bean in "ser".
     */
    public static void addPersonListActivity(Context context, SealBean ser, String type, String accountJson) {
        Intent intent = new Intent(context, AddPersonListActivity.class);
        intent.putExtra("ser", ser);
        intent.putExtra("type", type);
        intent.putExtra("ids", accountJson);
        context.startActivity(intent);
    }

    public static void enterpriseSealEditorActivity(Context context, SealBean recordsBean) {
        Intent intent = new Intent(context, EnterpriseSealEditorActivity.class);
        intent.putExtra("ser", recordsBean);
        context.startActivity(intent);
    }

    /**
     * type is sent under "id" and lawPerson under "enterpriseName".
     */
    public static void addEnterpriseSealActivity(Context context, String type, String lawPerson) {
        Intent intent = new Intent(context, AddEnterpriseSealActivity.class);
        intent.putExtra("id", type);
        intent.putExtra("enterpriseName", lawPerson);
        context.startActivity(intent);
    }

    public static void addWaterMarkActivity(Context context, String file, String str) {
        Intent intent = new Intent(context, AddWaterMarkActivity.class);
        intent.putExtra("sourceContractFile", file);
        // canDelete is true only when str is non-empty. For example, null or "" gives false, and
        // "x" gives true.
        intent.putExtra("canDelete",!TextUtils.isEmpty(str));
        context.startActivity(intent);
    }

    public static void AddPersonalSealActivity(Context context) {
        Intent intent = new Intent(context, AddPersonalSealActivity.class);
        context.startActivity(intent);
    }

    public static void AddPersonalHandDrawActivity(Context context) {
        Intent intent = new Intent(context, AddPersonalHandDrawActivity.class);
        context.startActivity(intent);
    }

    /**
     * Checks real-name status only, with no login check first, so for a logged-out user the
     * outcome depends only on what isRealName returns.
     */
    public static void myContractModelListActivity(Context context) {
        if (!UserUtils.getInstance().isRealName()) {
            //未实名认证
            CommonDialog commonDialog = new CommonDialog(context, "根据国家《电子签名法》规定\n实名认证后即可签署电子合同", "", "去实名认证");
            commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                @Override
                public void onOk() {
                    Intent intent = new Intent(context, VerifyActivity.class);
                    context.startActivity(intent);
                }

                @Override
                public void onNo() {

                }
            });
            commonDialog.show();
        } else {
            Intent intent = new Intent(context, MyContractModelListActivity.class);
            context.startActivity(intent);
        }
    }

    public static void addLegalPersonSealActivity(Context context, EnterpriseManagerResultBean.RecordsBean recordsBean) {
        Intent intent = new Intent(context, AddLegalPersonSealActivity.class);
        intent.putExtra("ser", recordsBean);
        context.startActivity(intent);
    }

    /**
     * Checks login; a logged-out user goes to one-key login instead of the message list.
     */
    public static void msgActivity(Context context) {
        if(!UserUtils.getInstance().isLogin()){
            loginActivity(context);
            return;
        }
        Intent intent = new Intent(context, MsgActivity.class);
        context.startActivity(intent);
    }

    public static void CaActivity(Context context, String sealId) {
        Intent intent = new Intent(context, CaActivity.class);
        intent.putExtra("sealId", sealId);
        context.startActivity(intent);
    }

    /**
     * title is sent under "enterpriseId".
     */
    public static void BuyMemberSuccessActivity(Context context, String title) {
        Intent intent = new Intent(context, BuyMemberSuccessActivity.class);
        intent.putExtra("enterpriseId", title);
        context.startActivity(intent);
    }

    /**
     * title is sent under "lawyerId".
     */
    public static void MyFansListActivity(Context context, String title) {
        Intent intent = new Intent(context, MyFansListActivity.class);
        intent.putExtra("lawyerId", title);
        context.startActivity(intent);
    }

    public static void LawyerOrderListActivity(Context context, String lawyerId) {
        Intent intent = new Intent(context, LawyerOrderListActivity.class);
        intent.putExtra("lawyerId", lawyerId);
        context.startActivity(intent);
    }

    public static void CustomLawyerLetterActivity(Context context, String lawyerId) {
        // Loads a web page whose path carries a "#" route, so by URL syntax the userId and
        // lawyerId parameters added after it belong to the URL fragment. No login check runs
        // first, and the uid is whatever getUid returns.
        IntentUtils.IntentToCommonWebView(context, true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/copilot/index.html#/lawyer-letters") + "?userId=" + UserUtils.getInstance().getUid() + "&lawyerId=" + lawyerId);
    }

    public static void LawyerProductListActivity(Context context, String lawyerId) {
        Intent intent = new Intent(context, LawyerProductListActivity.class);
        intent.putExtra("lawyerId", lawyerId);
        context.startActivity(intent);
    }

    /**
     * serviceId is sent under "orderId".
     */
    public static void LawyerOrderDetailActivity(Context context, String lawyerId, String serviceId) {
        Intent intent = new Intent(context, LawyerOrderDetailActivity.class);
        intent.putExtra("lawyerId", lawyerId);
        intent.putExtra("orderId", serviceId);
        context.startActivity(intent);
    }

    /**
     * serviceId is sent under "orderId", as in LawyerOrderDetailActivity.
     */
    public static void LawyerLetterCustomDetailActivity(Context context, String lawyerId, String serviceId) {
        Intent intent = new Intent(context, LawyerLetterCustomDetailActivity.class);
        intent.putExtra("lawyerId", lawyerId);
        intent.putExtra("orderId", serviceId);
        context.startActivity(intent);
    }


    /**
     * docId is sent under "orderId"; the letter bean is added under "ser" only when non-null.
     */
    public static void LawyerLetterModifyOrSubmitActivity(Context context, String lawyerId, String docId, LawyerLetterCustomDetailBean ser) {
        Intent intent = new Intent(context, LawyerLetterModifyOrSubmitActivity.class);
        intent.putExtra("lawyerId", lawyerId);
        intent.putExtra("orderId", docId);
        if (null != ser) {
            intent.putExtra("ser", ser);
        }
        context.startActivity(intent);
    }

    public static void LawyerProfitListActivity(Context context, String lawyerId) {
        Intent intent = new Intent(context, LawyerProfitListActivity.class);
        intent.putExtra("lawyerId", lawyerId);
        context.startActivity(intent);
    }

    /**
     * Checks login; serviceType is sent under "lawyerId".
     */
    public static void LawyerMsgActivity(Context context, String serviceType) {
        if(!UserUtils.getInstance().isLogin()){
            loginActivity(context);
            return;
        }
        Intent intent = new Intent(context, LawyerMsgActivity.class);
        intent.putExtra("lawyerId", serviceType);
        context.startActivity(intent);
    }

    public static void LawyerBackstageActivity(Context context, String lawyerId) {
        Intent intent = new Intent(context, LawyerBackstageActivity.class);
        intent.putExtra("lawyerId", lawyerId);
        context.startActivity(intent);
    }

    /**
     * Checks login, then real-name status. clickBannerGo calls this with null data, which is still
     * put under "ser" when both checks pass.
     */
    public static void PurchaseMemberActivity(Context context, IntentMemberBean data) {
        if(!UserUtils.getInstance().isLogin()){
            loginActivity(context);
            return;
        }
        if (!UserUtils.getInstance().isRealName()) {
            //未实名认证
            CommonDialog commonDialog = new CommonDialog(context, "根据国家《电子签名法》规定\n实名认证后即可签署电子合同", "", "去实名认证");
            commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                @Override
                public void onOk() {
                    Intent intent = new Intent(context, VerifyActivity.class);
                    context.startActivity(intent);
                }

                @Override
                public void onNo() {

                }
            });
            commonDialog.show();
        } else {
            Intent intent = new Intent(context, PurchaseMemberActivity.class);
            intent.putExtra("ser", data);
            context.startActivity(intent);
        }
    }

    /**
     * Checks login before sending the enterprise id.
     */
    public static void MemberHomeActivity(Context context, String enterpriseId) {
        if(!UserUtils.getInstance().isLogin()){
            loginActivity(context);
            return;
        }
        Intent intent = new Intent(context, MemberHomeActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        context.startActivity(intent);
    }

    public static void MyCouponListActivity(Context context, boolean canUsed) {
        Intent intent = new Intent(context, MyCouponListActivity.class);
        intent.putExtra("canUsed", canUsed);
        context.startActivity(intent);
    }

    public static void MyCouponCenterActivity(Context context) {
        Intent intent = new Intent(context, MyCouponCenterActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, which
        // Android otherwise refuses. It is the only launcher here that sets this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The introduction text is sent under "content".
     */
    public static void profileActivity(Context context, String introction) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("content", introction);
        context.startActivity(intent);
    }

    public static void PriceListActivity(Context context, String enterpriseId) {
        Intent intent = new Intent(context, PriceListActivity.class);
        // enterpriseId is left out when null or empty, so the screen finds no key rather than an
        // empty value.
        if (!TextUtils.isEmpty(enterpriseId)) {
            intent.putExtra("enterpriseId", enterpriseId);
        }
        context.startActivity(intent);
    }

    public static void OrderConfirmActivity(Context context, String enterpriseId, SignBuyBean signBuy) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        // Same rule for enterpriseId as PriceListActivity. The purchase bean is always sent under
        // "ser".
        if (!TextUtils.isEmpty(enterpriseId)) {
            intent.putExtra("enterpriseId", enterpriseId);
        }
        intent.putExtra("ser",signBuy);
        context.startActivity(intent);
    }

    /**
     * Both phone-change screens take the same two extras, "userPhone" and "lawyerId".
     */
    public static void modifyPhoneActivity(Context context, String phone, String lawyerId) {
        Intent intent = new Intent(context, ModifyPhoneActivity.class);
        intent.putExtra("userPhone", phone);
        intent.putExtra("lawyerId", lawyerId);
        context.startActivity(intent);
    }

    public static void modifyPhoneFirstActivity(Context context, String phone, String lawyerId) {
        Intent intent = new Intent(context, ModifyPhoneFirstActivity.class);
        intent.putExtra("userPhone", phone);
        intent.putExtra("lawyerId", lawyerId);
        context.startActivity(intent);
    }

    public static void cancellationActivity(Context context) {
        Intent intent = new Intent(context, CancellationActivity.class);
        context.startActivity(intent);
    }

    public static void orderEvaluateActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void appealServiceActivity(Context context, String orderId) {
        Intent intent = new Intent(context, AppealServiceActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void orderAppealDetailActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderAppealDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    //带律师信息点击进入会话注册异常回调
    public static void LawyerOnlineActivity(Context context, UserInfo userInfo, LawyerOnlineListener listener) {
        // If isFastClick returns true, the call ends before any dialog or request is created.
        if (SecondClickUtils.isFastClick()) {
            return;
        }
        // The IM switch from UserUtils must equal "1". Any other value, including null, is
        // reported through onAccidLossListener when a listener is given, and the call stops.
        if (!TextUtils.equals("1", UserUtils.getInstance().getYunxinServeOpen())) {
            if (null != listener) {
                listener.onAccidLossListener();
            }
            return;
        }
        // A null userInfo ends the call with no listener call, while an empty peer account is
        // reported through the listener.
        if (null != userInfo) {
            if (TextUtils.isEmpty(userInfo.getAccount())) {
                if (null != listener) {
                    listener.onAccidLossListener();
                }
                return;
            }
            // The dialog is created here but shown only on the getUserAccid path; the direct
            // loginIM path runs without it.
            loadingDialog = DialogUtil.loadingDialog(context, "加载中");
            String accid = UserUtils.getInstance().getAccid();
            String token = UserUtils.getInstance().getToken();
            // An empty stored accid means the IM identity must first be fetched from the server,
            // which then logs in. Otherwise the stored accid and token are used directly.
            if (TextUtils.isEmpty(accid)){
                getUserAccid(context, userInfo, listener);
            }else {
                loginIM(context, userInfo, accid, token);
            }
        }
    }

    /**
     * Variant without the listener, the IM switch check and the empty-account check, so a failed
     * accid fetch ends without any callback.
     */
    public static void LawyerOnlineActivity(Context context, UserInfo userInfo) {
        if (SecondClickUtils.isFastClick()) {
            return;
        }
        if (null != userInfo) {
            loadingDialog = DialogUtil.loadingDialog(context, "加载中");
            String accid = UserUtils.getInstance().getAccid();
            String token = UserUtils.getInstance().getToken();
            if (TextUtils.isEmpty(accid)){
                getUserAccid(context, userInfo, null);
            }else {
                loginIM(context, userInfo, accid, token);
            }
        }
    }

    /**
     * Logs into the IM kit with the given accid and token. Success opens the chat through goChat.
     * An error shows a toast only when its code is -1 and is otherwise silent.
     */
    private static void loginIM(Context context, UserInfo userInfo, String accid, String token) {
        IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault(
                accid, token
        ).build(), new LoginCallback<LoginInfo>() {

            @Override
            public void onError(int i, String message) {
                if (i == -1) {
                    ToastUtils.showShort("您的问题已经提交，请耐心等待");
                }
            }

            @Override
            public void onSuccess(LoginInfo info) {
                goChat(context, userInfo);
            }

        });
    }

    /**
     * Shows the shared dialog and asks the server for the user's IM identity by calling
     * saveUserAccid with an empty string. A "200" reply with a result stores accid and token, then
     * logs in. A "200" with a null result, or an unsuccessful response, ends with only the dialog
     * dismissed. Any other code goes to the listener when there is one.
     */
    private static void getUserAccid(Context context, UserInfo userInfo, LawyerOnlineListener lawyerOnlineListener) {
        loadingDialog.show();
        HttpUtils.saveUserAccid("", new JsonCallback<BaseEntity<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<UserInfoBean>> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<UserInfoBean> body = response.body();
                    if ("200".equals(body.getCode())) {
                        UserInfoBean map = body.getResult();
                        if (null != map) {
                            String accid = map.accid;
                            String accidToken = map.accidToken;
                            // Both values are saved before loginIM, so later chat attempts find a
                            // stored accid and take the direct path.
                            UserUtils.getInstance().saveAccid(accid);
                            UserUtils.getInstance().saveToken(accidToken);
                            loginIM(context, userInfo, accid, accidToken);
                        }
                    } else {
                        if (null != lawyerOnlineListener) {
                            lawyerOnlineListener.onAccidLossListener();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<UserInfoBean>> response) {
                super.onError(response);
                // Any request error dismisses the dialog and shows the same generic
                // network-failure toast; the listener is not told.
                loadingDialog.dismiss();
                ToastUtils.showShort("网络故障,请稍后再试");
            }
        });
    }

    /**
     * Checks that the peer exists in the IM kit by fetching user info for that one account. A
     * non-empty result opens the chat with the whole UserInfo under "chat_account". An empty or
     * null list shows a toast naming the unregistered account.
     */
    private static void goChat(Context context, UserInfo userInfo) {
        List<String> accidList = new ArrayList<>();
        accidList.add(userInfo.getAccount());
        ContactRepo.fetchUserInfo(accidList, new FetchCallback<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> param) {
                if (null != param && param.size() > 0) {
                    // LawyerOnlineActivity.class here is the imported chat activity, not this
                    // class's method of the same name.
                    Intent intent = new Intent(context, LawyerOnlineActivity.class);
                    intent.putExtra("chat_account", userInfo);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showShort("未注册的用户：" + userInfo.getAccount());
                }
            }

            @Override
            public void onFailed(int code) {
                // Failures and exceptions only show a toast with their code or message, and the
                // chat is not opened.
                ToastUtils.showShort("onFailed:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.showShort("onException:" + exception.getMessage());
            }
        });
    }

    /**
     * Dispatches on the banner's jumpType string. "3" opens the lawyer in toId, "4" document
     * customization with its default coupon class, "5" the member purchase flow with no data, and
     * "6" the coupon center. Any other value, including null, falls through to the URL branch.
     * bannerBean itself must be non-null because its fields are read directly.
     */
    public static void clickBannerGo(Context context, BannerListBean bannerBean) {
        if (TextUtils.equals("3", bannerBean.jumpType)) {
            lawyerDetailActivity(context, bannerBean.toId);
        } else if (TextUtils.equals("4", bannerBean.jumpType)) {
            IntentUtils.contractDocumentCustomizationActivity(context);
        } else if (TextUtils.equals("5", bannerBean.jumpType)) {
            IntentUtils.PurchaseMemberActivity(context,null);
        } else if (TextUtils.equals("6", bannerBean.jumpType)) {
            IntentUtils.MyCouponCenterActivity(context);
        } else {
            // An empty or null bannerUrl ends the method without opening anything.
            if(!TextUtils.isEmpty(bannerBean.bannerUrl)){
                // The test is a plain substring match, so "userId" anywhere in the URL requires a
                // saved uid. For example, "/a?userId=" with no uid redirects to one-key login and
                // never opens the page.
                if(bannerBean.bannerUrl.contains("userId")&&TextUtils.isEmpty(UserUtils.getInstance().getUid())){
                    //链接包含了userId且用户未登录
                    IntentUtils.loginActivity(context);
                    return;
                }
                // A non-empty shareUrl switches to IntentToCommonShare with a share bean copied
                // from the banner's share fields. Otherwise the six-argument IntentToCommonWebView
                // opens the page without share data. Both open FaceWebActivity with the URL
                // expanded by URLBuilder.getUrl.
                if (!TextUtils.isEmpty(bannerBean.shareUrl)) {
                    NewShareBean bean = new NewShareBean();
                    bean.title = bannerBean.shareTitle;
                    bean.content = bannerBean.shareContent;
                    bean.img = bannerBean.shareImg;
                    bean.url = bannerBean.shareUrl;
                    bean.miniSharePath = bannerBean.miniSharePath;
                    IntentUtils.IntentToCommonShare(context, true, false, R.color.CE8_3C_3C2, true, true, URLBuilder.getUrl(bannerBean.bannerUrl), bean);
                } else {
                    IntentUtils.IntentToCommonWebView(context, true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl(bannerBean.bannerUrl));
                }
            }
        }
    }

    /**
     * Opens FaceWebActivity, while the eight-argument overload of the same name opens
     * CommonWebViewActivity, so adding or dropping the share arguments changes the target screen.
     * BGTYPEFACE is stored under "BGTYPE"; callers in this class pass a color resource for it.
     */
    public static void IntentToCommonWebView(Context context, boolean ISSHOWFINISH, boolean ISSHOWCONCEL, int BGTYPEFACE, boolean ISJSINTERACTION, String url) {
        Intent intent = new Intent(context, FaceWebActivity.class);
        intent.putExtra("ISSHOWFINISH", ISSHOWFINISH);
        intent.putExtra("ISSHOWCONCEL", ISSHOWCONCEL);
        intent.putExtra("BGTYPE", BGTYPEFACE);
        intent.putExtra("ISJSINTERACTION", ISJSINTERACTION);
        intent.putExtra("URL", url);
        LogUtils.e("URL", url);
        context.startActivity(intent);
    }

    /**
     * The preview is left entirely to MyCommonUtil.h5Tools; no Intent is built here.
     */
    public static void previewFile(Context context, String url) {
        MyCommonUtil.h5Tools(context, url);
    }

    /**
     * Targets CommonWebViewActivity and adds the "IS_LANDSCAPE" flag on top of the common keys; it
     * sets no share extras.
     */
    public static void IntentToCommonWebView2(Context context, boolean ISSHOWFINISH, boolean ISSHOWCONCEL, int BGTYPEFACE, boolean ISJSINTERACTION, boolean IS_LANDSCAPE, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("ISSHOWFINISH", ISSHOWFINISH);
        intent.putExtra("ISSHOWCONCEL", ISSHOWCONCEL);
        intent.putExtra("BGTYPE", BGTYPEFACE);
        intent.putExtra("ISJSINTERACTION", ISJSINTERACTION);
        intent.putExtra("IS_LANDSCAPE", IS_LANDSCAPE);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    /**
     * Same keys as the six-argument form, plus "ISSHARE" and the share bean under "ser", but the
     * target is CommonWebViewActivity.
     */
    public static void IntentToCommonWebView(Context context, boolean ISSHOWFINISH, boolean ISSHOWCONCEL, int BGTYPEFACE, boolean ISJSINTERACTION, boolean ISSHARE, String url, NewShareBean bean) {
        LogUtils.e("webview:", url);
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("ISSHOWFINISH", ISSHOWFINISH);
        intent.putExtra("ISSHOWCONCEL", ISSHOWCONCEL);
        intent.putExtra("BGTYPE", BGTYPEFACE);
        intent.putExtra("ISJSINTERACTION", ISJSINTERACTION);
        intent.putExtra("URL", url);
        intent.putExtra("ISSHARE", ISSHARE);
        intent.putExtra("ser", bean);
        context.startActivity(intent);
    }

    /**
     * Same extras as the eight-argument IntentToCommonWebView, but aimed at FaceWebActivity.
     * clickBannerGo uses it for banners that carry a share URL.
     */
    public static void IntentToCommonShare(Context context, boolean ISSHOWFINISH, boolean ISSHOWCONCEL, int BGTYPEFACE, boolean ISJSINTERACTION, boolean ISSHARE, String url, NewShareBean bean) {
        Intent intent = new Intent(context, FaceWebActivity.class);
        intent.putExtra("ISSHOWFINISH", ISSHOWFINISH);
        intent.putExtra("ISSHOWCONCEL", ISSHOWCONCEL);
        intent.putExtra("BGTYPE", BGTYPEFACE);
        intent.putExtra("ISJSINTERACTION", ISJSINTERACTION);
        intent.putExtra("URL", url);
        intent.putExtra("ISSHARE", ISSHARE);
        intent.putExtra("ser", bean);
        LogUtils.e("URL", url);
        context.startActivity(intent);
    }

    /**
     * position is sent as the int extra "type", and name under "liveDataName".
     */
    public static void FileChooseActivity(Context context, String name, int position) {
        Intent intent = new Intent(context, FileChooseActivity.class);
        intent.putExtra("liveDataName", name);
        intent.putExtra("type", position);
        context.startActivity(intent);
    }

    /**
     * Sends only the "liveDataName" string; WxChooseActivity gets no type.
     */
    public static void WxChooseActivity(Context context, String name) {
        Intent intent = new Intent(context, WxChooseActivity.class);
        intent.putExtra("liveDataName", name);
        context.startActivity(intent);
    }

    /**
     * Loads the seal-add web route in FaceWebActivity with enterpriseId and the current uid
     * appended after the "#", joined as given. There is no login check, so the uid part is
     * whatever getUid returns.
     */
    public static void addLocalSeal(Context context,String enterpriseId) {
        IntentUtils.IntentToCommonWebView(context, true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/copilot/index.html#/seal-add") + "?enterpriseId=" + enterpriseId + "&userId=" + UserUtils.getInstance().getUid());
    }
}
