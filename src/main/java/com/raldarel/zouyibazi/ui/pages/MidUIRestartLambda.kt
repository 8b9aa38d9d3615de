package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raldarel.zouyibazi.ui.vm.VipPageVM

class MidUIRestartLambda(
    private val vm: VipPageVM,
    val changed:Int
):Function2<Composer,Int,Unit>
{
    /**
     * The incoming changedFlags is ignored. MidUI gets the stored changed value with its lowest
     * bit set.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {

        MidUI(vm = vm, composer, updateChangedFlags(changed or 1))
    }
}
