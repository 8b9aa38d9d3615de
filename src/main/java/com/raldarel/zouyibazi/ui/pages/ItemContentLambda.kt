/*
 * Wraps BaziBaseInfo for one index and item as a composable lambda.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable

fun ItemContentLambda(
    index: Int,
    item: Pair<String, CharSequence>,
): @Composable () -> Unit = {
    BaziBaseInfo(index, item)
}
