/*
 * Turns each server endpoint into one static call built on the OkGo HTTP client. Each endpoint
 * method clears the shared static parameter map and fills it from its arguments, adding the
 * logged-in user's id where it applies. It then resolves the path with URLBuilder.getUrl and
 * passes everything to one of the generic senders at the end of the class: getRequest for query
 * parameters, postRequest or postRequestEntry for form fields, postRequestJson for a JSON body, or
 * postRequestJsonEncrypt for an encrypted JSON envelope. Most methods also pass the endpoint path
 * as the OkGo tag, so OkGo.getInstance().cancelTag with that path cancels a pending call.
 * Responses reach the caller's JsonCallback asynchronously, parsed into the bean type named in its
 * generic parameter.
 */
package com.quaratra.dahongsign.net.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.entity.AbnormalBean;
import com.quaratra.dahongsign.entity.CABean;
import com.quaratra.dahongsign.entity.CaptchaCheckIt;
import com.quaratra.dahongsign.entity.CaptchaGetIt;
import com.quaratra.dahongsign.entity.CashResult;
import com.quaratra.dahongsign.entity.ChangeLawyerBean;
import com.quaratra.dahongsign.entity.CityBean;
import com.quaratra.dahongsign.entity.CommentTypeNumberBean;
import com.quaratra.dahongsign.entity.ConfirmOrderTextBean;
import com.quaratra.dahongsign.entity.ContractResultBean;
import com.quaratra.dahongsign.entity.ContractShareBean;
import com.quaratra.dahongsign.entity.ContractStateBean;
import com.quaratra.dahongsign.entity.CountResultBean;
import com.quaratra.dahongsign.entity.CouponBean;
import com.quaratra.dahongsign.entity.DepartmentDetailBean;
import com.quaratra.dahongsign.entity.DraftsDetailBean;
import com.quaratra.dahongsign.entity.DraftsListBean;
import com.quaratra.dahongsign.entity.EnterpriseBean;
import com.quaratra.dahongsign.entity.EnterpriseInvitationQRBean;
import com.quaratra.dahongsign.entity.EnterpriseJoinedBean;
import com.quaratra.dahongsign.entity.EnterpriseManagerResultBean;
import com.quaratra.dahongsign.entity.EnterpriseUserRequestBean;
import com.quaratra.dahongsign.entity.FansBean;
import com.quaratra.dahongsign.entity.FolderBean;
import com.quaratra.dahongsign.entity.FolderNumBean;
import com.quaratra.dahongsign.entity.FolderPermissionBean;
import com.quaratra.dahongsign.entity.HasRequestBean;
import com.quaratra.dahongsign.entity.ImgToPdfResult;
import com.quaratra.dahongsign.entity.IsRealBean;
import com.quaratra.dahongsign.entity.LawFirmBean;
import com.quaratra.dahongsign.entity.LawyerBillBean;
import com.quaratra.dahongsign.entity.LawyerLetterCustomDetailBean;
import com.quaratra.dahongsign.entity.LawyerUnReadBean;
import com.quaratra.dahongsign.entity.LegalServiceBean;
import com.quaratra.dahongsign.entity.LegalServiceOrderCountBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.LoginBean;
import com.quaratra.dahongsign.entity.MemberEquityBean;
import com.quaratra.dahongsign.entity.ModelBean;
import com.quaratra.dahongsign.entity.ModelDetailBean;
import com.quaratra.dahongsign.entity.ModelTipBean;
import com.quaratra.dahongsign.entity.MyTemplateBean;
import com.quaratra.dahongsign.entity.NewRequestPop;
import com.quaratra.dahongsign.entity.NewShareBean;
import com.quaratra.dahongsign.entity.NewShareResultBean;
import com.quaratra.dahongsign.entity.OrderBean;
import com.quaratra.dahongsign.entity.OrganizationalStructureBean;
import com.quaratra.dahongsign.entity.PayInfoEntity;
import com.quaratra.dahongsign.entity.PayResult;
import com.quaratra.dahongsign.entity.PayRightResult;
import com.quaratra.dahongsign.entity.Pdf2ImgBean;
import com.quaratra.dahongsign.entity.Point;
import com.quaratra.dahongsign.entity.PopListBean;
import com.quaratra.dahongsign.entity.RealNameTipBean;
import com.quaratra.dahongsign.entity.RecommendBanner;
import com.quaratra.dahongsign.entity.RoleBean;
import com.quaratra.dahongsign.entity.SealBean;
import com.quaratra.dahongsign.entity.SealEditResult;
import com.quaratra.dahongsign.entity.SealRequestBean;
import com.quaratra.dahongsign.entity.SearchEnterpriseBean;
import com.quaratra.dahongsign.entity.ServiceBean;
import com.quaratra.dahongsign.entity.SettleInfoBean;
import com.quaratra.dahongsign.entity.ShareLinkBean;
import com.quaratra.dahongsign.entity.SignPurchaseResult;
import com.quaratra.dahongsign.entity.StaffBean;
import com.quaratra.dahongsign.entity.SysMsgResultBean;
import com.quaratra.dahongsign.entity.SystemBean;
import com.quaratra.dahongsign.entity.TempBean;
import com.quaratra.dahongsign.entity.UnReadBean;
import com.quaratra.dahongsign.entity.UpdateDataBean;
import com.quaratra.dahongsign.entity.UserEnterpriseSealListBean;
import com.quaratra.dahongsign.entity.UserInfoBean;
import com.quaratra.dahongsign.entity.UserPermissionBean;
import com.quaratra.dahongsign.entity.VipInfoBean;
import com.quaratra.dahongsign.entity.VipRecordBean;
import com.quaratra.dahongsign.entity.VipVersionsBean;
import com.quaratra.dahongsign.entity.WatermarkBean;
import com.quaratra.dahongsign.entity.WriteContractResultBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.entity.BaseResponse;
import com.quaratra.dahongsign.net.entity.LzyResponse;
import com.quaratra.dahongsign.net.utils.AESUtils;
import com.quaratra.dahongsign.net.utils.RSAUtils;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.ui.contract.beans.YYSPBean;
import com.quaratra.dahongsign.ui.contract.beans.ContractMainBean;
import com.quaratra.dahongsign.ui.lawyer.beans.AliBean;
import com.quaratra.dahongsign.ui.lawyer.beans.CommentBean;
import com.quaratra.dahongsign.ui.lawyer.beans.FeeRangeBean;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerArticleBean;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerHomeBean;
import com.quaratra.dahongsign.ui.lawyer.beans.LegalEncyclopediasBean;
import com.quaratra.dahongsign.ui.lawyer.beans.OnlineMatchingBean;
import com.quaratra.dahongsign.ui.lawyer.beans.ServiceFeeBean;
import com.quaratra.dahongsign.ui.lawyer.beans.TemplateDetailBean;
import com.quaratra.dahongsign.ui.lawyer.beans.WithdrawalRateBean;
import com.quaratra.dahongsign.ui.main.PhoneServiceInfoBean;
import com.quaratra.dahongsign.ui.main.entity.BannerListBean;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.ui.main.entity.MainDataNewBean;
import com.quaratra.dahongsign.ui.main.entity.ArticleLabelBean;
import com.quaratra.dahongsign.ui.main.entity.MainDataBean;
import com.quaratra.dahongsign.ui.sign.beans.ContractInfoBean;
import com.quaratra.dahongsign.ui.sign.beans.InfoSuccessBean;
import com.quaratra.dahongsign.ui.sign.beans.MyContactBean;
import com.quaratra.dahongsign.ui.sign.beans.PostContractSigning;
import com.quaratra.dahongsign.ui.sign.beans.SignDotBean;
import com.quaratra.dahongsign.ui.sign.beans.SignModeBean;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.ui.square.beans.ContractBean;
import com.quaratra.dahongsign.ui.square.beans.ContractTypeBean;
import com.quaratra.dahongsign.ui.square.beans.FormworkSquareBean;
import com.quaratra.dahongsign.utils.AESUtil;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;
import com.quaratra.dahongsign.view.address.GetCityBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * OkGo 简单封装
 * 网络请求工具类
 */

public class HttpUtils {

    /**
     * Read by postRequestJsonEncrypt in two roles: it is the AES key that encrypts the formatted
     * parameters, and it is also the plaintext that is RSA-encrypted with the public key into the
     * envelope's "key" field. Changing it therefore changes both fields of every encrypted request
     * at once.
     */
    public static final String KEY = "YOUR_AES_KEY";
    private static final String TAG = "HttpUtils";
    /**
     * One map shared by every endpoint method in the class. Each method starts with clear() so
     * that keys put by the previous request, such as pageNo or enterpriseId, cannot ride along
     * into the next one. The filled map is then passed to a sender.
     */
    private static Map<String, String> map = new HashMap<>();
    /**
     * Set lazily by getInstance. The endpoint methods are all static and reach the network without
     * going through this instance.
     */
    private static HttpUtils instance;
    /**
     * Static although the constructor is an instance constructor, so every construction overwrites
     * it and the class as a whole sees the Context of whichever HttpUtils was built last.
     */
    private static Context mContext;
    private static String url;
    private static String USERID = "userId";
    private static String SHOPID = "shopId";
    private static String TYPE = "type";
    private static String SHOPLONGITUDE = "shopLongitude";
    private static String SHOPLATITUDE = "shopLatitude";
    private static String URL = null;
    private static String pageSize = "10";

    /**
     * The constructor is public, so code can build extra instances outside getInstance. Each one
     * replaces the static context rather than keeping its own copy.
     */
    public HttpUtils(Context mContext) {
        HttpUtils.mContext = mContext;
    }

    /**
     * 单例模式 全局只能初始化一次
     */

    public static HttpUtils getInstance(Context mContext) {
        // Locks on the class object on every call, not only the first, so two threads arriving
        // together cannot both see null and build two instances. Once the instance exists, the
        // Context passed to later calls is ignored, because the constructor is not run again.
        synchronized (HttpUtils.class) {
            if (instance == null) {
                instance = new HttpUtils(mContext);
            }
            return instance;
        }
    }


    /**
     * 检查更新
     */
    public static void getVersionInfo(JsonCallback<LzyResponse<UpdateDataBean>> callback) {
        // Sends appType "0" together with the installed version name read by AppUtils. Unlike the
        // other endpoints, this call is tagged with the application Context rather than with the
        // path string, so cancelTag with "/app/appVersion/getbyType" will not find it.
        map.clear();
        map.put("appType", "0");
        map.put("appVersion", AppUtils.getAppVersionName());
        getRequest(URLBuilder.getUrl("/app/appVersion/getbyType"), MyApplication.getContext(), map, callback);
    }

    /**
     * 律所 擅长领域选择
     */
    public static void getCaseTypeList(JsonCallback<BaseEntity<List<CaseTypeBean>>> callback) {
        // getNew is fixed to "1". No caller input reaches this request, so every call sends the
        // same single parameter.
        map.clear();
        map.put("getNew", "1");
        getRequest(URLBuilder.getUrl("/app/lawyer/signCaseTypeList"), "/app/lawyer/signCaseTypeList", map, callback);
    }

    /**
     * 省市获取
     */
    public static void getAcquisitionCity(JsonCallback<BaseEntity<List<CityBean>>> callback) {
        // No parameters are put. The clear() still matters, because otherwise keys left over from
        // the previous request would be sent with this GET.
        map.clear();
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getAcquisitionCity"), "/app/lawyerNew/getAcquisitionCity", map, callback);
    }

    /**
     * vip信息获取
     */
    public static void vipList(JsonCallback<BaseEntity<List<VipVersionsBean>>> callback) {
        // Posts an empty form to the VIP rights list endpoint. Most other parameterless lookups in
        // this class use GET instead.
        map.clear();
        postRequest(URLBuilder.getUrl("/app/vipRights/list"), "/app/vipRights/list", map, callback);
    }

