/*
 * Semantics block that sets the given Measurer2 as the node's designInfoProvider, exposing the
 * ConstraintLayout measurer's layout information through the semantics tree.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoProviderLambda(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
