/*
 * Wraps the dismiss callback as a plain no-argument function object.
 */
package com.raldarel.zouyibazi.ui.widget

internal class OnDismissAction(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() = onDismiss()
}
