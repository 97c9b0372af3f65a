/*
 * Holds the server paths and web-page routes the app requests, stored as relative string
 * constants, plus static helpers that turn them into usable addresses. getUrl makes a path
 * absolute by putting URLBaseHeader in front of it, unless the string already contains http or
 * android_asset. addTimeTemp can then add a tt timestamp query parameter, but it skips any address
 * with a '#' fragment. getURLs supplies a missing leading slash, which matters because getUrl
 * joins strings with no separator, and format renders a string map as JSON text. Every member is
 * static and final or stateless, so the class holds no mutable state.
 */
package com.quaratra.dahongsign.net;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * URL请求配置
 */

public class URLBuilder {

    /**
     * Evaluated once, when the class initialises: the system property dahongsign.server is used if
     * it is set, and the built-in default is used otherwise. Setting the property later does not
     * change this value, so it must be set before anything touches URLBuilder. The default has no
     * trailing slash, so each relative path needs its own leading '/' to form a valid address
     * after getUrl joins the two.
     */
    public static final String URLBaseHeader = System.getProperty("dahongsign.server", "https://www.contract-sign.example");
    public static final String ACTIVITY_LABEL = "3";//活动平台标识

    /**
     * This constant and the endpoint constants below hold only a path, with no scheme or host.
     * Used without getUrl, such a string stays relative and is not a full request address.
     */
    public static final String SUSTEMINFO = "/app/genericClass/getSustemInfo";//获取基本信息

    /**
     * 登录相关
     */
    public static final String getCaptchaNew = "/app/login/getCaptchaNew";//登录获取验证码---新
    public static final String checkCaptchaNew = "/app/login/check";//登录检测验证码---新
    public static final String userLoginPass = "/app/login/userLoginPass";//使用密码登录
    public static final String userLogin = "/app/login/toLogin";//使用验证码登录
    public static final String testResponse = "/app/login/testResponse";//测试响应
    public static final String APPVERSION = "/app/appVersion/getbyType";//app更新检测
    public static final String getUserPerms = "/app/login/getUserPerms";//获取用户的所有权限数


    public static final String getForgetPassword = "/app/login/getForgetPassword";//修改或忘记密码
    /**
     * The version suffix (V2) lives only in the string value, not in the constant name. Moving to
     * another server version means editing the value, while every caller keeps using the same
     * name.
     */
    public static final String getSmsCode = "/app/login/getCodeV2";//发送短信验证码
    public static final String oneClickLogin = "/app/login/oneClickLoginV2";//一键登录
    public static final String advertisementSwitch = "/app/login/advertisementSwitch";//获取广告开关

//公共接口

    public static final String feedbackTypeList = "/app/signUsers/feedbackList";//获取意见反馈分类列表
    /**
     * 个人中心
     */
    public static final String getUserInfo = "/app/signUsers/getUserInfo";//获取用户信息
    public static final String realNameAuthentication = "/app/signUsers/realNameAuthentication";//实名认证
    public static final String getSubjectList = "/app/signUsers/getSubjectList";//获取主题列表
    public static final String getUserOrder = "/app/signUsers/getUserOrder";//获取订单列表
    public static final String getUserOrderDetail = "/app/signUsers/getUserOrderDetail";//获取订单详情
    public static final String getUserRemain = "/app/signUsers/getUserRemain";//获取会员星币余额
    public static final String getUserAppeal = "/app/signUsers/getUserAppeal";//获取平台申诉信息
    public static final String getUserAbnormal = "/app/signUsers/getUserAbnormal";//获取会员异常记录
    public static final String getUserOrderContract = "/app/signUsers/getUserOrderContract";//获取合同会员订单详情
        /**
         * This path sits under /app/lawyerNew, not /app/signUsers like its neighbours, so the
         * grouping in this block does not imply a shared path prefix.
         */
        public static final String getUserLawyerOrder = "/app/lawyerNew/getUserLawyerOrder";//获取非合同订单详情

    public static final String checkPhone = "/app/signUsers/checkPhone";//检测用户手机号
    public static final String checkPhoneCode = "/app/signUsers/checkPhoneCode";//检测验证码正确性
    public static final String updateUserPhone = "/app/signUsers/updateUserPhone";//修改绑定的手机号
    public static final String deleteUserPhone = "/app/signUsers/deleteUserPhone";//删除手机号
    public static final String updateUserHeadimg = "/app/signUsers/updateUserHeadimg";//修改头像
    public static final String getAddress = "/app/signUsers/getAddress";//获取所有省份/市/区
    public static final String getProvinceAddress = "/app/signUsers/getProvinceAddress";//获取省份列表
    public static final String verifyRealName = "/app/signUsers/verifyRealName";//检测是否实名认证
    public static final String signUserRealNamePop = "/app/signUsers/signUserRealNamePop";//检测用户实名认证标签

