/*
 * Renders the result screen of a Ziwei chart from the state that ZiweiResultPageVM exposes. A
 * loader is started once when the page enters composition, and every later change reaches the
 * screen through vm.state. The top of the screen is a fixed-height area that zooms and pans as one
 * layer, using the locally remembered scale and offset. That area holds compass labels, a 4x4 grid
 * of palace cells built from state, and an info panel laid over the grid's middle. Below it sit
 * the daxian and liunian selector rows, whose clicks go back into the view model and change which
 * cell is highlighted. Then come the base-info rows and, when an app flag is set, a report button
 * pinned to the bottom.
 */
package com.raldarel.zouyibazi.ui.pages

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.layout.onSizeChanged
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.blankj.utilcode.util.ScreenUtils
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.BaziCoreParams
import com.raldarel.zouyibazi.entries.GongPan
import com.raldarel.zouyibazi.entries.ZiweiResultBean
import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM
import com.raldarel.zouyibazi.ui.widget.PerfectYinYang
import com.raldarel.zouyibazi.ui.widget.VerticalSpace
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.MMKVUtil

@Composable
fun ZiweiResultPage(navController: NavHostController, params: BaziCoreParams, id: String = "", vm: ZiweiResultPageVM = hiltViewModel()) {
    // Every field the page reads comes from this one snapshot. Each emission of vm.state
    // recomposes the page with the new loading flag, grid data, selection and lists.
    val state by vm.state.collectAsState()
    val scrollState = rememberScrollState()

    // Scale and pan offset are held with remember, so they survive recomposition but are reset
    // when the page leaves composition or the activity is recreated. The gesture helper and the
    // graphicsLayer helper are both given the same two state objects, which is how a gesture
    // change reaches the drawn transform.
    val scale = remember { mutableStateOf(1f) }
    val offsetPoint = remember { mutableStateOf(Offset.Zero) }
    val containerSize = remember { mutableStateOf(Size.Zero) }

    // The key is a constant, so the loader runs once each time the page enters composition and
    // not on recomposition. Later changes to id or params do not run it again.
    LaunchedEffect("initData", block = ZiweiResultLoader(vm, id, params))

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        // The spinner is centred in the page box and composed only while showLoading is true.
        // Because it comes before the Column in the same Box, it is drawn beneath the page
        // content.
        if (state.showLoading) {
            PerfectYinYang(Modifier.align(Alignment.Center))
        }
        // The page scrolls vertically, so the chart box and the grid both need the fixed heights
        // they are given. A lazy grid inside a verticalScroll parent must get a bounded height.
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The fixed 494dp height with clipToBounds keeps the zoomed chart from drawing over
            // the rows below it. The constant key on pointerInput means the gesture detectors are
            // not restarted on recomposition.
            Box(modifier = Modifier.fillMaxWidth()
                .height(494.dp)
                .clipToBounds()
                .onSizeChanged(ContainerSizeUpdater(containerSize))
                .pointerInput("zoomGongpan") {
                    // Pinch and pan with the scale held to 1..2 and the pan to the chart, and a
                    // double tap toggling 1x and 2x.
                    PointerZoomGesture(scale, offsetPoint)(this)
                }
                .graphicsLayer(ApplyTransformLayer(scale, offsetPoint)), contentAlignment = Alignment.TopStart, ){
                // The twelve direction labels are children of the transformed Box, so they scale
                // and pan together with the grid. Each one is pinned by an alignment and then
                // pushed inward by a fixed padding.
                Text("正南方",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 106.dp),
                    color = colorResource(R.color.gray_8e), fontSize = 8.sp
                )
                Text("南偏西",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 106.dp),
                    color = colorResource(R.color.gray_8e), fontSize = 8.sp
                )
                Text("南\n偏\n东",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(top = 58.dp),
                    color = colorResource(R.color.gray_8e), fontSize = 8.sp, lineHeight = 9.sp
                )
                Text("东\n偏\n南",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(top = 175.dp),
                    color = colorResource(R.color.gray_8e), fontSize = 8.sp, lineHeight = 9.sp
                )
                Text("正\n东\n方",
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(bottom = 175.dp),
                    color = colorResource(R.color.gray_8e), fontSize = 8.sp, lineHeight = 9.sp
                )
                Text("东\n偏\n北",
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(bottom = 58.dp),
                    color = colorResource(R.color.gray_8e), fontSize = 8.sp, lineHeight = 9.sp
                )
                Text("西\n偏\n南",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 58.dp),
                    color = colorResource(R.color.gray_8e), fontSize = 8.sp, lineHeight = 9.sp
                )
                Text("正\n西\n方",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 175.dp),
                    color = colorResource(R.color.gray_8e), fontSize = 8.sp, lineHeight = 9.sp
                )
                Text("西\n偏\n北",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 175.dp),
                    color = colorResource(R.color.gray_8e), fontSize = 8.sp, lineHeight = 9.sp
                )
                Text("北\n偏\n西",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 58.dp),
                    color = colorResource(R.color.gray_8e), fontSize = 8.sp, lineHeight = 9.sp
                )
                Text("北偏东",
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 106.dp),
                    color = colorResource(R.color.gray_8e), fontSize = 8.sp, lineHeight = 9.sp
                )
                Text("正北方",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 106.dp),
                    color = colorResource(R.color.gray_8e), fontSize = 8.sp, lineHeight = 9.sp
                )
                //gong panel
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier
                        .padding(start = 9.dp, top = 16.dp, end = 9.dp, bottom = 9.dp)
                        .fillMaxWidth()
                        .height(468.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    userScrollEnabled = false,
                    content = GongPanGridBuilder(state)
                )
                // This is drawn after the grid inside the same Box, so it paints on top of the
                // empty middle cells. It is skipped until curtBaseInfo is non-null.
                state.curtBaseInfo?.let { baseInfo ->
                    midBaseUsInfo(baseInfo)
                }
            }
            // This text is built as one AnnotatedString. The spans only recolour parts of it gray,
            // and the Text's own colour, size and weight apply to the rest.
            Text(buildAnnotatedString {
                append("双击")
                withStyle(SpanStyle(color = colorResource(R.color.gray_8e))) {
                    append("上方")
                }
                append("排盘")
                withStyle(SpanStyle(color = colorResource(R.color.gray_8e))) {
                    append("可以放大")
                }
            }, modifier = Modifier.padding(start = 9.dp, top = 13.dp),
                color = colorResource(R.color.black_1E2A3A), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Text(buildAnnotatedString {
                append("单击")
                withStyle(SpanStyle(color = colorResource(R.color.gray_8e))) {
                    append("下方")
                }
                append("大限流年")
                withStyle(SpanStyle(color = colorResource(R.color.gray_8e))) {
                    append("的干支可以切换到上面")
                }
            }, modifier = Modifier.padding(start = 9.dp, top = 6.dp),
                color = colorResource(R.color.black_1E2A3A), fontSize = 14.sp, fontWeight = FontWeight.Medium)

            // All cells and both row labels share this 42x75dp size, which matches the 75dp height
            // of the two selector rows.
            val itemModifier = Modifier.size(42.dp, 75.dp)
            // The selection drives highlighting in both rows. sDaxian is compared with the list
            // index, with -1 meaning the leading pre-daxian cell. sYear is compared as a string
            // with each entry's liu_year.
            val selected = state.selectData
            // daxian row
            Row(modifier = Modifier
                .padding(top = 22.dp)
                .fillMaxWidth()
                .height(75.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // This fixed label cell and the divider after it stay in place, while only the
                // weighted Row that follows scrolls sideways.
                Box(modifier = itemModifier, contentAlignment = Alignment.Center) {
                    Text("大\n限", color = colorResource(R.color.gray_70), fontSize = 14.sp,
                        textAlign = TextAlign.Center, lineHeight = 16.sp)
                }
                // Each divider is 0.5dp wide and 60dp tall, so it falls short of the 75dp row
                // height.
                VerticalSpace(60.dp, Modifier.width(0.5.dp).background(colorResource(R.color.green_df)))
                Row(modifier = Modifier
                    .weight(1f)
                    .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                    // The leading cell is highlighted when sDaxian is -1. It has no index in
                    // daxianList, and its click is handled by the LoadGongPanAction built from vm.
                    Column(modifier = itemModifier
                        .background(if (selected.sDaxian == -1) colorResource(R.color.yellow_FAF7EB) else colorResource(R.color.white))
                        .clickable(onClick = LoadGongPanAction(vm)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("起限前", modifier = Modifier.padding(top = 5.dp),
                            color = colorResource(R.color.black_1E2A3A), fontSize = 10.sp)
                        Text("童\n限", color = colorResource(R.color.black_1E2A3A), fontSize = 16.sp, lineHeight = 19.sp)
                    }
                    // Each entry contributes a divider and then a cell, so the cells are separated
                    // by dividers. A click passes both the position and the entry to
                    // vm.selectDaxian, and the highlight then follows sDaxian once the state
                    // updates.
                    state.daxianList.forEachIndexed { index, info ->
                        VerticalSpace(60.dp, Modifier.width(0.5.dp).background(colorResource(R.color.green_df)))
                        Column(modifier = itemModifier
                            .background(if (selected.sDaxian == index) colorResource(R.color.yellow_FAF7EB) else colorResource(R.color.white))
                            .clickable { vm.selectDaxian(index, info) },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(info.daxian_frame_number, modifier = Modifier.padding(top = 5.dp),
                                color = colorResource(R.color.black_1E2A3A), fontSize = 10.sp)
                            Text(buildAnnotatedString {
                                // one character per line, without the trailing "限"
                                val desc = info.daxian_frame_desc.replace("限", "")
                                desc.forEachIndexed { charIndex, c ->
                                    append(c.toString())
                                    // A newline goes between characters but not after the last
                                    // one, so no empty line is added at the bottom. An empty
                                    // description appends nothing.
                                    if (charIndex < desc.length - 1) {
                                        append("\n")
                                    }
                                }
                            }, color = colorResource(R.color.black_1E2A3A), fontSize = 16.sp, lineHeight = 19.sp)
                        }
                    }
                }
            }
            // liunian row
            Row(modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .height(75.dp)
                .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // The liunian label is built the same way as the daxian label, but here there is
                // no divider after it.
                Box(modifier = itemModifier, contentAlignment = Alignment.Center) {
                    Text("流\n年", color = colorResource(R.color.gray_70), fontSize = 14.sp,
                        textAlign = TextAlign.Center, lineHeight = 16.sp)
                }
                Row(modifier = Modifier
                    .weight(1f)
                    .horizontalScroll(rememberScrollState())) {
                    // A cell is highlighted when its liu_year string equals selectData.sYear. Two
                    // entries with the same liu_year would therefore both be highlighted.
                    state.liunian.forEachIndexed { _, liunian ->
                        VerticalSpace(60.dp, Modifier.width(0.5.dp).background(colorResource(R.color.green_df)))
                        Column(modifier = itemModifier
                            .background(if (selected.sYear == liunian.liu_year) colorResource(R.color.yellow_FAF7EB) else colorResource(R.color.white))
                            .clickable(onClick = LiunianClickAction(vm, liunian)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(liunian.liu_year, color = colorResource(R.color.black_1E2A3A), fontSize = 10.sp)
                            Text(liunian.liu_sui, color = colorResource(R.color.black_1E2A3A), fontSize = 16.sp, lineHeight = 13.sp)
                            Text("岁", color = colorResource(R.color.black_1E2A3A), fontSize = 14.sp, lineHeight = 14.sp)
                        }
                    }
                }
            }
            // This is a header bar for the base-info rows below it.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .background(colorResource(R.color.yellow_DCBF5F)),
                contentAlignment = Alignment.CenterStart) {
                Text("命盘基本信息", modifier = Modifier.padding(start = 12.dp), color = Color.White, fontSize = 13.sp)
            }
            // Each pair in listBaseInfo becomes one BaziBaseInfo row, and its index decides the
            // row's background colour. An empty list shows only the header bar.
            vm.state.collectAsState().value.listBaseInfo.forEachIndexed { index, item ->
                BaziBaseInfo(index, item)
            }
            // The 80dp spacer is added only when the button is shown. It is at least the button's
            // 59dp height plus its 20dp bottom padding (79dp), so the last info row can scroll
            // clear of the overlaid button.
            if (MMKVUtil.AppConfig.showZiweiBtn) {
                VerticalSpace(80.dp)
            }
        }
        // The image comes after the Column in the page Box, so it floats above the scrolling
        // content at the bottom centre. The click action is built from the state snapshot of this
        // composition, together with id, params, vm and navController.
        if (MMKVUtil.AppConfig.showZiweiBtn) {
            Image(painterResource(R.mipmap.ziwei_baogao_button), "解读紫微报告",
                modifier = Modifier
                    .padding(start = 18.dp, end = 18.dp, bottom = 20.dp)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(59.dp)
                    .clickable(onClick = OpenZiweiReportAction(id, params, vm, state, navController)),
                contentScale = ContentScale.FillBounds)
        }
    }
}

