/*
 * Text-change handler that writes each new value to the field's MutableState and to content on the
 * view model's current state.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.ReportViewModel

class ReportContentChangeAction(
    private val reportContent: MutableState<String>,
    private val vm: ReportViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        reportContent.value = it
        vm.state.value.content = it
    }
}
