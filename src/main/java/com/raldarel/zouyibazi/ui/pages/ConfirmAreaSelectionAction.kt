/*
 * Copies the province, city and county names chosen by three index states from a nested area list
 * into one of the home state's calendar selections. It then sends a state update through the view
 * model and runs the confirm callback.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.entries.AllPCVBeanItem
import com.raldarel.zouyibazi.ui.vm.HomePageVM

class ConfirmAreaSelectionAction (
    val vm: HomePageVM,
    val listPcv: List<AllPCVBeanItem>,
    val pcode: MutableIntState,
    val ccode: MutableIntState,
    val vcode: MutableIntState,
    val onConfirm: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        with(vm.state.value) {
            // Mode 1 writes the 1920New selection and updates through HomeRegionStateUpdater; any
            // other value writes the 1920Old selection and uses SetCalendarAddressState.
            if (useNongGongli == 1) {
                val j = selectCalendar1920New
                // Indices apply level by level: pcode into listPcv, ccode into its children, vcode
                // into theirs. An index out of range throws before the state update, but fields
                // already set stay changed.
                j.province = listPcv[pcode.intValue].name
                j.city = listPcv[pcode.intValue].children[ccode.intValue].name
                j.county =
                    listPcv[pcode.intValue].children[ccode.intValue].children[vcode.intValue].name
                vm.updateState(HomeRegionStateUpdater(vm, j))
            } else {
                val i = selectCalendar1920Old
                i.province = listPcv[pcode.intValue].name
                i.city = listPcv[pcode.intValue].children[ccode.intValue].name
                i.county =
                    listPcv[pcode.intValue].children[ccode.intValue].children[vcode.intValue].name
                vm.updateState(SetCalendarAddressState(vm, i))
            }

            // Runs only after the branch's updateState call returns.
            onConfirm.invoke()
        }
    }
}
