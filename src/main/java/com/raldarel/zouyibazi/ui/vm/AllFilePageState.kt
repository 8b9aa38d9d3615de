/*
 * Immutable state for the all-files page, holding only the current media file list.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.MediaFile

data class AllFilePageState(
    val currentFileList: List<MediaFile>
)
