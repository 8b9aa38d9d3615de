/*
 * Shows the VIP page on its own across the full screen, with a back button laid over its top-left
 * corner that pops the navigation stack.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM

@Composable
fun VipPageSingle(controller: NavHostController?, globalVM: GlobalVM) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(bottom = 15.dp)) {
            // The controller must be non-null here; a null one throws a NullPointerException when
            // this composes.
            VipPage(controller!!, globalVM = globalVM)
        }
        // Declared after the Column, so the Box draws the button above the page content, 25 dp
        // down from the top.
        IconButton(
            onClick = PopBackStackAction(controller),
            modifier = Modifier.padding(top = 25.dp).size(39.dp, 50.dp),
            content = { WhiteBackIcon.INSTANCE() },
        )
    }
}
