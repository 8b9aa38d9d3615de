/*
 * Captures the VIP page view model, a modifier and the navigation controller when built, so
 * calling this object inside a composition draws BottomPayUI with them; invoke is composable, so
 * it cannot run elsewhere.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.VipPageVM

internal class BottomPayUIContent(
    private val vm: VipPageVM,
    private val modifier: Modifier,
    private val navController: NavHostController,
) {
    /**
     * The captured view-model, modifier and controller go to BottomPayUI unchanged.
     */
    @Composable
    operator fun invoke() {
        BottomPayUI(
            vm = vm,
            modifier = modifier,
            controller = navController,
        )
    }
}
