package com.raldarel.zouyibazi;

import java.util.Collections;
import java.util.Map;

public final class ViewModelMapComponent implements ActivityInjector, x1.a_2, dagger.hilt.android.internal.lifecycle.b, z1.a_2 {
    public final SingletonComponentImpl singleton;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelMapComponent(
            SingletonComponentImpl singleton,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singleton = singleton;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @SuppressWarnings("all")
    public final a2.b createViewModelMap() {
        a2.c builder = new a2.c(0);
        Boolean trueValue = true;
        Map internalMap = builder.a_6;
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
        // The result is read-only either way. The empty branch is never taken, because thirteen
        // fixed entries are always added.
        Map map = internalMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(internalMap);
        return new a2.b(map);
    }
}
