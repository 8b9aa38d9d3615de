/*
 * Provider that constructs one of thirteen view-model classes, chosen by an integer fixed at
 * construction. ViewModelFactoryImpl holds one creator for each id from 0 through 12 and registers
 * each under the name of the class it produces. The id order here and the order there must
 * therefore stay aligned.
 */
package com.raldarel.zouyibazi;

import com.raldarel.zouyibazi.ui.vm.AllFilePageVM;
import com.raldarel.zouyibazi.ui.vm.BaziAnalyzePageVM;
import com.raldarel.zouyibazi.ui.vm.BaziCoreResultPageVM;
import com.raldarel.zouyibazi.ui.vm.BaziResultPageVM;
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM;
import com.raldarel.zouyibazi.ui.vm.GlobalVM;
import com.raldarel.zouyibazi.ui.vm.LoginActVM;
import com.raldarel.zouyibazi.ui.vm.MainViewModel;
import com.raldarel.zouyibazi.ui.vm.MyViewModel;
import com.raldarel.zouyibazi.ui.vm.ReportViewModel;
import com.raldarel.zouyibazi.ui.vm.SettingPageVM;
import com.raldarel.zouyibazi.ui.vm.SplashPageVM;
import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM;

import dagger.internal.Provider;

public final class ViewModelCreator implements Provider {
    /**
     * Valid values are 0 to 12; any other value is accepted here and fails only when get is
     * called.
     */
    public final int viewModelId;

    public ViewModelCreator(int viewModelId) {
        this.viewModelId = viewModelId;
    }

    @Override
    public final Object get() {
        // Each call builds a new instance with no caching; for example, a creator made with 7
        // returns a new MainViewModel every time.
        switch (viewModelId) {
            case 0:
                return new AllFilePageVM();

            case 1:
                return new BaziAnalyzePageVM();

            case 2:
                return new BaziCoreResultPageVM();

            case 3:
                return new BaziResultPageVM();

            case 4:
                return new DangAnPageVM();

            case 5:
                return new GlobalVM();

            case 6:
                return new LoginActVM();

            case 7:
                return new MainViewModel();

            case 8:
                return new MyViewModel();

            case 9:
                return new ReportViewModel();

            case 10:
                return new SettingPageVM();

            case 11:
                return new SplashPageVM();

            case 12:
                return new ZiweiResultPageVM();

            default:
                // Reached for any id outside 0 to 12; the error carries the bad id.
                throw new AssertionError(viewModelId);
        }
    }
}
