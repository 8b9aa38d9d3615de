/*
 * Returns the chosen file to the previous screen. With no selection (index -1) it shows a toast.
 * Otherwise it writes the file path under urlImageBack in the previous entry's SavedStateHandle
 * and pops back.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.AllFilePageState
import com.raldarel.zouyibazi.ui.vm.AllFilePageVM
import com.raldarel.zouyibazi.util.LogU
import com.raldarel.zouyibazi.util.ToastUtils

class SelectedFileReturnAction(
    private val currentSelectIndex: MutableIntState,
    private val vm: AllFilePageVM,
    private val navController: NavHostController?
) : () -> Unit {
    override fun invoke() {
        if (currentSelectIndex.intValue == -1) {
            ToastUtils.showToast("请选择图片")
        } else {
            val mediaFile =
                vm.state.value.currentFileList.getOrNull(currentSelectIndex.intValue)
            LogU.d("测试》》》》" + mediaFile?.path)
            navController?.previousBackStackEntry?.savedStateHandle?.set(
                "urlImageBack",
                mediaFile?.path
            )
            // The path is set before popping, while previousBackStackEntry still refers to the
            // destination screen.
            navController?.popBackStack()
        }
    }
}
