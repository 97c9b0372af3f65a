// Stand-in for Umeng one-key login (com.umeng.umverify), stand-in, not rebuilt: a sign-in service; the auth page's look, accepted and not used, as no auth page is shown.
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

/**
 * Every Builder setter drops its value and create() returns an empty config, whereas the Umeng
 * builder keeps each setting for the auth page it draws.
 */
public class UMAuthUIConfig {

    public static class Builder {
        public Builder setStatusBarColor(int value) { return this; }
        public Builder setNavColor(int value) { return this; }
        public Builder setWebNavTextSizeDp(int value) { return this; }
        public Builder setNavReturnImgHeight(int value) { return this; }
        public Builder setNavReturnImgWidth(int value) { return this; }
        public Builder setNavTextColor(int value) { return this; }
        public Builder setNavTextSizeDp(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setSloganTextColor(int value) { return this; }
        public Builder setSloganTextSizeDp(int value) { return this; }
        public Builder setSloganOffsetY(int value) { return this; }
        public Builder setNumFieldOffsetY(int value) { return this; }
        public Builder setNumberColor(int value) { return this; }
        public Builder setLogBtnTextColor(int value) { return this; }
        public Builder setLogBtnTextSizeDp(int value) { return this; }
        public Builder setSwitchAccTextColor(int value) { return this; }
        public Builder setSwitchAccTextSizeDp(int value) { return this; }
        public Builder setWebNavColor(int value) { return this; }
        public Builder setCheckBoxHeight(int value) { return this; }
        public Builder setCheckBoxWidth(int value) { return this; }
        public Builder setProtocolGravity(int value) { return this; }
        public Builder setPrivacyTextSizeDp(int value) { return this; }
        public Builder setPrivacyAlertAlignment(int value) { return this; }
        public Builder setPrivacyAlertBackgroundColor(int value) { return this; }
        public Builder setPrivacyAlertWidth(int value) { return this; }
        public Builder setPrivacyAlertHeight(int value) { return this; }
        public Builder setPrivacyAlertTitleTextSize(int value) { return this; }
        public Builder setPrivacyAlertTitleColor(int value) { return this; }
        public Builder setPrivacyAlertContentTextSize(int value) { return this; }
        public Builder setPrivacyAlertContentColor(int value) { return this; }
        public Builder setPrivacyAlertContentBaseColor(int value) { return this; }
        public Builder setPrivacyAlertContentHorizontalMargin(int value) { return this; }
        public Builder setPrivacyAlertContentVerticalMargin(int value) { return this; }
        public Builder setPrivacyAlertBtnTextColor(int value) { return this; }
        public Builder setPrivacyAlertBtnWidth(int value) { return this; }
        public Builder setPrivacyAlertBtnHeight(int value) { return this; }
        public Builder setScreenOrientation(int value) { return this; }
        public Builder setLightColor(boolean value) { return this; }
        public Builder setSwitchAccHidden(boolean value) { return this; }
        public Builder setLogBtnToastHidden(boolean value) { return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean value) { return this; }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean value) { return this; }
        public Builder setNavReturnImgDrawable(Drawable value) { return this; }
        public Builder setLogoImgDrawable(Drawable value) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable value) { return this; }
        public Builder setWebNavReturnImgDrawable(Drawable value) { return this; }
        public Builder setUncheckedImgDrawable(Drawable value) { return this; }
        public Builder setCheckedImgDrawable(Drawable value) { return this; }
        public Builder setNavText(String value) { return this; }
        public Builder setSloganText(String value) { return this; }
        public Builder setLogBtnText(String value) { return this; }
        public Builder setSwitchAccText(String value) { return this; }
        public Builder setVendorPrivacyPrefix(String value) { return this; }
        public Builder setVendorPrivacySuffix(String value) { return this; }
        public Builder setPageBackgroundPath(String value) { return this; }
        public Builder setLogBtnBackgroundPath(String value) { return this; }
        public Builder setPrivacyAlertBtnBackgroundImgPath(String value) { return this; }
        public Builder setPrivacyAlertEntryAnimation(String value) { return this; }
        public Builder setPrivacyAlertExitAnimation(String value) { return this; }
        public Builder setAppPrivacyOne(String first, String second) { return this; }
        public Builder setAppPrivacyTwo(String first, String second) { return this; }
        public Builder setAppPrivacyThree(String first, String second) { return this; }
        public Builder setAuthPageActIn(String first, String second) { return this; }
        public Builder setAuthPageActOut(String first, String second) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int protocolColor) { return this; }
        public Builder setPrivacyAlertMaskAlpha(float value) { return this; }
        public Builder setPrivacyAlertCornerRadiusArray(int[] value) { return this; }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig();
        }
    }
}
