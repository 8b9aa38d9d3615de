package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.BaziCoreParams

/**
 * Query wrapping BaziCoreParams. GetBaziDataRequest carries the same type as a BaziAction.
 */
data class GetBaziData(val req: BaziCoreParams) : BaziQuery()
