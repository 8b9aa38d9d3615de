/*
 * Picks the image-read permission for the running Android version. If it is granted, it opens the
 * all-files route; if not, it sets a flag that shows a permission dialog. The request list is
 * shared state and is refilled on each call.
 */
package com.raldarel.zouyibazi.ui.pages

import android.Manifest
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.blankj.utilcode.util.PermissionUtils

//查询存储权限，全部照片模块获取权限
class StoragePermissionCheckAction(private val permissionBeftxDialog: MutableState<Boolean>, private val permissionReq: SnapshotStateList<String>, private val navController: NavHostController?) : ()->Unit {
    override fun invoke() {
        // Cleared first, so after each call the list holds exactly one permission and nothing from
        // an earlier call.
        permissionReq.clear()
        // API 33 and above need READ_MEDIA_IMAGES; older versions need READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionReq.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissionReq.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (PermissionUtils.isGranted(*permissionReq.toTypedArray())) {
            // With a null controller, a granted check does nothing.
            navController?.navigate("all_vi_file_page")
        } else {
            permissionBeftxDialog.value = true
        }
    }
}
