/*
 * Binds a nav controller, a MyViewModel and the global view model once, so MyPage can later be
 * shown through a plain no-argument invoke with all three already in place.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.MyViewModel

internal class MyPageNavWrapper(
    private val navController: NavHostController,
    private val vm: MyViewModel,
    private val globalVM: GlobalVM,
) {
    /**
     * The captured controller and both view-models are passed to MyPage unchanged.
     */
    @Composable
    operator fun invoke() {
        MyPage(
            navController = navController,
            model = vm,
            globalVM = globalVM,
        )
    }
}
