package com.raldarel.zouyibazi;

import android.app.Application;

public abstract class Hilt_App extends Application implements z1.b {
    public boolean injected = false;
    /**
     * Hilt_App.a() returns this manager's result, and onCreate casts that same object to
     * AppComponent.
     */
    public final y1.h_2 componentManager = new y1.h_2(new q0.b(this));

    @Override
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        // The flag keeps the component lookup to one run even if onCreate is called again. The
        // casts throw if this object is not an App.
        if (!injected) {
            injected = true;
            AppComponent appComponent =
                    (AppComponent) componentManager.a();
            App app = (App) this;
            // The application has no members to inject; only the component is checked.
            appComponent.getClass();
        }
        super.onCreate();
    }
}
