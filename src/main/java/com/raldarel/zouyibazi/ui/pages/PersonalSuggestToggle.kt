/*
 * Sets the on-screen checked state, then persists the same Boolean as the personalSuggest app
 * setting.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.util.MMKVUtil

class PersonalSuggestToggle(
    private val checkedState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        checkedState.value = b
        MMKVUtil.AppConfig.personalSuggest = b
    }
}
