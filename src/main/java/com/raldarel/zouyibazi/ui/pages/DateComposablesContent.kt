/*
 * Holds the view model and renders DateComposables(vm) from a composable invoke, so it can be
 * passed wherever content is expected.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import com.raldarel.zouyibazi.ui.vm.HomePageVM

class DateComposablesContent(
    private val vm: HomePageVM
) {
    @Composable
    operator fun invoke() {
        DateComposables(vm)
    }
}