    public static final String getEducationalBackground = "/app/signUsers/getEducationalBackground";//获取用户教育背景

    public static final String addFeedback = "/app/signUsers/signUserFeedback";//提交意见反馈

    public static final String systemMessageList = "/app/signUsers/systemMessageList";//获取系统消息列表
    public static final String unReadSystemMessage = "/app/signUsers/unReadSystemMessage";//获取未读系统消息条数
    public static final String querySystemMessageById = "/app/signUsers/querySystemMessageById";//获取系统消息详情
    public static final String allReadSystemMessage = "/app/signUsers/allReadSystemMessage";//系统消息全部已读
    public static final String onlineMatchingLawyers = "/app/signUsers/onlineMatchingLawyers";//在线立即匹配律师
    public static final String canDownOrExport = "/app/contractSigning/canDownOrExport";//合同是否可以导出下载
    public static final String signUserOrEnterpriseIsReal = "/app/contractSigning/signUserOrEnterpriseIsReal";//个体用户或企业用户是实名认证是否签约

    public static final String getToSignSubjectList = "/app/index/toSignSubjectList";//获取待签署主题列表


    public static final String editSignEnterpriseLogo = "/app/signEnterprise/editSignEnterpriseLogo";//修改企业logo

    public static final String addLegalPersonSeal = "/app/signEnterprise/addLegalPersonSeal";//添加法人印章
    public static final String userEnterpriseSealList = "/app/signEnterprise/userEnterpriseSealList";//获取印鉴列表
    public static final String addCorporateSeal = "/app/signEnterprise/addCorporateSeal";//添加公司印章
    public static final String userEnterpriseSealCA = "/app/signEnterprise/userEnterpriseSealCA";//获取CA印章列表
    /**
     * This path uses /app/signUsers, while deleteSeal and the other seal endpoints around it go
     * through /app/signEnterprise.
     */
    public static final String editSeal = "/app/signUsers/editSeal";//编辑私章或公章
    public static final String deleteSeal = "/app/signEnterprise/deleteSeal";//删除私章或公章
    public static final String userSealJurisdictionList = "/app/signEnterprise/userSealJurisdictionList";//获取印章权限审批列表
    public static final String revokeSealJurisdictionRequest = "/app/signEnterprise/revokeSealJurisdictionRequest";//撤回印章权限申请
    public static final String addSealApproval = "/app/signEnterprise/addSealApproval";//添加印章审批
    public static final String addSealAuditor = "/app/signEnterprise/addSealAuditor";//添加印章审核人
    public static final String addSealUser = "/app/signEnterprise/addSealUser";//添加印章使用人
    public static final String authenticationSuccessInfo = "/app/signEnterprise/authenticationSuccessInfo";//企业认证成功信息
    public static final String deleteUserEnterprise = "/app/signEnterprise/deleteUserEnterprise";//删除用户企业信息
    public static final String changeOfAdmin = "/app/signEnterprise/changeOfAdmin";//转让管理员
    public static final String getUserEnterpriseList = "/app/signEnterprise/getUserEnterpriseList";//获取用户所加入企业列表

    public static final String getDeptList = "/app/tissue/getDeptList";//获取部门名称列表
    public static final String getRemoveUser = "/app/tissue/getRemoveUser";//从企业移除用户
    public static final String getAddEnterpriseUser = "/app/tissue/getAddEnterpriseUser";//邀请通讯录、手机号或邮箱添加用户到企业
    public static final String pageSelectProcessingRecord = "/app/tissue/pageSelectProcessingRecord";//分页查询签署信息审核记录
    public static final String getScanCodeAddttseUser = "/app/tissue/getScanCodeAddttseUser";//扫码加入企业用户
    public static final String getRemoveDeptId = "/app/tissue/getRemoveDeptId";//移除部门
    public static final String getEnterpriseSysRoleList = "/app/tissue/getEnterpriseSysRoleList";//获取企业相关角色
    public static final String getShareLink = "/app/tissue/getShareLink";//外部联系人生成链接
    public static final String enterpriseSealList = "/app/signEnterprise/enterpriseSealList";//企业印章列表


