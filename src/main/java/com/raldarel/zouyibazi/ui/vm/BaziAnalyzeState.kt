package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.UpdateShowContent

/**
 * hasLoaed and savedContent can be changed in place, unlike the other fields.
 */
data class BaziAnalyzeState(
    val showContent: UpdateShowContent,
    var hasLoaed: Boolean,
    var savedContent: String,
    val showLoading: Boolean

)
