package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.VipPageVM

internal class VipPageComposable(
    private val vm: VipPageVM,
    private val modifier: Modifier,
    private val navController: NavHostController,
) : Function2<Composer, Int, Unit> {
    /**
     * The Composer and int arguments are ignored; the captured view-model, modifier and controller
     * go to bottomPayUI unchanged.
     */
    override fun invoke(c: Composer, unused: Int) {
        bottomPayUI(
            vm = vm,
            modifier = modifier,
            navController = navController,
        )
    }
}
