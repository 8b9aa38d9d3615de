/*
 * Builds the membership purchase screen in Compose. VipPage stacks three layers: a header drawn in
 * a ConstraintLayout, a vertically scrolling MidUI with the plan cards and the membership
 * explanation, and BottomPayUI pinned to the bottom with the payment-method choice, the pay button
 * and the agreement consent. All parts read from the one VipPageVM state flow. The selected plan
 * and the selected payment method are MutableState holders taken from that state once and then
 * shared with the click actions. VipPage also starts, once each time it enters composition, the
 * coroutines that load the page, follow global user-info refreshes and drive payment through
 * PayUtils.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.ConfigBeans
import com.raldarel.zouyibazi.entries.VipRight
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.VipPageVM
import com.raldarel.zouyibazi.ui.widget.EagImage
import com.raldarel.zouyibazi.ui.widget.LoadingEffectQuick
import com.raldarel.zouyibazi.ui.widget.HorizontalSpace
import com.raldarel.zouyibazi.ui.widget.VerticalSpace
import com.raldarel.zouyibazi.util.PayUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.raldarel.zouyibazi.util.LogU

@Composable
fun BottomPayUI(vm: VipPageVM, modifier: Modifier, controller: NavHostController) {
    // Read once from the current state and kept across recompositions. The card highlights and
    // ticks below follow this holder's value, so a later emission that swaps in a different
    // currentPaySelect holder is not seen here.
    val state = remember { vm.state.value.currentPaySelect }

    // Fixed at 160dp tall, and VipPage pads its scroll area by the same 160dp. Of that height the
    // method row takes 14 + 44 = 58dp and the pay button 15 + 48 = 63dp, which leaves 39dp for the
    // policy row and the two weighted spacers.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(160.dp)
            .background(
                Color.White, shape = RoundedCornerShape(
                    topStart = 20.dp, topEnd = 20.dp
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = 15.dp,
                    top = 14.dp,
                    end = 15.dp,
                    bottom = 0.dp
                )
                .height(44.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // WeChat Pay card, selected when state.value is "wx", which gives it the cream fill,
            // the gold border and the corner tick. Any value matching neither "wx" nor "ali" shows
            // both cards unselected.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(
                        colorResource(id = if (state.value == "wx") R.color.gray_FCFAF4 else R.color.white),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = colorResource(id = if (state.value == "wx") R.color.yellow_D4AF37 else R.color.gray_F5),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable(onClick = remember(vm) {
                        // remember(vm) keeps one handler instance until vm changes. The handler
                        // receives the same state holder that drives the highlight, so both work
                        // on one value.
                        SelectWechatPayAction(
                            vm, state
                        )
                    }),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.pay_wx_icon),
                        contentDescription = null,
                        modifier = Modifier.size(23.dp)
                    )
                    Text(
                        text = "微信支付",
                        modifier = Modifier
                            .padding(start = 10.dp),
                        color = colorResource(id = R.color.black_1E2A3A),
                        fontSize = 14.sp
                    )
                }

                // Aligned to the Box's bottom-end corner and drawn over the centered icon and
                // label row.
                if (state.value == "wx") {
                    Image(painter = painterResource(R.mipmap.pay_select_icon),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.BottomEnd))
                }
            }

            HorizontalSpace(8.dp)

            // Alipay card, built like the WeChat card but keyed on "ali". The two weight(1f) boxes
            // and the 8dp gap between them split the row width evenly.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(
                        colorResource(id = if (state.value == "ali") R.color.gray_FCFAF4 else R.color.white),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = colorResource(id = if (state.value == "ali") R.color.yellow_D4AF37 else R.color.gray_F5),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable(onClick = remember(vm) {
                        SelectAliPayAction(
                            vm, state
                        )
                    }),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.pay_ali_icon),
                        contentDescription = null,
                        modifier = Modifier.size(23.dp)
                    )
                    Text(
                        text = "支付宝支付",
                        modifier = Modifier
                            .padding(start = 10.dp),
                        color = colorResource(id = R.color.black_1E2A3A),
                        fontSize = 14.sp
                    )
                }
                if (state.value == "ali") {
                    Image(painter = painterResource(R.mipmap.pay_select_icon),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.BottomEnd))
                }
            }
        }

        // Pay button. Its handler is remembered per vm, in the same way as the method cards.
        Box(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 15.dp,
                    end = 20.dp,
                    bottom = 0.dp
                )
                .background(
                    colorResource(id = R.color.yellow_D4AF37),
                    shape = RoundedCornerShape(24.dp)
                )
                .fillMaxWidth()
                .height(48.dp)
                .clickable(
                    onClick = remember(vm) {
                        VipClickAction(
                            vm = vm
                        )
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // Collected, so the amount follows the chosen plan.
            val amountShow = vm.state.collectAsState().value.amountShow
            // Builds two spans: a 17sp prefix and a 22sp bold amount. For example, amountShow "98"
            // renders as 立即开通￥ followed by a larger 98. The string is appended as given, so any
            // formatting of the amount comes from the state.
            val vipText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
                ) {
                    append("立即开通￥")
                }

                withStyle(
                    style = SpanStyle(
                        color = Color.White,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(amountShow)
                }
            }
            Text(
                text = vipText
            )
        }

        // This spacer and the one after the policy row share the leftover height equally, which
        // centers the row between the pay button and the bottom edge of the panel.
        Box(modifier = Modifier
            .weight(1f))
        Row(
            modifier = Modifier
                .padding(start = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Collected here, so a change to the consent flag recomposes this row and redraws the
            // radio button.
            val policyChecked = vm.state.collectAsState().value.policyChecked

            // Shrunk to 13dp. All four colors come from resources, so the selected state shows
            // gold and the other three states show gray.
            RadioButton(
                selected = policyChecked,
                onClick = remember(vm) {
                    TogglePolicyCheckedAction(
                        vm = vm
                    )
                },
                modifier = Modifier
                    .size(13.dp),
                colors = RadioButtonColors(
                    selectedColor = colorResource(id = R.color.yellow_D4AF37),
                    unselectedColor = colorResource(id = R.color.gray_9D9EA2),
                    disabledSelectedColor = colorResource(id = R.color.gray_9D9EA2),
                    disabledUnselectedColor = colorResource(id = R.color.gray_9D9EA2),
                )
            )

            Text(
                text = "点击按钮即同意",
                modifier = Modifier.padding(start = 10.dp),
                color = colorResource(id = R.color.gray_a9),
                fontSize = 12.sp
            )

            // Only the bracketed agreement title is clickable; the lead-in text before it is not.
            Text(
                text = "《会员服务协议》",
                modifier = Modifier
                    .clickable(onClick = NavigateToUserAgreement(
                        controller = controller
                    )),
                color = colorResource(id = R.color.yellow_D4AF37),
                fontSize = 12.sp,
            )
        }

        Box(modifier = Modifier
            .weight(1f))
    }
}


@Composable
fun MidUI(vm: VipPageVM) {
    // vipExplain and vipTypeList are collected, so MidUI recomposes when they change. The
    // selected-type holder on the next line is read only once, as in BottomPayUI.
    val vipExplain = vm.state.collectAsState().value.vipExplain
    val currentSelectedVipType = remember { vm.state.value.currentSelectedVipType }
    val vipTypeList = vm.state.collectAsState().value.vipTypeList
    // One list state, handed to every VipTypeItem together with its index and passed on to that
    // card's click action.
    val lazyRowState = rememberLazyListState()

    // The white panel starts 271dp down, and a transparent 271dp box is laid over the top. VipPage
    // draws this scroll content above its header, so the header shows through that gap and the box
    // inside it receives the taps there.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // start 背景色
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 271.dp
                )
                .background(
                    Color.White,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "会员套餐",
                modifier = Modifier
                    .padding(start = 15.dp, top = 18.dp),
                color = colorResource(id = R.color.black_1E2A3A),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            //开始套餐主体
            LazyRow(
                modifier = Modifier
                    .padding(start = 15.dp, top = 14.dp)
                    .fillMaxWidth(),
                state = lazyRowState
            ) {
                // Every card gets the same selected-type holder, so a change to its value recolors
                // all cards that read state.value.
                itemsIndexed(vipTypeList) { index, item ->
                    VipTypeItem(
                        config = item,
                        state = currentSelectedVipType,
                        vm = vm,
                        lazyListState = lazyRowState,
                        index = index
                    )
                }
            }

            //开始会员说明
            val builder = AnnotatedString.Builder()
            // Rebuilt on every composition in this order: title, blank line, content, blank line,
            // then one line per list entry. If vipExplain, config or a field is null, empty text
            // is used in its place, so the result is just the two blank-line separators. A null
            // list adds nothing.
            builder.withStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color.black_1E2A3A),
                    fontSize = 17.sp, fontWeight = FontWeight.Medium
                )
            ) {
                append(vipExplain?.config?.title ?: "")
            }
            builder.append("\n\n")
            builder.withStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color.black_1E2A3A),
                    fontSize = 13.sp
                )
            ) {
                append(vipExplain?.config?.content ?: "")
            }
            builder.append("\n\n")

            // Each entry gets its own gray span ending in a newline. Three entries therefore give
            // three lines, with a trailing newline after the last.
            vipExplain?.config?.list?.forEach {
                builder.withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.gray_85),
                        fontSize = 13.sp
                    )
                ) {
                    append(it)
                    append("\n")
                }
            }
            // The spans carry their own sizes, so the 13sp set here applies only to the plain
            // newline separators between them.
            Text(
                text = builder.toAnnotatedString(),
                modifier = Modifier
                    .padding(start = 15.dp, end = 15.dp, top = 26.dp)
                    .fillMaxWidth(),
                fontSize = 13.sp
            )
        }

        // Covers the same 271dp as the panel's top padding. Only an area of 180 × 60dp, placed
        // 15dp in and 100dp down, is clickable. LoginIfLoggedOutAction is passed as it is rather
        // than built per call.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(271.dp)
                .align(Alignment.TopStart)
        ) {
            // 顶部透明点击区域
            Box(
                modifier = Modifier
                    .padding(start = 15.dp, top = 100.dp)
                    .width(180.dp)
                    .height(60.dp)
                    .clickable(onClick = LoginIfLoggedOutAction)
            )
        }
    }
}

/**
 * One plan card in the row. A card counts as selected when state.value equals config.type, and the
 * fill, border, bottom band and band text all switch on that single comparison.
 */
