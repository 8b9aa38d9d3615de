package com.raldarel.zouyibazi.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

// 隐私政策弹窗：不同意、同意、打开协议页，只能通过按钮关闭
@Composable
fun MessageTextDialog(onDismiss: () -> Any, onConfirm: () -> Unit, goWebPage: (String) -> Unit) {
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        PrivacyCard(onConfirm, { onDismiss() }, goWebPage)
    }
}
