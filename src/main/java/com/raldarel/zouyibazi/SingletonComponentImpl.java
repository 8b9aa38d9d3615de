/*
 * Application-wide component, created by Hilt_App's ApplicationComponentManager. Its only job is
 * to hand out builders that create ActivityRetainedComponentImpl instances tied back to it.
 */
package com.raldarel.zouyibazi;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

public final class SingletonComponentImpl
        implements
        AppComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Alias of this, so the anonymous builder can pass the outer component along.
     */
    public final SingletonComponentImpl self = this;

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored; the built component does not use it.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Every build makes a new retained component that shares this singleton.
                return new ActivityRetainedComponentImpl(self);
            }
        };
    }
}
