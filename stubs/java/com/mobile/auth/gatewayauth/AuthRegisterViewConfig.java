// Stand-in for the one-click login SDK (sign-in service, not served): a custom view on the auth page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class AuthRegisterViewConfig {
    public interface CustomInterface {
        void onClick(Context context);
    }

    public static class Builder {
        public Builder setRootViewId(int rootViewId) { return this; }
        public Builder setCustomInterface(CustomInterface customInterface) { return this; }
        public AuthRegisterViewConfig build() { return new AuthRegisterViewConfig(); }
    }
}
