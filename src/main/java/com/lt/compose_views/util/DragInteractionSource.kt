/*
 * Blocks drag interactions: any DragInteraction passed to emit or tryEmit throws, every other
 * interaction is silently dropped, and interactions is always an empty flow.
 */
package com.lt.compose_views.util

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DragInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction>
        get() = flowOf()

    override suspend fun emit(interaction: Interaction) {
        if (interaction is DragInteraction) {
            //拦截拖拽交互
            throw NullPointerException()
        }
    }

    /**
     * Returns true for non-drag interactions even though nothing is stored or forwarded.
     */
    override fun tryEmit(interaction: Interaction): Boolean {
        if (interaction is DragInteraction) {
            throw NullPointerException()
        }
        return true
    }
}
