/*
 * Wraps a confirm callback so that an instance can be called like a function.
 */
package com.raldarel.zouyibazi.dialog

private class ConfirmLambda(private val onConfirm: () -> Unit) {
    operator fun invoke() = onConfirm()
}
