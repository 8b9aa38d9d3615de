/*
 * Handles a PermissionUtils permission result: on grant it navigates to all_vi_file_page if a
 * controller exists, and on denial it only shows a toast.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.blankj.utilcode.util.PermissionUtils
import com.raldarel.zouyibazi.util.ToastUtils

class StoragePermissionCallback(val navController: NavHostController?) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        navController?.navigate("all_vi_file_page")
    }

    override fun onDenied() {
        ToastUtils.show("您拒绝了存储权限，无法为您提供服务")
    }

}
