// Stand-in for the one-click login SDK (sign-in service, not served): no carrier gateway exists in this host, so
// getLoginToken shows a plain page over the current activity holding the layout the app registered through
// AuthRegisterXmlConfig (handed to its delegate) and one 本机号码一键登录 button, which hands the listener a fresh
// one-time token that the app sends to its server as mb_token; quitLoginPage closes the page.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import com.blankj.utilcode.util.ActivityUtils;
import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private final Reporter reporter = new Reporter();
    private AuthRegisterXmlConfig xmlConfig;
    private Dialog page;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
    }

    public void getLoginToken(Context context, int timeout) {
        quitLoginPage();
        Activity activity = ActivityUtils.getTopActivity();
        FrameLayout root = new FrameLayout(activity);
        if (xmlConfig != null) {
            View layout = LayoutInflater.from(activity).inflate(xmlConfig.layoutId, root, false);
            root.addView(layout);
            xmlConfig.delegate.setRootView(layout);
        }
        Button oneClick = new Button(activity);
        oneClick.setText("本机号码一键登录");
        oneClick.setOnClickListener(v -> {
            if (listener != null) listener.onTokenSuccess(UUID.randomUUID().toString());
        });
        root.addView(oneClick, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        page = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        page.setContentView(root);
        page.show();
    }

    public void quitLoginPage() {
        if (page != null) page.dismiss();
        page = null;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    // no carrier gateway in this host
    public String getCurrentCarrierName() {
        return "";
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setAuthPageUseDayLight(boolean dayLight) {
    }

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
