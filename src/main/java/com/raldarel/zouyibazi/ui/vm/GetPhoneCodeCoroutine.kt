package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.getApiService

/**
 * Reads the phone from state at call time, with no check here.
 */
suspend fun getPhoneCodeCoroutine(vm: LoginActVM) =
    getApiService().getPhoneCode(vm.state.value.phone)
