/*
 * Composable function object that renders SplashPage with a fixed controller and view model.
 * Because the view model is passed explicitly, the hiltViewModel default is not used.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.SplashPageVM

//重新组合本页面
class SplashPageRecomposeAction(private val navController: NavHostController, private val vm: SplashPageVM) : @Composable
    ()->Unit {

    @Composable
    override fun invoke() {
        SplashPage(navController, vm)
    }
}
