/*
 * Renders the bazi result screen: a scrollable table of date rows with four pillar columns, then a
 * list of basic chart info lines, with a loading indicator underneath and an optional report
 * button on top. BaziResultPage starts BaziResultPageVM.initData once and collects the view
 * model's StateFlow. Each entry of state.listYMDH becomes a BaziItem and each entry of
 * state.listBaseInfo becomes a BaziBaseInfo. Both row types alternate their background by index.
 * wxzcolor maps a type code to a text colour, and xiongji maps a name to an icon.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.Bazi2ListItem
import com.raldarel.zouyibazi.entries.BaziCoreParams
import com.raldarel.zouyibazi.entries.FortuneItem
import com.raldarel.zouyibazi.ui.vm.BaziResultPageVM
import com.raldarel.zouyibazi.ui.widget.PerfectYinYang
import com.raldarel.zouyibazi.ui.widget.VerticalSpace
import com.raldarel.zouyibazi.util.MMKVUtil

@Composable
fun BaziItem(index: Int, item: Bazi2ListItem) {
    // Even indexes get white and odd ones gray_FCFAF4, so row 0 is white, row 1 gray and row 2
    // white again; the index is the position in state.listYMDH that the caller passes in.
    val bgColor = if (index % 2 == 0) colorResource(R.color.white) else colorResource(R.color.gray_FCFAF4)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor)
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = if (item.type == 0) {
            // Only type 0 centres the date label against the cells. Every other type pins it to
            // the top, so it lines up with the first cell when the lists make the row tall.
            Alignment.CenterVertically
        } else {
            Alignment.Top
        }
    ) {
        // Each of the five children takes weight 1f, so the date label and the four pillar columns
        // each get a fifth of the row width.
        Text(
            text = item.rqName,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.gray_85),
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1f)) {
            // One cell per element: its name in its element's colour with its 吉/凶 icon. The row
            // grows to the longest of the four lists, and an empty list leaves its column blank.
            item.yearList.forEachIndexed { _, zhu ->
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    // Each cell remembers its own Unit state holder and passes an empty lambda.
                    // ZhuItemLayoutContent2 returns a composable lambda, and the trailing ()
                    // invokes it at once inside this ConstraintLayout scope, with both the cell
                    // and the whole item passed in.
                    ZhuItemLayoutContent2(remember { mutableStateOf(Unit) }, this, {}, zhu, item)()
                }
            }
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1f)) {
            // The month, day and hour columns repeat the year column's cell layout over their own
            // lists.
            item.monthList.forEachIndexed { _, zhu ->
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    ZhuItemLayoutContent2(remember { mutableStateOf(Unit) }, this, {}, zhu, item)()
                }
            }
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1f)) {
            item.dayList.forEachIndexed { _, zhu ->
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    ZhuItemLayoutContent2(remember { mutableStateOf(Unit) }, this, {}, zhu, item)()
                }
            }
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1f)) {
            item.hourList.forEachIndexed { _, zhu ->
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    ZhuItemLayoutContent2(remember { mutableStateOf(Unit) }, this, {}, zhu, item)()
                }
            }
        }
    }
}

@Composable
fun BaziBaseInfo(index: Int, item: FortuneItem<out Any?>) {
    // Uses the same even/odd striping as BaziItem, but it is counted over state.listBaseInfo on
    // its own, so the first info line is always white.
    val bgColor = if (index % 2 == 0) colorResource(R.color.white) else colorResource(R.color.gray_FCFAF4)
    // The 32dp minimum keeps short lines as tall as the section header while letting a long value
    // wrap onto more lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor)
            .padding(horizontal = 12.dp)
            .heightIn(min = 32.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = buildAnnotatedString {
                append(item.name)
                append("：")
                // Builds the name, a full-width colon, then the value. For example, name "A" with
                // value 3 gives "A：3". A null value prints as "null" because Any?.toString() is
                // used.
                append(item.value.toString())
            },
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.black_1E2A3A),
            fontSize = 13.sp
        )
    }
}

@Composable
fun BaziResultPage(
    controller: NavHostController,
    params: BaziCoreParams,
    _pid: String = "",
    vm: BaziResultPageVM = hiltViewModel()
) {
    val mScrollState = rememberScrollState()

    // The key is a constant, so initData runs once each time this page enters composition and not
    // on recomposition. A new _pid or params passed to a page already on screen does not restart
    // it.
    LaunchedEffect(key1 = "initData") {
        vm.initData(_pid, params)
    }

    // Everything below reads from state. The loading flag and both lists are picked up again on
    // each emission.
    val state by vm.state.collectAsState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // The indicator is the Box's first child, so the scrolling Column is drawn over it. It
        // shows through wherever the column has no background.
        if (state.showLoading) {
            PerfectYinYang(modifier = Modifier.align(Alignment.Center))
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(mScrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .background(colorResource(R.color.yellow_DCBF5F)),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The header labels follow BaziItem's column order: date, then the year, month,
                // day and hour pillars. They are placed with SpaceAround rather than the rows'
                // equal weights.
                Text(text = "日期", color = Color.White, fontSize = 13.sp)
                Text(text = "年柱", color = Color.White, fontSize = 13.sp)
                Text(text = "月柱", color = Color.White, fontSize = 13.sp)
                Text(text = "日柱", color = Color.White, fontSize = 13.sp)
                Text(text = "时柱", color = Color.White, fontSize = 13.sp)
            }

            // Rows appear in list order; an empty list leaves only the header bar.
            state.listYMDH.forEachIndexed { index, item ->
                BaziItem(index, item)
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .background(colorResource(R.color.yellow_DCBF5F)),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = "命盘基本信息",
                    modifier = Modifier.padding(start = 12.dp),
                    color = Color.White,
                    fontSize = 13.sp
                )
            }

            state.listBaseInfo.forEachIndexed { index, item ->
                BaziBaseInfo(index, item)
            }

            // Reserves 80dp at the end of the scroll content so the last info lines can scroll
            // clear of the overlaid button. That button covers 59dp plus its 20dp bottom padding,
            // 79dp in all.
            if (MMKVUtil.AppConfig.showBaziBtn) {
                VerticalSpace(80.dp)
            }
        }

        // The flag is read again here, so the spacer and the button appear together. As a Box
        // child aligned to BottomCenter, the button stays fixed while the Column scrolls beneath
        // it. Its click handler is the value OpenBaziReportAction builds from the page id, params,
        // view model and controller.
        if (MMKVUtil.AppConfig.showBaziBtn) {
            // 底部的按钮区域
            Image(
                painter = painterResource(id = R.mipmap.bazi_baogao_btn),
                contentDescription = "解读八字报告",
                modifier = Modifier
                    .padding(start = 18.dp, end = 18.dp, bottom = 20.dp)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(59.dp)
                    .clickable(onClick = OpenBaziReportAction(_pid, params, vm, controller)),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

// 按类型取对应颜色
@Composable
fun wxzcolor(type: Int): Color {
    // Codes 1 to 6 each map to one fixed colour. Any other value, including 0 or a negative, falls
    // to the default.
    return when (type) {
        1 -> colorResource(R.color.orange_E7873F)
        2 -> colorResource(R.color.green_3D832F)
        3 -> colorResource(R.color.blue_222EAD)
        4 -> colorResource(R.color.red_D93A2B)
        5 -> colorResource(R.color.brwon_7E4B21)
        6 -> colorResource(R.color.brown_5F4E18)
        else -> colorResource(R.color.black_1E2A3A)     // 默认颜色
    }
}

// 按名称显示凶或吉的图标
@Composable
fun xiongji(xiongji: String?, modifier: Modifier) {
    // Matching is by exact string. Four names show icon_xiong and six show icon_ji. Null or any
    // other name emits nothing, so it takes no space in the caller's layout.
    when (xiongji) {
        "死", "绝", "七杀", "劫财" -> {
            // The caller's modifier comes first and the 18dp size is chained after it; both icon
            // branches use the same size.
            Image(
                painter = painterResource(id = R.mipmap.icon_xiong),
                contentDescription = null,
                modifier = modifier.size(18.dp)
            )
        }
        "临官", "正印", "正官", "正财", "长生", "食神" -> {
            Image(
                painter = painterResource(id = R.mipmap.icon_ji),
                contentDescription = null,
                modifier = modifier.size(18.dp)
            )
        }
        else -> {
            // 不显示图标
        }
    }
}
