/*
 * Marks the page as disposed, then pops the back stack; with a null controller only the flag is
 * set.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class DisposePageAction(private val `$isDispose`: MutableState<Boolean>, private val `$navController`: NavHostController?) :
    () -> Unit {
    override fun invoke() {
        `$isDispose`.value = true
        `$navController`?.popBackStack()
    }
}
