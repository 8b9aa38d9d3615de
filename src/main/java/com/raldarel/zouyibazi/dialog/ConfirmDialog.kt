/*
 * Material 3 alert dialog with one text body; outside taps, back presses and the cancel button all
 * call onDispose, while confirm calls only confirmClick, so closing after confirm is up to the
 * caller.
 */
package com.raldarel.zouyibazi.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

// 确认弹窗：取消关闭，确认执行 confirmClick
@Composable
fun ConfirmDialog(content: String, onDispose: () -> Unit, confirmClick: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDispose,
        text = { Text(content) },
        confirmButton = { TextButton(onClick = confirmClick, content = DialogButtonLabel.confirmLabel) },
        dismissButton = { TextButton(onClick = onDispose, content = DialogButtonLabel.cancelLabel) }
    )
}
