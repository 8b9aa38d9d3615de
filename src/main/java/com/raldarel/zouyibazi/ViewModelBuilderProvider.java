/*
 * Provider that makes a fresh RetainedLifecycleImpl on each get; ActivityRetainedComponentImpl
 * wraps it so that only one is kept.
 */
package com.raldarel.zouyibazi;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ViewModelBuilderProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