@Composable
fun VipTypeItem(
    config: ConfigBeans.VipType.Config,
    state: MutableState<String>,
    vm: VipPageVM,
    lazyListState: LazyListState,
    index: Int
) {
    // Scope tied to this item's composition and handed to the click action for any coroutine it
    // launches. It is cancelled when the item leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The outer slot is 98dp wide, and its 8dp end padding spaces the cards in the row. The card
    // sets the slot's height: an 8dp top gap plus 130dp, so 138dp.
    Box(modifier = Modifier
        .padding(end = 8.dp)
        .width(98.dp),
        contentAlignment = Alignment.TopStart) {
        // The 8dp top padding lets the 18dp lifetime tag, drawn at the slot's top-start, stick out
        // above the card while overlapping the card's top by 10dp. Selected cards use a cream
        // gradient whose infinite end offset stretches it to the far corner. Unselected cards use
        // a white-to-white gradient, which looks plain white but keeps both branches a Brush.
        Box(
            modifier = Modifier
                .padding(
                    top = 8.dp,
                )
                .width(98.dp)
                .height(130.dp)
                .background(
                    brush = if (state.value == config.type) Brush.linearGradient(
                        listOf(
                            Color(0xFFFFF7E0),
                            Color(0xFFFEE8AD)
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
                    ) else Brush.linearGradient(
                        listOf(
                            Color.White,
                            Color.White
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                    ),
                    shape = RoundedCornerShape(12.dp)
                )
                .border(
                    width = 1.dp,
                    color = colorResource(id = if (state.value == config.type) R.color.yellow_D4AF37 else R.color.gray_F5),
                    shape = RoundedCornerShape(12.dp)
                )
                .clickable(
                    onClick = VipTypeClickAction(
                        state = state,
                        config = config,
                        vm = vm, index = index,
                        mCoroutineScope = coroutineScope, lazyListState = lazyListState
                    )
                )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val vipTypeName = config.name
                Text(
                    text = vipTypeName,
                    modifier = Modifier
                        .padding(top = 11.dp),
                    color = colorResource(id = R.color.gray_70),
                    fontSize = 13.sp
                )

                // The currency sign at 18sp and the amount at 30sp share one bold black Text. For
                // example, amount "68" shows as a small ￥ before a large 68.
                val amountBuilder = AnnotatedString.Builder()
                amountBuilder.withStyle(
                    SpanStyle(
                        fontSize = 18.sp,
                    )
                ) {
                    append("￥")
                }
                amountBuilder.withStyle(
                    SpanStyle(
                        fontSize = 30.sp,
                    )
                ) {
                    append(config.amount)
                }

                Text(
                    text = amountBuilder.toAnnotatedString(),
                    modifier = Modifier
                        .padding(top = 4.dp),
                    color = colorResource(R.color.black_29220A),
                    fontWeight = FontWeight.Bold
                )

                // Struck-through original price, built from config.origin as given.
                val vipCost = "原价:￥${config.origin}"
                Text(
                    text = vipCost,
                    modifier = Modifier
                        .padding(top = 4.dp),
                    color = colorResource(id = R.color.gray_9b),
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.LineThrough
                )
            }
        }

        // The band is aligned to the slot's bottom. With 7dp of top padding above its 22dp height,
        // its visible strip covers the lower 22dp of the 138dp slot, over the card's lower edge.
        // The band's 10dp bottom corners sit inside the card's 12dp ones.
        Box(
            modifier = Modifier
                .padding(top = 7.dp)
                .height(22.dp)
                .fillMaxWidth(1f)
                .background(
                    colorResource(id = if (state.value == config.type) R.color.yellow_D4AF37 else R.color.gray_F8),
                    shape = RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
                )
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = config.desc,
                color = if (state.value == config.type) Color.White else colorResource(
                    id = R.color.gray_70
                ),
                fontSize = 11.sp
            )
        }

        // Only a plan whose type is exactly "lifetime" gets the tag image, stretched to 50 × 18dp
        // with FillBounds.
        if (config.type == "lifetime") {
            Image(
                painter = painterResource(R.mipmap.tag_xs_fuli),
                contentDescription = null,
                modifier = Modifier.size(50.dp, 18.dp),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}


/**
 * Icon over label for one membership right. It shows a 39dp EagImage given the right's image and
 * the header_ofmy_default mipmap, with the description 7dp below.
 */
@Composable
fun rightItem(right: VipRight) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EagImage(
            right.image,
            R.mipmap.header_ofmy_default,
            modifier = Modifier.size(39.dp)
        )
        VerticalSpace(7.dp)
        Text(
            text = right.desc,
            color = colorResource(id = R.color.brown_ACA58C),
            fontSize = 12.sp
        )
    }

}

/**
 * Screen entry point. The VM defaults to the Hilt-provided instance, while GlobalVM must be passed
 * in by the caller.
 */
@Composable
fun VipPage(
    controller: NavHostController,
    vm: VipPageVM = hiltViewModel(),
    globalVM: GlobalVM
) {
    // Created during composition from the current Context. The goPay effect keeps the instance
    // from the first composition, because that effect's key never changes.
    val utils = PayUtils(LocalContext.current)
    val scope = rememberCoroutineScope()

    LoadingEffectQuick(vm = vm)

    // UI初始化
    LaunchedEffect("initData") {
        // Constant key, so this runs once when VipPage enters composition and is not restarted by
        // recomposition. invoke() is called inside the effect's coroutine.
        VipPageInitEffect(vm).invoke()
    }

    // 检测用户操作
    LaunchedEffect("upVipUsInfo") {
        // Every user-info refresh of the global VM reloads the page.
        VipCollectJob(globalVM, vm)
    }

    // 支付开启协程
    LaunchedEffect("goPay") {
        // Both run in order within one coroutine, so VipPayCoroutine starts only after
        // PayCallbackCoroutine returns. PayCallbackCoroutine gets the composable's remembered
        // scope, while VipPayCoroutine is invoked with this effect's own scope. Both scopes end
        // when VipPage leaves composition.
        PayCallbackCoroutine(utils, vm, scope, globalVM)
        VipPayCoroutine(vm, utils)(this)
    }

    // 测试重绘
    LogU.d("页面重组测试", "会员页面")

    // Children stack in order: header, then the scroll area, then the pay panel. Later children
    // draw over earlier ones and receive taps before them.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // start 顶部会员信息

        val uiState = vm.state.collectAsState()
        // A remembered Unit holder, passed to VipHeaderLayout along with the State object itself
        // rather than its value. This leaves the reading of uiState.value to VipHeaderLayout
        // instead of VipPage.
        val contentTracker = remember { mutableStateOf(Unit) }
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // VipHeaderLayout is constructed with this ConstraintLayout scope and an empty lambda,
            // then invoked at once.
            VipHeaderLayout(contentTracker, this, {}, uiState)()
        }
        // The bottom padding equals BottomPayUI's 160dp height, so scrolled content can reach the
        // area above the panel.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 160.dp)
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart
        ) {
            MidUI(vm)
        }

        // Aligned to the bottom of the full-size Box and drawn last, so it stays above the scroll
        // area.
        BottomPayUI(vm, Modifier.align(Alignment.BottomCenter), controller = controller)
    }

}
