/*
 * Composable screen for a birth-chart report: it pushes params into the view model once, prints
 * the header fields from params, then shows report text in a View-based typewriter fed by the
 * collected vm.state. The scroll position drives a gate that can flip needVipDialog and
 * scrollable. When needVipDialog turns false, the payment panel slides up from the bottom. outPage
 * is shared by the title bar's back action, the panel and the dispose effect. scope and
 * scrollState are also handed to the typewriter factory.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.BaziweiAnalyseParams
import com.raldarel.zouyibazi.ui.vm.BaziAnalyzePageVM
import com.raldarel.zouyibazi.ui.widget.LoadingEffectQuick
import com.raldarel.zouyibazi.ui.widget.PerfectYinYang
import com.raldarel.zouyibazi.ui.widget.TitleBar

/**
 *@Description 八字排盘和分析页
 */
@Composable
fun BaziAnalyzePage(
    controller : NavHostController,
    params: BaziweiAnalyseParams?,
    vm: BaziAnalyzePageVM = hiltViewModel() ){
    // Collected once here as a State, so the typewriter factory and updater read the same live
    // value instead of a snapshot.
    val viewState = vm.state.collectAsState()
    // Shared by the Column, the scroll gate and the typewriter factory, so all three see one
    // scroll position.
    val scrollState = rememberScrollState()
    // 协程
    val scope  = rememberCoroutineScope()
    // 判断是否需要加载Vip支付专用框
    val needVipDialog = remember { mutableStateOf(true) }
    // 是否允许屏幕上下滑动
    val scrollable = remember { mutableStateOf(true) }
    // 页面退出
    val outPage = remember { mutableStateOf(true) }
    // 屏幕高度减去80dp
    val screenHeight = remember { ScreenUtils.getScreenHeight() - SizeUtils.dp2px(80f) }

    // 打开加载进度框
    LoadingEffectQuick(vm)
    // 把参数放到全局VM去
    LaunchedEffect("InitData") {
        // The constant key makes this run once per entry into composition, not on each
        // recomposition.
        initBaziAnalyzeParamsCoroutine(params, vm)
    }
    // 屏幕上下滚动的处理
    LaunchedEffect(scrollState.value) {
        // The key is the scroll offset, so each pixel of scrolling cancels the running gate and
        // starts a new one. The gate gets screenHeight in pixels, fixed at first composition.
        VipScrollGate(scrollState, screenHeight, needVipDialog, scope, scrollable)()
    }
    // 页面销毁时释放资源
    DisposableEffect("releaseRes"){
        // DisposableEffect needs a DisposableEffectResult back, so the lambda object is invoked
        // with this scope and must return one.
        DisposeEffectLambda(outPage, scope, vm)(this)
    }
    // Children stack in order, so later ones draw on top: background, title bar, loading spinner,
    // content column, then the bottom panel.
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = 15.dp), contentAlignment = Alignment.TopStart){
        // 背景图铺满整个页面
        Image(painter = painterResource(id = R.mipmap.fenxi_bg),contentDescription = null,
            modifier = Modifier.fillMaxSize(),contentScale = ContentScale.FillBounds )
        // 页面退出
        TitleBar(title = "命盘解读报告", onBack = DisposePageAction(outPage, controller), Color.Transparent)
        // The spinner draws beneath the content column and the panel that follow it.
        if (vm.state.collectAsState().value.showLoading){
            PerfectYinYang(Modifier.align(Alignment.Center))
        }
        // 🚀 内容区域
        Column(modifier = Modifier
            .padding(top = 75.dp, bottom = 15.dp)
            .fillMaxSize()
            .verticalScroll(state = scrollState, enabled = scrollable.value),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 🚀 标题文字
            val textStyle =  TextStyle(color = colorResource(R.color.black_1E2A3A), fontSize = 14.sp)
            // If params is null, every template below prints the text null, e.g. 姓名：null.
            Row(modifier = Modifier
                .padding(start = 20.dp, top = 10.dp),
                horizontalArrangement = Arrangement.SpaceAround ,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "姓名：${params?.name}", style = textStyle )
                Text(text = " 性别：${params?.gender}", style = textStyle )
                // Reads the field shuxaing and puts 属 before it.
                Text(text = " 属相：属${params?.shuxaing}", style = textStyle )
            }
            Text(text = "公历：${params?.gongli}", modifier = Modifier.padding(start = 20.dp, top = 10.dp),
                style = textStyle)
            Text(text = "农历：${params?.nongli}", modifier = Modifier.padding(start = 20.dp, top = 10.dp),
                style = textStyle)
            Text(text = "出生地：${params?.address}", modifier = Modifier.padding(start = 20.dp, top = 10.dp),
                style = textStyle)
            // 虚线
            Image(painter = painterResource(id = R.mipmap.line_analyse),
                contentDescription = null, modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 15.dp)
                    .fillMaxWidth() )
            // 🚀 TextView (内容显示区): 使用AndroidView显示
            val modifier = Modifier
                .padding(start = 20.dp, top = 5.dp, end = 20.dp, bottom = 10.dp)
                .fillMaxWidth()
            // factory runs only when the view is first created, so it captures only the first
            // viewState. Later state changes reach the view through update, kept across
            // recompositions so that each change runs it once.
            AndroidView(
                factory = TypeWriterViewFactory(
                    vmuiState = viewState,
                    scope = scope,
                    scroller = scrollState
                ),
                modifier = modifier, update = remember(viewState) { TypeWriterUpdater(viewState) }
            )
        }
        // 🚀 VIP支付确定层Dialog
         androidx.compose.animation.AnimatedVisibility(
            visible = !needVipDialog.value, modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it }, animationSpec = tween(300)),
            exit = slideOutVertically(targetOffsetY = { it }, animationSpec = tween(300)),
        ) {
            // this@Box passes the outer BoxScope by hand, because inside AnimatedVisibility the
            // implicit receiver is an AnimatedVisibilityScope.
            VipDialogContent(this@Box, needVipDialog, outPage, controller)
        }

    }
}
