/*
 * Keeps the signed-in user's profile, login state, payment details, search history, location and
 * first-time flags in one SharedPreferences file, mostly reached through the lazily built
 * singleton from getInstance. Each save method writes a single key with its own editor and apply,
 * and the matching getter reads that key back, so a value saved through any instance is seen by
 * every reader of the same file. Most string getters turn an empty stored value into null, while a
 * few return the raw value, default included. logOut resets the login-related keys, after which
 * isLogin reports false because it looks only at userId.
 */
package com.quaratra.dahongsign.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.quaratra.dahongsign.base.MyApplication;

/**
 * Description:用户信息
 */

public class UserUtils {
    private static final String TAG = "UserUtils";
    /**
     * Read only by logOut for the userType reset; being static, logOut on any instance uses the
     * context of whichever instance was constructed last.
     */
    private static Context context;
    /**
     * Set on the first getInstance call and kept for the life of the process; calling the public
     * constructor directly does not assign it.
     */
    private static UserUtils instance;
    /**
     * Opened once in the constructor; every accessor below reads or writes through it, so an
     * instance left with this unset cannot be used.
     */
    private SharedPreferences sp;
    private String packageName;
    /**
     * Last dot-separated part of the package name, used here only in the creation log line.
     */
    private String substring;


    /**
     * Every call replaces the shared static context. Instances made here write to the same prefs
     * file as the singleton. Example: package "com.quaratra.dahongsign" gives the file
     * "dahongsign_user_info". With no dot in the name, the whole package name is used.
     */
    public UserUtils(Context context) {
        UserUtils.context = context;
        packageName = context.getPackageName();
        substring = packageName.substring(packageName.
                lastIndexOf(".") + 1);
        Log.i(TAG, "UserUtils: " + substring);
        // MODE_PRIVATE limits the file to this app's own user id.
        sp = context.getSharedPreferences(packageName.substring(packageName.
                lastIndexOf(".") + 1) + "_user_info", Context.MODE_PRIVATE);
    }

    private UserUtils() {
    }

    public static UserUtils getInstance() {
        // Locking on the class means concurrent first calls still create only one instance; every
        // later call also takes the lock before returning.
        synchronized (UserUtils.class) {
            if (instance == null) {
                // MyApplication.getContext() must already return a usable context by the first
                // call, since the constructor calls getPackageName on it straight away.
                instance = new UserUtils(MyApplication.getContext());
            }
            return instance;
        }
    }

    /**
     * 登出时清除数据
     */
    public void logOut() {

        // Putting a null string removes the key, so each getter falls back to its default
        // afterwards. apply updates the in-memory values at once and writes to disk in the
        // background. Keys not listed here, such as search history, location and version, keep
        // their values across logout.
        sp.edit().putString("userId", null).apply();
        sp.edit().putString("userTel", null).apply();
        sp.edit().putString("userName", null).apply();
        sp.edit().putString("wxopenId", null).apply();
        sp.edit().putString("qqopenId", null).apply();
        sp.edit().putString("alipay", null).apply();
        sp.edit().putString("avatar", null).apply();
        sp.edit().putString("alipayName", null).apply();
        sp.edit().putString("inviteCode", null).apply();
        sp.edit().putString("serviceTel", null).apply();
        sp.edit().putString("action", null).apply();
        sp.edit().putString("flag", null).apply();
        sp.edit().putString("userRole", null).apply();
        sp.edit().putString("payCoin", null).apply();
        sp.edit().putString("accid", null).apply();
        sp.edit().putString("token", null).apply();
        sp.edit().putString("vipUrl", null).apply();
        // Set back to true, the same value getIsFirstShowPrompt gives when the key is missing, so
        // readers treat the prompt as not yet shown.
        sp.edit().putBoolean("isFirstShowPrompt", true).apply();
        sp.edit().putString("LuckyDate", null).apply();
        // These three are set to an empty string rather than removed, so getIdNumber and getIsVip
        // return "" after logout while isRealName returns false.
        sp.edit().putString("idNumber", "").apply();
        sp.edit().putString("isRealName", "").apply();
        sp.edit().putString("isvip", "").apply();
        // getIMLogined then reads false until saveIMLogined(true) is called again.
        sp.edit().putBoolean("im_login", false).apply();
        // userType is reset through SharedPreferencesUtil rather than through sp, using the static
        // context.
        new SharedPreferencesUtil(context).setValue("userType", "");


    }

