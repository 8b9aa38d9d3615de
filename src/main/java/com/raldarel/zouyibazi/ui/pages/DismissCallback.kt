/*
 * Adapts onDismiss to a () -> Unit; each invoke calls it once.
 */
package com.raldarel.zouyibazi.ui.pages

internal class DismissCallback(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}
