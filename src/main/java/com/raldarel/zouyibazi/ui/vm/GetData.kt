package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.BaziCoreParams

/**
 * Carries five profile strings as a BaziAnalyzeIntent; equality compares all five.
 */
data class GetData(
    val name: String, val gender: String,
    val birth: String, val address: String,
    val uid: String
) : BaziAnalyzeIntent()

/**
 * Action wrapping BaziCoreParams. GetBaziData carries the same type as a BaziQuery.
 */
data class GetZiweiData(val params: BaziCoreParams) : ZiweiAction()
