/*
 * View-model component that gives Hilt's factory the map from view-model class to creator. It
 * keeps one ViewModelCreator per class as a field, numbered 0 to 12, and getHiltViewModelMap keys
 * each creator by fully qualified class name. ViewModelMapComponent's builder makes a new instance
 * on every build.
 */
package com.raldarel.zouyibazi;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryImpl extends ViewModelFactoryBase implements ViewModelComponent {

    /**
     * Creator ids must match ViewModelCreator's switch: id 0 builds AllFilePageVM, and so on up to
     * id 12 for ZiweiResultPageVM.
     */
    public final ViewModelCreator allFilePageVM = new ViewModelCreator(0);

    public final ViewModelCreator baziAnalyzePageVM = new ViewModelCreator(1);

    public final ViewModelCreator baziCoreResultPageVM = new ViewModelCreator(2);

    public final ViewModelCreator baziResultPageVM = new ViewModelCreator(3);

    public final ViewModelCreator dangAnPageVM = new ViewModelCreator(4);

    public final ViewModelCreator globalVM = new ViewModelCreator(5);

    public final ViewModelCreator loginActVM = new ViewModelCreator(6);

    public final ViewModelCreator mainViewModel = new ViewModelCreator(7);

    public final ViewModelCreator myViewModel = new ViewModelCreator(8);

    public final ViewModelCreator reportViewModel = new ViewModelCreator(9);

    public final ViewModelCreator settingPageVM = new ViewModelCreator(10);

    public final ViewModelCreator splashPageVM = new ViewModelCreator(11);

    public final ViewModelCreator ziweiResultPageVM = new ViewModelCreator(12);

    /**
     * Both parent components are accepted but not stored; no creator needs them.
     */
    public ViewModelFactoryImpl(
            SingletonComponentImpl singleton, ActivityRetainedComponentImpl activityRetainedComponent) {
    }

    @Override
    @SuppressWarnings("all")
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Builds a new map on every call, sized for 13 entries, holding the same creator objects
        // each time. LazyClassKeyMap turns a Class lookup into a lookup by that class's name, so
        // each string must spell the full class name exactly or that view model will not be found.
        return LazyClassKeyMap.of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(13)
                .put("com.raldarel.zouyibazi.ui.vm.AllFilePageVM", allFilePageVM)
                .put("com.raldarel.zouyibazi.ui.vm.BaziAnalyzePageVM", baziAnalyzePageVM)
                .put("com.raldarel.zouyibazi.ui.vm.BaziCoreResultPageVM", baziCoreResultPageVM)
                .put("com.raldarel.zouyibazi.ui.vm.BaziResultPageVM", baziResultPageVM)
                .put("com.raldarel.zouyibazi.ui.vm.DangAnPageVM", dangAnPageVM)
                .put("com.raldarel.zouyibazi.ui.vm.GlobalVM", globalVM)
                .put("com.raldarel.zouyibazi.ui.vm.LoginActVM", loginActVM)
                .put("com.raldarel.zouyibazi.ui.vm.MainViewModel", mainViewModel)
                .put("com.raldarel.zouyibazi.ui.vm.MyViewModel", myViewModel)
                .put("com.raldarel.zouyibazi.ui.vm.ReportViewModel", reportViewModel)
                .put("com.raldarel.zouyibazi.ui.vm.SettingPageVM", settingPageVM)
                .put("com.raldarel.zouyibazi.ui.vm.SplashPageVM", splashPageVM)
                .put("com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM", ziweiResultPageVM)
                .build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty, because no view model here is created through an assisted factory.
        return Collections.emptyMap();
    }
}
