/*
 * Requests a phone code for the phone value held in LoginActVM state.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

suspend fun getPhoneCodeCoroutine(vm: LoginActVM) =
    apiService.getPhoneCode(vm.state.value.phone)
