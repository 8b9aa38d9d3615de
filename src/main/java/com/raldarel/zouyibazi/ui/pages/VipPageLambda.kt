package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raldarel.zouyibazi.ui.vm.VipPageVM

class VipPageLambda(
    private val vm: VipPageVM,
    val changed:Int
):Function2<Composer,Int,Unit>
{
    /**
     * The incoming changedFlags is ignored. midUI gets the stored changed value with its lowest
     * bit set.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {

        midUI(vm = vm, composer, updateChangedFlags(changed or 1))
    }
}
