/*
 * Submit handler for the report form. For a logged-in user it checks content and contact in order,
 * toasts the first failure, and sends ReportSubmitEvent only if all checks pass. Otherwise it
 * finishes all activities.
 */
package com.raldarel.zouyibazi.ui.pages

import android.text.TextUtils
import com.raldarel.zouyibazi.ui.vm.ReportState
import com.raldarel.zouyibazi.ui.vm.ReportSubmitEvent
import com.raldarel.zouyibazi.ui.vm.ReportViewModel
import com.raldarel.zouyibazi.util.MMKVUtil
import com.blankj.utilcode.util.ActivityUtils
import com.raldarel.zouyibazi.util.ToastUtils

class ReportSubmitAction( private val vm: ReportViewModel) : () -> Unit {
    override fun invoke() {
        if (MMKVUtil.User.isLogin) {
            val reportState = vm.state.value
            when {
                TextUtils.isEmpty(reportState.content) -> ToastUtils.showToast("举报内容不能为空")
                // Length counts UTF-16 chars, so nine characters fail and ten pass.
                reportState.content.length < 10 -> ToastUtils.showToast("举报内容不能少于10个字")
                TextUtils.isEmpty(reportState.contact) -> ToastUtils.showToast("联系人不能为空")
                else -> vm.sendIntent(ReportSubmitEvent)
            }
        } else {
            ActivityUtils.finishAllActivities()
        }
    }
}
