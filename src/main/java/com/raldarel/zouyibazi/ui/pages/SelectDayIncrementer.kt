/*
 * Stores the received value plus one in the shared int state, so 0 becomes 1, and logs it under
 * 旧历日份.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.util.LogU

class SelectDayIncrementer(
    private val currentSelectDayOld: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        currentSelectDayOld.intValue = it + 1
        LogU.d("旧历日份", currentSelectDayOld.intValue.toString())
    }
}
