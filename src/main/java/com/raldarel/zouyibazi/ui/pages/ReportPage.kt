/*
 * Renders the report form and sends its events to ReportViewModel. The two text fields keep
 * remembered local copies of content and contact, and each edit goes through an action object that
 * receives both the local state and the vm. The photo row is driven by vm state: the "default"
 * marker becomes an add tile that starts a storage-permission check, and each non-empty entry
 * becomes a thumbnail with a remove control. One LaunchedEffect reacts to a photo handed back
 * through the saved state handle, and another starts the report collector once. The dialog
 * explains the gallery access, and its confirm button requests the permissions.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.ui.vm.ReportViewModel
import com.raldarel.zouyibazi.ui.widget.TitleBar

// 举报页: content, contact, up to three photos picked on all_vi_file_page, submit to api/complaint.
@Composable
fun ReportPage(navController: NavHostController, vm: ReportViewModel = hiltViewModel()) {
    // Subscribes this composition to vm.state, so the photo row recomposes whenever the state
    // value changes.
    val vmui = vm.state.collectAsState()
    // remember has no key, so both fields are seeded from the vm only on first composition; this
    // page never copies later vm changes back into them.
    val reportContent = remember { mutableStateOf(vm.state.value.content) }
    val reportContact = remember { mutableStateOf(vm.state.value.contact) }
    // While true, the permission dialog below is shown; dismissing it resets the flag to false.
    val permissionBeftxDialog = remember { mutableStateOf(false) }
    // The same list instance is given to the add tile's check action and to the dialog's confirm
    // action.
    val permissionReq = remember { mutableStateListOf<String>() }

    // the photo all_vi_file_page puts under "urlImageBack" when it pops back to this page
    val urlImageBack = remember { navController.currentBackStackEntry?.savedStateHandle?.getStateFlow<String?>("urlImageBack", null) }?.collectAsState()
    // Keyed on the returned value, so the effect restarts each time a new value arrives, null
    // included; urlImageBack itself is null when there is no current back-stack entry.
    LaunchedEffect(urlImageBack?.value) { ImageBackResultEffect(navController, vmui, vm) }
    // The Unit key means the collector starts once when the page enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) { ReportCollector(vm, navController) }

    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        TitleBar(title = "举报", onBack = PopBackStackAction(navController))
        OutlinedTextField(
            value = reportContent.value,
            onValueChange = ReportContentChangeAction(reportContent, vm),
            placeholder = { Text("请输入举报内容") },
            modifier = Modifier.fillMaxWidth().padding(15.dp)
        )
        OutlinedTextField(
            value = reportContact.value,
            onValueChange = ReportContactUpdater(reportContact, vm),
            placeholder = { Text("请输入联系方式") },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)
        )
        Row(modifier = Modifier.padding(15.dp)) {
            // The index goes to the remove control so it acts on this slot; an empty string draws
            // nothing and leaves no gap.
            vmui.value.photos.forEachIndexed { index, photo ->
                if (photo == "default") {
                    // The string "default" marks an empty slot rather than a path, so it is
                    // checked before the non-empty case.
                    Image(
                        painter = painterResource(R.mipmap.default_add_image),
                        contentDescription = "添加图片",
                        modifier = Modifier.size(90.dp).padding(4.dp)
                            .clickable(onClick = StoragePermissionCheckAction(permissionBeftxDialog, permissionReq, navController))
                    )
                } else if (photo.isNotEmpty()) {
                    // a picked photo, with its remove control at the top end
                    Box(modifier = Modifier.size(90.dp).padding(4.dp)) {
                        // Coil loads the photo string as its image model; Crop fills the padded 90
                        // dp tile without letterboxing.
                        Image(
                            painter = rememberAsyncImagePainter(photo),
                            contentDescription = photo,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // The remove action gets a fresh state-list copy of the photos, built on
                        // every recomposition, plus this slot's index.
                        Image(
                            painter = painterResource(R.mipmap.delete_icon),
                            contentDescription = "删除图片",
                            modifier = Modifier.align(Alignment.TopEnd).size(20.dp)
                                .clickable(onClick = TogglePhotoSelected(vmui.value.photos.toMutableStateList(), index, vm))
                        )
                    }
                }
            }
        }
        Button(onClick = ReportSubmitAction(vm), modifier = Modifier.fillMaxWidth().padding(15.dp)) {
            ReportButtonLabel.run { invoke() }
        }
    }

    if (permissionBeftxDialog.value) {
        // Dismissing only hides the dialog; permissions are requested only from the confirm
        // button.
        AlertDialog(
            onDismissRequest = { permissionBeftxDialog.value = false },
            text = { Text("选择图片需要读取您的相册") },
            confirmButton = { TextButton(onClick = RequestPermissionsAction(permissionBeftxDialog, permissionReq, navController)) { Text("确定") } }
        )
    }
}
