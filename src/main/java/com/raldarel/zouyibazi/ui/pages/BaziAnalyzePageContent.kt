/*
 * Binds navController, baseusInfo and vm to BaziAnalyzePage, so the page can be held as a value
 * and rendered later by invoking it inside composition.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.BaziweiAnalyseParams
import com.raldarel.zouyibazi.ui.vm.BaziAnalyzePageVM

class BaziAnalyzePageContent constructor(
    val navController: NavHostController, val baseusInfo: BaziweiAnalyseParams, val vm: BaziAnalyzePageVM
) {

    @Composable
    operator fun invoke() {
        BaziAnalyzePage(navController, baseusInfo, vm)
    }
}
