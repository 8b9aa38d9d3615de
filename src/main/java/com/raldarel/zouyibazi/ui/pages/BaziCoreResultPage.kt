/*
 * Builds a two-tab result screen: a header row with a back button and two clickable tab titles
 * sits above a two-page horizontal pager that users cannot swipe. `tabType` holds 1 or 2 for the
 * highlighted tab, and the size, colour and arrow visibility of each title follow it.
 * `SelectBaziTabAction`, `SelectZiweiTabAction` and the one-time `AutoScrollToZiweiPage` effect
 * all receive the same `tabType` and `pageState`, so title styling and the shown page are changed
 * through them together. Each pager page is built by `BaziCorePagerContent` from its index.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.BaziCoreParams
import com.raldarel.zouyibazi.ui.vm.BaziCoreResultPageVM
import com.raldarel.zouyibazi.ui.widget.HorizontalSpace
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.LogU

@Composable
fun BaziCoreResultPage(
    controller: NavHostController,
    params: BaziCoreParams,
    paramsStr: String = "",
    vm: BaziCoreResultPageVM = hiltViewModel()
) {
    // The pager always has exactly two pages and opens on index 0.
    val pageState = rememberPagerState(initialPage = 0, pageCount = { 2 })
    // Maps the page index to a tab number, so page 0 gives tab 1 (八字命盘) and page 1 gives tab 2.
    // Because it is remembered, this runs only once and does not follow later pager moves on its
    // own.
    val tabType = remember { mutableIntStateOf(pageState.settledPage + 1) }
    val scope = rememberCoroutineScope()
    // The status bar height in dp is used below as top padding, so the header is drawn below the
    // status bar.
    val stateBarHeightDP = GeneralUtil.getStateBarHeightDP()
    // Logs the same height under tag 测试 on every recomposition.
    LogU.d("测试","A="+GeneralUtil.getStateBarHeightDP())
    //自动滚到指定页面
    LaunchedEffect("PageDef") {
        // The constant key means this effect starts once when the page enters composition and is
        // not restarted on recomposition.
        AutoScrollToZiweiPage(params, vm, tabType, pageState )
    }

    //UI 开始
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The top padding is applied before `height(50.dp)`, so the row is status bar height plus
        // 50dp. The 5dp bottom padding falls inside those 50dp.
        Row(modifier = Modifier
            .background(colorResource(id = R.color.yellow_EBDAA4))
            .fillMaxWidth()
            .padding(top = stateBarHeightDP.dp)
            .height(50.dp)
            .padding(bottom = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            //返回按钮
            IconButton(modifier = Modifier.size(width = 39.dp, height = 50.dp),
                content = { BlackBackIcon() },
                onClick = PopBackStackAction2(controller))
            // This box and the one closing the row have equal weight, so the two tab titles are
            // centred in the width left after the back button.
            Box(modifier = Modifier.weight(1f))
            Column(modifier = Modifier.clickable (onClick = SelectBaziTabAction(tabType, vm, scope, pageState)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The selected title is 16sp in dark colour, and the other is 15sp in grey.
                Text(
                    text = "八字命盘", modifier = Modifier.wrapContentHeight(),
                    fontSize = if (tabType.intValue == 1)16.sp else 15.sp,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(id = if (tabType.intValue == 1) R.color.black_1A else R.color.gray_82795E) );
                // Alpha 0 hides the arrow but keeps its 8dp space, so the titles do not shift when
                // the selection changes.
                Image(painter = painterResource(id = R.mipmap.black_angle_down),
                    modifier = Modifier
                        .size(8.dp)
                        .alpha(if(tabType.intValue == 1) 1f else 0f),
                    contentDescription = null) }
            // Fixed 28dp gap between the two tab titles.
            HorizontalSpace(28.dp)
            Column(modifier = Modifier.clickable (onClick = SelectZiweiTabAction(tabType, vm, scope, pageState)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "紫微斗数盘", modifier = Modifier.wrapContentHeight(),
                    fontSize = if (tabType.intValue == 2)16.sp else 15.sp,
                    fontWeight = FontWeight.Medium,
                    color = colorResource(id = if (tabType.intValue == 2) R.color.black_1A else R.color.gray_82795E) );
                Image(painter = painterResource(id = R.mipmap.black_angle_down),
                    modifier = Modifier
                        .size(8.dp)
                        .alpha(if(tabType.intValue == 2) 1f else 0f),
                    contentDescription = null) }
            Box(modifier = Modifier.weight(1f)) }
        // With swiping disabled, pages change only through code such as the tab actions and the
        // auto-scroll effect. A `beyondViewportPageCount` of 1 keeps the other page of the two
        // composed while it is off screen.
        HorizontalPager(state = pageState,modifier = Modifier
            , beyondViewportPageCount = 1
            , userScrollEnabled = false
            , pageContent = { BaziCorePagerContent(it, controller, params, paramsStr) } ) } }
