/*
 * Shared constants for the app: lowercase event-style string keys, short numeric string codes,
 * slash-led path strings, colon-separated identifiers, a few integer codes, and one helper that
 * turns a string map into JSON text. Most of the values are plain literals with no behaviour
 * attached. Location is the channel name that BaseFragment.location subscribes to on LiveDataBus.
 */
package com.quaratra.dahongsign.base;

import java.util.Map;

import org.json.JSONObject;

public class Constant {

	/**
	 * Each value is a plain string literal, so two constants holding the same text would be
	 * interchangeable wherever they are used as keys. Keep new values distinct from the existing
	 * ones.
	 */
	public static final String NOTIFICATION = "notification";
	public static final String REFRESH = "refresh";
	public static final String HOME_POSITION = "home_position";
	public static final String CONTRACT_POSITION = "contract_position";

	//登录成功后需要刷新
	public static final String LOGIN_SUCCESS = "login_success";

	public static final String TEMPLATE = "template";
	public static final String NEW_MODEL = "new_model";
	public static final String SAVE_MODEL = "save_model";

	/**
	 * These search-type codes are the strings "0", "1" and "2", so callers compare them as text
	 * rather than as numbers.
	 */
	public static final String CONTRACT_MODEL_SEARCH_TYPE = "1"; //合同界面模板
	public static final String FIND_LAWYER_TYPE = "2"; //律师服务界面关键词
	public static final String HOME_SEARCH_TYPE = "0"; //首页模板
	public static final String PHONE = "Phone";

	public static final String SELECT_FILE = "select_file";
	public static final String MOVE_FOLDER = "move_folder";
	public static final String FOLDER_SUCCESS = "folder_success";
	public static final String LOCAL_CONTRACT = "local_contract";
	public static final String ONLINE_CONTRACT = "online_contract";
	public static final String REFRESH_CONTRACT = "refresh_contract";
	public static final String SIGNING_COMPLETED = "signing_completed";

	public static final String IMG_TO_PDF = "img_to_pdf";
	public static final String HAND_DRAW_URL = "hand_draw_url";
	public static final String CLOSE_ACTIVITY = "close_activity";

	//实名认证
	public static final String REAL_NAME_SUCCESS = "real_name_success";
	public static final String VERIFY_STATE = "VERIFY_STATE";

	//提现
	public static final String CASH_SUCCESS = "cash_success";
	public static final String CASH_AMOUNT = "CASH_AMOUNT";
	public static final String FREEZE_ASSETS = "FREEZE_ASSETS";
	public static final String SETTLED = "SETTLED";

	public static final String REFRESH_HOME = "refresh_home";
	public static final String SYS_MSG_UNREAD_COUNT = "sys_msg_unread_count";
	public static final String SUBJECT = "subject";
	// 切换主题
	public static final String CHANGE_SUBJECT = "changeSubject";
	public static final String REFRESH_SUBJECT = "refresh_subject";
	// 展示主题
	public static final String SHOW_SUBJECT = "show_subject";
	public static final String CONTACTS = "contacts";
	/**
	 * TYPE_THREE, TYPE_FOUR and TYPE_FIVE continue the same string-code series as the search
	 * types, with values "3", "4" and "5".
	 */
	public static final String TYPE_FOUR = "4";
	public static final String TYPE_FIVE = "5";
	public static final String LAWYER_ORDER_REFRESH = "lawyer_order_refresh";
	public static final String LAWYER_DATA_REFRESH = "lawyer_data_refresh";
	public static final String LAWYER_LETTER_REFRESH = "lawyer_letter_refresh";
	// 微信支付回调
	public static final String WX_PAY_RESULT = "WX_Pay_result";

	public static final String ONE_FOR_ONE_PAY_SUCCESS = "one_for_one_pay_success";
	// 微信分享返回结果
	public static final String WX_SHARE_RESULT = "wx_share_result";

	public static final String TYPE_THREE = "3";
	public static final String LEGAL_SERVICE_COUNT_REFRESH = "legal_service_count_refresh";
	public static final String LEGAL_SERVICE_ORDER_REFRESH = "legal_service_order_refresh";
	public static final String KEY = "YOUR_KEY";

	/**
	 * A full Content-Type value, including the UTF-8 charset parameter, that can be passed as is.
	 */
	public static final String MEDIA_TYPE_JSON = "application/json;charset=utf-8";

	public static final String USERIMG = "userImg";
	/**
	 * 0x01 and 0x02 are separate bits, so the two flags can be combined with OR and tested one at
	 * a time with AND.
	 */
	public static final int FLAG_GUIDE_DICTIONARY_USE_IN_ACTIVITY = 0x01;
	public static final int FLAG_GUIDE_DICTIONARY_USE_IN_FRAGMENT = 0x02;


	/**
	 * Three consecutive, distinct request codes, 11002 to 11004, so one result or permission
	 * callback can tell the three requests apart.
	 */
	public static final int REQ_QR_CODE = 11002;
	public static final int REQ_PERM_CAMERA = 11003;
	public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;

	public static final int USER_LOGIN_OUT = 2;

