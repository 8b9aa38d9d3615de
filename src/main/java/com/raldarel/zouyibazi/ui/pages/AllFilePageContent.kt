/*
 * Wraps AllFilePage as a composable function object that keeps the navigation controller, global
 * view model and page view model, and passes them on every time it is invoked.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.AllFilePageVM
import com.raldarel.zouyibazi.ui.vm.GlobalVM

//重新组合全部文件页面
class AllFilePageContent(private val navController: NavHostController, private val globalVM: GlobalVM, private val vm: AllFilePageVM) : @Composable
    ()->Unit {
    @Composable
    override fun invoke() {
        AllFilePage(navController, globalVM, vm)
    }
}
