package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.UpdateShowContent

/**
 * hasLoaded and savedContent can be changed in place, unlike the other fields.
 */
data class BaziAnalyzeState(
    val showContent: UpdateShowContent,
    var hasLoaded: Boolean,
    var savedContent: String,
    val showLoading: Boolean

)
