/*
 * On any AppException, clears the shared requesting flag that ChatChunkHandler also clears; the
 * exception itself is unused.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.AppException
import kotlin.jvm.internal.Ref

/** Network failure handler: reset requesting. */
internal class RequestFailureHandler(private val requesting: Ref.BooleanRef) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        requesting.element = false
    }
}