    public static final String getDeptUserList = "/app/tissue/getDeptUserList";//获取部门用户信息列表
    public static final String getAddScanCodeAddttseUser = "/app/tissue/getAddScanCodeAddttseUser";//通过邀请码加入到企业部门
    public static final String getAddByDept = "/app/tissue/getAddByDept";//同步渠道下单成员到企业
    public static final String signUserModel = "/app/signUserModel/list";//签约常用模板列表
    public static final String addSignUserModel = "/app/signUserModel/add";//添加常用模板
    public static final String deleteSignUserModel = "/app/signUserModel/deleteById";//删除常用模板
    /**
     * Posts to the add action of the same consultationRecords controller that
     * hasConsultationRecords, on the next line, queries.
     */
    public static final String consultationRecords = "/app/consultationRecords/add";
    public static final String hasConsultationRecords = "/app/consultationRecords/hasConsultationRecords";//是否有咨询记录


    //合同模块

    //无"#"时追加时间戳参数
    public static String addTimeTemp(String url) {
        // TextUtils.isEmpty is true for both null and "", so such input is returned unchanged
        // instead of throwing. A '#' anywhere also blocks the parameter: text after '#' is the
        // fragment, so a tt added there would never reach the server as a query parameter.
        if (!TextUtils.isEmpty(url) && !url.contains("#")) {
            // contains("?") matches anywhere in the string; a query that already exists gets the
            // parameter joined with '&'. For example, "/upload/image?a=1" becomes
            // "/upload/image?a=1&tt=" followed by the current epoch milliseconds.
            if (url.contains("?")) {
                return url + "&tt=" + System.currentTimeMillis();
            }
            // With no existing query, '?' starts one, so "/upload/image" becomes
            // "/upload/image?tt=" plus milliseconds. The value changes between calls, so repeated
            // loads of one page produce distinct URLs, and a cache keyed on the full URL cannot
            // return an earlier response. Two calls within the same millisecond still produce the
            // same string.
            return url + "?tt=" + System.currentTimeMillis();
        }
        return url;
    }

    public static final String getByDeptId = "/app/tissue/getByDeptId";//查询通讯录部门ID下所有用户（包含子部门）
    public static final String selectAttestationList = "/app/enterpriseUserRequest/selectAttestationList";//分页查询企业认证申请记录
    public static final String newRequestPop = "/app/enterpriseUserRequest/newRequestPop";//判断用户是否有新的企业申请认证弹窗
    public static final String enterpriseUserRequestEdit = "/app/enterpriseUserRequest/edit";//企业认证修改
    public static final String enterpriseUserRequestDelete = "/app/enterpriseUserRequest/delete";//删除企业认证申请
    public static final String moveArchivedType = "/app/signDocumentation/moveArchivedType";//移动归档分类
    public static final String getSignState = "/app/contractSigning/getSignState";//获取签署人颜色状态
    public static final String delArchivedType = "/app/signDocumentation/delArchivedType";//归档类型删除
    public static final String addDraftContractSigning = "/app/contractSigning/addDraftContractSigning";//添加合同签约草稿箱
    public static final String queryDraftPageList = "/app/contractSigning/queryDraftPageList";//草稿箱列表
    public static final String deleteContractSign = "/app/contractSigning/deleteContractSign";//删除草稿箱内容
    public static final String addPersonModelSeal = "/app/signUsers/addPersonModelSeal";//添加模板个人印章
    public static final String addHandDrawnSignature = "/app/signUsers/addHandDrawnSignature";//添加手绘签名
    public static final String viewPersonModelSeal = "/app/signUsers/viewPersonModelSeal";//查询用户所有章
    public static final String getInModelBannerList = "/app/signModelContract/getInModelBannerList";//获取模板系列表
    public static final String getModelBannerList = "/app/signModelContract/getModelBannerList";//获取模板系列表

    public static final String reContractSign = "/app/contractSigning/reContractSignV2";//再签一份
    public static final String signContactsList = "/app/signContacts/list";//常用联系人列表
    public static final String getLatestQuantity = "/app/lawyerNew/getLatestQuantity";//获取最新数量

    public static final String deleteContacts = "/app/signContacts/delete";//删除常用联系人
    public static final String vipList = "/app/vipRights/list";//VIP类型列表
    public static final String getUserInfoVipMessage = "/app/vipRights/getUserInfoVipMessage";//获取用户会员信息
    public static final String getUserResidueVipRights = "/app/vipRights/getUserResidueVipRightsV2";//获取用户剩余会员权益
    public static final String vipDetails = "/app/signVip/vipDetails";//VIP详情根据id
    /**
     * This is one of the few paths rooted at /entity instead of /app. getUrl treats it the same
     * way, putting URLBaseHeader in front.
     */
    public static final String signPurchaseList = "/entity/signPurchase/androidNewList";//采购的签约列表
    public static final String paySignPurchase = "/app/pay/paySignPurchase";
    public static final String sumContractModelDownNum = "/app/signModelContract/sumContractModelDownNum";//模板下载数量加一
    public static final String formworkSquare = "/app/signModelContract/formworkSquare";//模板广场