    /**
     * 判断是否登录
     * true----已经登录
     * false---未登录
     *
     * @return
     */
    public boolean isLogin() {
        // Login depends only on userId: missing, null or empty means logged out. saveUid ignores
        // null, so logOut is the way to clear it.
        String uid = sp.getString("userId", null);
        return !TextUtils.isEmpty(uid);
    }

    /**
     * 判断是否实名认证
     * true----已经实名认证
     * false---未实名认证
     *
     * @return
     */
    public boolean isRealName() {
        // Only the exact string "1" counts; a missing key, "", "0" or any other value gives false.
        if (TextUtils.equals(sp.getString("isRealName", ""), "1")) {
            return true;
        }
        return false;
    }

    /**
     * 保存用户电话
     *
     * @param tel
     */
    public void saveTel(String tel) {
        // A null argument is ignored and the previous number stays; an empty string is stored, and
        // getTel then turns it into null.
        if (tel == null) return;
        sp.edit().putString("userTel", tel).apply();
    }
    public void setAction(String action) {
        if (action == null) return;
        // Read back by getAction and removed by logOut.
        sp.edit().putString("action",action).apply();
    }

    public void setFlag(String flag) {
        if (flag == null) return;
        sp.edit().putString("flag", flag).apply();
    }

    public void saveValue(String key, Object value) {
        // String.valueOf stores any object as its text, so 3 becomes "3" and null becomes the four
        // letters "null", which getValue returns as is. Because any key can be written, this can
        // also overwrite a key the other methods keep as a boolean, after which their getBoolean
        // calls throw ClassCastException.
        sp.edit().putString(key, String.valueOf(value)).apply();
    }

    public String getValue(String key) {
        // Returns null for a missing key and throws ClassCastException if the key holds a boolean,
        // such as im_login.
        return sp.getString(key, null);
    }

    /**
     * 保存用户昵称
     *
     * @param userName
     */
    public void saveUserName(String userName) {
        if (userName == null) return;
        sp.edit().putString("userName", userName).apply();
    }

    /**
     * 保存用户头像Url
     *
     * @param userHeadimg
     */
    public void saveUserHeadimg(String userHeadimg) {
        if (userHeadimg == null) return;
        // Kept under userHeadimg, a key separate from avatar; logOut does not reset it.
        sp.edit().putString("userHeadimg", userHeadimg).apply();
    }

    /**
     * 获取用户头像Url
     *
     * @return
     */
    public String getUserHeadimg() {
        // Defaults to an empty string, unlike getAvatar, which gives null.
        return sp.getString("userHeadimg", "");
    }

    /**
     * 是否已登入
     *
     * @param imLogined
     */
    public void saveIMLogined(boolean imLogined) {
        sp.edit().putBoolean("im_login", imLogined).apply();
    }

    /**
     * 获取是否已登入
     *
     * @return
     */
    public boolean getIMLogined() {
        return sp.getBoolean("im_login", false);
    }

    /**
     * 保存用户头像
     *
     * @param avatar
     */
    public void saveAvatar(String avatar) {
        if (avatar == null) return;
        sp.edit().putString("avatar", avatar).apply();
    }

    /**
     * 保存经度
     *
     * @param longitude
     */
    public void saveLongitude(String longitude) {
        if (longitude == null) return;
        // Coordinates are stored as text in whatever format the caller passes, and getLongitude
        // returns them unchanged.
        sp.edit().putString("longitude", longitude).apply();
    }
    public void saveLocAddress(String locAddress) {
        if (locAddress == null) return;
        sp.edit().putString("locAddress", locAddress).apply();
    }

