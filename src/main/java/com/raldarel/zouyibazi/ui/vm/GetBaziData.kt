package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.BaziCoreParams

/**
 * Query wrapping BaziCoreParams. GetZiweiData carries the same type as a ZiweiAction.
 */
data class GetBaziData(val req: BaziCoreParams) : BaziQuery()
