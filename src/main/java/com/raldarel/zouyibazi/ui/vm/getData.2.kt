package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.BaziCoreParams

/**
 * Action wrapping BaziCoreParams. GetBaziData carries the same type as a BaziQuery.
 */
data class getData(val req: BaziCoreParams) : BaziAction()