    /**
     * 保存纬度
     *
     * @param latitude
     */
    public void saveLatitude(String latitude) {
        if (latitude == null) return;
        sp.edit().putString("latitude", latitude).apply();
    }

    /**
     * 保存用户ID
     *
     * @param uid
     */
    public void saveUid(String uid) {
        if (uid == null) return;
        // This is the key isLogin checks, so storing any non-empty id marks the user as logged in.
        sp.edit().putString("userId", uid).apply();
    }

    /**
     * 保存用户实名认证信息
     *
     * @param isRealName
     */
    public void saveIsRealName(String isRealName) {
        // There is no null check here: passing null removes the key, and isRealName then returns
        // false.
        sp.edit().putString("isRealName", isRealName).apply();
    }

    public void saveAccid(String accid) {
        // Passing null removes accid, and getAccid then returns null.
        sp.edit().putString("accid", accid).apply();
    }

    public void saveToken(String token) {
        // Passing null or "" both make getToken return null; logOut also removes this key.
        sp.edit().putString("token", token).apply();
    }

    public void saveWXOpenId(String wxOpenId) {
        if (wxOpenId == null) return;
        sp.edit().putString("wxopenId", wxOpenId).apply();
    }

    public void saveQQOpenId(String qqOpenId) {
        if (qqOpenId == null) return;
        sp.edit().putString("qqopenId", qqOpenId).apply();
    }

    /**
     * 保存用户邀请码
     *
     * @param inviteCode
     */
    public void saveInviteCode(String inviteCode) {
        if (inviteCode == null) return;
        sp.edit().putString("inviteCode", inviteCode).apply();
    }

    /**
     * 保存用户支付宝
     *
     * @param alipay
     */
    public void saveAlipay(String alipay) {
        if (alipay == null) return;
        sp.edit().putString("alipay", alipay).apply();
    }

    /**
     * 保存用户支付宝名称
     *
     * @param alipayName
     */
    public void saveAlipayName(String alipayName) {
        if (alipayName == null) return;
        sp.edit().putString("alipayName", alipayName).apply();
    }

    /**
     * 保存搜索记录（个人）
     *
     * @param searchHistory
     */
    public void saveSearchHistory(String searchHistory) {
        if (searchHistory == null) return;
        sp.edit().putString("searchHistory", searchHistory).apply();
    }

    /**
     * 保存搜索记录（个人合同管理）
     *
     * @param searchContractHistory
     */
    public void saveSearchContractHistory(String searchContractHistory) {
        if (searchContractHistory == null) return;
        sp.edit().putString("searchContractHistory", searchContractHistory).apply();
    }

    /**
     * 保存搜索记录（企业合同管理）
     *
     * @param searchContractHistory
     */
    public void saveEnterpriseSearchContractHistory(String searchContractHistory) {
        if (searchContractHistory == null) return;
        sp.edit().putString("enterpriseSearchContractHistory", searchContractHistory).apply();
    }

    /**
     * 获取搜索记录（企业合同管理）
     *
     * @return
     */
    public String getEnterpriseSearchContractHistory() {

        String tel = sp.getString("enterpriseSearchContractHistory", null);
        // Empty and missing both come back as null, so callers need only a null check.
        if (TextUtils.isEmpty(tel)) return null;
        return tel;
    }

    /**
     * 保存搜索记录（企业文件夹合同管理）
     *
     * @param searchContractHistory
     */
    public void saveEnterpriseFolderSearchContractHistory(String searchContractHistory) {
        if (searchContractHistory == null) return;
        sp.edit().putString("enterpriseFolderSearchContractHistory", searchContractHistory).apply();
    }

    /**
     * 获取搜索记录（企业文件夹合同管理）
     *
     * @return
     */
    public String getEnterpriseFolderSearchContractHistory() {

        String tel = sp.getString("enterpriseFolderSearchContractHistory", null);
        if (TextUtils.isEmpty(tel)) return null;
        return tel;
    }

    /**
     * 保存客服电话
     *
     * @param serviceTel
     */
    public void saveServiceTel(String serviceTel) {
        if (serviceTel == null) return;
        sp.edit().putString("serviceTel", serviceTel).apply();
    }

