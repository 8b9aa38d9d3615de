package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM

internal class PageNavComposable(
    private val navController: NavHostController,
    private val globalVM: GlobalVM,
) : Function2<Composer, Int, Unit> {
    /**
     * The Composer and int arguments are ignored; only the captured controller and view-model
     * reach MainPageContent.
     */
    override fun invoke(c: Composer, unused: Int) {
        MainPageContent(
            navController = navController,
            globalVM = globalVM,
        )
    }
}
