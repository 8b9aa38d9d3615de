package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable

/**
 * Wraps BaziBaseInfo for one index and item as a composable slot.
 */
fun ItemContentLambda(
    index: Int,
    item: e3.j_2,
): @Composable () -> Unit = {
    BaziBaseInfo(index, item)
}
