/*
 * Carries one PayBackBean with order payment info; equality compares that bean.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.PayBackBean

data class GoPayVip(
    val orderPayInfo: PayBackBean
)
