/*
 * Semantics block that stores the given Measurer2 as the element's designInfoProvider, making the
 * measurer reachable through its semantics.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class SetDesignInfoProvider(private val `$measurer`: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
        `$measurer`.let { measurer ->
            it.designInfoProvider = measurer
        }
    }
}
