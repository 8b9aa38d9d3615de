package com.raldarel.zouyibazi;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Objects;

public abstract class Hilt_MainActivity extends ComponentActivity implements z1.b {
    public volatile y1.b componentManagerCache;
    public final Object componentLock = new Object();

    /**
     * Double-checked locking: the volatile field lets readers skip the lock once it is set, and
     * the recheck inside the lock stops a second thread from building another manager.
     */
    public final y1.b getComponentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new y1.b(this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from super must not be null. It is passed to HiltViewModelFactory
        // together with the map of class names.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();

        ViewModelMapComponent viewModelComponent =
                (ViewModelMapComponent) n0.b.j(x1.a_2.class, this);

        a2.b viewModelMap = viewModelComponent.createViewModelMap();

        w.a_2 factoryInputs = new w.a_2(
                2, viewModelComponent.singleton, viewModelComponent.activityRetainedComponent);

        return new HiltViewModelFactory(
                viewModelMap,
                Objects.requireNonNull(defaultFactory),
                factoryInputs);
    }

    public y1.i_2 injectedViewModelFactory;
    public boolean injected = false;

    public Hilt_MainActivity() {
        super();
        // The listener is registered in the constructor so it fires from inside super.onCreate,
        // before the body of onCreate below.
        addOnContextAvailableListener(new ContextInjectListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only runs when the application also implements z1.b. Otherwise
        // injectedViewModelFactory stays null, and onDestroy allows for that.
        if (getApplication() instanceof z1.b) {
            y1.b mgr = getComponentManager();
            y1.g_2 hub = mgr.d;
            ComponentActivity activity = hub.a;
            injectedViewModelFactory = new ViewModelProvider(activity, new y1.c(hub.b)).get(y1.e_2.class).b_3;
            if (injectedViewModelFactory.a == null) { // no creation extras stored yet
                injectedViewModelFactory.a = getDefaultViewModelCreationExtras(); // use the activity's default creation extras
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        y1.i_2 holder = injectedViewModelFactory;
        if (holder != null) {
            // Drops the stored creation extras, so the retained holder no longer refers to this
            // activity's extras after destruction.
            holder.a = null;
        }
    }
}