/**
 * Draws one base-info row. Even indices get a white background and odd indices gray_FCFAF4, which
 * gives alternating stripes. The label and value are joined with no separator, so any spacing
 * between them has to be inside the strings themselves. The minimum height of 32dp lets long
 * values wrap to more lines.
 */
@Composable
fun BaziBaseInfo(index: Int, item: Pair<String, CharSequence>) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(if (index % 2 == 0) colorResource(R.color.white) else colorResource(R.color.gray_FCFAF4))
        .padding(horizontal = 12.dp)
        .heightIn(min = 32.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically) {
        Text(buildAnnotatedString {
            append(item.first)
            append(item.second)
        }, modifier = Modifier.fillMaxWidth(), color = colorResource(R.color.black_1E2A3A), fontSize = 13.sp)
    }
}

@Composable
fun gongPanItem(index: Int, pan:GongPan) {
    // Counted row by row in four columns, indices 5, 6, 9 and 10 are the middle 2x2 cells. They
    // get an empty bordered box of the same 117dp height, which keeps the grid rows aligned under
    // the panel drawn by midBaseUsInfo.
    if (index in arrayOf(5,6,9,10)) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(117.dp)
            .background(Color.White)
            .border(.5.dp, color = colorResource(R.color.gray_a9), shape = RoundedCornerShape(4.dp)), )
    } else {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(117.dp)
            .background(Color.White)
            .border(.5.dp, color = colorResource(R.color.gray_a9), shape = RoundedCornerShape(4.dp))
            .padding(4.dp), contentAlignment = Alignment.TopStart){
            // Star columns are laid out left to right. Ziwei and tianfu use level 1, the year-stem
            // stars level 2 and the year-branch stars level 3, all boxed. The other stars use
            // level 4, unboxed, with a 1dp indent.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    gongPanText(pan.ziweixing,pan.ziweixing_xingyao,pan.ziweixing_xiantian_sihua,true, 1)
                    gongPanText(pan.tianfuxing,pan.tianfuxing_xingyao,pan.tianfuxing_xiantian_sihua,true, 1)
                    // A comma list is split into one column per name. The xingyao at the same
                    // position is used, or "" when the xingyao list is shorter, and no sihua is
                    // shown for split names. For example, yearganxing "A,B" with xingyao "x" gives
                    // A with x and B with nothing.
                    if (pan.yearganxing.contains(",")) {
                        pan.yearganxing.split(",").forEachIndexed { index, s ->
                            val xingyao = pan.yearganxing_xingyao.split(",").let { if(index in it.indices) it[index] else "" }
                            gongPanText(s,xingyao,"",true, 2)
                        }
                    }else {
                        // A single value with no comma keeps its own sihua field. If the value is
                        // empty, gongPanText draws nothing.
                        gongPanText(pan.yearganxing,pan.yearganxing_xingyao,pan.yearganxing_xiantian_sihua,true, 2)
                    }

                    if (pan.yearzhixing.contains(",")) {
                        pan.yearzhixing.split(",").forEachIndexed { index, s ->
                            val xingyao = pan.yearzhixing_xingyao.split(",").let { if(index in it.indices) it[index] else "" }
                            gongPanText(s,xingyao,"",true, 3)
                        }
                    }else {
                        gongPanText(pan.yearzhixing,pan.yearzhixing_xingyao,pan.yearzhixing_xiantian_sihua,true, 3)
                    }
                    if (pan.qitaxing.contains(",")) {
                        pan.qitaxing.split(",").forEachIndexed { index, s ->
                            val xingyao = pan.qitaxing_xingyao.split(",").let { if(index in it.indices) it[index] else "" }
                            gongPanText(s,xingyao,"",false, 4, 1)
                        }
                    }else{
                        gongPanText(pan.qitaxing,pan.qitaxing_xingyao, pan.qitaxing_xiantian_sihua,false, 4, 1)
                    }
            }
                // Yinshou is drawn as two stacked characters in the bottom-right corner, and only
                // when it is exactly two characters long. Any other length shows nothing there.
                if (pan.yinshou.length==2) {
                    val y="${pan.yinshou[0]}\n${pan.yinshou[1]}"
                    Text(y,
                        modifier = Modifier.align(Alignment.BottomEnd),
                        color = colorResource(R.color.black_1E2A3A), fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,lineHeight = 13.sp)
                }
                // Changsheng is raised 26dp so that it sits above the two-line yinshou in the same
                // corner.
                Text(lineHeight = 9.sp,
                    text = pan.changsheng,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(bottom = 26.dp),
                    color = colorResource(R.color.black_1E2A3A), fontSize = 8.sp,
                    fontWeight = FontWeight.Light
                )
                // Minggong is centred on the bottom edge in red, so it stands out from the gray
                // and blue labels in the corners.
                Text(lineHeight = 10.sp,
                    text = pan.minggong,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    color = colorResource(R.color.red_D93A2B),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Medium
                )
                // The bottom-left corner stacks three lines by bottom padding: boshi at 0dp,
                // jiangxing at 10dp, and xiaoxian with daxian at 20dp.
                Text(lineHeight = 9.sp,
                    text = pan.boshi,
                    modifier = Modifier.align(Alignment.BottomStart),
                    color = colorResource(R.color.gray_70), fontSize = 8.sp)
                Text(lineHeight = 9.sp,
                    text = pan.jiangxing,
                    modifier = Modifier.align(Alignment.BottomStart)
                        .padding(bottom = 10.dp),
                    color = colorResource(R.color.gray_70), fontSize = 8.sp)
                // Xiaoxian takes the Text's blue colour. The span switches the space and daxian to
                // black, so one line shows both in different colours.
                Text(lineHeight = 9.sp,
                    text = buildAnnotatedString {
                        append(pan.xiaoxian)
                        withStyle(SpanStyle(color = colorResource(R.color.black_1E2A3A))) {
                            append(" ")
                            append(pan.daxian)
                        }
                    },
                    modifier = Modifier.align(Alignment.BottomStart)
                        .padding(bottom = 20.dp), color = colorResource(R.color.blue_3669C6),fontSize = 8.sp)
                // The two coloured tags appear only when both descriptions are non-empty, since
                // TextUtils.isEmpty treats null and "" alike. If either one is missing, the cell
                // shows the 6sp liunian and xiaoxian age lines instead.
                if (!TextUtils.isEmpty(pan.daxian_desc) && !TextUtils.isEmpty(pan.xiaoxian_desc)) {
                    // The daxian tag sits at 32dp and the xiaoxian tag at 44dp, above the three
                    // 10dp-spaced lines in the same corner. Each tag has a white-on-colour
                    // background.
                    Text(lineHeight = 9.sp,
                        text = pan.daxian_desc,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(bottom = 32.dp)
                            .background(colorResource(R.color.purple_9933FF)),
                        color = Color.White,fontSize = 8.sp)
                    Text(lineHeight = 9.sp,
                        text = pan.xiaoxian_desc,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(bottom = 44.dp)
                            .background(colorResource(R.color.brwon_994400)),
                        color = Color.White,fontSize = 8.sp)
                } else {
                    // The liunian line sits at 30dp and the xiaoxian line at 37dp, with 7dp
                    // between them to fit the 6sp text.
                    Text(
                        text= buildAnnotatedString {
                            append("流年：")
                            withStyle(SpanStyle(color = colorResource(R.color.black_1E2A3A))) {
                                append(pan.liunian_age_str)
                            }
                        }, color = colorResource(R.color.gray_70),fontSize = 6.sp,
                        modifier = Modifier.align(Alignment.BottomStart)
                            .padding(bottom = 30.dp))
                    Text(
                        text= buildAnnotatedString {
                            append("小限：")
                            withStyle(SpanStyle(color = colorResource(R.color.black_1E2A3A))) {
                                append(pan.xiaoxian_age_str)
                            }
                        }, color = colorResource(R.color.gray_70), fontSize = 6.sp,
                        modifier = Modifier.align(Alignment.BottomStart)
                            .padding(bottom = 37.dp)
                    )
                }
        }
    }
}

