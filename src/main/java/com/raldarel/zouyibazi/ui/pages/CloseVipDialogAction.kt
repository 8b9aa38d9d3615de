/*
 * Hides the VIP dialog, sets isDispose to true and pops the back stack; if navController is null,
 * only the two flags change.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class CloseVipDialogAction(
    private val vipDialog: MutableState<Boolean>,
    private val isDispose: MutableState<Boolean>,
    private val navController: NavHostController?
) : () -> Unit {
    override fun invoke() {
        vipDialog.value = false
        isDispose.value = true
        navController?.popBackStack()
    }
}
