// Stand-in for the one-click login SDK (sign-in service, not served): base of the delegate that wires the auth
// page's custom layout once it is inflated.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public void setRootView(View rootView) {
        this.rootView = rootView;
        onViewCreated(rootView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) rootView.findViewById(id);
    }

    public abstract void onViewCreated(View view);
}
