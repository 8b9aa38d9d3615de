/*
 * On a successful report, ignores the result, shows a "report succeeded" toast and emits
 * ReportDone.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.util.ToastUtils

class ReportSuccessCallback(private val viewModel: ReportViewModel) :
    (String?) -> Unit {
    override fun invoke(result: String?) {
        ToastUtils.showToast("举报成功")
        viewModel.emitEffect(ReportDone)
    }

}