    /**
     * 首页精选律师
     */
    public static void getChoicenessSignLawyer(String pageIndex, String searchKey, String address, JsonCallback<BaseEntity<ListBean<LawyerIntroBean>>> callback) {
        // pageSize is fixed at "10" and pageNo is passed through without checks. search and
        // address are added only when TextUtils.isEmpty is false; that test treats null and ""
        // alike, so either one leaves the key out rather than sending an empty value.
        map.clear();
        map.put("pageNo", pageIndex);
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("search", searchKey);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
        }
        getRequest(URLBuilder.getUrl("/app/lawyerNew/choicenessSignLawyer"), "/app/lawyerNew/choicenessSignLawyer", map, callback);
    }

    /**
     * 首页按案件类型成功律师榜
     */
    public static void getCaseTypeLawyer(String pageIndex, String caseTypeId, String address, JsonCallback<BaseEntity<List<LawyerIntroBean>>> callback) {
        // signCaseTypeId is put whatever its value, while address is dropped when it is empty.
        // Example: ("2", "C5", "") sends pageNo=2, pageSize=10 and signCaseTypeId=C5, with no
        // address key.
        map.clear();
        map.put("signCaseTypeId", caseTypeId);
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
        }
        map.put("pageNo", pageIndex);
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/app/lawyer/signCaseTypeBySignLawyer"), "/app/lawyer/signCaseTypeBySignLawyer", map, callback);
    }

    /**
     * 根据公司名称搜索企业
     *
     * @param enterpriseName 公司名称
     */
    public static void selectEnterpriseList(String enterpriseName, JsonCallback<BaseEntity<List<SearchEnterpriseBean>>> callback) {
        // Cancels any request still pending under this tag before starting a new search. As a
        // result, results from an older enterprise-name query cannot arrive after those of a newer
        // query and replace them.
        OkGo.getInstance().cancelTag("/app/signEnterprise/selectEnterpriseList");
        map.clear();
        // The userId key is present only for a logged-in user. A logged-out search still goes out,
        // just without it; most methods below repeat this login-gated userId pattern.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseName", enterpriseName);
        getRequest(URLBuilder.getUrl("/app/signEnterprise/selectEnterpriseList"), "/app/signEnterprise/selectEnterpriseList", map, callback);
    }

    /**
     * 获取用户相关的企业信息
     *
     * @param enterpriseState 企业信息认证状态 `1`=未认证，`2` = 认证中，`3` = 认证通过，`4` = 认证失败
     * @param enterpriseName  企业名称
     * @param pageIndex       分页索引
     */
    public static void getUserEnterpriseList(String enterpriseState, String enterpriseName, String pageIndex, JsonCallback<BaseEntity<EnterpriseBean>> callback) {
        // Both filters are optional and are omitted independently when empty. enterpriseState
        // takes the values 1 to 4 listed in the javadoc and is forwarded as given, without range
        // checks.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNo", pageIndex);
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(enterpriseName)) {
            map.put("enterpriseName", enterpriseName);
        }
        if (!TextUtils.isEmpty(enterpriseState)) {
            map.put("enterpriseState", enterpriseState);
        }
        getRequest(URLBuilder.getUrl("/app/signEnterprise/getUserEnterpriseList"), "/app/signEnterprise/getUserEnterpriseList", map, callback);
    }

    /**
     * 签名购买明细信息
     *
     * @param pageIndex 分页索引
     */
    public static void signPurchaseList(String pageIndex, JsonCallback<BaseEntity<SignPurchaseResult>> callback) {
        // Only the page index varies; size is fixed at 10. So pageIndex "3" asks for the third
        // block of ten purchase records.
        map.clear();
        map.put("pageNo", pageIndex);
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/entity/signPurchase/androidNewList"), "/entity/signPurchase/androidNewList", map, callback);
    }

    /**
     * 查询企业下所有员工
     *
     * @param signEnterpriseId 企业id
     */
    public static void selectEmplyees(String signEnterpriseId, JsonCallback<BaseEntity<List<StaffBean>>> callback) {
        // No login check and no userId here. The enterprise id is the only parameter sent to the
        // employee list endpoint.
        map.clear();
        map.put("signEnterpriseId", signEnterpriseId);
        getRequest(URLBuilder.getUrl("/app/signEnterprise/selectEmplyees"), "/app/signEnterprise/selectEmplyees", map, callback);
    }

    /**
     * 企业部门
     *
     * @param enterpriseId 企业id
     * @param deptId       部门id
     */
    public static void enterpriseDeptTree(String enterpriseId, String deptId, JsonCallback<BaseEntity<OrganizationalStructureBean>> callback) {
        // enterpriseId is put unconditionally; deptId is optional, and an empty value leaves the
        // key out so the tree request is not narrowed to one department.
        map.clear();
        map.put("enterpriseId", enterpriseId);
        if (!TextUtils.isEmpty(deptId)) {
            map.put("deptId", deptId);
        }
        getRequest(URLBuilder.getUrl("/app/tissue/enterpriseDeptTree"), "/app/tissue/enterpriseDeptTree", map, callback);
    }

    /**
     * 部门列表
     *
     * @param enterpriseId 企业id
     * @param deptId       部门id
     * @param upDeptId     上级部门ID，为空时不传
     */
    public static void getDeptList(String enterpriseId, String deptId, String upDeptId, JsonCallback<BaseEntity<OrganizationalStructureBean>> callback) {
        // deptId and upDeptId are tested separately, so any of the four combinations can be sent.
        // Example: only an upDeptId sends enterpriseId and upDeptId, with no deptId key.
        map.clear();
        map.put("enterpriseId", enterpriseId);
        if (!TextUtils.isEmpty(deptId)) {
            map.put("deptId", deptId);
        }
        if (!TextUtils.isEmpty(upDeptId)) {
            map.put("upDeptId", upDeptId);
        }
        getRequest(URLBuilder.getUrl("/app/tissue/getDeptList"), "/app/tissue/getDeptList", map, callback);
    }

    /**
     * 查看印章权限
     *
     * @param sealId 印章id
     */
    public static void userSealJurisdictionList(String sealId, JsonCallback<BaseEntity<SealEditResult>> callback) {
        // Sends the seal id together with the optional user id. The result type SealEditResult
        // describes the permissions attached to that seal.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("sealId", sealId);
        getRequest(URLBuilder.getUrl("/app/signEnterprise/userSealJurisdictionList"), "/app/signEnterprise/userSealJurisdictionList", map, callback);
    }

    /**
     * 服务律师弹框确认订单内容
     */
    public static void getOrderText(JsonCallback<BaseEntity<ConfirmOrderTextBean>> callback) {
        // The optional user id is the only parameter, so a logged-out call sends an empty query
        // string.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getOrderText"), "/app/lawyerNew/getOrderText", map, callback);
    }

    /**
     * 用户或者企业真实性验证
     *
     * @param checkType 验证类型(1=用户手机号，2= 用户身份证号码，3=用户面容，4=企业面容，5=印章密码，6=签名密码)
     * @param checkInfo 校验信息(类型为`1`，传入对方的手机号；类型为`2`，传入用户身份证号；类型为`3`，传入`base`照片；类型为`4`， 传入`base`照片)
     */
    public static void signUserOrEnterpriseIsReal(String checkType, String checkInfo, JsonCallback<BaseEntity<IsRealBean>> callback) {
        // Uses postRequestJson, so the map goes out as one JSON object of string values. For check
        // types 3 and 4 the checkInfo value is a photo, and it travels inside that JSON body
        // rather than in a URL.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("checkType", checkType);
        map.put("checkInfo", checkInfo);
        postRequestJson(URLBuilder.getUrl("/app/contractSigning/signUserOrEnterpriseIsReal"), "/app/contractSigning/signUserOrEnterpriseIsReal", map, callback);
    }

    /**
     * 验证用户手机号码
     *
     * @param userPhone 手机号
     * @param userName  姓名
     */
    public static void validateUserPhone(String userPhone, String userName, JsonCallback<BaseEntity<IsRealBean>> callback) {
        // Both phone and name are put without emptiness checks, and the map is sent as a JSON body
        // to the contract-model validation endpoint.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("userPhone", userPhone);
        map.put("userName", userName);
        postRequestJson(URLBuilder.getUrl("/app/contractModel/validateUserPhone"), "/app/contractModel/validateUserPhone", map, callback);
    }

    /**
     * 编辑企业logo
     *
     * @param id             企业主键id
     * @param enterpriseLogo 企业logo(图片)
     */
    public static void editSignEnterpriseLogo(String id, String enterpriseLogo, JsonCallback<BaseEntity<String>> callback) {
        // The logo value is passed through unchanged as a string, next to the enterprise primary
        // key "id". It is sent as a JSON body.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("id", id);
        map.put("enterpriseLogo", enterpriseLogo);
        postRequestJson(URLBuilder.getUrl("/app/signEnterprise/editSignEnterpriseLogo"), "/app/signEnterprise/editSignEnterpriseLogo", map, callback);
    }

    /**
     * 企业信息查看
     *
     * @param signEnterpriseId 企业id
     */
    public static void getsignEnterpriseInfo(String signEnterpriseId, JsonCallback<BaseEntity<EnterpriseManagerResultBean.RecordsBean>> callback) {
        // GET with only the enterprise id; no userId is attached here, even when a user is logged
        // in.
        map.clear();
        map.put("signEnterpriseId", signEnterpriseId);
        getRequest(URLBuilder.getUrl("/app/signEnterprise/getsignEnterpriseInfo"), "/app/signEnterprise/getsignEnterpriseInfo", map, callback);
    }

    /**
     * 员工生成邀请码
     *
     * @param enterpriseId 企业id
     */
    public static void getScanCodeAddttseUser(String enterpriseId, JsonCallback<BaseEntity<EnterpriseInvitationQRBean>> callback) {
        // Builds the same parameters as getAddScanCodeAddttseUser (optional userId plus
        // enterpriseId); the two methods differ only in the endpoint path.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        getRequest(URLBuilder.getUrl("/app/tissue/getScanCodeAddttseUser"), "/app/tissue/getScanCodeAddttseUser", map, callback);
    }


    /**
     * 员工生成邀请码(不传人数)
     *
     * @param enterpriseId 企业id
     */
    public static void getAddScanCodeAddttseUser(String enterpriseId, JsonCallback<BaseEntity<EnterpriseInvitationQRBean>> callback) {
        // Parameter set identical to getScanCodeAddttseUser; per the javadoc this endpoint is the
        // one that does not take a head count.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        getRequest(URLBuilder.getUrl("/app/tissue/getAddScanCodeAddttseUser"), "/app/tissue/getAddScanCodeAddttseUser", map, callback);
    }

    /**
     * 员工邀请链接
     *
     * @param enterpriseId 企业id
     * @param type         1.普通邀请 2.免审核邀请
     */
    public static void getShareLink(String enterpriseId, String type, JsonCallback<BaseEntity<ShareLinkBean>> callback) {
        // type is forwarded unchanged; the javadoc gives "1" for a normal invitation and "2" for
        // one that skips review.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        map.put("type", type);
        getRequest(URLBuilder.getUrl("/app/tissue/getShareLink"), "/app/tissue/getShareLink", map, callback);
    }

    /**
     * 多签企业支付
     *
     * @param orderPayType     支付来源
     * @param signPurchaseId   购买记录id
     * @param enterpriseId     企业id
     * @param signPayType      付款方式：1.对公账户  2.个人账户
     * @param addressName      收货地址
     * @param payNum           支付金额
     */
    public static void paySignPurchase(String orderPayType, String signPurchaseId, String enterpriseId, String signPayType, String addressName, String payNum, JsonCallback<BaseEntity<PayInfoEntity>> callback) {
        // Form POST. The pay type, purchase id, enterprise id and signPayType are put whatever
        // their value, while addressName and payNum are added only when non-empty. Example: an
        // empty payNum leaves the amount key out of the request.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("orderPayType", orderPayType);
        map.put("signPurchaseId", signPurchaseId);
        map.put("enterpriseId", enterpriseId);
        map.put("signPayType", signPayType);
        if (!TextUtils.isEmpty(addressName)) {
            map.put("addressName", addressName);
        }
        if (!TextUtils.isEmpty(payNum)) {
            map.put("payNum", payNum);
        }
        postRequestEntry(URLBuilder.getUrl("/app/pay/paySignPurchase"), "/app/pay/paySignPurchase", map, callback);
    }

    /**
     * vip支付
     *
     * @param orderPayType     支付来源
     * @param signVipId        VIP id
     * @param enterpriseId     企业id
     * @param signPayType      付款方式：1.对公账户  2.个人账户
     * @param addressName      收货地址
     */
    public static void payVip(String orderPayType, String signVipId, String enterpriseId, String signPayType, String addressName, JsonCallback<BaseEntity<PayInfoEntity>> callback) {
        // Same shape as paySignPurchase, with signVipId in place of signPurchaseId and no amount
        // field. addressName is again optional.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("orderPayType", orderPayType);
        map.put("signVipId", signVipId);
        map.put("enterpriseId", enterpriseId);
        map.put("signPayType", signPayType);
        if (!TextUtils.isEmpty(addressName)) {
            map.put("addressName", addressName);
        }
        postRequestEntry(URLBuilder.getUrl("/app/pay/payVip"), "/app/pay/payVip", map, callback);
    }

    /**
     * 顾问服务购买
     *
     * @param orderPayType     支付来源，为"11"时使用会员权益
     * @param lawyerId         律师id
     * @param type             服务类型
     * @param userAddress      用户地址
     * @param vipRightMainId   权益主体id
     * @param vipRightMainType 权益主体类型
     * @param userCouponId     用户优惠券id
     */
    public static void payConsultingService(String orderPayType, String lawyerId, String type, String userAddress, String vipRightMainId, String vipRightMainType, String userCouponId, JsonCallback<BaseEntity<PayInfoEntity>> callback) {
        // The membership-right ids are attached only when orderPayType equals "11", under the keys
        // rightMainId and rightMainType. Example: ("11", …, "R1", "2", …) sends both, while ("1",
        // …, "R1", "2", …) sends neither. userCouponId is added only when non-empty, so a coupon
        // can accompany any pay type.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("orderPayType", orderPayType);
        map.put("lawyerId", lawyerId);
        map.put("type", type);
        map.put("userAddress", userAddress);
        if (TextUtils.equals("11", orderPayType)) {
            map.put("rightMainId", vipRightMainId);
            map.put("rightMainType", vipRightMainType);
        }
        if (!TextUtils.isEmpty(userCouponId)) {
            map.put("userCouponId", userCouponId);
        }
        postRequestEntry(URLBuilder.getUrl("/app/pay/payConsultingServiceNew"), "/app/pay/payConsultingServiceNew", map, callback);
    }

    /**
     * 服务产品购买
     *
     * @param orderPayType     支付来源
     * @param serviceProductId 服务产品ID
     * @param type             服务类型
     * @param userAddress      用户地址
     */
    public static void payStarCoin(String orderPayType, String serviceProductId, String type, String userAddress, JsonCallback<BaseEntity<PayInfoEntity>> callback) {
        // Posts to the same payStarCoinNew path as the payStarCoinNew method, but never sends
        // right ids or a coupon, whatever the pay type.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("orderPayType", orderPayType);
        map.put("serviceProductId", serviceProductId);
        map.put("type", type);
        map.put("userAddress", userAddress);
        postRequestEntry(URLBuilder.getUrl("/app/pay/payStarCoinNew"), "/app/pay/payStarCoinNew", map, callback);
    }

    /**
     * 服务产品购买
     *
     * @param orderPayType     支付来源，为"11"时使用会员权益
     * @param serviceProductId 服务产品ID
     * @param type             服务类型
     * @param userAddress      用户地址
     * @param vipRightMainId   权益主体id
     * @param vipRightMainType 权益主体类型
     * @param userCouponId     用户优惠券id
     */
    public static void payStarCoinNew(String orderPayType, String serviceProductId, String type, String userAddress, String vipRightMainId, String vipRightMainType, String userCouponId, JsonCallback<BaseEntity<PayInfoEntity>> callback) {
        // Applies the same "11" rule as payConsultingService for the right fields, and the same
        // optional coupon, but identifies a service product instead of a lawyer.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("orderPayType", orderPayType);
        map.put("serviceProductId", serviceProductId);
        map.put("type", type);
        map.put("userAddress", userAddress);
        if (TextUtils.equals("11", orderPayType)) {
            map.put("rightMainId", vipRightMainId);
            map.put("rightMainType", vipRightMainType);
        }
        if (!TextUtils.isEmpty(userCouponId)) {
            map.put("userCouponId", userCouponId);
        }
        postRequestEntry(URLBuilder.getUrl("/app/pay/payStarCoinNew"), "/app/pay/payStarCoinNew", map, callback);
    }


    /**
     * 获取用户企业印章列表
     *
     * @param signEnterpriseId 企业id
     */
    public static void enterpriseSealList(String signEnterpriseId, JsonCallback<BaseEntity<List<SealBean>>> callback) {
        // Unlike most enterprise calls, the enterprise id is optional here; an empty id leaves the
        // signEnterpriseId key out of the query.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(signEnterpriseId)) {
            map.put("signEnterpriseId", signEnterpriseId);
        }
        getRequest(URLBuilder.getUrl("/app/signEnterprise/enterpriseSealList"), "/app/signEnterprise/enterpriseSealList", map, callback);
    }

    /**
     * 发起合同-获取企业的印章及权限
     *
     * @param enterpriseId 企业id
     */
    public static void userEnterpriseSealList(String enterpriseId, JsonCallback<BaseEntity<UserEnterpriseSealListBean>> callback) {
        // The argument is named enterpriseId, but it is sent under the key signEnterpriseId, and
        // only when non-empty.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(enterpriseId)) {
            map.put("signEnterpriseId", enterpriseId);
        }
        getRequest(URLBuilder.getUrl("/app/signEnterprise/userEnterpriseSealList"), "/app/signEnterprise/userEnterpriseSealList", map, callback);
    }

    /**
     * 变更法定代表人
     *
     * @param signEnterpriseId 企业Id
     * @param legalPerson      法人姓名
     * @param legalIdNumber    法人身份证号码
     */
    public static void changeOfLegalPerson(String signEnterpriseId, String legalPerson, String legalIdNumber, JsonCallback<BaseEntity<String>> callback) {
        // The enterprise id goes out under the generic key "id", alongside the new legal
        // representative's name and ID number. No userId is attached.
        map.clear();
        map.put("id", signEnterpriseId);
        map.put("legalPerson", legalPerson);
        map.put("legalIdNumber", legalIdNumber);
        postRequestEntry(URLBuilder.getUrl("/app/signEnterprise/changeOfLegalPerson"), "/app/signEnterprise/changeOfLegalPerson", map, callback);
    }

    /**
     * 获取验证码
     *
     * @param userPhone           手机号
     * @param captchaVerification 行为验证码校验结果
     */
    public static void getSmsCode(String userPhone, String captchaVerification, JsonCallback<BaseEntity> callback) {
        // Not login-gated, since it serves the login flow. captchaVerification carries the result
        // of the behaviour-captcha check, so getCaptchaNew and checkCaptchaNew come before this
        // call in that flow.
        map.clear();
        map.put("userPhone", userPhone);
        map.put("captchaVerification", captchaVerification);
        postRequestJson(URLBuilder.getUrl("/app/login/getCodeV2"), "/app/login/getCodeV2", map, callback);
    }

    /**
     * 变更管理员
     *
     * @param signEnterpriseId 企业id
     * @param userId           新管理员用户id
     * @param code             手机验证码
     */
    public static void changeOfAdmin(String signEnterpriseId, String userId, String code, JsonCallback<BaseEntity<String>> callback) {
        // Here userId is the new administrator chosen by the caller, not the logged-in user, which
        // is why this method does not read UserUtils. The SMS code confirms the change.
        map.clear();
        map.put("signEnterpriseId", signEnterpriseId);
        map.put("userId", userId);
        map.put("code", code);
        postRequestEntry(URLBuilder.getUrl("/app/signEnterprise/changeOfAdmin"), "/app/signEnterprise/changeOfAdmin", map, callback);
    }

    /**
     * 删除所加企业
     *
     * @param enterpriseId 企业id
     */
    public static void deleteUserEnterprise(String enterpriseId, JsonCallback<BaseEntity<String>> callback) {
        // Form POST pairing the current user with the enterprise whose membership is removed.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        postRequestEntry(URLBuilder.getUrl("/app/signEnterprise/deleteUserEnterprise"), "/app/signEnterprise/deleteUserEnterprise", map, callback);
    }

    /**
     * 撤销已发起的申请
     *
     * @param processId id
     */
    public static void revokeSealJurisdictionRequest(String processId, JsonCallback<BaseEntity<String>> callback) {
        // JSON body; processId names the earlier seal-permission request to revoke, sent together
        // with the optional user id.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("processId", processId);
        postRequestJson(URLBuilder.getUrl("/app/signEnterprise/revokeSealJurisdictionRequest"), "/app/signEnterprise/revokeSealJurisdictionRequest", map, callback);
    }

    /**
     * 企业未读消息
     *
     * @param enterpriseId 查看的权限的企业id
     */
    public static void newRequestPop(String enterpriseId, JsonCallback<BaseEntity<NewRequestPop>> callback) {
        // Although it reads unread-message data, this goes out as a form POST rather than a GET.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        postRequestEntry(URLBuilder.getUrl("/app/enterpriseUserRequest/newRequestPop"), "/app/enterpriseUserRequest/newRequestPop", map, callback);
    }

    /**
     * 企业管理员处理加企业申请
     *
     * @param id    消息id
     * @param state 消息处理（`1=已同意`，`2=已拒绝`）
     */
    public static void enterpriseUserRequestEdit(String id, String state, JsonCallback<BaseEntity<NewRequestPop>> callback) {
        // No userId is sent. state is forwarded as given: "1" for agree and "2" for reject, per
        // the javadoc.
        map.clear();
        map.put("id", id);
        map.put("state", state);
        postRequestEntry(URLBuilder.getUrl("/app/enterpriseUserRequest/edit"), "/app/enterpriseUserRequest/edit", map, callback);
    }

    /**
     * 企业用户删除加企业消息
     *
     * @param id 消息id
     */
    public static void enterpriseUserRequestDelete(String id, JsonCallback<BaseEntity<String>> callback) {
        // Form POST with the message id under "id" and the optional user id.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("id", id);
        postRequestEntry(URLBuilder.getUrl("/app/enterpriseUserRequest/delete"), "/app/enterpriseUserRequest/delete", map, callback);
    }

    /**
     * 删除印章
     *
     * @param id 公章id
     */
    public static void deleteSeal(String id, JsonCallback<BaseEntity<String>> callback) {
        // This delete is issued as a GET, with the seal id in the query string, unlike most
        // deletions here, which POST.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("id", id);
        getRequest(URLBuilder.getUrl("/app/signEnterprise/deleteSeal"), "/app/signEnterprise/deleteSeal", map, callback);
    }

    /**
     * 新增印章管理成员（含修改）
     *
     * @param type             "1"=印章审批人，"2"=印章使用人，其余为印章审核人
     * @param signEnterpriseId 企业id
     * @param sealId           印章id
     * @param userIds          员工用户id集合
     */
    public static void addSealApproval(String type, String signEnterpriseId, String sealId, String userIds, JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // loginUserId is put without the login check, so a logged-out call still carries whatever
        // getUid returns, while userId just above is login-gated.
        map.put("loginUserId", UserUtils.getInstance().getUid());
        map.put("signEnterpriseId", signEnterpriseId);
        map.put("sealId", sealId);
        map.put("userIds", userIds);
        String url;
        // type selects the endpoint: "1" goes to addSealApproval, "2" goes to addSealUser, and
        // anything else, including null, goes to addSealAuditor. The chosen path also serves as
        // the tag, so each variant is cancelled separately.
        if (TextUtils.equals("1", type)) {
            url = "/app/signEnterprise/addSealApproval";
        } else if (TextUtils.equals("2", type)) {
            url = "/app/signEnterprise/addSealUser";
        } else {
            url = "/app/signEnterprise/addSealAuditor";
        }
        postRequestEntry(URLBuilder.getUrl(url), url, map, callback);
    }


    /**
     * 添加员工
     *
     * @param signEnterpriseId 企业主键ID
     * @param userPhone        员工手机号
     * @param roleIdsJson      角色id
     * @param deptId           部门id
     * @param enterpriseUserId 员工id 编辑员工信息传递
     */
    public static void getAddEnterpriseUser(String signEnterpriseId, String userPhone, String roleIdsJson, String deptId, String enterpriseUserId, JsonCallback<BaseEntity<String>> callback) {
        // JSON body. roleIdsJson is already a string, so it is embedded as a quoted string value
        // inside the outer JSON object. enterpriseUserId is included only when non-empty, which
        // the javadoc ties to editing an existing employee rather than adding one.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("signEnterpriseId", signEnterpriseId);
        map.put("userPhone", userPhone);
        map.put("roleIdsJson", roleIdsJson);
        map.put("deptId", deptId);
        if (!TextUtils.isEmpty(enterpriseUserId)) {
            map.put("enterpriseUserId", enterpriseUserId);
        }
        postRequestJson(URLBuilder.getUrl("/app/tissue/getAddEnterpriseUser"), "/app/tissue/getAddEnterpriseUser", map, callback);
    }

    /**
     * 添加部门
     *
     * @param enterpriseId 企业id
     * @param deptName     部门名称
     * @param parentId     上级部门ID
     */
    public static void getAddByDept(String enterpriseId, String deptName, String parentId, JsonCallback<BaseEntity<String>> callback) {
        // parentId is put even when empty, unlike getDeptList, where the parent key is optional.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        map.put("deptName", deptName);
        map.put("parentId", parentId);
        postRequestJson(URLBuilder.getUrl("/app/tissue/getAddByDept"), "/app/tissue/getAddByDept", map, callback);
    }

    /**
     * 编辑部门
     *
     * @param enterpriseId 企业id
     * @param deptName     部门名称
     * @param parentId     上级部门
     * @param deptId       当前部门id
     * @param leaderUserId 部门负责人
     */
    public static void getUpByDeptId(String enterpriseId, String deptName, String parentId, String deptId, String leaderUserId, JsonCallback<BaseEntity<String>> callback) {
        // All five fields are put unconditionally, so editing a department resends its name,
        // parent and leader together, even if only one of them changed.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        map.put("deptId", deptId);
        map.put("deptName", deptName);
        map.put("leaderUserId", leaderUserId);
        map.put("parentId", parentId);
        postRequestJson(URLBuilder.getUrl("/app/tissue/getUpByDeptId"), "/app/tissue/getUpByDeptId", map, callback);
    }

    /**
     * 删除部门
     *
     * @param deptId 部门id
     */
    public static void getRemoveDeptId(String deptId, JsonCallback<BaseEntity<String>> callback) {
        // Department removal is a GET with deptId in the query string.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("deptId", deptId);
        getRequest(URLBuilder.getUrl("/app/tissue/getRemoveDeptId"), "/app/tissue/getRemoveDeptId", map, callback);
    }

    /**
     * 查看部门详情
     *
     * @param deptId 部门id
     */
    public static void getByDeptId(String deptId, JsonCallback<BaseEntity<DepartmentDetailBean>> callback) {
        // GET for one department's details; the dept id is the only required parameter.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("deptId", deptId);
        getRequest(URLBuilder.getUrl("/app/tissue/getByDeptId"), "/app/tissue/getByDeptId", map, callback);
    }

    /**
     * 查看企业角色列表
     *
     * @param enterpriseId 企业id
     */
    public static void getEnterpriseSysRoleList(String enterpriseId, JsonCallback<BaseEntity<List<RoleBean>>> callback) {
        // Lists the roles defined for one enterprise; the result is parsed as a list of RoleBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        getRequest(URLBuilder.getUrl("/app/tissue/getEnterpriseSysRoleList"), "/app/tissue/getEnterpriseSysRoleList", map, callback);
    }

    /**
     * 查看部门员工列表
     *
     * @param deptId 部门id
     */
    public static void getDeptUserList(String deptId, JsonCallback<BaseEntity<List<StaffBean>>> callback) {
        // Returns the employees of a single department as StaffBean entries, the same bean type
        // that selectEmplyees uses for the whole enterprise.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("deptId", deptId);
        getRequest(URLBuilder.getUrl("/app/tissue/getDeptUserList"), "/app/tissue/getDeptUserList", map, callback);
    }

    /**
     * 增加文件夹
     *
     * @param enterpriseId 企业id
     * @param parentId     上级分类
     * @param typeName     分类名称
     * @param id           分类id 修改名称用
     */
    public static void addArchivedType(String enterpriseId, String parentId, String typeName, String id, JsonCallback<BaseEntity<String>> callback) {
        // Create and rename share one endpoint. With an empty id the request has no id key; with
        // an id set, the javadoc says the folder is renamed. parentId is omitted for a folder
        // without a parent.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        if (!TextUtils.isEmpty(parentId)) {
            map.put("parentId", parentId);
        }
        map.put("typeName", typeName);
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        postRequestEntry(URLBuilder.getUrl("/app/signDocumentation/addArchivedType"), "/app/signDocumentation/addArchivedType", map, callback);
    }

    /**
     * 查询一级文件夹下有企业的数量
     *
     * @param keyWord 查询关键字
     */
    public static void archivedEnterpriseNum(String keyWord, JsonCallback<BaseEntity<FolderNumBean>> callback) {
        // keyWord is put whatever its value, so a null or empty keyword is still sent as a key.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("keyWord", keyWord);
        postRequestEntry(URLBuilder.getUrl("/app/signDocumentation/archivedEnterpriseNum"), "/app/signDocumentation/archivedEnterpriseNum", map, callback);
    }

    /**
     * 移动文件夹
     *
     * @param archivedTypeId   文件夹id
     * @param targetArchivedId 目标文件夹id
     */
    public static void moveArchivedType(String archivedTypeId, String targetArchivedId, JsonCallback<BaseEntity<String>> callback) {
        // The destination folder id is sent under the key parentId, matching the field name that
        // addArchivedType uses for a folder's parent.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("archivedTypeId", archivedTypeId);
        map.put("parentId", targetArchivedId);
        postRequestEntry(URLBuilder.getUrl("/app/signDocumentation/moveArchivedType"), "/app/signDocumentation/moveArchivedType", map, callback);
    }

    /**
     * 合同入库
     *
     * @param archivedTypeId 终级文件夹id
     * @param contractId     合同id
     */
    public static void contractArchived(String archivedTypeId, String contractId, JsonCallback<BaseEntity<String>> callback) {
        // Files a contract into a folder; the javadoc requires archivedTypeId to be a final-level
        // folder. Both ids are put unconditionally.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("archivedTypeId", archivedTypeId);
        map.put("contractId", contractId);
        postRequestEntry(URLBuilder.getUrl("/app/signDocumentation/contractArchived"), "/app/signDocumentation/contractArchived", map, callback);
    }

    /**
     * 删除文件夹
     *
     * @param id 归档id
     */
    public static void delArchivedType(String id, JsonCallback<BaseEntity<String>> callback) {
        // The id argument is sent under archivedTypeId, not "id", matching moveArchivedType.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("archivedTypeId", id);
        postRequestEntry(URLBuilder.getUrl("/app/signDocumentation/delArchivedType"), "/app/signDocumentation/delArchivedType", map, callback);
    }

    /**
     * 申请公章
     *
     * @param enterpriseId   企业id
     * @param sealColor      印章颜色
     * @param sealName       印章名称
     * @param bottomChordTxt 底部文字
     * @param sealShapeType  印章形状
     * @param transverseTxt  横列文字
     * @param mainFont       主体文字
     */
    public static void addCorporateSeal(String enterpriseId, String sealColor, String sealName, String bottomChordTxt, String sealShapeType, String transverseTxt, String mainFont, JsonCallback<BaseEntity<SealBean>> callback) {
        // Every seal attribute is put unconditionally, so empty text fields still reach the server
        // as keys. Put order is irrelevant, because HashMap iteration order is unspecified.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        map.put("sealColor", sealColor);
        map.put("sealName", sealName);
        map.put("mainFont", mainFont);
        map.put("bottomChordTxt", bottomChordTxt);
        map.put("transverseTxt", transverseTxt);
        map.put("sealShapeType", sealShapeType);
        postRequestEntry(URLBuilder.getUrl("/app/signEnterprise/addCorporateSeal"), "/app/signEnterprise/addCorporateSeal", map, callback);
    }

    /**
     * 个人印章生成
     *
     * @param color 印章颜色
     * @param name  印章名称
     * @param type  印章形状
     */
    public static void addPersonModelSeal(String color, String name, String type, JsonCallback<BaseEntity<SealBean>> callback) {
        // JSON body using the same sealName, sealColor and sealShapeType keys as addCorporateSeal,
        // but sent to the personal-seal path without an enterprise id.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("sealName", name);
        map.put("sealColor", color);
        map.put("sealShapeType", type);
        postRequestJson(URLBuilder.getUrl("/app/signUsers/addPersonModelSeal"), "/app/signUsers/addPersonModelSeal", map, callback);
    }

    /**
     * 个人手签上传
     *
     * @param imagePath 签名图片
     * @param sealName  签名名称
     */
    public static void addHandDrawnSignature(String imagePath, String sealName, JsonCallback<BaseEntity<SealBean>> callback) {
        // imagePath travels as a plain form field. No file is attached by this method, unlike
        // uploadImage, which sends a multipart file.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("imagePath", imagePath);
        map.put("sealName", sealName);
        postRequest(URLBuilder.getUrl("/app/signUsers/addHandDrawnSignature"), "/app/signUsers/addHandDrawnSignature", map, callback);
    }

    /**
     * 个人印章预览
     *
     * @param color 印章颜色
     * @param type  印章形状
     */
    public static void viewPersonModelSeal(String color, String type, JsonCallback<BaseEntity<String>> callback) {
        // A preview needs only colour and shape; no seal name is sent, unlike addPersonModelSeal.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("sealColor", color);
        map.put("sealShapeType", type);
        postRequestJson(URLBuilder.getUrl("/app/signUsers/viewPersonModelSeal"), "/app/signUsers/viewPersonModelSeal", map, callback);
    }

    /**
     * 印章名称修改
     *
     * @param id       印章id
     * @param sealName 印章名称
     */
    public static void editSeal(String id, String sealName, JsonCallback<BaseEntity<String>> callback) {
        // JSON body pairing the seal id with its new name.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("id", id);
        map.put("sealName", sealName);
        postRequestJson(URLBuilder.getUrl("/app/signUsers/editSeal"), "/app/signUsers/editSeal", map, callback);
    }

    /**
     * 申请法定代表人印章
     *
     * @param enterpriseId 企业id
     */
    public static void addLegalPersonSeal(String enterpriseId, JsonCallback<BaseEntity<SealBean>> callback) {
        // Only the enterprise id and the optional user id are sent; the legal representative seal
        // has no style fields here.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        postRequestEntry(URLBuilder.getUrl("/app/signEnterprise/addLegalPersonSeal"), "/app/signEnterprise/addLegalPersonSeal", map, callback);
    }

    /**
     * 实名认证弹窗提示
     */
    public static void signUserRealNamePop(JsonCallback<BaseEntity<RealNameTipBean>> callback) {
        // When the user is logged out, the map is empty and the JSON body serialises to {}.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        postRequestJson(URLBuilder.getUrl("/app/signUsers/signUserRealNamePop"), "/app/signUsers/signUserRealNamePop", map, callback);
    }

    /**
     * 各种弹窗
     */
    public static void popList(JsonCallback<BaseEntity<List<PopListBean>>> callback) {
        // Same JSON-body pattern as signUserRealNamePop; the response is a list of PopListBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        postRequestJson(URLBuilder.getUrl("/app/popup/popList"), "/app/popup/popList", map, callback);
    }

    /**
     * 移除成员
     *
     * @param enterpriseUserId 员工id
     */
    public static void getRemoveUser(String enterpriseUserId, JsonCallback<BaseEntity<String>> callback) {
        // No userId; the employee id alone identifies who is removed, via GET.
        map.clear();
        map.put("enterpriseUserId", enterpriseUserId);
        getRequest(URLBuilder.getUrl("/app/tissue/getRemoveUser"), "/app/tissue/getRemoveUser", map, callback);
    }

    /**
     * 在线匹配律师数量
     */
    public static void onlineMatchingNum(JsonCallback<BaseEntity<OnlineMatchingBean>> callback) {
        // GET carrying only the optional user id.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/signUsers/onlineMatchingNum"), "/app/signUsers/onlineMatchingNum", map, callback);
    }

    /**
     * 提交发布需求
     *
     * @param assistanceType 案件类型id
     * @param phone          手机号
     * @param businessInfo   需求描述
     */
    public static void onlineMatchingLawyers(String assistanceType, String phone, String businessInfo, JsonCallback<BaseEntity<LawyerIntroBean>> callback) {
        // The argument order (type, phone, info) differs from the wire keys: phone goes out as
        // contactNumber, businessInfo as describe, and assistanceType as caseTypeId.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("contactNumber", phone);
        map.put("describe", businessInfo);
        map.put("caseTypeId", assistanceType);
        getRequest(URLBuilder.getUrl("/app/signUsers/onlineMatchingLawyers"), "/app/signUsers/onlineMatchingLawyers", map, callback);
    }

    /**
     * 查询律所
     */
    public static void selectLawFirm(String lawFirm, JsonCallback<BaseEntity<ListBean<LawFirmBean>>> callback) {
        // lawFirm is optional; an empty search leaves the key out of the GET.
        map.clear();
        if (!TextUtils.isEmpty(lawFirm)) {
            map.put("lawFirm", lawFirm);
        }
        getRequest(URLBuilder.getUrl("/app/lawyer/selectLawFirm"), "/app/lawyer/selectLawFirm", map, callback);
    }

    /**
     * 律师排行
     */
    public static void getLawyerRankList(String type, JsonCallback<BaseEntity<List<LawyerIntroBean>>> callback) {
        // The argument named type is sent as caseTypeId, without an emptiness check.
        map.clear();
        map.put("caseTypeId", type);
        getRequest(URLBuilder.getUrl("/app/index/lawyerRank"), "/app/index/lawyerRank", map, callback);
    }

    /**
     * 律师首页业务
     */
    public static void getSignLawyerHome(String lawyerId, JsonCallback<BaseEntity<LawyerHomeBean>> callback) {
        // Sends the viewed lawyer's id plus the optional viewer id, so the same lawyer can be
        // requested anonymously.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        getRequest(URLBuilder.getUrl("/app/lawyerNew/SignLawyerHome"), "/app/lawyerNew/SignLawyerHome", map, callback);
    }

    /**
     * 根据id获取服务产品
     */
    public static void serviceProductQueryById(String id, JsonCallback<BaseEntity<TemplateDetailBean>> callback) {
        // Looks up one service product by id via GET; the result is parsed as TemplateDetailBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("id", id);
        getRequest(URLBuilder.getUrl("/app/lawyerNew/serviceProductQueryById"), "/app/lawyerNew/serviceProductQueryById", map, callback);
    }

    /**
     * 模板发起：服务商品合同参数
     *
     * @param contractId 合同id
     */
    public static void getServiceProductInfo(String contractId, JsonCallback<BaseEntity<ContractInfoBean>> callback) {
        // GET keyed by contractId; the result is parsed as ContractInfoBean, which
        // advanceSignContractInfo later sends back as contractInfo.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("contractId", contractId);
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getServiceProductInfo"), "/app/lawyerNew/getServiceProductInfo", map, callback);
    }

    /**
     * 会员是否开通
     *
     * @param type          0为个人 其余为企业
     * @param enterpriseId  企业id
     */
    public static void getUserInfoVipMessage(String type, String enterpriseId, JsonCallback<BaseEntity<VipInfoBean>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // When type is "0", the logged-in user's id becomes mainBodyId; any other type uses
        // enterpriseId. Example: ("0", "E1") sends the current uid and ignores "E1", while ("1",
        // "E1") sends "E1". mainBodyType echoes type in both cases.
        if (TextUtils.equals("0", type)) {
            map.put("mainBodyId", UserUtils.getInstance().getUid());
        } else {
            map.put("mainBodyId", enterpriseId);
        }
        map.put("mainBodyType", type);
        postRequestJson(URLBuilder.getUrl("/app/vipRights/getUserInfoVipMessage"), "/app/vipRights/getUserInfoVipMessage", map, callback);
    }

    /**
     * 添加个人模板
     *
     * @param url             文件资源的url
     * @param imgUrls         file转图片url数组
     * @param modelName       模板实例名称
     * @param lawyerProductId 服务商品
     */
    public static void addSignUserModel(String url, String imgUrls, String modelName,String lawyerProductId, JsonCallback<BaseEntity<String>> callback) {
        // isBuy is fixed to "2" for templates added here, while signUserModel takes isBuy as an
        // optional filter. The file url becomes modelFileUrl and imgUrls becomes modelImgUrls.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("modelFileUrl", url);
        map.put("modelImgUrls", imgUrls);
        map.put("modelName", modelName);
        map.put("isBuy", "2");
        map.put("lawyerServiceProductId", lawyerProductId);
        postRequestJson(URLBuilder.getUrl("/app/signUserModel/add"), "/app/signUserModel/add", map, callback);
    }

    /**
     * 会员权益
     * @param payPrice      权益主体付款金额
     * @param type          权益类型
     */
    public static void getUserResidueVipRights(String payPrice, String type, JsonCallback<BaseEntity<List<MemberEquityBean>>> callback) {
        // Same endpoint as getUserResidueVipRightsV2, but rightType is always sent, no product id
        // is sent, and the response is parsed as a list of MemberEquityBean rather than a
        // PayRightResult.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("payPrice", payPrice);
        map.put("rightType", type);
        postRequestJson(URLBuilder.getUrl("/app/vipRights/getUserResidueVipRightsV2"), "/app/vipRights/getUserResidueVipRightsV2", map, callback);
    }

    /**
     * 会员权益查询
     * @param payPrice          权益主体付款金额
     * @param rightType         权益类型
     * @param serviceProductId  商品id
     */
    public static void getUserResidueVipRightsV2(String payPrice, String rightType, String serviceProductId, JsonCallback<BaseEntity<PayRightResult>> callback) {
        // serviceProductId is added only when non-empty, so the same call serves purchases with or
        // without a specific product.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("payPrice", payPrice);
        map.put("rightType", rightType);
        if (!TextUtils.isEmpty(serviceProductId)) {
            map.put("serviceProductId", serviceProductId);
        }
        postRequestJson(URLBuilder.getUrl("/app/vipRights/getUserResidueVipRightsV2"), "/app/vipRights/getUserResidueVipRightsV2", map, callback);
    }

    /**
     * 扣次
     * @param rightMainId   权益主体id
     * @param rightMainType 权益主体类型
     * @param type          权益类型
     */
    public static void getTransfiniteJudgment(String rightMainId, String rightMainType,String type, JsonCallback<BaseEntity<String>> callback) {
        // The right main id and type are renamed on the wire to mainBodyId and mainBodyType, the
        // same keys that getUserInfoVipMessage uses.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("mainBodyId", rightMainId);
        map.put("mainBodyType", rightMainType);
        map.put("type", type);
        postRequestJson(URLBuilder.getUrl("/app/vipRights/getTransfiniteJudgmentV2"), "/app/vipRights/getTransfiniteJudgmentV2", map, callback);
    }

    /**
     * 电话服务在线时间设置
     *
     * @param lawyerId        律师id
     * @param onlineStartTime 开始时间HH:mm
     * @param onlineEndTime   结束时间HH:mm
     */
    public static void getConfiguringOnlineTime(String lawyerId, String onlineStartTime, String onlineEndTime, JsonCallback<BaseEntity<String>> callback) {
        // Start and end times are passed through as strings, HH:mm per the javadoc; nothing in
        // this method checks the format or that the start comes before the end.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        map.put("onlineStartTime", onlineStartTime);
        map.put("onlineEndTime", onlineEndTime);
        postRequestEntry(URLBuilder.getUrl("/app/lawyerNew/getConfiguringOnlineTime"), "/app/lawyerNew/getConfiguringOnlineTime", map, callback);
    }

    /**
     * 服务金额设置
     */
    public static void getServiceMoney(String id, String price, JsonCallback<BaseEntity<String>> callback) {
        // price is sent as serviceMoney under the given lawyerId, as a form POST.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", id);
        map.put("serviceMoney", price);
        postRequestEntry(URLBuilder.getUrl("/app/lawyerNew/getServiceMoney"), "/app/lawyerNew/getServiceMoney", map, callback);
    }

    /**
     * 获取新服务费用范围
     */
    public static void getServiceCostRange(JsonCallback<BaseEntity<FeeRangeBean>> callback) {
        // Form POST whose only possible parameter is the optional user id; the fee range arrives
        // as a FeeRangeBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        postRequestEntry(URLBuilder.getUrl("/app/lawyerNew/getServiceCostRange"), "/app/lawyerNew/getServiceCostRange", map, callback);
    }

    /**
     * 顾问服务价格设置查询
     */
    public static void getServicePriceList(JsonCallback<BaseEntity<List<ServiceFeeBean>>> callback) {
        // Same optional-userId-only form POST as getServiceCostRange, against the lawyer service
        // price list.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        postRequestEntry(URLBuilder.getUrl("/app/signLawyerServicePrice/list"), "/app/signLawyerServicePrice/list", map, callback);
    }

    /**
     * 图文是否上下线操作
     *
     * @param lawyerId 律师id
     * @param operate  上下线操作类型
     */
    public static void getConfiguringOnlineStatus(String lawyerId, String operate, JsonCallback<BaseEntity<String>> callback) {
        // The argument operate is sent under the key type.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        map.put("type", operate);
        postRequestEntry(URLBuilder.getUrl("/app/lawyerNew/getConfiguringOnlineStatus"), "/app/lawyerNew/getConfiguringOnlineStatus", map, callback);
    }

    /**
     * 开启电话服务
     *
     * @param lawyerId 律师id
     * @param type     操作类型
     */
    public static void getOpenOnlineTime(String lawyerId, String type, JsonCallback<BaseEntity<String>> callback) {
        // type is forwarded as the operation code, next to the lawyer id.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        map.put("type", type);
        postRequestEntry(URLBuilder.getUrl("/app/lawyerNew/getOpenOnlineTime"), "/app/lawyerNew/getOpenOnlineTime", map, callback);
    }

    /**
     * 律师后台首页
     */
    public static void LawyerBackstageHome(String lawyerId, JsonCallback<BaseEntity<LawyerIntroBean>> callback) {
        // Unlike most lawyerNew calls, this one sends a JSON body.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        postRequestJson(URLBuilder.getUrl("/app/lawyerNew/LawyerBackstageHome"), "/app/lawyerNew/LawyerBackstageHome", map, callback);
    }

    /**
     * 律师提现手续费查询
     */
    public static void getAlipayWithdrawalRate(String lawyerId, JsonCallback<BaseEntity<WithdrawalRateBean>> callback) {
        // Form POST; the fee rate arrives as a WithdrawalRateBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        postRequest(URLBuilder.getUrl("/app/lawyerNew/getAlipayWithdrawalRate"), "/app/lawyerNew/getAlipayWithdrawalRate", map, callback);
    }

    /**
     * 律师授权跳转链接
     */
    public static void getAliStr(JsonCallback<BaseEntity<String>> callback) {
        // No parameters beyond the optional user id; the response body is a plain string wrapped
        // in BaseEntity.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        postRequest(URLBuilder.getUrl("/app/lawyerNew/getAliStr"), "/app/lawyerNew/getAliStr", map, callback);
    }

    /**
     * 水印预览
     *
     */
    public static void previewWatermark(String text, String type, String density, String fontSize,String rotation,String transparency, JsonCallback<BaseEntity<String>> callback) {
        // Cancels any watermark preview still in flight under this tag, so after repeated
        // adjustments only the newest preview request remains pending.
        OkGo.getInstance().cancelTag("/app/contractSigning/upload/watermark");
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("watermarkText", text);
        map.put("colorType", type);//水印颜色
        map.put("densityType", density);//密度类型
        map.put("fontSize", fontSize);//字体大小
        map.put("rotation", rotation);//旋转角度
        map.put("transparency", transparency);//透明度
        // Logs the full parameter map at error level under the tag "previewWatermark" before
        // sending.
        LogUtils.eTag("previewWatermark", map);
        postRequestJson(URLBuilder.getUrl("/app/contractSigning/upload/watermark"), "/app/contractSigning/upload/watermark", map, callback);
    }

    /**
     * 保存水印
     *
     */
    public static void saveWatermark(String text, String type, String density, String fontSize,String rotation,String transparency, String sourceUrl, JsonCallback<BaseEntity<WatermarkBean>> callback) {
        // Uses its own cancel tag, separate from previewWatermark, so saving does not cancel a
        // running preview and the reverse. Its parameters are the preview fields plus
        // sourceContractFile.
        OkGo.getInstance().cancelTag("/app/contractSigning/save/watermark");
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("watermarkText", text);
        map.put("colorType", type);//水印颜色
        map.put("densityType", density);//密度类型
        map.put("fontSize", fontSize);//字体大小
        map.put("rotation", rotation);//旋转角度
        map.put("transparency", transparency);//透明度
        map.put("sourceContractFile", sourceUrl);//原文件
        // The log tag reuses "previewWatermark", so save requests appear under the preview tag in
        // logs.
        LogUtils.eTag("previewWatermark", map);
        postRequestJson(URLBuilder.getUrl("/app/contractSigning/save/watermark"), "/app/contractSigning/save/watermark", map, callback);
    }

    /**
     * 设置印章预览
     */
    public static void previewSeal(String mainFont, String transverseTxt, String bottomChordTxt, String sealColor, String type, JsonCallback<BaseEntity<String>> callback) {
        // Cancels any earlier seal preview first; the fields match addCorporateSeal except that
        // sealName and enterpriseId are absent.
        OkGo.getInstance().cancelTag("/app/signEnterprise/previewSeal");
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("mainFont", mainFont);
        map.put("transverseTxt", transverseTxt);
        map.put("bottomChordTxt", bottomChordTxt);
        map.put("sealColor", sealColor);
        map.put("sealShapeType", type);
        postRequestJson(URLBuilder.getUrl("/app/signEnterprise/previewSeal"), "/app/signEnterprise/previewSeal", map, callback);
    }

    /**
     * 设置模板下载次数
     */
    public static void sumContractModelDownNum(String serviceProductId, JsonCallback<BaseEntity<String>> callback) {
        // A GET that records a template download for the given service product.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("serviceProductId", serviceProductId);
        getRequest(URLBuilder.getUrl("/app/signModelContract/sumContractModelDownNum"), "/app/signModelContract/sumContractModelDownNum", map, callback);
    }

    /**
     * 服务价格及律所信息
     */
    public static void lawyerCustomizeMoney(JsonCallback<BaseEntity<SystemBean>> callback) {
        // Optional user id only; the response is parsed as a SystemBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/pay/lawyerCustomizeMoney"), "/app/pay/lawyerCustomizeMoney", map, callback);
    }

    /**
     * 获取最新分享二维码
     */
    public static void purchaseShare(String type, String id,String lawyerId, JsonCallback<BaseEntity<NewShareResultBean>> callback) {
        // type is put unconditionally; the product and lawyer ids are added only if non-empty,
        // under serviceProductId and signLawyerId.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("type",type);
        if (!TextUtils.isEmpty(id)){
            map.put("serviceProductId", id);
        }
        if (!TextUtils.isEmpty(lawyerId)){
            map.put("signLawyerId", lawyerId);
        }
        getRequest(URLBuilder.getUrl("/app/share/purchaseShare"), "/app/share/purchaseShare", map, callback);
    }

    /**
     * 律师进入服务
     */
    public static void lawyerEnterService(String lawyerId, String orderId, JsonCallback<BaseEntity<String>> callback) {
        // Form POST with the lawyer and order ids.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        map.put("orderId", orderId);
        postRequest(URLBuilder.getUrl("/app/lawyerNew/lawyerEnterService"), "/app/lawyerNew/lawyerEnterService", map, callback);
    }

    /**
     * 获取支付宝账号
     */
    public static void getAliUser(String userCode, JsonCallback<BaseEntity<AliBean>> callback) {
        // userCode is sent as authCode, exchanged server-side for the account details returned as
        // AliBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("authCode", userCode);
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getAliUser"), "/app/lawyerNew/getAliUser", map, callback);
    }

    /**
     * 绑定支付宝账号
     */
    public static void getBindAlipay(String userId, String alipayName, String lawyerId, JsonCallback<BaseEntity<AliBean>> callback) {
        // The userId argument is the Alipay user id and is sent as bindAlipayUserId; the userId
        // key itself still comes from the login session.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("bindAlipayUserId", userId);
        map.put("bindAlipayName", alipayName);
        map.put("lawyerId", lawyerId);
        postRequest(URLBuilder.getUrl("/app/lawyerNew/getBindAlipay"), "/app/lawyerNew/getBindAlipay", map, callback);
    }

    /**
     * 支付宝国内转账
     */
    public static void getAlipayWithdraw(String lawyerId, String money, JsonCallback<BaseEntity<String>> callback) {
        // Form POST with lawyer id and amount; money is a string and is not validated here.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        map.put("money", money);
        postRequest(URLBuilder.getUrl("/app/lawyerNew/getAlipayWithdraw"), "/app/lawyerNew/getAlipayWithdraw", map, callback);
    }

    /**
     * 律师提现
     */
    public static void getLawAlipayWithdraw(String lawyerId, String money, String cashType, String lawBindAlipayName, String lawBindAlipayCount, String withdrawCompany, String bank, String bankNumber, JsonCallback<BaseEntity<CashResult>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("cashType", cashType);
        map.put("lawyerId", lawyerId);
        map.put("money", money);
        // cashType "1" sends the Alipay name and account. Every other value, including null, sends
        // the company, bank and bank-number fields instead. Example: cashType "2" drops
        // lawBindAlipayName even if it is given.
        if (TextUtils.equals("1", cashType)) {
            map.put("lawBindAlipayName", lawBindAlipayName);
            map.put("lawBindAlipayCount", lawBindAlipayCount);
        } else {
            map.put("withdrawCompany", withdrawCompany);
            map.put("withdrawCompanyBank", bank);
            map.put("withdrawCompanyBankNumber", bankNumber);
        }
        postRequestJson(URLBuilder.getUrl("/app/lawyerNew/getLawAlipayWithdraw"), "/app/lawyerNew/getLawAlipayWithdraw", map, callback);
    }

    /**
     * 服务前置判断
     */
    public static void hasConsultationRecords(String lawyerId, JsonCallback<BaseEntity<String>> callback) {
        // Form POST; the result string is the server's verdict before a service can start.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        postRequest(URLBuilder.getUrl("/app/consultationRecords/hasConsultationRecords"), "/app/consultationRecords/hasConsultationRecords", map, callback);
    }

    /**
     * 租户账号查询律师信息
     */
    public static void getLawyerInfoByAccid(String accid, JsonCallback<BaseEntity<LawyerHomeBean>> callback) {
        // Resolves a lawyer from an account id (accid) via GET.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("accid", accid);
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getLawyerInfoByAccid"), "/app/lawyerNew/getLawyerInfoByAccid", map, callback);
    }

    /**
     * 获取聊天列表信息
     */
    public static void userAndLawyerDetails(String userAccid,String type,JsonCallback<BaseEntity<OrderBean>> callback) {
        // The account id is sent as accId, with a capital I, unlike getLawyerInfoByAccid, which
        // uses accid.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("type", type);
        map.put("accId", userAccid);
        getRequest(URLBuilder.getUrl("/app/lawyerNew/userAndLawyerDetails"), "/app/lawyerNew/userAndLawyerDetails", map, callback);
    }

    /**
     * 获取更换服务律师需要的定价
     */
    public static void changeLawyerFloatingWindow(String id, String orderId, JsonCallback<BaseEntity<ChangeLawyerBean>> callback) {
        // Form POST; the id argument is sent as lawyerId next to orderId.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", id);
        map.put("orderId", orderId);
        postRequest(URLBuilder.getUrl("/app/lawyerNew/changeLawyerFloatingWindow"), "/app/lawyerNew/changeLawyerFloatingWindow", map, callback);
    }

    /**
     * 获取行为验证码
     */
    public static void getCaptchaNew(JsonCallback<BaseResponse<CaptchaGetIt>> callback) {
        // Not login-gated. It asks for a captcha of type "blockPuzzle", the same type that
        // checkCaptchaNew declares when it submits the answer.
        map.clear();
        map.put("captchaType", "blockPuzzle");
        postRequestJson(URLBuilder.getUrl("/app/login/getCaptchaNew"), "/app/login/getCaptchaNew", map, callback);
    }

    /**
     * 校验行为验证码
     *
     * @param x      坐标
     * @param token  验证码token
     * @param aesKey 加密秘钥
     */
    public static void checkCaptchaNew(double x, String token, String aesKey, JsonCallback<BaseResponse<CaptchaCheckIt>> callback) {
        map.clear();
        Point bean = new Point();
        // The y coordinate is pinned at 5.0, so only the horizontal position x varies between
        // attempts.
        bean.setY(5.0);
        bean.setX(x);
        // The point is serialised with Gson and then encoded with the caller's aesKey through
        // AESUtil.encode. The encoded text is sent as pointJson alongside the token, so the raw
        // coordinates never appear in the body.
        String s = new Gson().toJson(bean);
        map.put("captchaType", "blockPuzzle");
        map.put("token", token);
        map.put("pointJson", AESUtil.encode(s, aesKey));
        postRequestJson(URLBuilder.getUrl("/app/login/check"), "/app/login/check", map, callback);
    }

    /**
     * 合同分享
     *
     * @param contractSignId 合同id
     */
    public static void contractShare(String contractSignId, JsonCallback<BaseEntity<ContractShareBean>> callback) {
        // GET that returns share data for one signed contract.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("contractSignId", contractSignId);
        getRequest(URLBuilder.getUrl("/app/contractSigning/contractShare"), "/app/contractSigning/contractShare", map, callback);
    }

    /**
     * 顾问服务结果返回
     *
     * @param orderId 订单id
     */
    public static void contractResultInfo(String orderId, JsonCallback<BaseEntity<ContractResultBean>> callback) {
        // The argument named orderId is sent under the key contractSignId.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("contractSignId", orderId);
        getRequest(URLBuilder.getUrl("/app/contractSigning/contractResultInfo"), "/app/contractSigning/contractResultInfo", map, callback);
    }

    /**
     * 文书定制结果返回
     *
     * @param orderId 订单id
     */
    public static void writeContractResultInfo(String orderId, JsonCallback<BaseEntity<WriteContractResultBean>> callback) {
        // Same contractSignId mapping as contractResultInfo; the result is parsed as
        // WriteContractResultBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("contractSignId", orderId);
        getRequest(URLBuilder.getUrl("/app/contractSigning/writeContractResultInfo"), "/app/contractSigning/writeContractResultInfo", map, callback);
    }

    /**
     * 关注/取消关注律师
     *
     * @param lawyerId 律师id
     * @param type     0为取关，1为关注
     */
    public static void userFollowLawyer(String lawyerId, String type, JsonCallback<BaseEntity> callback) {
        // Follow and unfollow share one GET endpoint; type "0" unfollows and "1" follows, per the
        // javadoc.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        map.put("type", type);
        getRequest(URLBuilder.getUrl("/app/lawyer/userFollowLawyer"), "/app/lawyer/userFollowLawyer", map, callback);
    }

    /**
     * 获取用户评论列表
     *
     * @param pageIndex 页数
     * @param pageSize  每页条数
     * @param lawyerId  律师id
     */
    public static void getUserCommentList(String pageIndex, String pageSize, String lawyerId, JsonCallback<BaseEntity<List<CommentBean>>> callback) {
        // Sends pageNo plus a caller-chosen pageSize, while getLawyerCommentList sends pageNum.
        // The paging key names are specific to each endpoint and are not interchangeable.
        map.clear();
        map.put("lawyerId", lawyerId);
        map.put("pageNo", pageIndex);
        map.put("pageSize", pageSize);
        getRequest(URLBuilder.getUrl("/app/lawyer/userCommentList"), "/app/lawyer/userCommentList", map, callback);
    }

    /**
     * 评论列表
     *
     * @param pageNum    页数
     * @param pageSize   每页展示条数
     * @param lawyerId   律师id
     * @param selectType 评论筛选类型
     */
    public static void getLawyerCommentList(String pageNum, String pageSize, String lawyerId, String selectType, JsonCallback<BaseEntity<ListBean<CommentBean>>> callback) {
        // JSON body; selectType and pageSize are put without checks, and paging uses pageNum.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        map.put("pageNum", pageNum);
        map.put("selectType", selectType);
        map.put("pageSize", pageSize);
        postRequestJson(URLBuilder.getUrl("/app/lawyerNew/LawyerCommentList"), "/app/lawyerNew/LawyerCommentList", map, callback);
    }

    /**
     * 律师百科列表
     */
    public static void getEncyclopediasList(String pageIndex, String searchKey, JsonCallback<BaseEntity<ListBean<LegalEncyclopediasBean>>> callback) {
        // pageNo is omitted when empty, but pageSize "10" is still sent; the search text goes out
        // as encyclopediasTitle.
        map.clear();
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("encyclopediasTitle", searchKey);
        }
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/app/signModelContract/encyclopediasList"), "/app/signModelContract/encyclopediasList", map, callback);
    }

    /**
     * 草稿列表
     *
     * @param pageIndex    页数
     * @param enterpriseId 企业id ,为空为我个人的草稿
     */
    public static void queryDraftPageList(String pageIndex, String enterpriseId, JsonCallback<BaseEntity<ListBean<DraftsListBean>>> callback) {
        // An empty enterpriseId leaves the key out, which the javadoc describes as listing the
        // user's own personal drafts.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        if (!TextUtils.isEmpty(enterpriseId)) {
            map.put("enterpriseId", enterpriseId);
        }
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/app/contractSigning/queryDraftPageList"), "/app/contractSigning/queryDraftPageList", map, callback);
    }

    /**
     * 合同模板列表
     *
     * @param pageIndex      当前页数
     * @param enterpriseId   企业ID
     * @param name           合同名称（传入筛选条件时）
     * @param archivedTypeId 文件夹id，"-1"表示未归档
     */
    public static void contractModelList(String pageIndex, String enterpriseId, String name, String archivedTypeId, JsonCallback<BaseEntity<ListBean<ModelBean>>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        if (!TextUtils.isEmpty(enterpriseId)) {
            map.put("signEnterpriseId", enterpriseId);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("contractName", name);
        }
        if (!TextUtils.isEmpty(archivedTypeId)) {
            // archivedTypeId "-1" sends archivedType "0" with no folder id; any other non-empty id
            // sends the id plus archivedType "1"; an empty value sends neither key. Example: "F9"
            // produces archivedTypeId=F9 and archivedType=1.
            if (TextUtils.equals("-1", archivedTypeId)) {
                map.put("archivedType", "0");
            } else {
                map.put("archivedTypeId", archivedTypeId);
                map.put("archivedType", "1");
            }
        }
        map.put("pageSize", "10");
        // Logs the finished map under a fixed tag before posting it as JSON.
        LogUtils.eTag("模板列表", map);
        postRequestJson(URLBuilder.getUrl("/app/contractModel/list"), "/app/contractModel/list", map, callback);
    }

    /**
     * 个人购买模板列表
     *
     * @param pageIndex 当前页数
     * @param name      合同名称（传入筛选条件时）
     * @param type      是否购买的模板
     */
    public static void signUserModel(String pageIndex, String name, String type, JsonCallback<BaseEntity<ListBean<MyTemplateBean>>> callback) {
        // Unlike most list calls, this posts form fields. isBuy (from type) and modelName (from
        // name) are optional filters.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("isBuy", type);
        }
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(name)) {
            map.put("modelName", name);
        }
        postRequest(URLBuilder.getUrl("/app/signUserModel/list"), "/app/signUserModel/list", map, callback);
    }


    /**
     * 行业百科
     */
    public static void indexEncyclopediasList(String pageIndex, String searchKey, JsonCallback<BaseEntity<ListBean<LegalEncyclopediasBean>>> callback) {
        // Takes the same parameters as getEncyclopediasList but calls the /app/index path instead
        // of /app/signModelContract.
        map.clear();
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("encyclopediasTitle", searchKey);
        }
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/app/index/encyclopediasList"), "/app/index/encyclopediasList", map, callback);
    }

    /**
     * 首页案例文章
     *
     * @param pageIndex  页数
     * @param caseTypeId 案件类型id
     */
    public static void indexArticleList(String pageIndex, String caseTypeId, JsonCallback<BaseEntity<ListBean<LawyerArticleBean>>> callback) {
        // All three keys are put unconditionally; caseTypeId goes out as caseType.
        map.clear();
        map.put("pageNo", pageIndex);
        map.put("pageSize", "10");
        map.put("caseType", caseTypeId);
        getRequest(URLBuilder.getUrl("/app/index/articleList"), "/app/index/articleList", map, callback);
    }

    /**
     * 获取banner
     */
    public static void getBanner(JsonCallback<BaseEntity<MainDataNewBean>> callback) {
        // type is fixed at "2", the same value that indexCount sends.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("type", "2");
        getRequest(URLBuilder.getUrl("/app/index/getBanner"), "/app/index/getBanner", map, callback);
    }


    /**
     * 获取合同广场
     */
    public static void getFormworkSquare(JsonCallback<BaseEntity<FormworkSquareBean>> callback) {
        // GET with no parameters; the clear() keeps leftover keys out.
        map.clear();
        getRequest(URLBuilder.getUrl("/app/signModelContract/formworkSquare"), "/app/signModelContract/formworkSquare", map, callback);
    }

    /**
     * 获取合同类型标签
     *
     * @param contractTypeId 视图选择
     */
    public static void getContractTypeList(String contractTypeId, JsonCallback<BaseEntity<List<ContractTypeBean>>> callback) {
        // contractTypeId is sent as viewSelect, the same key that contractTypeListNew uses; per
        // that method's javadoc, 0 means the template square and 1 the contract square.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("viewSelect", contractTypeId);
        getRequest(URLBuilder.getUrl("/app/signModelContract/contractTypeList"), "/app/signModelContract/contractTypeList", map, callback);
    }

    /**
     * 获取合同类型标签
     *
     * @param viewSelect 0为模板广场   1为合同广场
     */
    public static void contractTypeListNew(String viewSelect, JsonCallback<BaseEntity<List<ContractTypeBean>>> callback) {
        // Same parameters as getContractTypeList, sent to the contractTypeListNew path.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("viewSelect", viewSelect);
        getRequest(URLBuilder.getUrl("/app/signModelContract/contractTypeListNew"), "/app/signModelContract/contractTypeListNew", map, callback);
    }

    /**
     * 获取合同列表
     *
     * @param pageIndex      页数
     * @param contractTypeId 类型id
     * @param search         搜索关键词
     * @param lawyerId       律师id
     */
    public static void getContractList(String pageIndex, String contractTypeId, String search, String lawyerId, JsonCallback<BaseEntity<ListBean<ContractBean>>> callback) {
        // Every filter is optional and omitted when empty; search is sent as contractName, while
        // pageSize "10" is always present.
        map.clear();
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        if (!TextUtils.isEmpty(contractTypeId)) {
            map.put("contractTypeId", contractTypeId);
        }
        if (!TextUtils.isEmpty(lawyerId)) {
            map.put("lawyerId", lawyerId);
        }
        if (!TextUtils.isEmpty(search)) {
            map.put("contractName", search);
        }
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/app/signModelContract/contractList"), "/app/signModelContract/contractList", map, callback);
    }

    /**
     * 模板详情里获取模板列表
     *
     * @param pagenum  页数
     * @param lawyerId 律师id
     * @param search   搜索关键词
     */
    public static void getcontractTemplate(String pagenum, String lawyerId, String search, JsonCallback<BaseEntity<ListBean<ContractBean>>> callback) {
        // The search text goes out as keyword here, unlike getContractList, which uses
        // contractName.
        map.clear();
        if (!TextUtils.isEmpty(pagenum)) {
            map.put("pageNo", pagenum);
        }
        if (!TextUtils.isEmpty(lawyerId)) {
            map.put("lawyerId", lawyerId);
        }
        if (!TextUtils.isEmpty(search)) {
            map.put("keyword", search);
        }
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getcontractTemplate"), "/app/lawyerNew/getcontractTemplate", map, callback);
    }

    /**
     * 获取用户相关的合同
     *
     * @param pageIndex 页数
     */
    public static void getUserOrderContract(String pageIndex, JsonCallback<BaseEntity<List<ContractBean>>> callback) {
        // GET for the user's contracts; the response is a plain list, not a ListBean page.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/app/signUsers/getUserOrderContract"), "/app/signUsers/getUserOrderContract", map, callback);
    }

    /**
     * 更换律师列表
     *
     * @param pageIndex 页数
     * @param lawyerId  律师id
     * @param orderId   订单id
     */
    public static void changeLawyerList(String pageIndex, String lawyerId, String orderId, JsonCallback<BaseEntity<ListBean<LawyerIntroBean>>> callback) {
        // Form POST; lawyerId and orderId are put unconditionally, while pageNo is optional.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        map.put("pageSize", "10");
        map.put("lawyerId", lawyerId);
        map.put("orderId", orderId);
        postRequest(URLBuilder.getUrl("/app/lawyerNew/changeLawyerList"), "/app/lawyerNew/changeLawyerList", map, callback);
    }

    /**
     * 更换律师
     *
     * @param lawyerId 律师id
     * @param orderId  订单id
     */
    public static void changeLawyer(String lawyerId, String orderId, JsonCallback<BaseEntity<String>> callback) {
        // Form POST swapping the order's lawyer to lawyerId.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        map.put("orderId", orderId);
        postRequest(URLBuilder.getUrl("/app/lawyerNew/changeLawyer"), "/app/lawyerNew/changeLawyer", map, callback);
    }

    /**
     * 文件夹等级
     **/
    public static void archivedTypeLevel(String folderId, JsonCallback<BaseEntity<List<FolderBean>>> callback) {
        // Without folderId the archivedTypeId key is absent, so the request names no folder.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(folderId)) {
            map.put("archivedTypeId", folderId);
        }
        postRequestEntry(URLBuilder.getUrl("/app/signDocumentation/archivedTypeLevel"), "/app/signDocumentation/archivedTypeLevel", map, callback);
    }

    /**
     * 顾问服务记录
     *
     * @param pageIndex  页数
     * @param userLawyer 订单状态
     */
    public static void getUserLawyerOrder(String pageIndex, String userLawyer, JsonCallback<BaseEntity<ListBean<LegalServiceBean>>> callback) {
        // The argument userLawyer is sent as orderState, with no emptiness check.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        map.put("pageSize", "10");
        map.put("orderState", userLawyer);
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getUserLawyerOrder"), "/app/lawyerNew/getUserLawyerOrder", map, callback);
    }

    /**
     * 律师服务订单/服务类消息通知列表
     *
     * @param pageIndex 页数
     * @param orderType 订单类型
     * @param lawyerId  律师ID
     */
    public static void lawyerOrderList(String pageIndex, String orderType, String lawyerId, JsonCallback<BaseEntity<ListBean<OrderBean>>> callback) {
        // Pages with pageNum, not pageNo, and sends orderType under orderState.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNum", pageIndex);
        }
        map.put("pageSize", "10");
        map.put("orderState", orderType);
        map.put("lawyerId", lawyerId);
        postRequestEntry(URLBuilder.getUrl("/app/lawyerNew/lawyerOrderListNew"), "/app/lawyerNew/lawyerOrderListNew", map, callback);
    }

    /**
     * 律师函定制列表
     *
     * @param pageIndex  页数
     * @param orderState 订单状态
     * @param lawyerId   律师ID
     */
    public static void customizedLetterList(String pageIndex, String orderState, String lawyerId, JsonCallback<BaseEntity<ListBean<LawyerLetterCustomDetailBean>>> callback) {
        // JSON body paged with pageNo, while the sibling lawyerOrderList uses pageNum.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        map.put("pageSize", "10");
        map.put("orderState", orderState);
        map.put("lawyerId", lawyerId);
        postRequestJson(URLBuilder.getUrl("/app/lawyerNew/customizedLetterList"), "/app/lawyerNew/customizedLetterList", map, callback);
    }

    /**
     * 律师服务订单详情
     *
     * @param orderId   订单id
     * @param lawyerId  律师ID
     */
    public static void getLawyerOrderDetailsNew(String orderId, String lawyerId, JsonCallback<BaseEntity<OrderBean>> callback) {
        // GET for one order's details, identified by lawyer and order id.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        map.put("orderId", orderId);
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getLawyerOrderDetailsNew"), "/app/lawyerNew/getLawyerOrderDetailsNew", map, callback);
    }

    /**
     * 律师函定制详情
     *
     * @param orderId   订单id
     * @param lawyerId  律师ID
     */
    public static void customizedLetterDetail(String orderId, String lawyerId, JsonCallback<BaseEntity<LawyerLetterCustomDetailBean>> callback) {
        // The same two ids as getLawyerOrderDetailsNew, but sent as a JSON body to the
        // letter-detail endpoint.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        map.put("orderId", orderId);
        postRequestJson(URLBuilder.getUrl("/app/lawyerNew/customizedLetterDetail"), "/app/lawyerNew/customizedLetterDetail", map, callback);
    }

    /**
     * 服务商品上下架
     *
     * @param id       服务商品id
     * @param lawyerId 律师id
     * @param type     操作类型
     */
    public static void getLawyeServiceIsPublish(String id, String lawyerId, String type, JsonCallback<BaseEntity<String>> callback) {
        // Publishing state is changed through a GET, with type sent as isPublish.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("serviceProductId", id);
        map.put("lawyerId", lawyerId);
        map.put("isPublish", type);
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getLawyeServiceIsPublish"), "/app/lawyerNew/getLawyeServiceIsPublish", map, callback);
    }

    /**
     * 删除服务产品
     *
     * @param id   服务商品id
     */
    public static void getdeleteServiceProduct(String id, JsonCallback<BaseEntity<String>> callback) {
        // Form POST; the product id is sent as "id".
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("id", id);
        postRequestEntry(URLBuilder.getUrl("/app/lawyerNew/getdeleteServiceProduct"), "/app/lawyerNew/getdeleteServiceProduct", map, callback);
    }

    /**
     * 删除律师文章
     *
     * @param id   文章id
     */
    public static void getDeleteLawyerArticle(String id, JsonCallback<BaseEntity<String>> callback) {
        // Form POST deleting one article by id.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("id", id);
        postRequestEntry(URLBuilder.getUrl("/app/lawyerNew/getDeleteLawyerArticle"), "/app/lawyerNew/getDeleteLawyerArticle", map, callback);
    }

    /**
     * 图片转pdf
     *
     * @param images   图片集合
     */
    public static void img2pdf(String images, JsonCallback<BaseEntity<ImgToPdfResult>> callback) {
        // images is a single string, so any list of images has to be packed into it by the caller
        // before this call.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("images", images);
        postRequestJson(URLBuilder.getUrl("/upload/img2pdf"), "/upload/img2pdf", map, callback);
    }

    /**
     * 领取优惠券
     *
     * @param activityId 活动id
     * @param couponId   优惠券id
     */
    public static void couponUserRecordsAddV2(String activityId, String couponId, JsonCallback<BaseEntity<String>> callback) {
        // JSON body pairing an activity with the coupon being claimed.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("activityId", activityId);
        map.put("couponId", couponId);
        postRequestJson(URLBuilder.getUrl("/app/coupon/couponUserRecordsAddV2"), "/app/coupon/couponUserRecordsAddV2", map, callback);
    }

    /**
     * 用户订单
     */
    public static void getUserOrder(String pageIndex, JsonCallback<BaseEntity<List<OrderBean>>> callback) {
        // The response is a plain list of OrderBean, not a paged ListBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/app/signUsers/getUserOrder"), "/app/signUsers/getUserOrder", map, callback);
    }

    /**
     * 用户优惠卷列表
     *
     * @param couponState 优惠券状态
     */
    public static void couponUserRecordsList(String pageIndex, String couponState, JsonCallback<BaseEntity<ListBean<CouponBean>>> callback) {
        // couponState is put unconditionally as the status filter, next to optional paging.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        map.put("pageSize", "10");
        map.put("couponState", couponState);
        postRequestJson(URLBuilder.getUrl("/app/couponUserRecords/list"), "/app/couponUserRecords/list", map, callback);
    }

    /**
     * 优惠券列表
     */
    public static void couponList(String pageIndex, JsonCallback<BaseEntity<ListBean<CouponBean>>> callback) {
        // Page size here is "20", double the usual 10, so page 2 asks for the second block of
        // twenty coupons.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        map.put("pageSize", "20");
        postRequestJson(URLBuilder.getUrl("/app/coupon/listV2"), "/app/coupon/listV2", map, callback);
    }

    /**
     * 律师账单
     *
     * @param pageIndex 页数
     * @param lawyerId  律师id
     */
    public static void LawyerProfitList(String pageIndex, String lawyerId, JsonCallback<BaseEntity<List<LawyerBillBean>>> callback) {
        // Paged with pageNum; the result is a plain list of LawyerBillBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNum", pageIndex);
        }
        map.put("lawyerId", lawyerId);
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/app/lawyerNew/LawyerbalanceAccounts"), "/app/lawyerNew/LawyerbalanceAccounts", map, callback);
    }

    /**
     * 律师服务产品列表
     *
     * @param pageIndex      页数
     * @param lawyerId       律师id
     * @param contractTypeId 合同类型id
     * @param ispublish      是否上架
     * @param state          服务状态
     */
    public static void lawyeServiceProducrList(String pageIndex, String lawyerId, String contractTypeId, String ispublish, String state, JsonCallback<BaseEntity<ListBean<ServiceBean>>> callback) {
        // contractTypeId, isPublish and state are each optional and omitted independently;
        // lawyerId is always sent.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNum", pageIndex);
        }
        map.put("lawyerId", lawyerId);
        if (!TextUtils.isEmpty(contractTypeId)) {
            map.put("contractTypeId", contractTypeId);
        }
        if (!TextUtils.isEmpty(ispublish)) {
            map.put("isPublish", ispublish);
        }
        if (!TextUtils.isEmpty(state)) {
            map.put("state", state);
        }
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getLawyeServiceProducrList"), "/app/lawyerNew/getLawyeServiceProducrList", map, callback);
    }

    /**
     * 联系人列表
     *
     * @param pageIndex   页数
     * @param typeId      联系人分类
     * @param searchKey   搜索关键词
     */
    public static void signContactsList(String pageIndex, String typeId, String searchKey, JsonCallback<BaseEntity<ListBean<MyContactBean>>> callback) {
        // type is put even when empty, while the keyword, sent as keywordsTxt, is optional.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        map.put("pageSize", "10");
        map.put("type", typeId);
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("keywordsTxt", searchKey);
        }
        getRequest(URLBuilder.getUrl("/app/signContacts/list"), "/app/signContacts/list", map, callback);
    }

    /**
     * 已关注律师列表
     */
    public static void followList(String pageIndex, JsonCallback<BaseEntity<ListBean<LawyerIntroBean>>> callback) {
        // Followed lawyers come from the /app/lawyer/list path, paged with pageNo.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/app/lawyer/list"), "/app/lawyer/list", map, callback);
    }

    /**
     * 粉丝列表
     *
     * @param lawyerId 律师id
     * @param pageNum  页数
     */
    public static void getLawyerFans(String lawyerId, String pageNum, JsonCallback<BaseEntity<CountResultBean<FansBean>>> callback) {
        // JSON body paged with pageNum; the result wraps FansBean in a CountResultBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(pageNum)) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", "10");
        map.put("lawyerId", lawyerId);
        postRequestJson(URLBuilder.getUrl("/app/lawyerNew/LawyerFans"), "/app/lawyerNew/LawyerFans", map, callback);
    }

    /**
     * 获取审批流数据
     *
     * @param enterpriseId  企业id
     * @param operate       操作类型
     * @param pageIndex     第几页
     */
    public static void pageSelectProcessingRecord(String enterpriseId, String operate, String pageIndex, JsonCallback<BaseEntity<ListBean<EnterpriseUserRequestBean>>> callback) {
        // No userId; operate is sent as type, and enterpriseId is put whatever its value.
        map.clear();
        if (!TextUtils.isEmpty(pageIndex)) {
            map.put("pageNo", pageIndex);
        }
        map.put("pageSize", "10");
        map.put("enterpriseId", enterpriseId);
        map.put("type", operate);
        getRequest(URLBuilder.getUrl("/app/tissue/pageSelectProcessingRecord"), "/app/tissue/pageSelectProcessingRecord", map, callback);
    }

    /**
     * 顾问服务详情
     *
     * @param orderId 订单id
     */
    public static void getUserOrderDetail(String orderId, JsonCallback<BaseEntity<LegalServiceBean>> callback) {
        // An empty orderId leaves the key out entirely.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", orderId);
        }
        getRequest(URLBuilder.getUrl("/app/signUsers/getUserOrderDetail"), "/app/signUsers/getUserOrderDetail", map, callback);
    }

    /**
     * 顾问服务用户不满意理由列表
     */
    public static void getUserAbnormal(JsonCallback<BaseEntity<List<AbnormalBean>>> callback) {
        // Optional user id only; the response is a list of AbnormalBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/signUsers/getUserAbnormal"), "/app/signUsers/getUserAbnormal", map, callback);
    }

    /**
     * 顾问服务用户申诉
     *
     * @param orderId        订单id
     * @param appealImg      图片url
     * @param appealAbnormal 申诉异常
     * @param appealReason   申诉原因
     */
    public static void getUserAppeal(String orderId, String appealImg, String appealAbnormal, String appealReason, JsonCallback<BaseEntity> callback) {
        // Every appeal field is optional and is sent in the GET query string, including the image
        // reference and the reason text.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", orderId);
        }
        if (!TextUtils.isEmpty(appealImg)) {
            map.put("appealImg", appealImg);
        }
        if (!TextUtils.isEmpty(appealAbnormal)) {
            map.put("appealAbnormal", appealAbnormal);
        }
        if (!TextUtils.isEmpty(appealReason)) {
            map.put("appealReason", appealReason);
        }
        getRequest(URLBuilder.getUrl("/app/signUsers/getUserAppeal"), "/app/signUsers/getUserAppeal", map, callback);
    }

    /**
     * 服务完成用户评价
     *
     * @param orderId      订单id
     * @param lawyerId     律师id
     * @param remainImg    图片url
     * @param remainReason 留言
     * @param remainSum    总评
     * @param levelScore   服务态度
     */
    public static void getUserRemain(String orderId, String lawyerId, String remainImg, String remainReason, String remainSum, String levelScore, JsonCallback<BaseEntity> callback) {
        // All six fields are optional and are dropped individually when empty, so a rating can be
        // submitted without images or a message.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(orderId)) {
            map.put("orderId", orderId);
        }
        if (!TextUtils.isEmpty(lawyerId)) {
            map.put("lawyerId", lawyerId);
        }
        if (!TextUtils.isEmpty(remainImg)) {
            map.put("remainImg", remainImg);
        }
        if (!TextUtils.isEmpty(remainReason)) {
            map.put("remainReason", remainReason);
        }
        if (!TextUtils.isEmpty(remainSum)) {
            map.put("remainSum", remainSum);
        }
        if (!TextUtils.isEmpty(levelScore)) {
            map.put("levelScore", levelScore);
        }
        getRequest(URLBuilder.getUrl("/app/signUsers/getUserRemain"), "/app/signUsers/getUserRemain", map, callback);
    }

    /**
     * 项目定制记录支付
     *
     * @param isSpecial              true: 类型3 false: 类型6
     * @param orderPayType           支付来源，为"11"时使用会员权益
     * @param customizedRequirements 定制要求
     * @param contactsPhone          联系人电话
     * @param contactsName           联系人姓名
     * @param contactsSex            联系人性别
     * @param userAddress            联系人地址
     * @param rightMainId            权益主体id
     * @param rightMainType          权益主体类型
     * @param userCouponId           用户优惠券id
     */
    public static void payDocumentCustomization(boolean isSpecial, String orderPayType, String customizedRequirements, String contactsPhone, String contactsName, String contactsSex, String userAddress, String rightMainId, String rightMainType, String userCouponId, JsonCallback<BaseEntity<PayInfoEntity>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // isSpecial true sends type "3", false sends type "6"; no other type value can come from
        // this method.
        if (isSpecial) {
            map.put("type", "3");
        } else {
            map.put("type", "6");
        }
        map.put("contactsPhone", contactsPhone);
        map.put("contactsName", contactsName);
        map.put("contactsSex", contactsSex);
        map.put("orderPayType", orderPayType);
        map.put("customizedRequirements", customizedRequirements);
        map.put("userAddress", userAddress);
        // Same "11" membership-right rule and optional coupon as payConsultingService.
        if (TextUtils.equals("11", orderPayType)) {
            map.put("rightMainId", rightMainId);
            map.put("rightMainType", rightMainType);
        }
        if (!TextUtils.isEmpty(userCouponId)) {
            map.put("userCouponId", userCouponId);
        }
        postRequestEntry(URLBuilder.getUrl("/app/pay/payDocumentCustomizationNew"), "/app/pay/payDocumentCustomizationNew", map, callback);
    }

    /**
     * 意见反馈类型列表
     */
    public static void getFeedbackTypeList(JsonCallback<BaseEntity<List<String>>> callback) {
        // No user id and no parameters; the result is a list of type-name strings.
        map.clear();
        postRequestEntry(URLBuilder.getUrl("/app/signUsers/feedbackList"), "/app/signUsers/feedbackList", map, callback);
    }

    /**
     * 意见反馈
     *
     * @param backContent        意见反馈
     * @param contactInformation 联系方式
     * @param imgs               图片
     * @param typeTxt            意见类型
     */
    public static void addFeedback(String backContent, String contactInformation, String imgs, String typeTxt, JsonCallback<BaseEntity> callback) {
        // All four feedback fields are put whatever their value; imgs is one string.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("backContent", backContent);
        map.put("contactInformation", contactInformation);
        map.put("imgs", imgs);
        map.put("typeTxt", typeTxt);
        postRequestEntry(URLBuilder.getUrl("/app/signUsers/signUserFeedback"), "/app/signUsers/signUserFeedback", map, callback);
    }

    /**
     * 添加服务产品
     *
     * @param id             想要更新商品的id
     * @param lawyerId       律师id
     * @param type           类型
     * @param servicePrice   商品价格
     * @param contractFile   文件路径
     * @param contractImg    合同展示图片
     * @param contractTypeId 合同类型id
     * @param serviceName    服务商品名称
     * @param sketch         简介描述
     * @param reserved       未使用
     * @param fileName       文件名称
     * @param isUpdate       更新
     */
    public static void addServiceProduct(String id, String lawyerId, String type, String servicePrice, String contractFile, String contractImg, String contractTypeId, String serviceName, String sketch, String reserved, String fileName, boolean isUpdate, JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        map.put("type", type);
        map.put("servicePrice", servicePrice);
        map.put("serviceName", serviceName);
        map.put("sketch", sketch);
        map.put("contractFile", contractFile);
        map.put("contractImg", contractImg);
        map.put("contractTypeId", contractTypeId);
        map.put("fileName", fileName);
        // isUpdate picks the endpoint: true goes to updateServiceProduct, false goes to
        // addServiceProductNew. Both receive the same map, in which id is present only when
        // non-empty.
        if (isUpdate) {
            postRequestEntry(URLBuilder.getUrl("/app/signLawyerArticle/updateServiceProduct"), "/app/signLawyerArticle/updateServiceProduct", map, callback);
        } else {
            postRequestEntry(URLBuilder.getUrl("/app/signLawyerArticle/addServiceProductNew"), "/app/signLawyerArticle/addServiceProductNew", map, callback);
        }
    }

    /**
     * 提交项目定制结果
     *
     * @param lawyerId      律师id
     * @param orderId       订单id
     * @param orderFileName 文件名字
     * @param orderFile     文件url
     */
    public static void commitCustomizedLetterResult(String lawyerId, String orderId, String orderFileName, String orderFile, JsonCallback<BaseEntity<String>> callback) {
        // JSON body with the result file's name and URL for the given order.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        map.put("orderFileName", orderFileName);
        map.put("orderFile", orderFile);
        map.put("orderId", orderId);
        postRequestJson(URLBuilder.getUrl("/app/lawyerNew/commitCustomizedLetterResult"), "/app/lawyerNew/commitCustomizedLetterResult", map, callback);
    }

    /**
     * 添加律师动态
     *
     * @param id        想要更新信息的id
     * @param lawyerId  律师id
     * @param title     动态标题
     * @param content   发表内容
     * @param coverImg  封面图
     * @param type      案件类型
     * @param tag       发表标签
     * @param productId 服务产品id
     */
    public static void addLawyerArticle(String id, String lawyerId, String title, String content, String coverImg, String type, String tag, String productId, JsonCallback<BaseEntity<String>> callback) {
        // Form arguments are renamed on the wire: coverImg becomes titleImg, type becomes caseType
        // and tag becomes label. id and productId are optional.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        map.put("title", title);
        map.put("content", content);
        map.put("titleImg", coverImg);
        map.put("caseType", type);
        map.put("label", tag);
        if (!TextUtils.isEmpty(productId)) {
            map.put("serviceProductId", productId);
        }
        postRequestJson(URLBuilder.getUrl("/app/signLawyerArticle/add"), "/app/signLawyerArticle/add", map, callback);
    }

    /**
     * 律师文章列表
     *
     * @param pageIndex 页数
     * @param lawyerId  律师id，为空不限
     * @param label     文章标签，为空不限
     */
    public static void getLawyerArticleList(String pageIndex, String lawyerId, String label, JsonCallback<BaseEntity<ListBean<LawyerArticleBean>>> callback) {
        // pageNo is put unconditionally here; lawyerId and label are optional filters.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNo", pageIndex);
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(lawyerId)) {
            map.put("lawyerId", lawyerId);
        }
        if (!TextUtils.isEmpty(label)) {
            map.put("label", label);
        }
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getLawyerArticleList"), "/app/lawyerNew/getLawyerArticleList", map, callback);
    }

    /**
     * 文章标签列表
     */
    public static void getArticleLabelList(JsonCallback<BaseEntity<List<ArticleLabelBean>>> callback) {
        // GET with no parameters, returning a list of ArticleLabelBean.
        map.clear();
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getArticleLabelList"), "/app/lawyerNew/getArticleLabelList", map, callback);
    }

    /**
     * 律师可关联的合同模板
     *
     * @param lawyerId 律师id
     */
    public static void getLawyerContractTemplate(String lawyerId, JsonCallback<BaseEntity<List<ServiceBean>>> callback) {
        // GET listing the templates that can be linked to a lawyer; the results are ServiceBean
        // entries.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getLawyerContractTemplate"), "/app/lawyerNew/getLawyerContractTemplate", map, callback);
    }

    /**
     * 律师入驻
     *
     * @param edu                 教育背景
     * @param contactPhone        联系电话
     * @param executionTime       执业年限
     * @param caseTypeIds         擅长案件类型id
     * @param lawEnterpriseId     律所id
     * @param lawFirmPlace        地址
     * @param personal_profile    个人简介
     * @param accountNumber       开户银行账号
     * @param accountOpeningBank  开户银行
     * @param reservedMobilePhone 预留手机号
     * @param personalImages      依次为身份证正面、身份证反面、律师证、头像
     */
    public static void lawyerSettleIn(String edu, String contactPhone, String executionTime, String caseTypeIds, String lawEnterpriseId, String lawFirmPlace, String personal_profile, String accountNumber, String accountOpeningBank, String reservedMobilePhone, List<String> personalImages, JsonCallback<BaseEntity<String>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // Every text field is optional and is dropped when empty; several are renamed on the wire,
        // such as edu to educationalBackground and accountNumber to bankIdnumber.
        if (!TextUtils.isEmpty(edu)) {
            map.put("educationalBackground", edu);
        }
        if (!TextUtils.isEmpty(contactPhone)) {
            map.put("contactPhone", contactPhone);
        }
        if (!TextUtils.isEmpty(executionTime)) {
            map.put("employmentYear", executionTime);
        }
        if (!TextUtils.isEmpty(caseTypeIds)) {
            map.put("lawyerCaseTypeIds", caseTypeIds);
        }
        if (!TextUtils.isEmpty(lawEnterpriseId)) {
            map.put("lawEnterpriseId", lawEnterpriseId);
        }
        if (!TextUtils.isEmpty(lawFirmPlace)) {
            map.put("address", lawFirmPlace);
        }
        if (!TextUtils.isEmpty(personal_profile)) {
            map.put("resume", personal_profile);
        }
        if (!TextUtils.isEmpty(accountNumber)) {
            map.put("bankIdnumber", accountNumber);
        }
        if (!TextUtils.isEmpty(accountOpeningBank)) {
            map.put("bankName", accountOpeningBank);
        }
        if (!TextUtils.isEmpty(reservedMobilePhone)) {
            map.put("reservePhone", reservedMobilePhone);
        }
        // personalImages must hold at least four entries, in the javadoc order: ID front, ID back,
        // certificate, head image. A shorter list makes get throw IndexOutOfBoundsException before
        // any request is sent, and a null list throws NullPointerException. Empty entries are
        // skipped.
        if (!TextUtils.isEmpty(personalImages.get(0))) {
            map.put("frontIdCard", personalImages.get(0));
        }
        if (!TextUtils.isEmpty(personalImages.get(1))) {
            map.put("backIdCard", personalImages.get(1));
        }
        if (!TextUtils.isEmpty(personalImages.get(2))) {
            map.put("lawyerCertificates", personalImages.get(2));
        }
        if (!TextUtils.isEmpty(personalImages.get(3))) {
            map.put("lawyerHeadimg", personalImages.get(3));
        }
        postRequestEntry(URLBuilder.getUrl("/app/lawyer/lawyerSettleIn"), "/app/lawyer/lawyerSettleIn", map, callback);
    }

    /**
     * 更新律师入驻资料
     *
     * @param idcard           律师id
     * @param edu              教育背景
     * @param contactPhone     联系电话
     * @param code             验证码
     * @param executionTime    执业年限
     * @param caseTypeIds      擅长案件类型id
     * @param lawFirmPlace     地址
     * @param personal_profile 个人简介
     * @param picUri           律师头像
     * @param lawFirmId        律所id
     */
    public static void updateLawyerBaseInfo(String idcard, String edu, String contactPhone, String code, String executionTime, String caseTypeIds, String lawFirmPlace, String personal_profile, String picUri, String lawFirmId, JsonCallback<BaseEntity<Object>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // idcard is sent as lawyerId, unconditionally. Among the optional fields, caseTypeIds goes
        // out under caseeTypeIds and lawFirmId under enterpriseId.
        map.put("lawyerId", idcard);
        if (!TextUtils.isEmpty(edu)) {
            map.put("educationalBackground", edu);
        }
        if (!TextUtils.isEmpty(contactPhone)) {
            map.put("contactPhone", contactPhone);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        if (!TextUtils.isEmpty(executionTime)) {
            map.put("employmentYear", executionTime);
        }
        if (!TextUtils.isEmpty(caseTypeIds)) {
            map.put("caseeTypeIds", caseTypeIds);
        }
        if (!TextUtils.isEmpty(lawFirmPlace)) {
            map.put("address", lawFirmPlace);
        }
        if (!TextUtils.isEmpty(personal_profile)) {
            map.put("resume", personal_profile);
        }
        if (!TextUtils.isEmpty(picUri)) {
            map.put("userHeadImg", picUri);
        }
        if (!TextUtils.isEmpty(lawFirmId)) {
            map.put("enterpriseId", lawFirmId);
        }
        postRequestEntry(URLBuilder.getUrl("/app/lawyer/updateLawyerBaseInfo"), "/app/lawyer/updateLawyerBaseInfo", map, callback);
    }

    /**
     * 更新律师银行卡信息
     *
     * @param idcard              律师id
     * @param accountNumber       开户银行账号
     * @param accountOpeningBank  开户银行
     * @param reservedMobilePhone 预留手机号
     */
    public static void updateLawyerBankInfo(String idcard, String accountNumber, String accountOpeningBank, String reservedMobilePhone, JsonCallback<BaseEntity<Object>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // Same lawyerId mapping and same bank key names as lawyerSettleIn; each bank field is
        // optional.
        map.put("lawyerId", idcard);
        if (!TextUtils.isEmpty(accountNumber)) {
            map.put("bankIdnumber", accountNumber);
        }
        if (!TextUtils.isEmpty(accountOpeningBank)) {
            map.put("bankName", accountOpeningBank);
        }
        if (!TextUtils.isEmpty(reservedMobilePhone)) {
            map.put("reservePhone", reservedMobilePhone);
        }
        postRequestEntry(URLBuilder.getUrl("/app/lawyer/updateLawyerBankInfo"), "/app/lawyer/updateLawyerBankInfo", map, callback);
    }

    /**
     * 获取律师信息
     *
     * @param idcard 律师id
     */
    public static void lawyerSettleInInfo(String idcard, JsonCallback<BaseEntity<SettleInfoBean>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // Form POST to the queryLawyerInfo path, despite the method name.
        map.put("lawyerId", idcard);
        postRequestEntry(URLBuilder.getUrl("/app/lawyer/queryLawyerInfo"), "/app/lawyer/queryLawyerInfo", map, callback);
    }

    /**
     * 获取律师银行卡信息
     *
     * @param idcard 律师id
     */
    public static void getLawyerBankInfo(String idcard, JsonCallback<BaseEntity<SettleInfoBean>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // Same single lawyerId parameter as lawyerSettleInInfo, against the bank-info endpoint;
        // both results are parsed as SettleInfoBean.
        map.put("lawyerId", idcard);
        postRequestEntry(URLBuilder.getUrl("/app/lawyer/getLawyerBankInfo"), "/app/lawyer/getLawyerBankInfo", map, callback);
    }

    /**
     * 省市区查询
     *
     * @param parentId 父级id 如果为空返回所有省份
     */
    public static void getSearchArea(String parentId, JsonCallback<BaseEntity<List<GetCityBean>>> callback) {
        map.clear();
        // The null test comes before equals, so equals is never called on null; an empty string is
        // skipped as well.
        if (parentId != null && !parentId.equals("")) {
            map.put("parentId", parentId);
        }
        String url;
        // The same emptiness decides the endpoint. No parent id calls getProvinceAddress with no
        // parameters, while parent "P1" calls getAddress with parentId=P1. The chosen path also
        // serves as the tag.
        if (TextUtils.isEmpty(parentId)){
            url = "/app/signUsers/getProvinceAddress";
        }else {
            url = "/app/signUsers/getAddress";
        }
        // Logs the parameters after formatting them through URLBuilder.format.
        LogUtils.i("获取省市县 传输的值" +URLBuilder.format(map));
        getRequest(URLBuilder.getUrl(url), url, map, callback);
    }

    /**
     * 上传文件
     */
    public static void uploadImage(File url, JsonCallback<BaseEntity<String>> callback) {
        // Uploads the file as multipart form data under the field "image", wrapped in a
        // one-element list as addFileParams expects; the shared map plays no part in this request.
        map.clear();
        String demoUrl = "/upload/image";
        List<File> list = new ArrayList<>();
        list.add(url);
        OkGo.<BaseEntity<String>>post(URLBuilder.getUrl(demoUrl)).tag(demoUrl).addFileParams("image", list).execute(callback);
    }

    /**
     * pdf转换
     */
    public static void pdf2img(File url, JsonCallback<BaseEntity<String>> callback) {
        // Same multipart shape as uploadImage, field name "image" included, sent to the pdf2img
        // path.
        map.clear();
        String demoUrl = "/upload/pdf2img";
        List<File> list = new ArrayList<>();
        list.add(url);
        OkGo.<BaseEntity<String>>post(URLBuilder.getUrl(demoUrl)).tag(demoUrl).addFileParams("image", list).execute(callback);
    }

    /**
     * pdf转换
     */
    public static void pdf2img2(File url, JsonCallback<BaseEntity<Pdf2ImgBean>> callback) {
        // Version 3 of the PDF conversion: same upload shape, but the response is parsed as
        // Pdf2ImgBean instead of a string.
        map.clear();
        String demoUrl = "/upload/pdf2img/v3";
        List<File> list = new ArrayList<>();
        list.add(url);
        OkGo.<BaseEntity<Pdf2ImgBean>>post(URLBuilder.getUrl(demoUrl)).tag(demoUrl).addFileParams("image", list).execute(callback);
    }

    /***
     * 更新用户头像
     * @param headimg 图片的URL
     * @param callback 回调
     */
    public static void updateUserHeadimg(String headimg, JsonCallback<BaseEntity<String>> callback) {
        // The new head image is sent as a URL string under headimgUrl, not as a file.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("headimgUrl", headimg);
        postRequestEntry(URLBuilder.getUrl("/app/signUsers/updateUserHeadimg"), "/app/signUsers/updateUserHeadimg", map, callback);
    }

    /**
     * 未读消息
     */
    public static void unReadSystemMessage(JsonCallback<BaseEntity<UnReadBean>> callback) {
        // Optional user id only; the unread counts arrive as UnReadBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        postRequestEntry(URLBuilder.getUrl("/app/signUsers/unReadSystemMessage"), "/app/signUsers/unReadSystemMessage", map, callback);
    }

    /**
     * 律师端最新消息数量
     */
    public static void getLatestQuantity(String lawyerId, JsonCallback<BaseEntity<LawyerUnReadBean>> callback) {
        // GET with the lawyer id; the counts arrive as LawyerUnReadBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getLatestQuantity"), "/app/lawyerNew/getLatestQuantity", map, callback);
    }

    /**
     * 律师评论数量类型
     */
    public static void getLawyerCommentTypeNumber(String lawyerId, JsonCallback<BaseEntity<CommentTypeNumberBean>> callback) {
        // JSON body; the per-type comment counts arrive as CommentTypeNumberBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        postRequestJson(URLBuilder.getUrl("/app/lawyerNew/LawyerCommentTypeNumber"), "/app/lawyerNew/LawyerCommentTypeNumber", map, callback);
    }

    /**
     * 用户购买产品订单数量
     */
    public static void getUserQuantityOrderType(JsonCallback<BaseEntity<LegalServiceOrderCountBean>> callback) {
        // Form POST carrying only the optional user id.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        postRequestEntry(URLBuilder.getUrl("/app/lawyerNew/getUserQuantityOrderType"), "/app/lawyerNew/getUserQuantityOrderType", map, callback);
    }

    /**
     * 获取教育背景列表
     */
    public static void getEducationalBackground(JsonCallback<BaseEntity<List<String>>> callback) {
        // GET returning the education-level options as plain strings.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/signUsers/getEducationalBackground"), "/app/signUsers/getEducationalBackground", map, callback);
    }

    /**
     * 实名认证（ocr）
     */
    public static void verifyRealName(String idcard, String name, JsonCallback<BaseEntity<String>> callback) {
        // Form POST with idNumber and userName; no image is sent in this variant.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("idNumber", idcard);
        map.put("userName", name);
        postRequestEntry(URLBuilder.getUrl("/app/signUsers/verifyRealName"), "/app/signUsers/verifyRealName", map, callback);
    }

    /**
     * 实名认证（人脸）
     */
    public static void realNameAuthentication(String idcard, String name, String ossUrl, JsonCallback<BaseEntity<String>> callback) {
        // Adds faceImg to the same idNumber and userName pair that verifyRealName sends.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("idNumber", idcard);
        map.put("userName", name);
        map.put("faceImg", ossUrl);
        postRequestEntry(URLBuilder.getUrl("/app/signUsers/realNameAuthentication"), "/app/signUsers/realNameAuthentication", map, callback);
    }

    /**
     * 开始人脸验证
     */
    public static void contractSignToFace(String ossUrl, JsonCallback<BaseEntity<String>> callback) {
        // Sends only the face image reference for contract signing.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("faceImg", ossUrl);
        postRequest(URLBuilder.getUrl("/app/contractSigning/contractSignToFace"), "/app/contractSigning/contractSignToFace", map, callback);
    }

    /**
     * 法人验证通过后进行认证
     */
    public static void authenticationSuccessInfo(String idcard, String name, String enterpriseId, String ossUrl, JsonCallback<BaseEntity<String>> callback) {
        // Sends idcard, legalPerson, enterpriseId and faceImg as form fields.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("idcard", idcard);
        map.put("legalPerson", name);
        map.put("enterpriseId", enterpriseId);
        map.put("faceImg", ossUrl);
        postRequest(URLBuilder.getUrl("/app/signEnterprise/authenticationSuccessInfo"), "/app/signEnterprise/authenticationSuccessInfo", map, callback);
    }

    /**
     * 清除绑定的电话号码
     */
    public static void deleteUserPhone(String code, String newPhone, JsonCallback<BaseEntity<String>> callback) {
        // Uses the same code and userPhone keys as updateUserPhone; the two differ only in
        // endpoint path.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("code", code);
        map.put("userPhone", newPhone);
        postRequestEntry(URLBuilder.getUrl("/app/signUsers/deleteUserPhone"), "/app/signUsers/deleteUserPhone", map, callback);
    }

    /**
     * 忘记登录密码
     */
    public static void getForgetPassword(String userPhone, String userPass, String code, JsonCallback<BaseEntity<String>> callback) {
        // No userId: a forgotten password is reset using the phone number and SMS code alone.
        map.clear();
        map.put("userPhone", userPhone);
        map.put("newPassword", userPass);
        map.put("code", code);
        postRequestJson(URLBuilder.getUrl("/app/login/getForgetPassword"), "/app/login/getForgetPassword", map, callback);
    }

    /**
     * 重置签名密码
     */
    public static void reSetSignPassword(String code, String userPass, String phoneCode, JsonCallback<BaseEntity<String>> callback) {
        // Sends newSignPassword and phoneCode as a JSON body, plus the optional user id.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("newSignPassword", userPass);
        map.put("phoneCode", phoneCode);
        postRequestJson(URLBuilder.getUrl("/app/contractSigning/reSetSignPassword"), "/app/contractSigning/reSetSignPassword", map, callback);
    }

    /**
     * 删除联系人
     *
     * @param contactId id
     */
    public static void deleteContacts(String contactId, JsonCallback<BaseEntity<String>> callback) {
        // Deleting a contact uses GET, with the id in the query string.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("id", contactId);
        getRequest(URLBuilder.getUrl("/app/signContacts/delete"), "/app/signContacts/delete", map, callback);
    }

    /**
     * 设置新电话号码
     */
    public static void updateUserPhone(String code, String newPhone, JsonCallback<BaseEntity<String>> callback) {
        // Form POST with code and userPhone.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("code", code);
        map.put("userPhone", newPhone);
        postRequestEntry(URLBuilder.getUrl("/app/signUsers/updateUserPhone"), "/app/signUsers/updateUserPhone", map, callback);
    }

    /**
     * 验证原来电话号码
     */
    public static void checkPhoneCode(String phone, String code, JsonCallback<BaseEntity<String>> callback) {
        // JSON body; the phone goes out under "phone", not userPhone.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("code", code);
        map.put("phone", phone);
        postRequestJson(URLBuilder.getUrl("/app/signUsers/checkPhoneCode"), "/app/signUsers/checkPhoneCode", map, callback);
    }

    /**
     * 验证新电话号码
     */
    public static void checkPhone(String newPhone, JsonCallback<BaseEntity<String>> callback) {
        // Same "phone" key as checkPhoneCode, without a code.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("phone", newPhone);
        postRequestJson(URLBuilder.getUrl("/app/signUsers/checkPhone"), "/app/signUsers/checkPhone", map, callback);
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(JsonCallback<BaseEntity<UserInfoBean>> callback) {
        // GET carrying only the optional user id; the result is UserInfoBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/signUsers/getUserInfo"), "/app/signUsers/getUserInfo", map, callback);
    }

    /**
     * 获取用户权限
     */
    public static void getUserPerms(String enterpriseId, JsonCallback<BaseEntity<List<UserPermissionBean>>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        // enterpriseId is put whatever its value, so a personal lookup sends an empty or null
        // enterpriseId.
        map.put("enterpriseId", enterpriseId);
        postRequestJson(URLBuilder.getUrl("/app/login/getUserPerms"), "/app/login/getUserPerms", map, callback);
    }

    /**
     * 获取一级文件夹
     */
    public static void archivedTypeLevels(String enterpriseId, String folderClassify, JsonCallback<BaseEntity<List<FolderBean>>> callback) {
        // archivedType is fixed to "1", next to enterpriseId and folderClassify.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        map.put("folderClassify", folderClassify);
        map.put("archivedType", "1");
        postRequestJson(URLBuilder.getUrl("/app/contractModelArchived/queryUserArchivedType"), "/app/contractModelArchived/queryUserArchivedType", map, callback);
    }

    /**
     * 文件夹权限
     *
     * @param enterpriseId   企业id
     * @param folderClassify 分类
     */
    public static void queryByUIdAndEnterpriseId(String enterpriseId, String folderClassify, JsonCallback<BaseEntity<FolderPermissionBean>> callback) {
        // JSON body with the same enterpriseId and folderClassify pair as archivedTypeLevels, but
        // without archivedType.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        map.put("folderClassify", folderClassify);
        postRequestJson(URLBuilder.getUrl("/app/contractModelArchived/queryByUIdAndEnterpriseId"), "/app/contractModelArchived/queryByUIdAndEnterpriseId", map, callback);
    }

    /**
     * 提交后重新获取EID和AccountId
     */
    public static void saveUserAccid(String id, JsonCallback<BaseEntity<UserInfoBean>> callback) {
        // Form POST; orderId is optional.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(id)) {
            map.put("orderId", id);
        }
        postRequest(URLBuilder.getUrl("/app/lawyerNew/saveUserAccid"), "/app/lawyerNew/saveUserAccid", map, callback);
    }

    /**
     * 实名认证-CA认证
     */
    public static void caEleAuthenticated(String id, String name, JsonCallback<BaseEntity<String>> callback) {
        // authType, bussinessType and userType are all fixed to "1". The request goes to
        // /xaca/user/caEleAuthenticated but is tagged "/app/lawyerNew/getValueByKey", the same tag
        // getValueByKey uses, so cancelling that tag affects both calls.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("authType", "1");
        map.put("bussinessType", "1");
        map.put("idCard", id);
        map.put("name", name);
        map.put("userType", "1");
        postRequestJson(URLBuilder.getUrl("/xaca/user/caEleAuthenticated"), "/app/lawyerNew/getValueByKey", map, callback);
    }

    /**
     * 根据键获取系统配置值
     */
    public static void getValueByKey(String id, JsonCallback<BaseEntity<SystemBean>> callback) {
        // The id argument is sent as systemKey, in a form POST.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("systemKey", id);
        postRequest(URLBuilder.getUrl("/app/lawyerNew/getValueByKey"), "/app/lawyerNew/getValueByKey", map, callback);
    }

    /**
     * 系统消息列表
     */
    public static void systemMessageList(String pageIndex, String pageSize, JsonCallback<BaseEntity<SysMsgResultBean>> callback) {
        // Unlike most list calls, the page size comes from the caller.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNo", pageIndex);
        map.put("pageSize", pageSize);
        getRequest(URLBuilder.getUrl("/app/signUsers/systemMessageList"), "/app/signUsers/systemMessageList", map, callback);
    }

    /**
     * 系统消息-详情
     *
     * @param id        消息id
     */
    public static void querySystemMessageById(String id, JsonCallback<BaseEntity<SysMsgResultBean.RecordsBean>> callback) {
        // GET for one message by id; the result type is the nested SysMsgResultBean.RecordsBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("id", id);
        getRequest(URLBuilder.getUrl("/app/signUsers/querySystemMessageById"), "/app/signUsers/querySystemMessageById", map, callback);
    }

    /**
     * 标记所有系统消息为已读
     */
    public static void allReadSystemMessage(JsonCallback<BaseEntity<String>> callback) {
        // Form POST with no per-message id, covering every system message.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        postRequestEntry(URLBuilder.getUrl("/app/signUsers/allReadSystemMessage"), "/app/signUsers/allReadSystemMessage", map, callback);
    }

    /**
     * 签署方式获取
     */
    public static void getSignModeList(JsonCallback<BaseEntity<SignModeBean>> callback) {
        // GET to the V2 sign-mode endpoint carrying only the optional user id.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/contractSigning/signModeListV2"), "/app/contractSigning/signModeListV2", map, callback);
    }

    /**
     * 模板相关提示
     */
    public static void appModelTips(JsonCallback<BaseEntity<ModelTipBean>> callback) {
        // JSON body, which is {} when logged out.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        postRequestJson(URLBuilder.getUrl("/app/contractModel/appModelTips"), "/app/contractModel/appModelTips", map, callback);
    }


    /**
     * 获取可购买的电话服务
     */
    public static void onlinePopupInfo(String lawyerId, JsonCallback<BaseEntity<List<PhoneServiceInfoBean>>> callback) {
        // Form POST; the result is a list of PhoneServiceInfoBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        postRequest(URLBuilder.getUrl("/app/lawyer/onlinePopupInfo"), "/app/lawyer/onlinePopupInfo", map, callback);
    }

    /**
     * 添加企业签署数据
     */
    public static <T> void addContractSigning(List<SignDotBean> list, List<SignDotBean> ccList, PostContractSigning bean, JsonCallback<T> callback) {
        // The user id goes into the bean's userId field rather than into the map, so it reaches
        // the server inside the contractSigning JSON.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            bean.userId = UserUtils.getInstance().getUid();
        }
        //标识出来 签署方and抄送方
        for (int i = 0; i < list.size(); i++) {
            // Marks every signer with category "1", and in the next loop every carbon-copy entry
            // with "2", setting showHead true on both. The caller's beans are changed in place, so
            // these values remain on them after the call.
            list.get(i).sginCategory = "1";
            list.get(i).showHead = true;
        }
        for (int i = 0; i < ccList.size(); i++) {
            ccList.get(i).sginCategory = "2";
            ccList.get(i).showHead = true;
        }
        // The two lists and the contract bean are each turned into a JSON string and sent as
        // ordinary form fields, so the body is form-encoded with JSON text inside three fields.
        map.put("enterpriseSignDtoList", GsonUtils.toJson(list));
        map.put("ccDtoList", GsonUtils.toJson(ccList));
        map.put("contractSigning", GsonUtils.toJson(bean));
        // Logs each serialised payload, in the same order they are put into the map.
        Log.d("发起签署1", GsonUtils.toJson(list));
        Log.d("发起签署2", GsonUtils.toJson(ccList));
        Log.d("发起签署3", GsonUtils.toJson(bean));
        postRequestEntry(URLBuilder.getUrl("/app/contractPrestoreInfo/add"), "/app/contractPrestoreInfo/add", map, callback);
    }

    /**
     * 存入草稿
     */
    public static void addDraftContractSigning(List<SignDotBean> list, List<SignDotBean> ccList, PostContractSigning bean, JsonCallback<BaseEntity<Object>> callback) {
        // Sends the same three fields as addContractSigning, but leaves sginCategory and showHead
        // as the caller set them.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            bean.userId = UserUtils.getInstance().getUid();
        }
        map.put("enterpriseSignDtoList", GsonUtils.toJson(list));
        map.put("ccDtoList", GsonUtils.toJson(ccList));
        map.put("contractSigning", GsonUtils.toJson(bean));
        Log.d("发起签署1", GsonUtils.toJson(list));
        Log.d("发起签署2", GsonUtils.toJson(ccList));
        Log.d("发起签署3", GsonUtils.toJson(bean));
        postRequestEntry(URLBuilder.getUrl("/app/contractSigning/addDraftContractSigning"), "/app/contractSigning/addDraftContractSigning", map, callback);
    }

    /**
     * 模板发起：提交签署方与合同参数
     */
    public static void advanceSignContractInfo(List<SignDotBean> list, ContractInfoBean info, PostContractSigning bean, JsonCallback<BaseEntity<InfoSuccessBean>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            bean.userId = UserUtils.getInstance().getUid();
        }
        // Sent as JSON strings inside form fields, as addContractSigning does.
        map.put("enterpriseSignDtoList", GsonUtils.toJson(list));
        // contractInfo takes the place that ccDtoList has in addContractSigning; no carbon-copy
        // list is sent here.
        map.put("contractInfo", GsonUtils.toJson(info));
        map.put("contractSigning", GsonUtils.toJson(bean));
        postRequestEntry(URLBuilder.getUrl("/app/contractSigning/advanceSignContractInfo"), "/app/contractSigning/advanceSignContractInfo", map, callback);
    }

    /**
     * 检查是否已经申请
     */
    public static void checkSealRequest(String signContractId, String enterpriseId, JsonCallback<BaseEntity<HasRequestBean>> callback) {
        // contractSignId is put unconditionally, while enterpriseId is added only when non-empty.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("contractSignId", signContractId);
        if (!TextUtils.isEmpty(enterpriseId)) {
            map.put("enterpriseId", enterpriseId);
        }
        postRequestJson(URLBuilder.getUrl("/app/contractSigning/checkSealRequest"), "/app/contractSigning/checkSealRequest", map, callback);
    }

    /**
     * 重新发起签署
     */
    public static void reContractSign(String contractId, JsonCallback<BaseEntity<DraftsDetailBean>> callback) {
        // Sends the old contract's id as signContractId; the reply is a DraftsDetailBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("signContractId", contractId);
        postRequestEntry(URLBuilder.getUrl("/app/contractSigning/reContractSignV2"), "/app/contractSigning/reContractSignV2", map, callback);
    }

    /**
     * 合同模板详情
     */
    public static void contractModelDetail(String contractId, JsonCallback<BaseEntity<ModelDetailBean>> callback) {
        // The contract id is sent as "id" in a JSON body.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("id", contractId);
        postRequestJson(URLBuilder.getUrl("/app/contractModel/queryById"), "/app/contractModel/queryById", map, callback);
    }

    /**
     * 删除合同
     */
    public static void deleteContractSign(String contractId, JsonCallback<BaseEntity<String>> callback) {
        // Form POST, keyed by signContractId.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("signContractId", contractId);
        postRequestEntry(URLBuilder.getUrl("/app/contractSigning/deleteContractSign"), "/app/contractSigning/deleteContractSign", map, callback);
    }

    /**
     * 下载/导出验证
     */
    public static void canDownOrExport(String contractId, String type, JsonCallback<BaseEntity<String>> callback) {
        // checkType is fixed at "1", and the type argument is sent as menuType.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("contractSignId", contractId);
        map.put("checkType", "1");
        map.put("menuType", type);
        postRequestJson(URLBuilder.getUrl("/app/contractSigning/canDownOrExport"), "/app/contractSigning/canDownOrExport", map, callback);
    }

    /**
     * 删除个人购买模板
     */
    public static void deleteSignUserModel(String contractId, JsonCallback<BaseEntity<String>> callback) {
        // JSON body with the template id under "id".
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("id", contractId);
        postRequestJson(URLBuilder.getUrl("/app/signUserModel/deleteById"), "/app/signUserModel/deleteById", map, callback);
    }

    /**
     * 同意解除合同
     */
    public static void agreeRelieveContractSigningRequest(String signContractId, JsonCallback<BaseEntity<String>> callback) {
        // Form POST agreeing to the termination request on the given contract.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("signContractId", signContractId);
        postRequestEntry(URLBuilder.getUrl("/app/contractSigning/agreeRelieveContractSigningRequest"), "/app/contractSigning/agreeRelieveContractSigningRequest", map, callback);
    }

    /**
     * 项目列表
     */
    public static void getSubjectList(JsonCallback<BaseEntity<List<SubjectBean>>> callback) {
        // GET with the optional user id only.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/signUsers/getSubjectList"), "/app/signUsers/getSubjectList", map, callback);
    }

    /**
     * 签署项目列表
     *
     * @param subjectType 4-待签署 6-已完成，其余为我发起的
     */
    public static void launchSignSubjectList(int subjectType, JsonCallback<BaseEntity<List<SubjectBean>>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        String url = "/app/index/launchSignSubjectList";
        // Only 4 and 6 change the path; 2 and every other value keep the launch list. Example: 4
        // goes to toSignSubjectList, 6 to endSignSubjectList, and 5 to launchSignSubjectList.
        switch (subjectType) {
            case 2:
                url = "/app/index/launchSignSubjectList";
                break;
            case 4:
                url = "/app/index/toSignSubjectList";
                break;
            case 6:
                url = "/app/index/endSignSubjectList";
                break;
        }
        getRequest(URLBuilder.getUrl(url), url, map, callback);
    }

    /**
     * 已完成签署项目列表
     */
    public static void endSignSubjectList(JsonCallback<BaseEntity<List<SubjectBean>>> callback) {
        // Fixed to the end-of-signing list; gives the same request as launchSignSubjectList(6).
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/index/endSignSubjectList"), "/app/index/endSignSubjectList", map, callback);
    }

    /**
     * 待签署项目列表
     */
    public static void getToSignSubjectList(JsonCallback<BaseEntity<List<SubjectBean>>> callback) {
        // Fixed to the to-sign list; gives the same request as launchSignSubjectList(4).
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/index/toSignSubjectList"), "/app/index/toSignSubjectList", map, callback);
    }

    /**
     * 印章
     * @param subjectType   0待审核    1 -有审核   2-我发起
     */
    public static void yyspSubjectList(String subjectType, JsonCallback<BaseEntity<List<SubjectBean>>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        String url = "/app/index/toExamineSubjectListV2";
        // "1" and "2" select the audited and launched lists; "0" and any other value, including
        // null, keep the to-examine list. All three variants post a JSON body.
        if (TextUtils.equals(subjectType, "0")) {
            url = "/app/index/toExamineSubjectListV2";
        }else if (TextUtils.equals(subjectType, "1")) {
            url = "/app/index/hasAuditSubjectList";
        }else if (TextUtils.equals(subjectType, "2")) {
            url = "/app/index/launchAuditSubjectList";
        }
        postRequestJson(URLBuilder.getUrl(url), url, map, callback);
    }

    /**
     * 查看用户有管理权限的企业列表
     */
    public static void selectEnterpriseListForAdminUser(JsonCallback<BaseEntity<List<EnterpriseManagerResultBean.RecordsBean>>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // The endpoint called is selectEnterpriseListForAuthMenuUser.
        postRequestJson(URLBuilder.getUrl("/app/signEnterprise/selectEnterpriseListForAuthMenuUser"), "/app/signEnterprise/selectEnterpriseListForAuthMenuUser", map, callback);
    }

    /**
     * 企业列表
     */
    public static void selectAttestationList(String name, JsonCallback<BaseEntity<List<EnterpriseJoinedBean>>> callback) {
        // Cancels the previous lookup with this tag first, so only the newest enterprise-name
        // query stays pending.
        OkGo.getInstance().cancelTag("/app/enterpriseUserRequest/selectAttestationList");
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseName", name);
        getRequest(URLBuilder.getUrl("/app/enterpriseUserRequest/selectAttestationList"), "/app/enterpriseUserRequest/selectAttestationList", map, callback);
    }

    /**
     * 合同状态选择
     */
    public static void signStateList(JsonCallback<BaseEntity<List<ContractStateBean>>> callback) {
        // GET with only the optional user id.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/contractSigning/signStateList"), "/app/contractSigning/signStateList", map, callback);
    }

    /**
     * 签署状态选择
     */
    public static void getSignState(JsonCallback<BaseEntity<List<ContractStateBean>>> callback) {
        // Same optional-user-id payload as signStateList, but sent as a JSON POST to a different
        // endpoint.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        postRequestJson(URLBuilder.getUrl("/app/contractSigning/getSignState"), "/app/contractSigning/getSignState", map, callback);
    }


    /**
     * 加入企业
     */
    public static void addEnterprise(String enterpriseId, JsonCallback<BaseEntity<String>> callback) {
        // Form POST requesting membership of the enterprise.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("enterpriseId", enterpriseId);
        postRequestEntry(URLBuilder.getUrl("/app/enterpriseUserRequest/add"), "/app/enterpriseUserRequest/add", map, callback);
    }

    /**
     * 用印权限审核
     */
    public static void useSealJurisdictionAudit(String recordId, String status, JsonCallback<BaseEntity<String>> callback) {
        // Sends the audit status and record id to the V2 audit endpoint.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("status", status);
        map.put("recordId", recordId);
        postRequestEntry(URLBuilder.getUrl("/app/contractSigning/useSealJurisdictionAuditV2"), "/app/contractSigning/useSealJurisdictionAuditV2", map, callback);
    }

    /**
     * 我的签署列表，未登录时直接结束回调
     *
     * @param type              列表类型
     * @param contractName      合同名称
     * @param pageIndex         分页索引： 默认从1开始
     * @param sginCategory      签署状态
     * @param signEnterpriseId  签署方主体（`-1`=不限，空为个人）
     * @param launchTimeStart   发起时间开始
     * @param launchTimeEnd     发起时间结束
     * @param signTimeStart     合同签署开始时间
     * @param signTimeEnd       合同签署结束时间
     * @param version           1使用V3接口，其余使用V2接口
     */
    public static void signatoryList(String type, String contractName, String pageIndex, String sginCategory, String signEnterpriseId, String launchTimeStart, String launchTimeEnd, String signTimeStart, String signTimeEnd, int version, JsonCallback<BaseEntity<ListBean<SingContractStateBean>>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
            //没有值传递 0（查询个人的），为 -1 时不限主体
            if (TextUtils.equals("-1", signEnterpriseId)) {
                signEnterpriseId = "";
            } else if (TextUtils.isEmpty(signEnterpriseId)) {
                map.put("signType", "0");
            } else {
                map.put("signType", "1");
            }
            map.put("pageNo", pageIndex);
            map.put("pageSize", "10");
            map.put("tableNum", type);
            // Table "7" forces sginCategory "2", in addition to any state filter that the version
            // branch adds below.
            if (TextUtils.equals(type, "7")) {
                map.put("sginCategory", "2");
            }
            if (!TextUtils.isEmpty(contractName)) {
                map.put("contractName", contractName);
            }
            if (!TextUtils.isEmpty(launchTimeStart)) {
                map.put("launchTimeStart", launchTimeStart);
            }
            if (!TextUtils.isEmpty(launchTimeEnd)) {
                map.put("launchTimeEnd", launchTimeEnd);
            }
            if (!TextUtils.isEmpty(signTimeStart)) {
                map.put("signTimeStart", signTimeStart);
            }
            if (!TextUtils.isEmpty(signTimeEnd)) {
                map.put("signTimeEnd", signTimeEnd);
            }
            if (!TextUtils.isEmpty(signEnterpriseId)) {
                map.put("enterpriseId", signEnterpriseId);
            }
            String url;
            // version 1 sends the state filter as signState to the V3 path; every other version
            // sends it as contractSignState to the V2 path.
            if (version == 1) {
                if (!TextUtils.isEmpty(sginCategory)) {
                    map.put("signState", sginCategory);
                }
                url = "/app/contractSigning/signatoryListV3";
            } else {
                if (!TextUtils.isEmpty(sginCategory)) {
                    map.put("contractSignState", sginCategory);
                }
                url = "/app/contractSigning/signatoryListV2";
            }
            postRequestJson(URLBuilder.getUrl(url), url, map, callback);
        } else {
            // When logged out, no request is made and only onFinish is called. onSuccess and
            // onError do not fire, but code waiting on onFinish still runs.
            callback.onFinish();
        }
    }

    /**
     * 获取入库合同
     * @param archivedType      文件夹层级类型
     * @param archivedTypeId    文件夹id
     * @param pageIndex         页数
     * @param keyWord           查询关键字
     */
    public static void archivedEnterprise(String archivedType, String archivedTypeId, String pageIndex, String keyWord, JsonCallback<BaseEntity<ListBean<SingContractStateBean>>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNo", pageIndex);
        map.put("pageSize", "10");
        map.put("archivedType", archivedType);
        if (!TextUtils.isEmpty(archivedTypeId)) {
            map.put("archivedTypeId", archivedTypeId);
        }
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyWord", keyWord);
        }
        // Posts "1" to the folder_count channel each time this list is requested, before the
        // request starts and regardless of its outcome.
        LiveDataBus.get().with("folder_count", String.class).postValue("1");
        postRequestEntry(URLBuilder.getUrl("/app/signDocumentation/archivedEnterprise"), "/app/signDocumentation/archivedEnterprise", map, callback);
    }

    /**
     * 企业合同列表
     *
     * @param contractName      合同名称
     * @param pageIndex         分页索引： 默认从1开始
     * @param signEnterpriseId  企业id
     */
    public static void enterpriseContractSigningList(String contractName, String pageIndex, String signEnterpriseId, JsonCallback<BaseEntity<ListBean<SingContractStateBean>>> callback) {
        // pageNo is put unconditionally; contractName and enterpriseId are optional.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNo", pageIndex);
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(contractName)) {
            map.put("contractName", contractName);
        }
        if (!TextUtils.isEmpty(signEnterpriseId)) {
            map.put("enterpriseId", signEnterpriseId);
        }
        postRequestJson(URLBuilder.getUrl("/app/contractSigning/enterpriseContractSigningListV2"), "/app/contractSigning/enterpriseContractSigningListV2", map, callback);
    }

    /**
     * 合同签署列表
     *
     * @param url          列表接口路径
     * @param pageIndex    分页索引： 默认从1开始
     * @param signState    签署状态，为空不限
     * @param enterpriseId 企业id，为空为个人
     */
    public static void getContractSigningList(String url, String pageIndex, String signState, String enterpriseId, JsonCallback<BaseEntity<ListBean<SingContractStateBean>>> callback) {
        // The caller supplies the path, which also becomes the tag, so one method serves several
        // list endpoints that share these parameters.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNo", pageIndex);
        map.put("pageSize", "10");
        if (!TextUtils.isEmpty(signState)) {
            map.put("signState", signState);
        }
        if (!TextUtils.isEmpty(enterpriseId)) {
            map.put("enterpriseId", enterpriseId);
        }
        postRequestJson(URLBuilder.getUrl(url), url, map, callback);
    }

    /**
     * 合同管理首页数量（待我签署、我发起的、待他人签署）
     *
     * @param enterpriseId 企业id，为空为个人
     */
    public static void getContractSigningMain(String enterpriseId, JsonCallback<BaseEntity<ContractMainBean>> callback) {
        // GET to the bare /app/contractSigning path; an empty enterpriseId leaves the key out,
        // which the javadoc defines as the personal view.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(enterpriseId)) {
            map.put("enterpriseId", enterpriseId);
        }
        getRequest(URLBuilder.getUrl("/app/contractSigning"), "/app/contractSigning", map, callback);
    }

    /**
     * 印章审核列表
     * @param pageIndex         分页索引： 默认从1开始
     * @param enterpriseId      企业id，`-1`时不传
     * @param id                印章id
     * @param suditSealType     印章申请类型
     * @param auditStatus       审核状态
     * @param searchKey         查询关键词
     */
    public static void auditSealList(String pageIndex, String enterpriseId, String id, String suditSealType, String auditStatus, String searchKey, JsonCallback<BaseEntity<ListBean<YYSPBean>>> callback) {
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNo", pageIndex);
        map.put("pageSize", "10");
        // An enterpriseId of "-1" is treated like an empty one and not sent, while suditSealType
        // is put whatever its value.
        if (!TextUtils.isEmpty(enterpriseId) && !TextUtils.equals(enterpriseId, "-1")) {
            map.put("enterpriseId", enterpriseId);
        }
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(auditStatus)) {
            map.put("auditStatus", auditStatus);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        map.put("suditSealType", suditSealType);
        postRequestJson(URLBuilder.getUrl("/app/contractSigning/auditSealListV2"), "/app/contractSigning/auditSealListV2", map, callback);
    }

    /**
     * 我的vip划扣记录
     *
     * @param pageIndex         分页索引： 默认从1开始
     * @param signEnterpriseId  企业id，为空时查询个人
     */
    public static void vipDetails(String pageIndex, String signEnterpriseId, JsonCallback<BaseEntity<ListBean<VipRecordBean>>> callback) {
        map.clear();
        map.put("pageNo", pageIndex);
        // Page size is "100" here. With no enterprise id, the user id is sent (when logged in);
        // with an enterprise id, only signEnterpriseId is sent and no userId at all.
        map.put("pageSize", "100");
        if (TextUtils.isEmpty(signEnterpriseId)) {
            if (UserUtils.getInstance().isLogin()) {
                map.put("userId", UserUtils.getInstance().getUid());
            }
        } else {
            map.put("signEnterpriseId", signEnterpriseId);
        }
        getRequest(URLBuilder.getUrl("/app/signVip/vipDetails"), "/app/signVip/vipDetails", map, callback);
    }

    /**
     * 印章申请记录
     *
     * @param pageIndex 分页索引： 默认从1开始
     */
    public static void sealRequestRecords(String pageIndex, JsonCallback<BaseEntity<ListBean<SealRequestBean>>> callback) {
        // Paged GET to the V2 seal request records endpoint.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNo", pageIndex);
        map.put("pageSize", "10");
        getRequest(URLBuilder.getUrl("/app/signEnterprise/sealRequestRecordsV2"), "/app/signEnterprise/sealRequestRecordsV2", map, callback);
    }

    /**
     * 申请解除合同
     *
     * @param relieveReason 解除原因
     * @param signContractId 合同id
     */
    public static void applyTermination(String relieveReason, String signContractId, JsonCallback<BaseEntity> callback) {
        // The reason is optional; signContractId is always sent.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(relieveReason)) {
            map.put("relieveReason", relieveReason);
        }
        map.put("signContractId", signContractId);
        postRequestEntry(URLBuilder.getUrl("/app/contractSigning/relieveContractSigningRequest"), "/app/contractSigning/relieveContractSigningRequest", map, callback);
    }

    /**
     * 申请撤回合同
     *
     * @param signContractId     合同id
     * @param withdrawReason     申请原因
     */
    public static void applyWithdraw(String signContractId, String withdrawReason, JsonCallback<BaseEntity> callback) {
        // Same optional-reason pattern as applyTermination, with the key withdrawReason.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("signContractId", signContractId);
        if (!TextUtils.isEmpty(withdrawReason)) {
            map.put("withdrawReason", withdrawReason);
        }
        postRequestEntry(URLBuilder.getUrl("/app/contractSigning/withdrawContractSigningRequest"), "/app/contractSigning/withdrawContractSigningRequest", map, callback);
    }

    /**
     * 拒签
     *
     * @param signContractId    合同id
     * @param refuseReason     拒绝原因
     */
    public static void refuseContractSigning(String signContractId, String refuseReason, JsonCallback<BaseEntity> callback) {
        // Sends refuseReason only when non-empty.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("signContractId", signContractId);
        if (!TextUtils.isEmpty(refuseReason)) {
            map.put("refuseReason", refuseReason);
        }
        postRequestEntry(URLBuilder.getUrl("/app/contractSigning/refuseContractSigning"), "/app/contractSigning/refuseContractSigning", map, callback);
    }

    /**
     * 拒绝填写
     *
     * @param signContractId     合同id
     * @param refuseReason     拒绝原因
     */
    public static void refuseWriteContractSigning(String signContractId, String refuseReason, JsonCallback<BaseEntity> callback) {
        // Same parameters as refuseContractSigning, against the refuse-write endpoint.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("signContractId", signContractId);
        if (!TextUtils.isEmpty(refuseReason)) {
            map.put("refuseReason", refuseReason);
        }
        postRequestEntry(URLBuilder.getUrl("/app/contractSigning/refuseWriteContractSigning"), "/app/contractSigning/refuseWriteContractSigning", map, callback);
    }

    /**
     * 拒绝解除合同
     *
     * @param signContractId    合同id
     * @param refuseReason     拒绝原因
     */
    public static void refuseRelieveContractSigningRequest(String signContractId, String refuseReason, JsonCallback<BaseEntity> callback) {
        // Same optional refuseReason, against the termination-refusal endpoint.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("signContractId", signContractId);
        if (!TextUtils.isEmpty(refuseReason)) {
            map.put("refuseReason", refuseReason);
        }
        postRequestEntry(URLBuilder.getUrl("/app/contractSigning/refuseRelieveContractSigningRequest"), "/app/contractSigning/refuseRelieveContractSigningRequest", map, callback);
    }

    /**
     * 今日热搜
     */
    public static void searchHotList(JsonCallback<BaseEntity<List<String>>> callback) {
        // GET returning hot search words as plain strings.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/index/hotSearchVocabulary"), "/app/index/hotSearchVocabulary", map, callback);
    }

    /**
     * 首页数据
     */
    public static void indexCount(JsonCallback<BaseEntity<MainDataNewBean>> callback) {
        // type is fixed at "2", as in getBanner; the result is MainDataNewBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("type", "2");
        getRequest(URLBuilder.getUrl("/app/index/indexCount"), "/app/index/indexCount", map, callback);
    }

    /**
     * 首页数据（昨日新增、案件类型标签）
     */
    public static void getMainData(JsonCallback<BaseEntity<MainDataBean>> callback) {
        // GET with no parameters; the result is MainDataBean.
        map.clear();
        getRequest(URLBuilder.getUrl("/app/index/getMainData"), "/app/index/getMainData", map, callback);
    }

    /**
     * 律师首页Banner
     * @param district  定位省市区 县
     */
    public static void getLawyerBannerList(String district, JsonCallback<BaseEntity<List<BannerListBean>>> callback) {
        // district is put whatever its value.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("district",district);
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getLawyerBannerList"), "/app/lawyerNew/getLawyerBannerList", map, callback);
    }

    /**
     * 律师首页顾问推荐
     * @param district  定位省市区 县
     */
    public static void getSystemRecommendBannerList(String district, JsonCallback<BaseEntity<RecommendBanner>> callback) {
        // Same district parameter as getLawyerBannerList, sent to the V2 recommendation endpoint.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("district",district);
        getRequest(URLBuilder.getUrl("/app/lawyerNew/getSystemRecommendBannerListV2"), "/app/lawyerNew/getSystemRecommendBannerListV2", map, callback);
    }

    /**
     * 模板列表上面的轮播
     */
    public static void getModelBannerList(JsonCallback<BaseEntity<List<BannerListBean>>> callback) {
        // GET with only the optional user id.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/signModelContract/getModelBannerList"), "/app/signModelContract/getModelBannerList", map, callback);
    }

    /**
     * 模板详情轮播
     */
    public static void getInModelBannerList(JsonCallback<BaseEntity<List<BannerListBean>>> callback) {
        // Same payload as getModelBannerList, for the in-template banner.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/signModelContract/getInModelBannerList"), "/app/signModelContract/getInModelBannerList", map, callback);
    }

    /**
     * 支付订单结果查询
     */
    public static void payResultQuery(String userOrderId, JsonCallback<BaseEntity<PayResult>> callback) {
        // userOrderId is optional; without it only the user id is sent.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(userOrderId)) {
            map.put("userOrderId", userOrderId);
        }
        postRequestEntry(URLBuilder.getUrl("/app/lawyerNew/payResultQuery"), "/app/lawyerNew/payResultQuery", map, callback);
    }

    /**
     * 切换项目类型
     *
     * @param type          项目类型
     * @param enterpriseId  企业id
     */
    public static void changeSubjectList(String type, String enterpriseId, JsonCallback<BaseEntity<String>> callback) {
        // subjectType is always sent; enterpriseId is optional.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("subjectType", type);
        if (!TextUtils.isEmpty(enterpriseId)) {
            map.put("enterpriseId", enterpriseId);
        }
        postRequestEntry(URLBuilder.getUrl("/app/signUsers/changeSubjectList"), "/app/signUsers/changeSubjectList", map, callback);
    }

    /**
     * 广告开关
     */
    public static void advertisementSwitch(JsonCallback<BaseEntity<String>> callback) {
        // Form POST with the optional user id only.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        postRequestEntry(URLBuilder.getUrl("/app/login/advertisementSwitch"), "/app/login/advertisementSwitch", map, callback);
    }

    /**
     * 记录咨询
     */
    public static void consultationRecords(String lawyerId, String serviceType, String serviceTypeName, String contactPhone, String amount, String simpleDescribe, JsonCallback<BaseEntity<String>> callback) {
        // amount is optional; the other fields are put whatever their value.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("lawyerId", lawyerId);
        map.put("serviceType", serviceType);
        map.put("serviceTypeName", serviceTypeName);
        if (!TextUtils.isEmpty(amount)) {
            map.put("amount", amount);
        }
        map.put("contactPhone", contactPhone);
        map.put("simpleDescribe", simpleDescribe);
        postRequestEntry(URLBuilder.getUrl("/app/consultationRecords/add"), "/app/consultationRecords/add", map, callback);
    }

    /**
     * 验证码登录
     */
    public static void userLogin(String phone, String code, String mInviterID, JsonCallback<BaseEntity<LoginBean>> callback) {
        // Every field is optional. invitationId is sent only when an inviter id is present.
        map.clear();
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("userPhone", phone);
        }
        if (!TextUtils.isEmpty(mInviterID)) {
            map.put("invitationId", mInviterID);
        }
        postRequestEntry(URLBuilder.getUrl("/app/login/toLogin"), "/app/login/toLogin", map, callback);
    }

    /**
     * 密码登录
     */
    public static void userLoginPass(String phone, String password, JsonCallback<BaseEntity<LoginBean>> callback) {
        // JSON body with userPhone and userPass, each only when non-empty.
        map.clear();
        if (!TextUtils.isEmpty(phone)) {
            map.put("userPhone", phone);
        }
        if (!TextUtils.isEmpty(password)) {
            map.put("userPass", password);
        }
        postRequestJson(URLBuilder.getUrl("/app/login/userLoginPass"), "/app/login/userLoginPass", map, callback);
    }

    /**
     * 一键登录
     */
    public static void oneClickLogin(String token, String accessToken, JsonCallback<BaseEntity<LoginBean>> callback) {
        // Sends the one-click token, a fixed appkey and the access token as verifyId.
        map.clear();
        map.put("token", token);
        map.put("appkey", "YOUR_APP_KEY");
        map.put("verifyId", accessToken);
        postRequestJson(URLBuilder.getUrl("/app/login/oneClickLoginV2"), "/app/login/oneClickLoginV2", map, callback);
    }

    /**
     * 加密请求测试
     */
    public static void testResponse(String phone, String code, JsonCallback<BaseEntity<TempBean>> callback) {
        // Only the phone argument is sent, as "message", through the encrypted JSON sender.
        map.clear();
        map.put("message", phone);
        postRequestJsonEncrypt(URLBuilder.getUrl("/app/login/testResponse"), "/app/login/testResponse", map, callback);
    }

    /**
     * 获取邀请分享信息
     */
    public static void userInviteShare(JsonCallback<BaseEntity<NewShareBean>> callback) {
        // GET to userShare with the optional user id; the result is NewShareBean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        getRequest(URLBuilder.getUrl("/app/signUsers/userShare"), "/app/signUsers/userShare", map, callback);
    }

    /**
     * ca签署信息
     *
     * @param sealId 印章id
     */
    public static void userEnterpriseSealCA(String sealId, JsonCallback<BaseEntity<CABean>> callback) {
        // GET with the seal id; the CA details come back as CABean.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("sealId", sealId);
        getRequest(URLBuilder.getUrl("/app/signEnterprise/userEnterpriseSealCA"), "/app/signEnterprise/userEnterpriseSealCA", map, callback);
    }

    /**
     * PUT 请求
     *
     * @param url      请求地址
     * @param tag      请求的 TAG 标记, 可以是任意类型, 取消时找到对应的 TAG 取消即可, 用于取消请求
     * @param params   请求的参数
     * @param callback 请求的回调
     */
    public static <T> void putRequest(String url, Object tag, Map<String, String> params, JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method put");
        // The map becomes PUT parameters. No endpoint method shown here calls this sender.
        OkGo.<T>put(url)
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * DELETE 请求
     *
     * @param url      请求地址
     * @param tag      请求的 TAG 标记, 可以是任意类型, 取消时找到对应的 TAG 取消即可, 用于取消请求
     * @param params   请求的参数
     * @param callback 请求的回调
     */
    public static <T> void deleteRequest(String url, Object tag, Map<String, String> params, JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method put");
        // Builds a DELETE request with the map as parameters; the log text preceding it reads
        // "method put".
        OkGo.<T>delete(url)
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * POST 请求
     *
     * @param url      请求地址
     * @param tag      请求的 TAG 标记, 可以是任意类型, 取消时找到对应的 TAG 取消即可, 用于取消请求
     * @param params   请求的参数
     * @param callback 请求的回调
     */
    public static <T> void postRequest(String url, Object tag, Map<String, String> params, JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method post");
        // The map becomes form-encoded POST fields.
        OkGo.<T>post(url)
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * POST 请求
     *
     * @param url      请求地址
     * @param tag      请求的 TAG 标记, 可以是任意类型, 取消时找到对应的 TAG 取消即可, 用于取消请求
     * @param params   请求的参数
     * @param callback 请求的回调
     */
    public static <T> void postRequestEntry(String url, Object tag, Map<String, String> params, JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method post");
        // Same body as postRequest; the two senders behave identically.
        OkGo.<T>post(url)
                .tag(tag)
                .params(params)
                .execute(callback);
    }

    /**
     * POST 请求，参数以 json 提交
     *
     * @param url      请求地址
     * @param tag      请求的 TAG 标记, 可以是任意类型, 取消时找到对应的 TAG 取消即可, 用于取消请求
     * @param params   请求的参数
     * @param callback 请求的回调
     */
    public static <T> void postRequestJson(String url, Object tag, Map<String, String> params, JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method post");
        // GsonUtils turns the map into a flat JSON object of string values. For example
        // {"pageNo":"1","pageSize":"10"} reaches the server with numbers as strings.
        OkGo.<T>post(url)
                .tag(tag)
                .upJson(GsonUtils.toJson(params))
                .execute(callback);
    }

    /**
     * POST 请求，参数经 AES 加密、密钥经 RSA 加密后以 json 提交
     *
     * @param url      请求地址
     * @param tag      请求的 TAG 标记, 可以是任意类型, 取消时找到对应的 TAG 取消即可, 用于取消请求
     * @param params   请求的参数
     * @param callback 请求的回调
     */
    public static <T> void postRequestJsonEncrypt(String url, Object tag, Map<String, String> params, JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method post");
        try {
            JSONObject object = new JSONObject();
            // URLBuilder.format renders the map into one string, which is AES-encrypted with KEY
            // as "data". KEY itself is RSA-encrypted with the public key as "key", and the two
            // travel together in one JSON object.
            object.put("data", AESUtils.encryptData(KEY, URLBuilder.format(params)));
            object.put("key", RSAUtils.encryptByPublicKey(KEY));
            OkGo.<T>post(url)
                    .tag(tag)
                    .upJson(object)
                    .execute(callback);
        } catch (Exception e) {
            // A failure while building the envelope is wrapped in an OkGo Response carrying the
            // exception and passed to onError, so the caller's error path runs instead of the
            // exception escaping this method. No network request is made in that case.
            Response<T> tResponse = new Response<T>();
            tResponse.setException(e);
            callback.onError(tResponse);
            e.printStackTrace();
        }
    }



    /**
     * POST 请求
     *
     * @param url      请求地址
     * @param tag      请求的 TAG 标记, 可以是任意类型, 取消时找到对应的 TAG 取消即可, 用于取消请求
     * @param body     请求的 json
     * @param callback 请求的回调
     */
    public static <T> void postRequest2(String url, Object tag, String body, JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method post");
        // The body string is uploaded as the JSON payload without going through the shared map.
        OkGo.<T>post(url)
                .tag(tag)
                .upJson(body)
                .execute(callback);
    }


    /**
     * GET 请求
     *
     * @param url      请求地址
     * @param tag      请求的 TAG 标记, 可以是任意类型, 取消时找到对应的 TAG 取消即可, 用于取消请求
     * @param params   请求的参数
     * @param callback 请求的回调
     */
    public static <T> void getRequest(String url, Object tag, Map<String, String> params, JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method get");
        // The map becomes the GET query string, and the tag allows cancelTag to stop the request
        // later.
        OkGo.<T>get(url)
                .tag(tag)
                .params(params)
                .execute(callback);
    }

}
