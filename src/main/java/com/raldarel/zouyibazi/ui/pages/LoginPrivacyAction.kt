/*
 * Click callback that reads the privacy-checkbox value from the view model at click time and
 * passes it to handleLogin.
 */
package com.raldarel.zouyibazi.ui.pages

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.LoginActVM

class LoginPrivacyAction(
    private val vm: LoginActVM,
    private val ctx: Context,
    private val showYszcLog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val data = vm.state.value
        handleLogin(data.privateChecked, vm, ctx, showYszcLog)
    }
}
