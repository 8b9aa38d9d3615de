/*
 * Activity component that tells Hilt which view-model classes it builds and how to get their
 * component. getViewModelKeys lists the same 13 class names that ViewModelFactoryImpl maps to
 * creators, and getViewModelComponentBuilder yields builders that create a ViewModelFactoryImpl.
 * Hilt_MainActivity feeds both into HiltViewModelFactory, and getHiltInternalFactoryFactory
 * packages them the same way.
 */
package com.raldarel.zouyibazi;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelMapComponent implements ActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, ActivityComponent {
    public final SingletonComponentImpl singleton;

    /**
     * Kept only to pass on to each ViewModelFactoryImpl, together with singleton.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelMapComponent(
            SingletonComponentImpl singleton,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singleton = singleton;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @SuppressWarnings("all")
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // One boxed true shared by every entry; the map serves as a set of class names.
        Boolean trueValue = true;
        // Insertion-ordered and sized for the 13 names. This list must match
        // ViewModelFactoryImpl.getHiltViewModelMap, or the two maps will disagree about which
        // classes Hilt builds.
        Map internalMap = new LinkedHashMap(13);
        internalMap.put("com.raldarel.zouyibazi.ui.vm.AllFilePageVM", trueValue);
        internalMap.put("com.raldarel.zouyibazi.ui.vm.BaziAnalyzePageVM", trueValue);
        internalMap.put("com.raldarel.zouyibazi.ui.vm.BaziCoreResultPageVM", trueValue);
        internalMap.put("com.raldarel.zouyibazi.ui.vm.BaziResultPageVM", trueValue);
        internalMap.put("com.raldarel.zouyibazi.ui.vm.DangAnPageVM", trueValue);
        internalMap.put("com.raldarel.zouyibazi.ui.vm.GlobalVM", trueValue);
        internalMap.put("com.raldarel.zouyibazi.ui.vm.LoginActVM", trueValue);
        internalMap.put("com.raldarel.zouyibazi.ui.vm.MainViewModel", trueValue);
        internalMap.put("com.raldarel.zouyibazi.ui.vm.MyViewModel", trueValue);
        internalMap.put("com.raldarel.zouyibazi.ui.vm.ReportViewModel", trueValue);
        internalMap.put("com.raldarel.zouyibazi.ui.vm.SettingPageVM", trueValue);
        internalMap.put("com.raldarel.zouyibazi.ui.vm.SplashPageVM", trueValue);
        internalMap.put("com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM", trueValue);
        // Since 13 entries are always added, the unmodifiable branch is the one taken.
        Map map = internalMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(internalMap);
        // Class lookups are matched by class name, so an entry counts only if its string equals
        // the class's full name.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build yields a new ViewModelFactoryImpl with its own set of creators.
                return new ViewModelFactoryImpl(singleton, activityRetainedComponent);
            }
        };
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a fresh key map and a fresh builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), getViewModelComponentBuilder());
    }
}
