/*
 * Lays out a full-screen Box whose content alignment is centre, so any child placed in its
 * currently empty content lambda would be centred on both axes.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM

@Composable
fun TestPage(navController: NavHostController, globalVM: GlobalVM) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

    }
}
