/*
 * Hosts the app's navigation graph, whose destinations come from MainNavGraphBuilder with the same
 * controller and GlobalVM.
 */
package com.raldarel.zouyibazi.ui.router

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.raldarel.zouyibazi.ui.vm.GlobalVM

// 应用的导航根：从启动页开始
@Composable
fun MainRouter(navController: NavHostController, globalVM: GlobalVM) {
    NavHost(navController, "splash_page", builder = MainNavGraphBuilder(navController, globalVM))
}
