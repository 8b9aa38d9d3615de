package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.DanganListBackItem
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.widget.LoadingEffectQuick
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Shows the record list. An empty cacheKey marks a first-page refresh and any other value a
 * load-more; the managerState collector below branches on this.
 */
@Composable
fun DangAnPage(controller : NavHostController, vm : DangAnPageVM = hiltViewModel(), globalVM: GlobalVM) {
    LoadingEffectQuick(vm)
    // True during pull-to-refresh and false during load-more; passed to RefreshLayout as
    // isRefreshing.
    val showRefresh = remember {
        mutableStateOf(true)
    }

    // Becomes true only when a load-more fails. It is cleared when a new load-more starts or the
    // next result arrives.
    val loadMoreLoading = remember {
        mutableStateOf(false)
    }

    val state = rememberLazyListState()


    val refreshState = rememberRefreshLayoutState { refreshLayoutState ->
        showRefresh.value = true
        vm.refreshData(refreshLayoutState, vm)
    }
    val loadMoreState = rememberRefreshLayoutState { refreshLayoutState ->
        showRefresh.value = false
        loadMoreLoading.value = false
        vm.loadMoreRefreshing(refreshLayoutState, vm)
    }

    val danganListState = vm.managerState.collectAsState()

    val deleteDangan = remember {
        mutableStateOf(false)
    }


    loge("档案","页面重组测试")
    // Constant keys make these effects run once each time the page enters composition. cacheKey is
    // reset before fetching so the result is handled as a refresh.
    LaunchedEffect(key1 = "initData"){
        vm.cacheKey.emit("")
        vm.refreshData(refreshState , vm)
    }

    LaunchedEffect(key1 = "upVipUsInfo"){
        // Refetches on every emission; collectLatest cancels a handler that is still running when
        // a newer value arrives.
        globalVM.vipUserLiveObserver.collectLatest {
            vm.refreshData(refreshState , vm)
        }
    }

    LaunchedEffect(key1 = "rsState"){
        vm.managerState.collectLatest {
            if (it.isOk){
                vm.danganState.value = if (it.dataList.isNotEmpty()) {
                    DanganLoadState.Success
                } else {
                    DanganLoadState.Empty
                }
                // For a refresh result, stop the indicator and jump to the top, then set the state
                // again after a 100 ms delay.
                if (vm.cacheKey.first() == "") {
                    refreshState.isRefreshing = false
                    state.scrollToItem(0)
                    delay(100)
                    vm.danganState.value =
                        if (it.dataList.isEmpty()) {
                            DanganLoadState.Empty
                        } else {
                            DanganLoadState.Success
                        }
                } else {
                    loadMoreState.isRefreshing = false
                    // An empty page that follows a failed load-more ends paging with NoMore.
                    if (it.dataList.isEmpty() && loadMoreLoading.value) {
                        loadMoreLoading.value = false
                        delay(100)
                        vm.danganState.value = DanganLoadState.NoMore
                    } else {
                        loadMoreLoading.value = false
                        vm.danganState.value = DanganLoadState.Success
                    }
                }
            }else if (vm.cacheKey.first() == "") {
                vm.danganState.value = DanganLoadState.Error
                loge("档案" , "页面重组测试2")
            } else {

                loadMoreState.isRefreshing = false
                loadMoreLoading.value = true
            }
        }

    }



    Box(modifier = Modifier.fillMaxSize().background(color = colorResource(id = R.color.gray_F8)), contentAlignment = Alignment.TopStart ) {
        Image(modifier = Modifier.fillMaxWidth().height(500.dp), painter = painterResource(id = R.mipmap.dangan_bg), contentDescription = null)
        Text(text = "档案管理", color = colorResource(id = R.color.black_1E2A3A), fontSize = 18.sp, fontWeight = FontWeight.Medium, modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = 45.dp))
        RefreshLayout(
            state = refreshState,
            otherState = loadMoreState,
            modifier = Modifier
                .padding(top = 80.dp)
                .fillMaxSize(),
            isLoadMoreLoading = loadMoreLoading.value,
            isRefreshing = showRefresh.value,
            isCanPullUp = true
        ) {
            TLazyColumn(state = state, data = danganListState.value.dataList, modifier = Modifier.fillMaxSize(), emptyView = {
                Text(text = "空空如也～赶紧去挑选模板制作脸档吧", color = colorResource(id = R.color.black_1E2A3A),)
            }, errorView = {
                Text(text = "加载错误～，点击重试", color = colorResource(id = R.color.blue_2F51E2), modifier = Modifier.clickMargin {
                    vm.refreshData(refreshState, vm)
                })
            } , loadingView = {
                Text(text = "加载中...", color = colorResource(id = R.color.black_1E2A3A))
            }, state1 = vm.danganState.value, pre = 0) {
                // The item's id is passed as the index argument i.
                ItemOfDangan(item = it, deleteDangan, vm , controller , it.id)
            }
        }
    }

    if (deleteDangan.value) {
        // Keyed on vm, so recomposition reuses the same callback. The dialog closes once rsState
        // reports isOk.
        val onClickToDeleted = remember(vm) {
            {
                vm.viewModelScope.launch {
                    vm.rsState.collectLatest {
                        if (it.isOk) {
                            deleteDangan.value = false
                        }
                    }
                }
            }
        }
        // Cancelling only hides the dialog.
        val deleteStop = remember {
            {
                deleteDangan.value = false
            }
        }
        DeletePopWindow("确认是否删除这条档案？" , onClickToDeleted, deleteStop)
    }
}

@Composable
fun ItemOfDangan(item : DanganListBackItem , showDeleteDialog : MutableState<Boolean>, vm: DangAnPageVM , controller: NavHostController? , i : Int , ) {
    ConstraintLayout(
        modifier = Modifier
            .padding(start = 12.dp, end = 12.dp, top = 12.dp)
            .fillMaxWidth()
            .height(155.dp)
            .background(color = Color.White, shape = RoundedCornerShape(16.dp))) {
        DanganListItemContent(item, showDeleteDialog, vm , controller , i)
    }
}
