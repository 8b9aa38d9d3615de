/*
 * Click action that hides the pre-request permission dialog, then asks PermissionUtils for every
 * permission listed in permissionReq, with a StoragePermissionCallback handling the result.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.blankj.utilcode.util.PermissionUtils

class RequestPermissionsAction(private val permissionBeftxDialog:MutableState<Boolean>,private val permissionReq:SnapshotStateList<String>,private val navController: NavHostController):()->Unit{
    override fun invoke(){
        // The dialog flag is cleared first, so the dialog is gone before the request starts.
        permissionBeftxDialog.value = false
        PermissionUtils.permission(*permissionReq.toTypedArray())
            .callback(StoragePermissionCallback(navController))
            .request()
    }
}
