/*
 * Replaces the file list in the view model's current state, copying vm.state.value rather than the
 * state passed to invoke.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.MediaFile

class AllFileListUpdater(
    private val vm: AllFilePageVM,
    private val list: List<MediaFile>
) : (AllFilePageState) -> AllFilePageState {

    override operator fun invoke(it: AllFilePageState): AllFilePageState {
        return vm.state.value.copy(currentFileList = list)
    }
}
