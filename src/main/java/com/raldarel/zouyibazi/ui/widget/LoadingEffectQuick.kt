package com.raldarel.zouyibazi.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.blankj.utilcode.util.ActivityUtils
import com.raldarel.zouyibazi.MainActivity
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.base.LoadingState

/**
 * A special case where the loading dialog is displayed based on State provided by XXViewModle
 *
 * @param vm view model whose loading state drives the dialog
 */
@Composable
fun LoadingEffectQuick(vm: BaseViewModel<*, *, *>) {

    // The constant key starts collection once while this stays composed; a different vm passed on
    // recomposition is not picked up.
    LaunchedEffect(key1 = "showLoading") {
        vm.loadingStateFlow.collect {
            if (it !is LoadingState) return@collect
            val activity = ActivityUtils.getTopActivity()
            // Emissions arriving while another activity is on top are dropped, not replayed later.
            if (activity !is MainActivity) return@collect

            if (it.isShow) {
                activity.loadingDialog?.show()
            } else {
                activity.loadingDialog?.dismiss()
            }
        }
    }
}
