/*
 * Submits the view model's current content and contact together with the given multipart parts.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService
import okhttp3.MultipartBody

suspend fun reportCoroutine(
    vm: ReportViewModel,
    parts: MutableList<MultipartBody.Part>
) =
    apiService.report(vm.state.value.content, vm.state.value.contact, parts)
