/*
 * Holds the nav controller, an Int type and both view models, so that invoking the object inside
 * composition renders LoginPage with exactly those arguments.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.LoginActVM

/**
 * 包装 LoginPage：在Composable上下文中调用 LoginPage
 */
class LoginNavWrapper(
    private val navController: NavHostController,
    private val type: Int,
    private val globalVM: GlobalVM,
    private val vm: LoginActVM
) {
    /**
     * Callable only from composition, because it calls a composable.
     */
    @Composable
    operator fun invoke() {
        LoginPage(navController, type, globalVM, vm)
    }
}
