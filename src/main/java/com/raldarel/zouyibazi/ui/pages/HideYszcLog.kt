/*
 * Setting the shared showYszcLog state to false makes its readers recompose.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState

class HideYszcLog(val showYszcLog: MutableState<Boolean>):Function0<Unit>{
    override fun invoke() {
        showYszcLog.value = false
    }
}