/**
 * Draws one vertical star column as a single Text. The name is written one character per line,
 * followed by xingyao and then the sihua. leveled picks the colours: values 1 to 3 give coloured
 * text, -1 to -3 give white text on the same colours as a background, and 4 gives black.
 * indentSpace becomes a start padding in dp.
 */
@Composable
fun gongPanText(
    str: String,
    xingyao: String,
    xiantian_sihua: String,
    boxed: Boolean=false,
    leveled: Int=1,
    indentSpace: Int=0
) {
    // A null or empty name returns before anything is composed, so the column takes no width at
    // all.
    if (TextUtils.isEmpty(str)) {
        return
    }
    // These defaults apply to any leveled value the when does not list, such as 0 or 5: red text,
    // a transparent background and 10sp line height. Level 4 also keeps the 10sp line height.
    var lineHeight=10.sp
    var fontColor=colorResource(R.color.red_D93A2B)
    var bgColor=colorResource(R.color.trans)
    when(leveled){
        1->{fontColor=colorResource(R.color.red_D93A2B); lineHeight=12.sp}
        2->{fontColor=colorResource(R.color.blue_4B3BA3); lineHeight=12.sp}
        3->{fontColor=colorResource(R.color.blue_3669C6); lineHeight=12.sp}
        4->{fontColor=colorResource(R.color.black_1E2A3A)}
        -1->{fontColor=Color.White; bgColor=colorResource(R.color.red_D93A2B); lineHeight=12.sp}
        -2->{fontColor=Color.White; bgColor=colorResource(R.color.blue_4B3BA3); lineHeight=12.sp}
        -3->{fontColor=Color.White; bgColor=colorResource(R.color.blue_3669C6); lineHeight=12.sp}

    }
    Text(text = buildAnnotatedString {

        // In boxed mode each part gets its own span at 8sp bold, which overrides the Text's 7sp
        // Medium. The name uses the level colours, xingyao keeps the default black, and the sihua
        // is white on red.
        if (boxed) {
            withStyle(SpanStyle(fontSize = 8.sp,fontWeight = FontWeight.Bold,color = fontColor, background = bgColor)) {
                // A newline follows every character, including the last one, so xingyao always
                // starts on its own line. For str "AB" with xingyao "x", the text is "A\nB\nx\n"
                // followed by the sihua. An empty xingyao still leaves one blank line.
                str.forEach {
                    append(it.toString())
                    append("\n")
                }
            }
            withStyle(SpanStyle(fontSize = 8.sp,fontWeight = FontWeight.Bold)) {
                append(xingyao+"\n")
            }
            withStyle(SpanStyle(fontSize = 8.sp,fontWeight = FontWeight.Bold,color = Color.White, background = colorResource(R.color.red_D93A2B))) {
                append(xiantian_sihua)
            }
        } else {
            // Unboxed mode writes the same layout with no spans. All of it takes the Text's 7sp
            // black Medium style, so leveled colours have no effect here.
            str.forEach {
                append(it.toString())
                append("\n")
            }
            append(xingyao+"\n")
            append(xiantian_sihua)
        }
    }, modifier = Modifier
        .wrapContentHeight().padding(start = indentSpace.dp),
        color = colorResource(R.color.black_1E2A3A), fontSize = 7.sp, fontWeight = FontWeight.Medium,
        letterSpacing = 0.sp, lineHeight = lineHeight)
}

