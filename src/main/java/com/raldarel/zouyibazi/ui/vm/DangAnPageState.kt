package com.raldarel.zouyibazi.ui.vm

/**
 * Paged archive list state; page and deleteId can change in place.
 */
data class DangAnPageState(
    val dananList: List<DangAnItemPageData>,
    var page: Int,
    val from: Int,
    val last_page: Int,
    var deleteId: String,
)