    /**
     * This is a page path rather than an /app endpoint. It contains no '#', so addTimeTemp turns
     * it into "/preview/onlinePreview?tt=..." and any further parameters must then be joined with
     * '&'.
     */
    public static final String h5Tools = "/preview/onlinePreview";//在线预览
    public static final String getTransfiniteJudgment = "/app/vipRights/getTransfiniteJudgmentV2";//查询当前免费次数
    public static final String contractTypeList = "/app/signModelContract/contractTypeList";//模板分类列表
    public static final String contractTypeListNew = "/app/signModelContract/contractTypeListNew";//模板分类列表新的
    public static final String popList = "/app/popup/popList";
    public static final String contractList = "/app/signModelContract/contractList";//合同列表
    public static final String onlinePopupInfo = "/app/lawyer/onlinePopupInfo";//判断在线弹窗是否显示
    public static final String contractModelDetail = "/app/contractModel/queryById";//模板详情
    public static final String getLawyerBannerList = "/app/lawyerNew/getLawyerBannerList";//获取律师广告条数
    public static final String getOrderText = "/app/lawyerNew/getOrderText";//获取在线会话订单文字列表
    public static final String getLawyerOrderDetailsNew = "/app/lawyerNew/getLawyerOrderDetailsNew";//获取在线会话订单详情
    public static final String getSystemRecommendBannerList = "/app/lawyerNew/getSystemRecommendBannerListV2";//定制合同查看更多列表
    public static final String customizedLetterList = "/app/lawyerNew/customizedLetterList";//定制函列表
    public static final String customizedLetterDetail = "/app/lawyerNew/customizedLetterDetail";//定制函详情
    public static final String commitCustomizedLetterResult = "/app/lawyerNew/commitCustomizedLetterResult";//提交定制函结果
    public static final String onlineMatchingNum = "/app/signUsers/onlineMatchingNum";//在线匹配律师数量
    public static final String couponUserRecordsList = "/app/couponUserRecords/list";//我的优惠券列表
    public static final String couponList = "/app/coupon/listV2";//优惠券列表
    public static final String couponUserRecordsAddV2 = "/app/coupon/couponUserRecordsAddV2";//领取用户优惠券接口


    public static final String getLawyerInfoByAccid = "/app/lawyerNew/getLawyerInfoByAccid";//根据律师的Accid查询律师信息
    public static final String getConfiguringOnlineTime = "/app/lawyerNew/getConfiguringOnlineTime";//增加律师提供者演示模拟时间(暂停营)
    public static final String getOpenOnlineTime = "/app/lawyerNew/getOpenOnlineTime";//律师提供者开始营业
    public static final String getConfiguringOnlineStatus = "/app/lawyerNew/getConfiguringOnlineStatus";//修改在线咨询是否可咨询状态
    public static final String getUserQuantityOrderType = "/app/lawyerNew/getUserQuantityOrderType";//获取用户点评信息，判断咨询类型

    public static final String getBindAlipay = "/app/lawyerNew/getBindAlipay";//绑定支付宝账号
    public static final String getValueByKey = "/app/lawyerNew/getValueByKey";//获取配置常量
    public static final String getLawyerRank = "/app/index/lawyerRank";//律师排行
    public static final String getAlipayWithdrawalRate = "/app/lawyerNew/getAlipayWithdrawalRate";//获取支付宝提现费率
    public static final String getAlipayWithdraw = "/app/lawyerNew/getAlipayWithdraw";//获取用户支付宝提现记录
    public static final String getLawyerFans = "/app/lawyerNew/LawyerFans";//获取律师粉丝列表
    public static final String getLawyerCommentList = "/app/lawyerNew/LawyerCommentList";//获取律师收到的点评列表
    public static final String getLawyerCommentTypeNumber = "/app/lawyerNew/LawyerCommentTypeNumber";//获取律师收到的点评列表条数
    public static final String lawyerOrderList = "/app/lawyerNew/lawyerOrderListNew";//获取律师在线会话列表
    public static final String userAndLawyerDetails = "/app/lawyerNew/userAndLawyerDetails";//获取律师以及提供者详情
    public static final String getServiceMoney = "/app/lawyerNew/getServiceMoney";//获取律师在线服务费用金额
    public static final String getLawyeServiceIsPublish = "/app/lawyerNew/getLawyeServiceIsPublish";//查询律师是否已经发布了服务
    public static final String getServicePriceList = "/app/signLawyerServicePrice/list";//律师服务价格列表

