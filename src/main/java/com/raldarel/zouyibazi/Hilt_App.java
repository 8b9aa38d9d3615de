package com.raldarel.zouyibazi;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * generatedComponent() returns this manager's result, and onCreate casts that same object to
     * AppComponent.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(SingletonComponentImpl::new);

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps the component lookup to one run even if onCreate is called again. The
        // casts throw if this object is not an App.
        if (!injected) {
            injected = true;
            AppComponent appComponent =
                    (AppComponent) componentManager.generatedComponent();
            App app = (App) this;
            // The application has no members to inject; only the component is checked.
            appComponent.getClass();
        }
        super.onCreate();
    }
}
