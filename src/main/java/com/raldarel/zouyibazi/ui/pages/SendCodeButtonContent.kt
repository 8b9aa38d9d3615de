package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.raldarel.zouyibazi.ui.vm.LoginActVM

/**
 * Holds SendCodeButton's arguments for a later call; rm60s and stateTimer are passed as state holders,
 * so both sides see updates.
 */
class SendCodeButtonContent(
    private val modifier: Modifier,
    private val rm60s: MutableIntState,
    private val stateTimer: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val vm: LoginActVM,
    private val getCode: () -> Unit
) {
    @Composable
    operator fun invoke() {
        SendCodeButton(
            modifier,
            rm60s,
            stateTimer,
            focusRequester,
            vm,
            getCode
        )
    }
}