    /**
     * 保存版本号
     *
     * @param version
     */
    public void saveVersion(String version) {
        if (version == null) return;
        sp.edit().putString("version", version).apply();
    }


    /**
     * 保存链接
     *
     * @param link
     */
    public void saveLink(String link) {
        if (link == null) return;
        sp.edit().putString("link", link).apply();
    }


    /**
     * 保存是否需要直接支付
     *
     * @param isFirstDirect
     */
    public void saveIsFirstDirect(boolean isFirstDirect) {
        // Read by getIsFirstDirect, which defaults to true when nothing has been saved.
        sp.edit().putBoolean("isFirstDirect", isFirstDirect).apply();
    }

    public void saveIsFirstProtocol(boolean isFirstProtocol) {
        // Stored as isFirstProtocol and read by getIsFirstShowProtocol.
        sp.edit().putBoolean("isFirstProtocol", isFirstProtocol).apply();
    }

    public void saveIsFirstShowPrompt(boolean isFirstShowPrompt) {
        sp.edit().putBoolean("isFirstShowPrompt", isFirstShowPrompt).apply();
    }

    /**
     * 保存支付流水号
     *
     * @param payOrderNum
     */
    public void savePayOrderNum(String payOrderNum) {
        sp.edit().putString("payOrderNum", payOrderNum).apply();
    }

    /**
     * 保存支付方式
     *
     * @param payType
     */
    public void savePayType(String payType) {
        sp.edit().putString("payType", payType).apply();
    }

    /**
     * 保存用户角色
     *
     * @param userRole
     */
    public void saveUserRole(String userRole) {
        sp.edit().putString("userRole", userRole).apply();
    }


    /**
     * 保存支付金额
     *
     * @param payCoin
     */
    public void savePayCoin(String payCoin) {
        sp.edit().putString("payCoin", payCoin).apply();
    }

    /**
     * 获取读写权限
     */
    public boolean getReadAndWrite() {
        // Defaults to false, unlike the first-time flags, which default to true.
        return sp.getBoolean("isReadAndWriteExternal", false);
    }

    /**
     * 保存读写权限
     */
    public void saveIsReadAndWrite(boolean isReadAndWrite) {
        sp.edit().putBoolean("isReadAndWriteExternal", isReadAndWrite).apply();
    }

    /**
     * 保存添加信息
     */
    public void saveAddselect(String addInfo) {
        sp.edit().putString("addInfo", addInfo).apply();
    }

    /**
     * 保存是否需要刷新门店信息
     */
    public void saveRefreshStore(String refreshStore) {
        // Stored as text under RefreshStore; getRefreshStore maps both "" and a missing key to
        // null.
        sp.edit().putString("RefreshStore", refreshStore).apply();
    }

    /**
     * 获取是否需要刷新门店信息
     */
    public String getRefreshStore() {
        String addinfo = sp.getString("RefreshStore", null);
        if (TextUtils.isEmpty(addinfo)) return null;
        return addinfo;
    }

    /**
     * 获取添加信息
     */
    public String getAddInfo() {
        String addinfo = sp.getString("addInfo", null);
        if (TextUtils.isEmpty(addinfo)) return null;
        return addinfo;
    }

    public String getLocAddress() {
        String s = sp.getString("locAddress", null);
        if (TextUtils.isEmpty(s)) return null;
        return s;
    }

    /**
     * 获取用户角色
     */

    public String getUserRole() {
        String role = sp.getString("userRole", null);
        if (TextUtils.isEmpty(role)) return null;
        return role;
    }

    public String getAccid() {
        String accid = sp.getString("accid", null);
        if (TextUtils.isEmpty(accid)) return null;
        return accid;
    }

    public String getToken() {
        String token = sp.getString("token", null);
        if (TextUtils.isEmpty(token)) return null;
        return token;
    }

    /**
     * 保存最近联系人
     */

    public void saveRecentPerson(String id) {
        // Passing null removes the key, and getRecentPerson then returns an empty string.
        sp.edit().putString("recent_person", id).apply();
    }