    /**
     * Shares the /app/signLawyerArticle controller with updateServiceProduct and addLawyerArticle,
     * while deleting goes through /app/lawyerNew (getdeleteServiceProduct,
     * getDeleteLawyerArticle).
     */
    public static final String addServiceProductNew = "/app/signLawyerArticle/addServiceProductNew";

    public static final String userCommentList = "/app/lawyer/userCommentList";//我的点评列表
    public static final String getAcquisitionCity = "/app/lawyerNew/getAcquisitionCity";//查询城市
    public static final String lawyerEnterService = "/app/lawyerNew/lawyerEnterService";//律师入驻
    public static final String lawyerSettleIn = "/app/lawyer/lawyerSettleIn";//律师入驻v2
    public static final String saveWatermark = "/app/contractSigning/save/watermark";//保存水印
    public static final String previewWatermark = "/app/contractSigning/upload/watermark";//预览水印
    public static final String lawyeServiceProducrList = "/app/lawyerNew/getLawyeServiceProducrList";//查询文书定制列表
    public static final String signCaseTypeList = "/app/lawyer/signCaseTypeList";//查询律师类型列表
    public static final String contractCustomizationCaseTypeList = "/app/lawyer/contractCustomizationCaseTypeList";//合同定制类型列表
    public static final String caseTypeLawyer = "/app/lawyer/signCaseTypeBySignLawyer";//查询律师所拥有分类
    public static final String selectLawFirm = "/app/lawyer/selectLawFirm";//查询律师事务所
    public static final String updateLawyerBaseInfo = "/app/lawyer/updateLawyerBaseInfo";//律师信息修改V2
    public static final String updateLawyerBankInfo = "/app/lawyer/updateLawyerBankInfo";//律师银行卡修改
    public static final String getLawyerBankInfo = "/app/lawyer/getLawyerBankInfo";//律师银行卡查询
    public static final String lawyerSettleInInfo = "/app/lawyer/queryLawyerInfo";//查询入驻律师信息
    public static final String getDeleteLawyerArticle = "/app/lawyerNew/getDeleteLawyerArticle";//删除律师服务商品
    public static final String getLawyerArticleList = "/app/lawyerNew/getLawyerArticleList";//律师文章列表
    public static final String getArticleLabelList = "/app/lawyerNew/getArticleLabelList";//文章标签列表
    public static final String getLawyerContractTemplate = "/app/lawyerNew/getLawyerContractTemplate";//律师可关联的合同模板
    public static final String getServiceProductInfo = "/app/lawyerNew/getServiceProductInfo";//模板发起合同参数
    public static final String serviceProductQueryById = "/app/lawyerNew/serviceProductQueryById";//查询服务商品信息编辑
    public static final String updateServiceProduct = "/app/signLawyerArticle/updateServiceProduct";//商家编辑律师服务产品
    public static final String getServiceCostRange = "/app/lawyerNew/getServiceCostRange";//获取律师服务产品费用范围
    public static final String getsignEnterpriseInfo = "/app/signEnterprise/getsignEnterpriseInfo";//根据企业名称查询企业信息
    public static final String changeOfLegalPerson = "/app/signEnterprise/changeOfLegalPerson";//转让法人
    public static final String saveUserAccid = "/app/lawyerNew/saveUserAccid";
    public static final String changeLawyer = "/app/lawyerNew/changeLawyer";//屏蔽律师
    public static final String changeLawyerList = "/app/lawyerNew/changeLawyerList";//重新匹配律师列表
    public static final String LawyerbalanceAccounts = "/app/lawyerNew/LawyerbalanceAccounts";//律师余额账户
    public static final String LawyerBackstageHome = "/app/lawyerNew/LawyerBackstageHome";//律师后台首页
    public static final String getLawAlipayWithdraw = "/app/lawyerNew/getLawAlipayWithdraw";//获取提现记录


