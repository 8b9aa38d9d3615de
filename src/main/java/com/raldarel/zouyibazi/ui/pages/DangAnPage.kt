/*
 * Builds the record-management screen: a background image and title under a list of records that
 * refreshes from the top and loads more from the bottom, plus a delete confirmation dialog. The
 * page owns a few small Compose states (the load-more switch, the finished flag and the
 * delete-dialog flag). It hands them to action objects that also receive the view model. Three
 * launched effects start the first load, hook the view model to the refresh states and list state,
 * and follow the global view model. Each row is drawn by ItemOfDangan, which gets the shared
 * delete flag that controls the dialog.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.lt.compose_views.refresh_layout.VerticalRefreshableLayout
import com.lt.compose_views.refresh_layout.rememberRefreshLayoutState
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.dialog.ConfirmDialog
import com.raldarel.zouyibazi.entries.DanganListBackItem
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.widget.LoadingEffectQuick
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState

/**
 * Shows the record list: the first page loads when the page opens logged in, pulling down reloads it,
 * pulling up at the end brings the next page.
 */
@Composable
fun DangAnPage(controller : NavHostController, vm : DangAnPageVM = hiltViewModel(), globalVM: GlobalVM) {
    LoadingEffectQuick(vm)
    // Load-more is switched off at the last page and back on by a refresh; isLoadFinish is true
    // once the last page has arrived.
    val bottomLoadmoreEnable = remember {
        mutableStateOf(true)
    }
    val isLoadFinish = remember {
        mutableStateOf(false)
    }

    // One list state is shared by the LazyColumn and the load collector effect, so both work with
    // the same scroll position.
    val state = rememberLazyListState()

    // Top and bottom get separate refresh states; the top action receives only the enable flag,
    // while the load-more action also gets the finished flag.
    val refreshState = rememberRefreshLayoutState(RefreshDataAction(vm, bottomLoadmoreEnable))
    val loadMoreState = rememberRefreshLayoutState(LoadMoreRefreshLambda(vm, bottomLoadmoreEnable, isLoadFinish))

    // Reading .value below subscribes this composable, so a new danganList in the view model's
    // state recomposes the list.
    val danganListState = vm.state.collectAsState()

    // A single flag shared by every row and by the dialog: a row raises it, and both dialog
    // actions receive it.
    val deleteDangan = remember {
        mutableStateOf(false)
    }

    // Constant keys make these effects run once each time the page enters composition.
    LaunchedEffect(key1 = "initData"){
        DangAnRefreshCoroutine(vm, refreshState)
    }

    LaunchedEffect(key1 = "rsState"){
        DangAnLoadCollector(vm, refreshState, state, loadMoreState, isLoadFinish)
    }

    // A user-info refresh (after a login) reloads the list; a reset (logout, 4003 or no VIP) empties it.
    LaunchedEffect(key1 = "upVipUsInfo"){
        GlobalFlowCollector(globalVM, refreshState, vm)
    }

    // Children draw in order, so the refresh layout sits over the image, and its 80 dp top padding
    // keeps the list below the title placed at 45 dp.
    Box(modifier = Modifier.fillMaxSize().background(color = colorResource(id = R.color.gray_F8)), contentAlignment = Alignment.TopStart ) {
        Image(modifier = Modifier.fillMaxWidth().height(500.dp), painter = painterResource(id = R.mipmap.dangan_bg), contentDescription = null)
        Text(text = "档案管理", color = colorResource(id = R.color.black_1E2A3A), fontSize = 18.sp, fontWeight = FontWeight.Medium, modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = 45.dp))
        VerticalRefreshableLayout(
            topRefreshLayoutState = refreshState,
            bottomRefreshLayoutState = loadMoreState,
            modifier = Modifier
                .padding(top = 80.dp)
                .fillMaxSize(),
            bottomIsLoadFinish = isLoadFinish.value,
            bottomUserEnable = bottomLoadmoreEnable.value
        ) {
            LazyColumn(state = state, modifier = Modifier.fillMaxSize()) {
                // The index is passed through to each row together with the record.
                itemsIndexed(danganListState.value.danganList) { index, it ->
                    ItemOfDangan(item = it, deleteDangan, vm , controller , index)
                }
            }
        }
    }

    // The dialog is composed outside the Box and only while the flag is true; clearing the flag
    // removes it at the next recomposition.
    if (deleteDangan.value) {
        ConfirmDialog(
            content = "确认是否删除这条档案？",
            onDispose = DismissDeleteDialogAction(deleteDangan),
            confirmClick = DeleteRecordClick(vm, deleteDangan)
        )
    }
}

/**
 * Draws one record as a white card 155 dp tall with 16 dp rounded corners and 12 dp side and top
 * margins. The controller may be null here.
 */
@Composable
fun ItemOfDangan(item : DanganListBackItem , showDeleteDialog : MutableState<Boolean>, vm: DangAnPageVM , controller: NavHostController? , i : Int , ) {
    ConstraintLayout(
        modifier = Modifier
            .padding(start = 12.dp, end = 12.dp, top = 12.dp)
            .fillMaxWidth()
            .height(155.dp)
            .background(color = Color.White, shape = RoundedCornerShape(16.dp))) {
        // The ConstraintLayout scope (this) is passed in so the content object can lay out its
        // parts inside this card. The object is invoked right away, within the layout's content.
        DanganListItemContent(this, item, i, controller, showDeleteDialog, vm).invoke()
    }
}
