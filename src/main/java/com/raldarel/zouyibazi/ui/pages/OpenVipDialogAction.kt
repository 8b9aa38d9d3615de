/*
 * Shows the VIP dialog, clears isDispose and then navigates to vip_page when navController is
 * given. This is the reverse of what CloseVipDialogAction sets.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class OpenVipDialogAction(
    private val vipDialog: MutableState<Boolean>,
    private val isDispose: MutableState<Boolean>,
    private val navController: NavHostController?
) : () -> Unit {
    override fun invoke() {
        vipDialog.value = true

        isDispose.value = false
        navController?.navigate("vip_page")
    }
}
