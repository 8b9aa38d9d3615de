package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.ReportState
import com.raldarel.zouyibazi.ui.vm.ReportViewModel

//联系方式输入变化
class ReportContactUpdater(private val reportContact: MutableState<String>, private val vm: ReportViewModel) : (String)->Unit {
    override fun invoke(it: String) {
        // Updates the input's own state and the report contact together.
        reportContact.value = it
        vm.state.value.contact = it
    }
}
