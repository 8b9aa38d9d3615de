package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.MyViewModel

internal class PageWithVmComposable(
    private val navController: NavHostController,
    private val vm: MyViewModel,
    private val globalVM: GlobalVM,
) : Function2<Composer, Int, Unit> {
    /**
     * The Composer and int arguments are ignored; the captured controller and both view-models are
     * passed to MyPage unchanged.
     */
    override fun invoke(c: Composer, unused: Int) {
        MyPage(
            navController = navController,
            vm = vm,
            globalVM = globalVM,
        )
    }
}
