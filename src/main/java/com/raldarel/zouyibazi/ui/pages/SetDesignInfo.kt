/*
 * A semantics block that registers the given Measurer2 as the receiver node's design info
 * provider, using the ConstraintLayout setDesignInfoProvider extension.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

class SetDesignInfo(val measurer: Measurer2) :
    Function1<SemanticsPropertyReceiver,Unit>{
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.setDesignInfoProvider(measurer)
    }
}
