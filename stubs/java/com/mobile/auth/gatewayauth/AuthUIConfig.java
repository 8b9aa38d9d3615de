// Stand-in for the one-click login SDK (sign-in service, not served): the auth page's look. The stand-in's plain page
// doesn't take it, so the builder only lets the app's configuration code run.
package com.mobile.auth.gatewayauth;

/**
 * Every setter ignores its arguments and returns the builder, and create gives an empty config,
 * unlike the SDK's builder, which keeps each setting for drawing the auth page.
 */
public class AuthUIConfig {
    public static class Builder {
        public Builder setAppPrivacyOne(String a, String b) { return this; }
        public Builder setAppPrivacyTwo(String a, String b) { return this; }
        public Builder setAppPrivacyColor(int a, int b) { return this; }
        public Builder setPrivacyConectTexts(String[] a) { return this; }
        public Builder setPrivacyOperatorIndex(int a) { return this; }
        public Builder setPrivacyState(boolean a) { return this; }
        public Builder setCheckboxHidden(boolean a) { return this; }
        public Builder setUncheckedImgPath(String a) { return this; }
        public Builder setCheckedImgPath(String a) { return this; }
        public Builder setNavHidden(boolean a) { return this; }
        public Builder setBottomNavColor(int a) { return this; }
        public Builder setSwitchAccHidden(boolean a) { return this; }
        public Builder setNavReturnHidden(boolean a) { return this; }
        public Builder setDialogBottom(boolean a) { return this; }
        public Builder setLogoHidden(boolean a) { return this; }
        public Builder setPackageName(String a) { return this; }
        public Builder setNavColor(int a) { return this; }
        public Builder setWebNavColor(int a) { return this; }
        public Builder setWebNavTextColor(int a) { return this; }
        public Builder setStatusBarColor(int a) { return this; }
        public Builder setLogoOffsetY(int a) { return this; }
        public Builder setLogoWidth(int a) { return this; }
        public Builder setLightColor(boolean a) { return this; }
        public Builder setLogoHeight(int a) { return this; }
        public Builder setLogoImgPath(String a) { return this; }
        public Builder setNumFieldOffsetY(int a) { return this; }
        public Builder setNumberSizeDp(int a) { return this; }
        public Builder setNumberColor(int a) { return this; }
        public Builder setLogBtnMarginLeftAndRight(int a) { return this; }
        public Builder setLogBtnHeight(int a) { return this; }
        public Builder setLogBtnTextSizeDp(int a) { return this; }
        public Builder setLogBtnBackgroundPath(String a) { return this; }
        public Builder setLogBtnOffsetY(int a) { return this; }
        public Builder setSloganText(String a) { return this; }
        public Builder setSloganOffsetY(int a) { return this; }
        public Builder setSloganTextSizeDp(int a) { return this; }
        public Builder setPrivacyOffsetY(int a) { return this; }
        public Builder setAuthPageActIn(String a, String b) { return this; }
        public Builder setAuthPageActOut(String a, String b) { return this; }
        public Builder setVendorPrivacyPrefix(String a) { return this; }
        public Builder setVendorPrivacySuffix(String a) { return this; }
        public Builder setScreenOrientation(int a) { return this; }
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