    public static final String selectEmplyees = "/app/signEnterprise/selectEmplyees";//查询企业所有员工
    public static final String previewSeal = "/app/signEnterprise/previewSeal";//预览印章
    public static final String contractShare = "/app/contractSigning/contractShare";//合同分享
    public static final String selectEnterpriseList = "/app/signEnterprise/selectEnterpriseList";//查询企业列表
    public static final String selectEnterpriseListForAdminUser = "/app/signEnterprise/selectEnterpriseListForAuthMenuUser";//有审核权限的企业列表
    public static final String useSealJurisdictionAudit = "/app/contractSigning/useSealJurisdictionAuditV2";//签章权限审核列表
    /**
     * This is the bare controller prefix shared by every /app/contractSigning/... constant, with
     * no trailing slash. A sub-path appended to it needs its own leading '/', which getURLs can
     * supply: contractSigningMain + getURLs("x") gives "/app/contractSigning/x".
     */
    public static final String contractSigningMain = "/app/contractSigning";//合同列表
    public static final String auditSealList = "/app/contractSigning/auditSealListV2";//待审签章审核列表
    public static final String changeSubjectList = "/app/signUsers/changeSubjectList";//转让签约主体
    /**
     * Hash-routed page: the server receives only /copilot/index.html, and the part after '#' is a
     * client-side route. getUrl still adds URLBaseHeader because the string has no http, and
     * addTimeTemp returns it unchanged because of the '#'.
     */
    public static final String lawyerManageContractStandard = "/copilot/index.html#/lawyer-manage-contract-standard";//律师端-管理合同
    public static final String lawyerLetters = "/copilot/index.html#/lawyer-letters";//律师端-函件
    public static final String sealRequestRecords = "/app/signEnterprise/sealRequestRecordsV2";//印章申请记录
    public static final String myTerminationSignatoryList = "/app/contractSigning/myTerminationSignatoryList";//我的终止签署人列表
    public static final String myCCSignatoryList = "/app/contractSigning/myCCSignatoryList";//我的抄送签署人列表
    public static final String myContractSigningList = "/app/contractSigning/myContractSigningList";//我的合同签署人列表
    public static final String mySignatoryList = "/app/contractSigning/mySignatoryList";//我的签署人列表
    public static final String signatoryList3 = "/app/contractSigning/signatoryListV3";//新版企业签约人列表
    public static final String signatoryList = "/app/contractSigning/signatoryListV2";//V2签署列表
    public static final String enterpriseContractSigningList = "/app/contractSigning/enterpriseContractSigningListV2";//企业签约列表
    public static final String signStateList = "/app/contractSigning/signStateList";//根据状态签署列表
    public static final String signModeList = "/app/contractSigning/signModeListV2";//根据签约方式列表
    public static final String contractSignToFace = "/app/contractSigning/contractSignToFace";//查询刷脸签署次数
    public static final String contractResultInfo = "/app/contractSigning/contractResultInfo";//签约结果相关信息
    public static final String writeContractResultInfo = "/app/contractSigning/writeContractResultInfo";//签约结果相关信息
    public static final String reSetSignPassword = "/app/contractSigning/reSetSignPassword";//重置签约密码
    public static final String refuseContractSigning = "/app/contractSigning/refuseContractSigning";//拒绝签约
    public static final String refuseWriteContractSigning = "/app/contractSigning/refuseWriteContractSigning";//拒绝填写合同
    public static final String relieveContractSigningRequest = "/app/contractSigning/relieveContractSigningRequest";//解除签约申请
    public static final String agreeRelieveContractSigningRequest = "/app/contractSigning/agreeRelieveContractSigningRequest";//同意解除签约申请
    public static final String withdrawContractSigningRequest = "/app/contractSigning/withdrawContractSigningRequest";//撤回解除签约申请
    public static final String refuseRelieveContractSigningRequest = "/app/contractSigning/refuseRelieveContractSigningRequest";//拒绝解除签约申请
    public static final String checkSealRequest = "/app/contractSigning/checkSealRequest";//提交审核印章
    public static final String enterpriseDeptTree = "/app/tissue/enterpriseDeptTree";//签约主体树形结构



