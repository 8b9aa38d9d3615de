/*
 * Callback that makes its stored ShiChenItem the value of the shared selected state.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.entries.ShiChenItem

class SelectShichenAction (
    val selectedShichen: MutableState<ShiChenItem>,
    val item: ShiChenItem
) : Function0<Unit> {
    override fun invoke() {selectedShichen.value  = item }
}
