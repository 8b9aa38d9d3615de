/*
 * Places AnalyseUnLockDialog at the bottom centre of the caller's Box; confirm and dismiss each
 * get an action holding both flags and the controller.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.dialog.AnalyseUnLockDialog

// 解读页底部的VIP解锁框：开通去会员页，关闭返回上一页
@Composable
fun VipDialogContent(
    boxScope: BoxScope,
    needVipDialog: MutableState<Boolean>,
    outPage: MutableState<Boolean>,
    controller: NavHostController
) {
    // Modifier.align is only available inside a BoxScope, hence the with.
    with(boxScope) {
        AnalyseUnLockDialog(
            onConfirm = OpenVipDialogAction(needVipDialog, outPage, controller),
            onDismiss = CloseVipDialogAction(needVipDialog, outPage, controller),
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}
