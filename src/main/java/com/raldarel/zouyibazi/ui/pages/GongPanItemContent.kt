/*
 * Wraps one gongPan entry and its index as a composable lambda that renders them through
 * gongPanItem.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import com.raldarel.zouyibazi.entries.GongPan

class GongPanItemContent(
    private val index: Int,
    private val gongPan: GongPan
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        gongPanItem(index, gongPan)
    }
}