	public static final String UMAPPKEY = "YOUR_UMENG_APP_KEY";
	public static final String ZC_appkey = "YOUR_ZC_APP_KEY";

	public static final String LOG_FILE = "crash";

	public static final String WEB_REFRESH = "web_refresh";

	public static final String Lawyer_ORDER_COUNT = "lawyer_order_count";
	public static final String Lawyer_SYS_MSG_UNREAD_COUNT = "lawyer_sys_msg_unread_count";

	//提现规则
	public static final String CASH_EXPLANIN = "CASH_EXPLANIN";
	//优惠券说明
	public static final String COUPON_EXPLANIN = "COUPON_EXPLANIN";

	public static final String CHANGE_LAWYER_SUCCESS = "change_lawyer_success";

	public static final String SER = "ser";
	public static final String FILENAME = "filename";

	public static final String WATERMARK_SET = "watermark_set";
	public static final String FOLDER_COUNT = "folder_count";
	public static final String WATERMARK = "watermark";

	public static final String HAVE_PHOTO_COUNT = "have_photo_count";
	/**
	 * An integer cap stored next to the string key HAVE_PHOTO_COUNT; the key names a value and
	 * this constant is the number itself.
	 */
	public static final int TOTAL_PHOTO_COUNT = 20;
	public static final String CONTRACT_NAME_MAX = "contract_name_max";
	public static final String ANDROIDSTR = "androidStr";
	public static final String ENTERPRISECONTRACTFOLDERACTIVITY = "ENTERPRISECONTRACTFOLDERACTIVITY";
	public static final String CONFIG_APPKEY_KEY = "com.netease.nim.appKey";
	/**
	 * Each path string starts with a slash and has no trailing one, so appending it to a base that
	 * ends without a slash gives exactly one separator.
	 */
	public static final String ZuZhiJiaGou = "/deptTree";
	public static final String XiuGaiGuiDangWenJianJia = "/addArchivedType/update";
	public static final String TianJiaChengYuan = "/getAddEnterpriseUser/add";

	public static final String QiYeXinXiGuanLi = "/enterprise/information/list";
	public static final String ENTERPRISE_INFO_CHANGE = "enterprise_info_change";

	public static final String DEPARTMENT_LEVEL = "department_level";
	public static final String ENTERPRISE_SEAL_NAME_MAX = "enterprise_seal_name_max";
	public static final String XinZengYinZhang = "/addCorporateSeal";
	public static final String XiugaiYinzhangMingcheng = "/editSealName";
	public static final String ShanChuYinZhang = "/deleteSeal";
	public static final String DEPARTMENT_SELECT = "department_select";
	public static final String LiZhiShanChu = "/getRemoveUser";
	public static final String TianJiaGuiDangWenJianJia = "/addArchivedType/add";
	public static final String XinZengGuiDang = "/contractArchived/add";
	public static final String XiuGaiGuiDang = "/contractArchived/update";
	/**
	 * The colon-separated identifiers only work as exact string matches, so changing case or
	 * spacing breaks the comparison.
	 */
	public static final String YiZhangGuanLiCaiDan = "enterprise:seals:menu";
	public static final String ShouQuanYinZhangQuanXian = "enterprise:seals:authorize";
	public static final String QiYeHeTongCaiDan = "handlingSigning:menu";
	public static final String ZuZhiGuanLi = "enterprise:menu";
	public static final String HeTongGuiDangCaiDan = "clientEnterprise:menu";
	public static final String ChengYuanJiaRuShenPi = "/enterprise/edit";
	public static final String XinZengXiaJiaBuMen = "/getAddByDept";
	public static final String BianJiBuMen = "/getUpByDeptId";
	public static final String BianJiChengYuan = "/getAddEnterpriseUser/update";
	public static final String ShanChuBuMen = "/getRemoveDeptId";
	public static final String BianGengFaRenXinXi = "/changeOfLegalPerson";
	public static final String BianGengGuanLiYuan = "/changeOfAdmin";
	public static final String ShiYongMoBan = "/modelContractSigning";
	public static final String ShanChuGuiDangWenJianJia = "/delArchivedType";
	public static final String SUBSIDY = "SUBSIDY";
	public static final String INVITE_RULE = "INVITE_RULE";
	public static final String ENTER_REAL_SERVICE = "enter_real_service";
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String LEV = "lev";
	public static final String ARRAYLIST = "arraylist";
	public static final String PAGE_N = "pageN";
	/**
	 * BaseFragment subscribes to this channel with type String, so anything posted here must be a
	 * String.
	 */
	public static final String Location = "Location";
	public static final String CONSOLE_CLOSE = "console_close";
	public static final String ONE_KEY_LOGIN_SHOW = "ONE_KEY_LOGIN_SHOW";
	public static final String REFRESH_MEMBER = "refresh_member";

	/**
	 * Wraps the map in an org.json JSONObject and returns its compact text. For example, {"a":"1"}
	 * becomes {"a":"1"}. The trim only strips outer whitespace, and toString on JSONObject
	 * produces none.
	 */
	public static String format(final Map<String, String> params) {
		return new JSONObject(params).toString().trim();
	}
}
