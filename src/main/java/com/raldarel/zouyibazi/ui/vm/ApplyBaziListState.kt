/*
 * Builds a reducer that puts a loaded Bazi result into the page: it copies the view model's
 * current state with new lists and result bean, and clears loading.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.Bazi2ListItem
import com.raldarel.zouyibazi.entries.BaziResultBean
import com.raldarel.zouyibazi.entries.FortuneItem

class ApplyBaziListState(
    private val vm: BaziResultPageVM,
    private val list: List<Bazi2ListItem>,
    private val listBase: List<FortuneItem<out Any?>>,
    private val bean: BaziResultBean?
) : (BaziState) -> (BaziState) {

    override fun invoke(p1: BaziState): BaziState {
        // The p1 argument is not used; the copy starts from vm.state.value at the moment of
        // invocation.
        return vm.state.value.copy(
            listYMDH = list,
            listBaseInfo = listBase,
            backDataBazi = bean,
            showLoading = false
        )
    }
}
