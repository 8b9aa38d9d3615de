/*
 * Holds the dangan list with its paging position and a deleteId.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.DanganListBackItem

data class DangAnPageState(
    val danganList: MutableList<DanganListBackItem>,
    var page: Int,
    val from: Int,
    val lastPage: Int,
    var deleteId: String,
)