    /**
     * 获取最近联系人
     */
    public String getRecentPerson() {
        // Defaults to "" rather than null, so callers test for empty.
        return sp.getString("recent_person", "");
    }

    public void saveRecentEnterprise(String id) {
        sp.edit().putString("recent_enterprise", id).apply();
    }

    /**
     * 获取最近联系企业
     */
    public String getRecentEnterprise() {
        return sp.getString("recent_enterprise", "");
    }

    /**
     * 获取用户电话
     *
     * @return
     */
    public String getTel() {

        String tel = sp.getString("userTel", null);
        // Missing, removed by logOut, or saved as "" all give null.
        if (TextUtils.isEmpty(tel)) return null;
        return tel;
    }

    /**
     * 获取用户昵称
     *
     * @return
     */
    public String getUserName() {
        String userName = sp.getString("userName", null);
        if (TextUtils.isEmpty(userName)) return null;
        return userName;
    }

    /**
     * 获取纬度
     *
     * @return
     */
    public String getLatitude() {
        String latitude = sp.getString("latitude", null);
        if (TextUtils.isEmpty(latitude)) return null;
        return latitude;
    }

    public String getLongitude() {
        String longitude = sp.getString("longitude", null);
        if (TextUtils.isEmpty(longitude)) return null;
        return longitude;
    }

    /**
     * 获取用户头像
     *
     * @return
     */
    public String getAvatar() {
        String avatar = sp.getString("avatar", null);
        if (TextUtils.isEmpty(avatar)) return null;
        return avatar;
    }

    public String getUid() {
        String uid = sp.getString("userId", null);
        if (TextUtils.isEmpty(uid)) return null;
        return uid;
    }

    public String getWXOpenId() {
        String wxOpenId = sp.getString("wxopenId", null);
        if (TextUtils.isEmpty(wxOpenId)) return null;
        return wxOpenId;
    }

    public String getQQOpenId() {
        String qqOpenId = sp.getString("qqopenId", null);
        if (TextUtils.isEmpty(qqOpenId)) return null;
        return qqOpenId;
    }

    public String getInviteCode() {
        String inviteCode = sp.getString("inviteCode", null);
        if (TextUtils.isEmpty(inviteCode)) return null;
        return inviteCode;
    }

    public String getAlipay() {
        String alipayName = sp.getString("alipay", null);
        if (TextUtils.isEmpty(alipayName)) return null;
        return alipayName;
    }

    public String getAlipayName() {
        String alipayName = sp.getString("alipayName", null);
        if (TextUtils.isEmpty(alipayName)) return null;
        return alipayName;
    }

    /**
     * 获取搜索记录（个人）
     *
     * @return
     */
    public String getSearchHistory() {
        String searchHistory = sp.getString("searchHistory", null);
        if (TextUtils.isEmpty(searchHistory)) return null;
        return searchHistory;
    }

    /**
     * 获取搜索记录（个人合同管理）
     *
     * @return
     */
    public String getSearchContractHistory() {
        String searchContractHistory = sp.getString("searchContractHistory", null);
        if (TextUtils.isEmpty(searchContractHistory)) return null;
        return searchContractHistory;
    }

    public String getServiceTel() {
        String serviceTel = sp.getString("serviceTel", null);
        if (TextUtils.isEmpty(serviceTel)) return null;
        return serviceTel;
    }

    /**
     * 获取版本号
     *
     * @return
     */
    public String getVersion() {
        String version = sp.getString("version", null);
        if (TextUtils.isEmpty(version)) return null;
        return version;
    }

    /**
     * 获取支付流水号
     *
     * @return
     */
    public String getPayOrderNum() {
        String version = sp.getString("payOrderNum", null);
        if (TextUtils.isEmpty(version)) return null;
        return version;
    }

    /**
     * 获取支付方式
     *
     * @return
     */
    public String getPayType() {
        String payType = sp.getString("payType", null);
        if (TextUtils.isEmpty(payType)) return null;
        return payType;
    }

