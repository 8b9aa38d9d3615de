/*
 * Invoked by the Compose runtime with a composer; it passes on the stored navController,
 * paramsRequest, id and vm, and builds its flags from the stored changed value.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.BaziCoreParams
import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM

// Restarts ZiweiResultPage with the arguments and flags of its last composition.
class ZiweiResultPageRestartLambda(
    private val navController: NavHostController,
    private val paramsRequest: BaziCoreParams,
    private val id: String,
    private val vm: ZiweiResultPageVM,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is set first, so changed 4 becomes 5, before updateChangedFlags adjusts the value;
        // default goes through unchanged, and the incoming flags are not read.
        ZiweiResultPage(navController, paramsRequest, id, vm, composer, updateChangedFlags(changed or 1), default)
    }
}
