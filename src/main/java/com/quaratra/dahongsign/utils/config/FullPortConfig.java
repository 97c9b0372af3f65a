/*
 * Styles and wires the one-tap login authorization page of the UMVerify SDK in full-screen
 * portrait form. configAuthPage first registers a click listener, then clears earlier custom XML
 * and view registrations, picks a screen orientation from the API level, builds one UMAuthUIConfig
 * and hands it to the helper as its last step. The inherited mAuthHelper is used throughout, and
 * mActivity is finished when the user backs out of the page.
 */
package com.quaratra.dahongsign.utils.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.net.URLBuilder;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class FullPortConfig extends BaseUIConfig {
    /**
     * Log tag shared by every click-event message the listener writes.
     */
    private final String TAG = "全屏竖屏样式";

    /**
     * Passes both objects to the base class; configAuthPage relies on the inherited mAuthHelper
     * and mActivity fields.
     */
    public FullPortConfig(Activity activity, UMVerifyHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage() {
        // The SDK reports each click as a code plus a JSON payload; codes not matched by the
        // switch do nothing.
        mAuthHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // The payload is parsed before the switch, so a malformed payload skips every case
                // silently through the empty catch below.
                try {
                    JSONObject jsonObj = new JSONObject(jsonString);
                    switch (code) {
                        case "700004":

                            // getString throws JSONException when "name" or "url" is absent, which
                            // is caught, so nothing is logged for that click.
                            Log.e(TAG, "点击协议，name: " + jsonObj.getString("name") + ", url: " + jsonObj.getString("url"));
                            break;
                        case "700003":
                            // Only logs the new checkbox state; the checkbox itself is drawn and
                            // toggled by the SDK.
                            Log.e(TAG, "checkbox状态变为" + jsonObj.getBoolean("isChecked"));
                            //checkbox状态回调
                            break;
                        case "700001":
                            // Only logs here; no other login screen is opened from this listener.
                            Log.e(TAG, "点击了授权页默认切换其他登录方式");
                            //点击切换其他登录方式回调
                            break;
                        case "700000":
                            Log.e(TAG, "点击了授权页默认返回按钮");
                            // Closes the SDK's authorization page before finishing the host
                            // activity, so the back button closes both screens.
                            mAuthHelper.quitLoginPage();
                            mActivity.finish();
                            //点击授权页默认的返回按钮回调
                            break;
                    }

                } catch (JSONException e) {
                }
            }
        });

        // Drops custom XML and view registrations made earlier on the shared helper, so they do
        // not appear on this page style.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        int mScreenOrientation;
        // API level 26 alone gets SCREEN_ORIENTATION_BEHIND, so the page follows the orientation
        // of the activity beneath it; every other level locks to portrait and may flip by sensor.
        if (Build.VERSION.SDK_INT == 26) {
            mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            mScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // Only the return icon size goes through SizeUtils.dp2px: on a density of 3, 15 dp becomes
        // 45 px. Other sizes, such as the 177 by 62 logo and the 345 by 200 privacy dialog, are
        // passed as plain integers. The three app agreements take full URLs built by URLBuilder
        // from relative paths. The privacy dialog is enabled with auto-login, so agreeing in it
        // goes straight on to the login. Drawables and colours are resolved through ColorUtils and
        // ResourceUtils. Animations, backgrounds and the dialog button image are given by resource
        // name strings.
        UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder()
                //背景颜色
                .setStatusBarColor(ColorUtils.getColor(R.color.white))
                .setNavColor(ColorUtils.getColor(R.color.white))
                //状态栏浅色模式
                .setLightColor(true)
                //设置webview字体大小
                .setWebNavTextSizeDp(20)
                .setNavReturnImgDrawable(ResourceUtils.getDrawable(R.mipmap.close))
                .setNavReturnImgHeight(SizeUtils.dp2px(15))
                .setNavReturnImgWidth(SizeUtils.dp2px(15))
                .setNavText("一键登录")
                .setNavTextColor(ColorUtils.getColor(R.color.color_333333))
                .setNavTextSizeDp(17)
                //授权页logo
                .setLogoImgDrawable(ResourceUtils.getDrawable(R.mipmap.login_top_logo))
                .setLogoImgDrawable(ResourceUtils.getDrawable(R.mipmap.login_top_logo))
                .setLogoHeight(62)
                .setLogoWidth(177)
                //标语与手机号码
                .setSloganText("未注册的手机号验证后将自动注册")
                .setSloganTextColor(ColorUtils.getColor(R.color.color_999999))
                .setSloganTextSizeDp(13)
                .setSloganOffsetY(200)
                .setNumFieldOffsetY(160)
                .setNumberColor(ColorUtils.getColor(R.color.color_333333))
                //登录按钮
                .setLogBtnBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_ea0014_90))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(ColorUtils.getColor(R.color.white))
                .setLogBtnTextSizeDp(14)
                .setSwitchAccText("通过其他登录方式")
                .setSwitchAccTextColor(ColorUtils.getColor(R.color.color_999999))
                .setSwitchAccTextSizeDp(14)
                //设置协议相关
                .setAppPrivacyColor(ColorUtils.getColor(R.color.color_999999), ColorUtils.getColor(R.color.color_ea0014))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                //WebView样式
                .setWebNavColor(ColorUtils.getColor(R.color.color_ea0014))
                .setWebNavReturnImgDrawable(ResourceUtils.getDrawable(R.mipmap.back_white))
                .setUncheckedImgDrawable(ResourceUtils.getDrawable(R.drawable.icon_unchecked))
                .setCheckedImgDrawable(ResourceUtils.getDrawable(R.drawable.icon_checked))
                .setCheckBoxHeight(15)
                .setCheckBoxWidth(15)
                .setProtocolGravity(Gravity.START)
                .setAppPrivacyOne("《用户协议》", URLBuilder.getUrl("/useragreement.html"))
                .setAppPrivacyTwo("《隐私政策》", URLBuilder.getUrl("/yszc.html"))
                .setAppPrivacyThree("《CA数字证书服务协议》", URLBuilder.getUrl("/copilot/index.html#/renderer-agreement?type=userCertificate"))
                .setAppPrivacyColor(ColorUtils.getColor(R.color.color_999999), ColorUtils.getColor(R.color.color_ea0014))          //协议字体大小
                .setPrivacyTextSizeDp(13)

                .setSwitchAccHidden(false)
                .setLogBtnToastHidden(true)
                //设置页面进出动画
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogBtnBackgroundPath("login_btn_bg")
                //默认为协议弹框显示
                .setPrivacyAlertIsNeedShow(true)
                //协议弹框同意后自动登录
                .setPrivacyAlertIsNeedAutoLogin(true)
                //设置协议弹框默认显示
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                //协议弹框居中显示
                .setPrivacyAlertAlignment(Gravity.CENTER)
                //协议弹框颜色
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                //背景透明度
                .setPrivacyAlertMaskAlpha(0.1f)
                //关于协议弹框长宽
                .setPrivacyAlertWidth(345)
                .setPrivacyAlertHeight(200)
                //四个角上的半径，顺时针添加
                .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})
                .setPrivacyAlertTitleTextSize(17)
                .setPrivacyAlertTitleColor(Color.BLACK)
                .setPrivacyAlertContentTextSize(14)
                .setPrivacyAlertContentColor(Color.RED)
                .setPrivacyAlertContentBaseColor(Color.BLACK)
                .setPrivacyAlertContentHorizontalMargin(20)
                .setPrivacyAlertContentVerticalMargin(20)
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBtnBackgroundImgPath("shape_ea0014_5")
                .setPrivacyAlertBtnWidth(150)
                .setPrivacyAlertBtnHeight(40)
                .setPrivacyAlertEntryAnimation("in_activity")
                .setPrivacyAlertExitAnimation("out_activity")
                .setScreenOrientation(mScreenOrientation);
        // Runs last, so the SDK receives the complete style only after the listener is in place
        // and the old registrations are gone.
        mAuthHelper.setAuthUIConfig(builder.create());
    }
}