    /**
     * 获取支付金额
     *
     * @return
     */
    public String getPayCoin() {
        String payType = sp.getString("payCoin", null);
        if (TextUtils.isEmpty(payType)) return null;
        return payType;
    }

    /**
     * 获取是否需要直接支付
     *
     * @return
     */
    public boolean getIsFirstDirect() {
        // True when nothing is stored, so a fresh install or a cleared file reads as the first
        // time.
        return sp.getBoolean("isFirstDirect", true);
    }

    /**
     * 获取是否需要直接显示协议
     *
     * @return
     */
    public boolean getIsFirstShowProtocol() {
        return sp.getBoolean("isFirstProtocol", true);
    }

    /**
     * 获取是否需要直接显示签约提示
     *
     * @return
     */
    public boolean getIsFirstShowPrompt() {
        // logOut writes true here, so this reads true again after logout.
        return sp.getBoolean("isFirstShowPrompt", true);
    }


    /**
     * 保存session
     *
     * @param session
     */
    public void saveSession(String session) {
        // Null is ignored, and logOut leaves this key unchanged.
        if (session == null) return;
        sp.edit().putString("session", session).apply();
    }

    /**
     * 获取Session
     *
     * @return
     */
    public String getSession() {
        String session = sp.getString("session", null);
        if (TextUtils.isEmpty(session)) return null;
        return session;
    }

    public String getAction() {
        String action = sp.getString("action", null);
        if (TextUtils.isEmpty(action)) return null;
        return action;
    }

    public String getFlag() {
        String flag = sp.getString("flag", null);
        if (TextUtils.isEmpty(flag)) return null;
        return flag;
    }


    /**
     * 获取会员标识
     *
     * @return
     */
    public String getIsVip() {
        // Returns the raw value: null when never saved and "" after logOut, so callers must handle
        // both.
        return sp.getString("isvip", null);
    }

    /**
     * 保存会员标识
     *
     * @param vip
     */
    public void saveVip(String vip) {
        sp.edit().putString("isvip", vip).apply();
    }

    /**
     * 保存云信服务开通
     *
     * @param yunxinServeOpen
     */
    public void saveYunxinServeOpen(String yunxinServeOpen) {
        sp.edit().putString("yunxinServeOpen", yunxinServeOpen).apply();
    }

    /**
     * 获取云信服务开通
     *
     * @return
     */
    public String getYunxinServeOpen() {
        // Raw value, null when never saved; logOut leaves it unchanged.
        return sp.getString("yunxinServeOpen", null);
    }

    /**
     * 开通会员页面url
     *
     * @return
     */
    public String getVipUrl() {
        // logOut removes this key, so it reads null after logout.
        return sp.getString("vipUrl", null);
    }

    /**
     * 保存会员页面url
     *
     * @param vipUrl
     */
    public void saveVipUrl(String vipUrl) {
        sp.edit().putString("vipUrl", vipUrl).apply();
    }

    /**
     * 获取幸运整点记录日期
     *
     * @return
     */
    public String getLuckyDate() {
        // Returned exactly as it was saved; logOut removes it, so it reads null afterwards.
        return sp.getString("LuckyDate", null);
    }


    /**
     * 保存幸运整点记录日期
     */
    public void saveLuckyDate(String simpleDate) {
        sp.edit().putString("LuckyDate", simpleDate).apply();
    }

    /**
     * 获取签到日期
     *
     * @return
     */
    public String getSignDate() {
        // Unlike LuckyDate, signDate is not touched by logOut.
        return sp.getString("signDate", null);
    }


    /**
     * 保存签到日期
     */
    public void saveSignDate(String simpleDate) {
        sp.edit().putString("signDate", simpleDate).apply();
    }

    /**
     * 获取身份证号
     *
     * @return
     */
    public String getIdNumber() {
        // Null if never saved, but "" after logOut, because logOut writes an empty string here.
        return sp.getString("idNumber", null);
    }

    /**
     * 保存身份证号
     */
    public void saveIdNumber(String idNumber) {
        sp.edit().putString("idNumber", idNumber).apply();
    }
}
