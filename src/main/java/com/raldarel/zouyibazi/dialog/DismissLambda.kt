/*
 * Wraps a dismiss callback so that an instance can be called like a function.
 */
package com.raldarel.zouyibazi.dialog

private class DismissLambda(private val onDismiss: () -> Unit) {
    operator fun invoke() = onDismiss()
}
