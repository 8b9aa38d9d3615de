/*
 * Base activity that lazily builds its component manager, runs component setup through a
 * context-available listener registered in its constructor, and supplies a view-model factory
 * backed by ViewModelMapComponent. getComponentManager is the shared route to the component:
 * generatedComponent calls it, and EntryPoints.get reaches the component through
 * generatedComponent. During onCreate it binds the retained SavedStateHandleHolder to the
 * activity's default creation extras, and onDestroy clears that holder.
 */
package com.raldarel.zouyibazi;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Map;
import java.util.Objects;

public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that sees a non-null value also sees the fully built manager.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager is set, and
        // the locked check stops two threads from each creating one.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();

        // Unchecked cast; it holds only while the activity component is a ViewModelMapComponent,
        // which is what ActivityRetainedComponentImpl builds.
        ViewModelMapComponent activityComponent =
                (ViewModelMapComponent) EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class);

        Map<Class<?>, Boolean> viewModelMap = activityComponent.getViewModelKeys();

        ViewModelComponentBuilder viewModelComponentBuilder = activityComponent.getViewModelComponentBuilder();

        // Classes named in viewModelMap are built through the component that the builder creates,
        // and any other class falls back to defaultFactory, which must not be null.
        return new HiltViewModelFactory(
                viewModelMap,
                Objects.requireNonNull(defaultFactory),
                viewModelComponentBuilder);
    }

    /**
     * Stays null when the application is not a GeneratedComponentManager.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public Hilt_MainActivity() {
        super();
        // Registered in the constructor so that the listener is in place before ComponentActivity
        // dispatches its context-available event.
        addOnContextAvailableListener(new ContextInjectListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only runs when the application also implements GeneratedComponentManager. Otherwise
        // savedStateHandleHolder stays null, and onDestroy allows for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) { // no creation extras stored yet
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras()); // use the activity's default creation extras
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
