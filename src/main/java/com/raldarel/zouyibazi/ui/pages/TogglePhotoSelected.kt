/*
 * Tap handler for a photo slot. It sets slot index to the "default" marker or to an empty string,
 * sorts the list when it has more than one entry, and then sends the resulting list to the view
 * model.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.raldarel.zouyibazi.ui.vm.ReportViewModel

/**
 * 切换照片的选中状态并同步状态
 * 1. 根据列表中是否已有选中标记切换当前项
 * 2. 按需排序（当数量大于1时）
 * 3. 更新ViewModel状态
 */
class TogglePhotoSelected(
    private val photoStateList: SnapshotStateList<String>,
    private val index: Int,
    private val vm: ReportViewModel
) : () -> Unit {
    override fun invoke() {
        // The check covers the whole list and not only slot index. With ["", "default"] and index
        // 0, slot 0 is set to empty.
        if (photoStateList.contains("default")) {
            // 列表中已有选中项，清除当前项
            photoStateList[index] = ""
        } else {
            // 列表中无选中项，选中当前项
            photoStateList[index] = "default"
        }

        // 保持排序逻辑
        if (photoStateList.size > 1) {
            photoStateList.sortWith(SortComparator(1))
        }

        vm.updateState(ReportListStateUpdate(vm, photoStateList))
    }
}
