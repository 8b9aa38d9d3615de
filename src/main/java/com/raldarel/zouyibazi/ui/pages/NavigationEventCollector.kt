package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.PageStateEvent
import com.raldarel.zouyibazi.ui.vm.ReportDone
import kotlinx.coroutines.flow.FlowCollector

// Collects a page's effects; kind 0 (login page) goes back once a login succeeded (jumpLogin),
// kind 1 (report page) goes back once the report is done.
class NavigationEventCollector(private val navController: NavHostController, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0 && value is PageStateEvent && value.jumpLogin == 1) navController.popBackStack()
        if (kind == 1 && value == ReportDone) navController.popBackStack()
    }
}