    public static final String changeLawyerFloatingWindow = "/app/lawyerNew/changeLawyerFloatingWindow";//重新匹配律师弹窗
    public static final String choicenessSignLawyer = "/app/lawyerNew/choicenessSignLawyer";//精选签约律师列表
    public static final String getBanner = "/app/index/getBanner";//获取banner
    public static final String endSignSubjectList = "/app/index/endSignSubjectList";//企业首页我签署的合同列表
    public static final String getAliUser = "/app/lawyerNew/getAliUser";//获取阿里信息
    /**
     * A standalone page with no '#', so unlike the /copilot/index.html# routes it does get a tt
     * parameter from addTimeTemp, giving "/faceRecog/index.html?tt=...".
     */
    public static final String faceRecog = "/faceRecog/index.html";//刷脸
    public static final String payConsultingService = "/app/pay/payConsultingServiceNew";//在线聊天
    public static final String getAliStr = "/app/lawyerNew/getAliStr";//获取支付-签名值
    public static final String payResultQuery = "/app/lawyerNew/payResultQuery";//获取支付反馈结果
    public static final String getSignLawyerHome = "/app/lawyerNew/SignLawyerHome";//签约律师首页信息
    public static final String indexCount = "/app/index/indexCount";//首页信息数量
    public static final String getMainData = "/app/index/getMainData";//首页数据
    public static final String indexArticleList = "/app/index/articleList";//首页案例文章列表
    public static final String indexEncyclopediasList  = "/app/index/encyclopediasList";//首页百科列表
    public static final String hasAuditSubjectList  = "/app/index/hasAuditSubjectList";//获取已审核主题
    public static final String launchAuditSubjectList  = "/app/index/launchAuditSubjectList";//获取发起审核主题
    public static final String launchSignSubjectList  = "/app/index/launchSignSubjectList";//获取待签署主题
    public static final String toExamineSubjectList  = "/app/index/toExamineSubjectListV2";//获取表单待审核主题
    public static final String searchHotList  = "/app/index/hotSearchVocabulary";//热搜列表
    public static final String encyclopediasList  = "/app/signModelContract/encyclopediasList";//百科文章列表
    public static final String addLawyerArticle  = "/app/signLawyerArticle/add";//添加律师文章
    public static final String payVip  = "/app/pay/payVip";//支付会员
    public static final String payDocumentCustomizationNew  = "/app/pay/payDocumentCustomizationNew";//文书定制
    public static final String payStarCoin  = "/app/pay/payStarCoinNew";//星币购买
    public static final String lawyerConsultAi  = "/copilot/index.html#/lawyer-consult-ai";//律师AI咨询


    /**
     * 常量
     */
    public static final String sealAdd = "/copilot/index.html#/seal-add";//添加印章页面
    public static final String seal = "/copilot/index.html#/sign-info";//管理印章页面
    public static final String enterprise = "/copilot/index.html#/authenticate-enterprise";//认证企业页面
    public static final String modelSigning = "/copilot/index.html#/temp-launch";//模板签约页面
    /**
     * The only constant in the class that ends in '/', so a segment appended directly gives
     * ".../template-create/segment". Appending the output of getURLs here would produce a double
     * slash instead.
     */
    public static final String templateCreate = "/copilot/index.html#/template-create/";//创建模板页面

    //    方法
    public static String getUrl(String URL) {

        if (!URL.contains("http") && !URL.contains("android_asset")) {
            URL = URLBaseHeader + URL;
        }
        return URL;
    }


    public static boolean getContainsHttp(String URL) {

        if (URL.contains("http")) {
            return true;
        }
        return false;

    }

    //    Map参数转JSON字符串
    public static String format(Map<String, String> params) {
        // Wraps the map in an org.json JSONObject and renders it as compact text. For example, a
        // map holding a=1 yields {"a":"1"}, and an empty map yields {}. Every value becomes a JSON
        // string because the map is String to String, so numbers arrive quoted.
        return new JSONObject(params).toString().trim();
    }

    //确保路径以"/"开头
    public static String getURLs(String s) {

        // startsWith checks only the start, so "/a" and "//a" both come back unchanged, "app/x"
        // becomes "/app/x" and "" becomes "/". A null argument throws NullPointerException.
        // Running this before getUrl matters: getUrl joins by plain concatenation, so "app/x"
        // would otherwise be glued to the base address with no separator.
        if (s.startsWith("/")) {
            return s;
        } else {

            // Inserting at index 0 and then converting with sb+"" gives the same result as "/" +
            // s, as a new String.
            StringBuffer sb = new StringBuffer(s);
            sb.insert(0, "/");
            return sb+"";
        }
    }

