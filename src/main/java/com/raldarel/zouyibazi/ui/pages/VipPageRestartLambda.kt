package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.VipPageVM

class VipPageRestartLambda(
    private val navController: NavHostController,
    private val vm: VipPageVM,
    private val globalVM: GlobalVM,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, `$changed`: Int) {
        // Restarts VipPage with the captured flags with bit 0 set and the original defaults mask;
        // the incoming $changed is unused.
        VipPage(navController, vm, globalVM, composer, updateChangedFlags(changed or 1), defaults)
    }
}
