/*
 * Composable wrapper that renders rightItem for the single VipRight it holds.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.VipRight

class VipRightItemLambda(
    val item: VipRight
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        rightItem(item)
    }
}