/**
 * Places the info panel over the four empty middle cells. gridWidth is the screen width less 18
 * units of screentPointOfApp, which matches the grid's 9dp start and end padding. inset adds that
 * 9 back, plus one column (a quarter of gridWidth), minus 0.5. For example, with a 1080 px screen
 * and screentPointOfApp = 3: gridWidth = 1026, inset = 27 + 256.5 - 0.5 = 283, startPadding ≈ 94.33dp and
 * endPadding ≈ 93.83dp.
 */
@Composable
fun midBaseUsInfo(base: ZiweiResultBean.BaseInfo) {
    // horizontal inset so the panel covers the middle 2x2 cells of the grid
    val gridWidth = ScreenUtils.getScreenWidth().toFloat() - GeneralUtil.getScreentPointOfApp() * 18
    // GeneralUtil.getScreentPointOfApp() is called three times. The start and end paddings are
    // both this pixel inset divided back by that same value.
    val inset = GeneralUtil.getScreentPointOfApp() * 9f + gridWidth / 4f - 0.5
    val startPadding=(inset / GeneralUtil.getScreentPointOfApp()).toFloat().dp
    // endPadding is 0.5dp less than startPadding, so the right edge sits 0.5dp further
    // out than the left.
    val endPadding=(inset / GeneralUtil.getScreentPointOfApp() - 0.5).toFloat().dp
    // The grid has 16dp top padding and 117dp rows with no spacing, so its second row starts at
    // 133dp. A 132.5dp top and a 234.5dp height (2 × 117 + 0.5) cover the two middle rows
    // including their borders.
    Column(modifier = Modifier
        .padding(start = startPadding, top = 132.5f.dp, end = endPadding)
        .fillMaxWidth()
        .height(234.5.dp)
        .background(Color.White)
        .border(.5.dp, color = colorResource(R.color.gray_85), shape = RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Gray is used for labels and black medium for values, both at 9sp. This keeps every row
        // 14dp apart on the y grid below.
        val grayStyle=TextStyle(color = colorResource(R.color.gray_9b), fontSize = 9.sp)
        val blackStyle=TextStyle(color = colorResource(R.color.black_1E2A3A), fontSize = 9.sp, fontWeight = FontWeight.Medium)
        Text(stringResource(R.string.app_name), modifier = Modifier.padding(top = 12.dp),color = colorResource(R.color.black_1E2A3A),
            fontSize = 13.sp, fontWeight = FontWeight.Medium)
        // The Box stacks all its children at the top-left corner, so each label and value is
        // placed only by start and top padding. It uses a 46dp column step (x) and a 14dp row step
        // (y).
        Box(modifier = Modifier
            .fillMaxWidth().padding(start = 9.dp, top = 4.dp),contentAlignment = Alignment.TopStart) {
            //left name
            val x=46.dp
                // The first line places the name at 0dp, sex at 46dp and age at 78dp (x + 32).
                Text(base.name, color = colorResource(R.color.blue_4B3BA3), style = blackStyle)
                Text(base.sex, modifier = Modifier.padding(start = x), style = blackStyle)
                Text("${base.age}岁", modifier = Modifier.padding(start = x+32.dp), style = blackStyle)
            val y=14.dp
            // Labels for rows 1 to 5 sit at 14 to 70dp, and their values sit in the x column at
            // the same heights.
            Text("真太阳时",modifier = Modifier.padding(top = y), style=grayStyle)
            Text("北京时间",modifier = Modifier.padding(top = y*2), style = grayStyle)
            Text("农历时间",modifier = Modifier.padding(top = y*3), style = grayStyle)
            Text("命四化",modifier = Modifier.padding(top = y*4), style = grayStyle)
            Text("四化颜色",modifier = Modifier.padding(top = y*5), style = grayStyle)
            // The value beside the true-solar-time label is the fixed text "无", not a field of
            // base.
            Text("无",modifier = Modifier.padding(start= x, top = y), style = blackStyle)
            Text(base.gongli,modifier = Modifier.padding(start= x, top = y*2), style = blackStyle)
            Text(base.nongli,modifier = Modifier.padding(start= x,top = y*3), style = blackStyle)
            Text(base.mingsihua,modifier = Modifier.padding(start= x,top = y*4), style = blackStyle)
            // The legend uses the same colour resources as elsewhere on the page. Red is
            // gongPanText's level-1 colour and the sihua background, and the two blues are its
            // level-2 and level-3 colours.
            Text(buildAnnotatedString {
                withStyle(SpanStyle(color = colorResource(R.color.green_049300))){
                    append("禄  ")
                }
                withStyle(SpanStyle(color = colorResource(R.color.blue_4B3BA3))){
                    append("权  ")
                }
                withStyle(SpanStyle(color = colorResource(R.color.blue_3669C6))){
                    append("科  ")
                }
                withStyle(SpanStyle(color = colorResource(R.color.red_D93A2B))){
                    append("忌")
                }
            },modifier = Modifier.padding(start= x,top = y*5), style = blackStyle)
            // Rows 6 and 7 have three label columns at 0, 54 (x + 8) and 108dp (2x + 16). Their
            // values are shifted 22dp right of each label: 22, 76 and 130dp.
            Text("命宫",modifier = Modifier.padding(top = y*6), style = grayStyle)
            Text("身宫",modifier = Modifier.padding(start=x+8.dp, top = y*6), style = grayStyle)
            Text("紫斗",modifier = Modifier.padding(start=x*2+16.dp, top = y*6), style = grayStyle)
            Text("命主",modifier = Modifier.padding(top = y*7), style = grayStyle)
            Text("身主",modifier = Modifier.padding(start=x+8.dp, top = y*7), style = grayStyle)
            Text("流斗",modifier = Modifier.padding(start=x*2+16.dp, top = y*7), style = grayStyle)
            Text("盘类",modifier = Modifier.padding(top = y*8), style = grayStyle)
            Text("节气四柱",modifier = Modifier.padding(top = y*9), style = grayStyle)
            // Values are matched to labels by position. Minggong and mingzhu go under the first
            // column, shengong and shenzhu under the second, and zidou and liudou under the third.
            // mingju appears on row 8 next to 盘类.
            Text(base.minggong,modifier = Modifier.padding(start=22.dp, top = y*6), style = blackStyle)
            Text(base.mingzhu,modifier = Modifier.padding(start=22.dp, top = y*7), style = blackStyle)
            Text(base.shengong,modifier = Modifier.padding(start=22.dp+x+8.dp, top = y*6), style = blackStyle)
            Text(base.shenzhu,modifier = Modifier.padding(start=22.dp+x+8.dp, top = y*7), style = blackStyle)
            Text(base.zidou,modifier = Modifier.padding(start=22.dp+x*2+16.dp, top = y*6), style = blackStyle)
            Text(base.liudou,modifier = Modifier.padding(start=22.dp+x*2+16.dp, top = y*7), style = blackStyle)
            Text(base.mingju,modifier = Modifier.padding(start=22.dp, top = y*8), style = blackStyle)
            // Each pillar is drawn only when its string has at least two characters, and only the
            // first two are used. Each character is coloured by the resource that
            // GeneralUtil.wuxing returns for it.
            if (base.yeargz.length>1) {
                val zw=buildAnnotatedString {
                    withStyle(SpanStyle(color = colorResource(GeneralUtil.wuxing(base.yeargz[0].toString())),fontSize = 10.sp)) {
                        append(base.yeargz[0])
                    }
                    append("\n")
                    withStyle(SpanStyle(color = colorResource(GeneralUtil.wuxing(base.yeargz[1].toString())),fontSize = 10.sp)) {
                        append(base.yeargz[1])
                    }
                }
                // The four pillars start at 46, 72, 98 and 124dp, which is 26dp apart, on row 9
                // (126dp). Each one takes two lines.
                Text(zw, modifier = Modifier.padding(start=x, top = y*9), style = blackStyle)
            }
            if (base.monthgz.length>1) {
                val zw=buildAnnotatedString {
                    withStyle(SpanStyle(color = colorResource(GeneralUtil.wuxing(base.monthgz[0].toString())),fontSize = 10.sp)) {
                        append(base.monthgz[0])
                    }
                    append("\n")
                    withStyle(SpanStyle(color = colorResource(GeneralUtil.wuxing(base.monthgz[1].toString())),fontSize = 10.sp)) {
                        append(base.monthgz[1])
                    }
                }
                Text(zw, modifier = Modifier.padding(start=72.dp, top = y*9), style = blackStyle)
            }
            if (base.daygz.length>1) {
                val zw=buildAnnotatedString {
                    withStyle(SpanStyle(color = colorResource(GeneralUtil.wuxing(base.daygz[0].toString())),fontSize = 10.sp)) {
                        append(base.daygz[0])
                    }
                    append("\n")
                    withStyle(SpanStyle(color = colorResource(GeneralUtil.wuxing(base.daygz[1].toString())),fontSize = 10.sp)) {
                        append(base.daygz[1])
                    }
                }
                Text(zw, modifier = Modifier.padding(start=98.dp, top = y*9),style = blackStyle)
            }
            if (base.hourgz.length>1) {
                val zw=buildAnnotatedString {
                    withStyle(SpanStyle(color = colorResource(GeneralUtil.wuxing(base.hourgz[0].toString())),fontSize = 10.sp)) {
                        append(base.hourgz[0])
                    }
                    append("\n")
                    withStyle(SpanStyle(color = colorResource(GeneralUtil.wuxing(base.hourgz[1].toString())),fontSize = 10.sp)) {
                        append(base.hourgz[1])
                    }
                }
                Text(zw, modifier = Modifier.padding(start=124.dp , top = y*9),
                    style = blackStyle)
            }
            // Nayin goes on row 11 (154dp), leaving row 10 for the second line of the two-line
            // pillars above.
            Text("纳音", modifier = Modifier.padding(top = y*11),style = grayStyle)
            // The four nayin values are joined with two spaces each, and an empty value leaves
            // only its spaces.
            Text(buildAnnotatedString {
                append(base.yearnayin)
                append("  ")
                append(base.monthnayin)
                append("  ")
                append(base.daynayin)
                append("  ")
                append(base.hournayin)
            }, modifier = Modifier.padding(start=22.dp , top = y*11),
                style = blackStyle)
        }
        // This line follows the Box inside the Column, so the Column's horizontal alignment
        // centres it under the grid of labels. Its text is "出生后" followed by the qiyun value as
        // given.
        Text(text = "出生后"+base.qiyun, color = colorResource(R.color.black_1E2A3A), fontSize = 10.sp, fontWeight = FontWeight.Medium,)
    }
}
