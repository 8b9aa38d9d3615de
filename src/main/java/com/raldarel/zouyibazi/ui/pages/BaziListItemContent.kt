/*
 * Wraps an index and a Bazi2ListItem so invoking this object composes BaziItem for that entry.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import com.raldarel.zouyibazi.entries.Bazi2ListItem

class BaziListItemContent(private val index: Int, private val item: Bazi2ListItem) {
    @Composable operator fun invoke() {
        BaziItem(index, item)
    }
}
