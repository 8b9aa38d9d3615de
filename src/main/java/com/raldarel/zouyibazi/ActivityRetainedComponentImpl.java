/*
 * Activity-retained component created by SingletonComponentImpl, which passes itself in on each
 * build. It owns a memoized provider, so every call to getActivityRetainedLifecycle on one
 * instance returns the same RetainedLifecycleImpl. Its builder produces ViewModelMapComponent
 * instances that share this component and its singleton parent, and the activity passed to that
 * builder plays no part.
 */
package com.raldarel.zouyibazi;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent, ActivityRetainedComponent {
    /**
     * Alias of this, read by the anonymous builder below to pass the outer instance on to
     * ViewModelMapComponent.
     */
    public final ActivityRetainedComponentImpl self = this;

    public final SingletonComponentImpl singleton;

    /**
     * Memoized by DoubleCheck: the first get creates the lifecycle object and every later call
     * returns that same object.
     */
    public final Provider retainedLifecycleProvider;

    public ActivityRetainedComponentImpl(
            SingletonComponentImpl singleton) {
        this.singleton = singleton;

        // A ViewModelBuilderProvider is never a DoubleCheck, so the branch below always wraps it.
        Provider provider = new ViewModelBuilderProvider();
        // Wrap the provider so that it is created only once
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }
        this.retainedLifecycleProvider = provider;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Unchecked cast; it holds because the wrapped provider only yields RetainedLifecycleImpl
        // objects.
        return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build call makes a new ViewModelMapComponent; nothing is cached here.
                return new ViewModelMapComponent(singleton, self);
            }
        };
    }
}
