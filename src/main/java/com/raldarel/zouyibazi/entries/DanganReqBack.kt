package com.raldarel.zouyibazi.entries

/**
 * One page of the archive list (api/history, api/del/history).
 */
data class DanganReqBack(
    val from: Int,
    val last_page: Int,
    val data: MutableList<DanganListBackItem>?
)
