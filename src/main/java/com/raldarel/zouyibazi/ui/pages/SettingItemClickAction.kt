/*
 * Handles a tap on one settings row by matching its leftTx text: it clears the disk cache, shows a
 * toast, raises the 注销 dialog through zhuxiaoDialog or navigates to about_page, and any other text
 * does nothing.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.raldarel.zouyibazi.entries.SettingItem
import com.raldarel.zouyibazi.util.ToastUtils

internal class SettingItemClickAction(
    private val item: SettingItem,
    private val setList: SnapshotStateList<SettingItem>,
    private val navController: NavHostController?,
    private val zhuxiaoDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        when (item.leftTx) {
            "清理缓存" -> {
                CacheDiskStaticUtils.clear()
                // The cache branch writes index 0, so the cache row must come first; an empty list
                // throws IndexOutOfBoundsException.
                setList[0] = setList[0].copy(rightTx = "0K")
            }
            "检查更新" -> ToastUtils.show("已经是最新版本")
            "注销" -> zhuxiaoDialog.value = true
            "关于我们" -> navController?.navigate("about_page")
        }
    }
}