    /**************************************h5相关页面*****************************************/
    public static final String skipSigning = "/skipSigningV2/index.html";//跳过签署引导页
    public static final String contract = "/dhqmodelV2/index.html";//合同首页
    /**
     * An upload endpoint placed among the page paths. It has no '#', so addTimeTemp adds "?tt=" to
     * it like any other path without a query.
     */
    public static final String uploadImage = "/upload/image";//上传
    public static final String yszc = "/yszc.html";//隐私政策
    public static final String agreement = "/useragreement.html";//用户协议
    public static final String buy_agreement = "/agreement.html";//购买协议
    public static final String member_vip = "/copilot/index.html#/renderer-agreement?type=memberVip&title=\u4f1a\u5458\u8bf4\u660e";//会员说明
    /**
     * Has the same layout as member_vip with a different type value. The fragment already contains
     * '?', but addTimeTemp never reaches its '?' branch for this string because the '#' check
     * comes first.
     */
    public static final String user_purchase = "/copilot/index.html#/renderer-agreement?type=userPurchase&title=\u8d2d\u4e70\u534f\u8bae";//购买协议
    public static final String signRelation = "/copilot/index.html#/sign-relation";//签署关系
    public static final String process = "/copilot/index.html#/sign-process";//签署流程
    public static final String approvalProcess = "/copilot/index.html#/organization-approval-process";//审批流程
    public static final String encyclopedias = "/encyclopedias/index.html";//专业塑造
    public static final String lawJoining = "/lawJoining/index.html";//律师入驻
    public static final String article = "/article/index.html";//百科文案
    public static final String handDrawn= "/copilot/index.html#/signature-add";//手绘签名

    public static final String purchaseShare = "/app/share/purchaseShare";//采购分享


    //企业印章相关
    public static final String addEnterprise = "/app/enterpriseUserRequest/add";//企业认证申请

    public static final String userInviteShare = "/app/signUsers/userShare";//邀请好友注册
    public static final String  addArchivedType= "/app/signDocumentation/addArchivedType";//创建归档分类


    public static final String getdeleteServiceProduct = "/app/lawyerNew/getdeleteServiceProduct";//删除发布商品
    public static final String getcontractTemplate = "/app/lawyerNew/getcontractTemplate";//获取合同模板

    public static final String getUpByDeptId = "/app/tissue/getUpByDeptId";//修改部门树状信息


    /**
     * Rooted at its own top-level segment instead of /app. getUrl still puts URLBaseHeader in
     * front, so the request goes to the same host as every other relative path.
     */
    public static final String caEleAuthenticated = "/xaca/user/caEleAuthenticated";//CA电子认证
    public static final String contractModelList =  "/app/contractModel/list";//找方案分页
    public static final String queryByUIdAndEnterpriseId =  "/app/contractModelArchived/queryByUIdAndEnterpriseId";//个人归档方案列表
    public static final String addContractSigning =  "/app/contractPrestoreInfo/add";//添加方案到草稿箱
    public static final String advanceSignContractInfo =  "/app/contractSigning/advanceSignContractInfo";//模板发起提交合同参数
    /**
     * Uses the same renderer-agreement route as member_vip and user_purchase, but its fragment
     * query carries only type and no title.
     */
    public static final String caAgreement = "/copilot/index.html#/renderer-agreement?type=userCertificate";//CA证书协议
    public static final String appModelTips =   "/app/contractModel/appModelTips";//查询提示列表
    public static final String validateUserPhone =  "/app/contractModel/validateUserPhone";//个人校验手机号
    public static final String img2pdf =  "/upload/img2pdf";//图片转pdf
    public static final String pdf2img =  "/upload/pdf2img";//pdf转图片
    /**
     * pdf2img is a prefix of this path; the v3 variant is a separate constant, so callers pick the
     * version by choosing which constant they pass.
     */
    public static final String pdf2img3 =  "/upload/pdf2img/v3";//pdf转图片v3


    /**************************************律师系统**************************************/


    public static final String lawyerCustomizeMoney =  "/app/pay/lawyerCustomizeMoney";//查询金额
    public static final String followList =  "/app/lawyer/list";//查询关注的律师列表
    public static final String userFollowLawyer =  "/app/lawyer/userFollowLawyer";//关注取关


    public static final String archivedEnterpriseNum =  "/app/signDocumentation/archivedEnterpriseNum";//文库归档全部企业列表
    public static final String archivedEnterprise =  "/app/signDocumentation/archivedEnterprise";//个人文库归档全部合同列表
    public static final String archivedTypeLevel =  "/app/signDocumentation/archivedTypeLevel";//个人文库归档类型二级分类
    public static final String contractArchived =  "/app/signDocumentation/contractArchived";//个人文库归档合同
    /**
     * Unlike the other archive constants just above, which use /app/signDocumentation, this path
     * goes to /app/contractModelArchived, the controller it shares with queryByUIdAndEnterpriseId.
     */
    public static final String archivedTypeLevels =  "/app/contractModelArchived/queryUserArchivedType";//在线文库归档类型分类-v3新版


}
