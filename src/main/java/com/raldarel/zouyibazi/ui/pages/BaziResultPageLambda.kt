/*
 * Holds a navigation controller, request parameters, an id and a view model, and its composable
 * invoke renders BaziResultPage with exactly those four values in that order.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.BaziCoreParams
import com.raldarel.zouyibazi.ui.vm.BaziResultPageVM

class BaziResultPageLambda(
    val navController: NavHostController,
    val paramsRequest: BaziCoreParams,
    val id: String,
    val vm: BaziResultPageVM
) {
    @Composable
    operator fun invoke() {
        BaziResultPage(navController, paramsRequest, id, vm)
    }
}
