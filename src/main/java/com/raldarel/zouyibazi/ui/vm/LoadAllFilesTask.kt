/*
 * Loads the file list from GeneralUtil.getAllVIFiles using the top activity, logs its size and
 * pushes it into AllFilePageVM through AllFileListUpdater.
 */
package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.ActivityUtils
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.LogU

class LoadAllFilesTask(private val vm: AllFilePageVM) {
    suspend operator fun invoke() {
        val list = GeneralUtil.getAllVIFiles(ActivityUtils.getTopActivity(), 0)
        LogU.d("获取到的list=${list.size}")
        vm.updateState(AllFileListUpdater(vm, list))
    }
}
