/*
 * Counts a shared seconds value down by one each second while the running flag is true and the
 * count is positive.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun CountdownTimer(isTimerRunning: MutableState<Boolean>, currentTime: MutableIntState) {
    // The flag is checked only here, so clearing it during a delay still costs one more decrement.
    while (isTimerRunning.value && currentTime.intValue > 0) {
        delay(1000)
        currentTime.intValue--
    }
    // An early stop keeps the remaining count; reaching zero clears the flag and resets the count
    // to 60.
    if (currentTime.intValue <= 0) {
        isTimerRunning.value = false
        currentTime.intValue = 60
    }
}
