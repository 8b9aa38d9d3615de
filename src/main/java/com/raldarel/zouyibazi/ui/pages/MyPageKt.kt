package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.MyActFunListItemBean
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.MyViewModel
import com.raldarel.zouyibazi.ui.widget.CustomSwitch
import com.raldarel.zouyibazi.ui.widget.LoadingEffectQuick
import kotlinx.coroutines.flow.collectLatest
import com.raldarel.zouyibazi.util.LogU

/**
 * Both effects use constant keys, so they start once when the page enters composition and are not
 * restarted by recomposition.
 */
@Composable
fun MyPage(navController: NavHostController?, model: MyViewModel = hiltViewModel(), globalVM: GlobalVM) {

    LoadingEffectQuick(model)
    // Each global action is forwarded to this page's model; collectLatest cancels a still-running
    // handler when a newer action arrives.
    LaunchedEffect("updateMyUI") {
        globalVM.globalLiveData.collectLatest { globalAction ->
            model.updateState(globalAction)
        }
    }
    LaunchedEffect(key1 = "initUI") {
        model.dispatchInitAction()
    }
    // Runs on every recomposition of MyPage, not only on first display.
    LogU.d("页面重组测试", "我的页面")
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {

        HeaderUI(navController, model, globalVM)
        // Top padding is 160 + 35 + 31 = 226 dp, which keeps the list below the 170 dp header box
        // and the avatar ring (5 + 157 = 162 dp). The header is drawn under it in the same Box and
        // does not push it down.
        LazyColumn(
            modifier = Modifier
                .padding(start = 14.dp, top = 160.dp + (35 + 31).dp, end = 14.dp, bottom = 14.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp)),

            content =
            {
                items(model.state.value.actFunList) { elem ->
                    singleItem(elem, model, navController)
                }
            }
        )

    }

}

/**
 * Every element is placed by a fixed dp offset from the parent top, so moving one element does not
 * shift the others.
 */
@Composable
fun HeaderUI(
    navController: NavHostController?,
    model: MyViewModel,
    vm: GlobalVM
) {
    val state = model.state.collectAsState()

    ConstraintLayout(

        modifier = Modifier
            .fillMaxSize()
    ) {
        val mineHeaderLayout = createRef()
        val xz_usr_bg = createRef()
        val xz_usr_head = createRef()
        val xz_huiyuan_btn = createRef()
        val xz_username = createRef()
        val xz_title = createRef()
        val xz_exp = createRef()
        val xz_expbar = createRef()
        val xz_usr_txt = createRef()

        Box(
            modifier = Modifier
                .constrainAs(mineHeaderLayout) {
                    top.linkTo(parent.top, 0.dp)
                    start.linkTo(parent.start, 0.dp)
                    absoluteRight.linkTo(parent.absoluteRight, 0.dp)
                    // Top and bottom are both tied to the parent top, so with the fixed 170 dp
                    // height the box spans exactly 0 to 170 dp.
                    bottom.linkTo(parent.top, 170.dp)
                    width = Dimension.matchParent
                    height = Dimension.value(170.dp)
                }
                .background(
                    Color.White, RoundedCornerShape(12.dp)
                )
        )
        {}

        //显示用户头像
        Box(modifier = Modifier
            .constrainAs(xz_usr_bg)
            {
                top.linkTo(parent.top, 5.dp)
                start.linkTo(parent.start, 10.dp)
                bottom.linkTo(parent.top, (140).dp)
                // A 78.5 dp corner radius is half of 157 dp, which makes the ring a circle. Keep
                // the radius at half the size if the size changes.
                width = Dimension.value(157.dp)
                height = Dimension.value(157.dp)
            }
            .size(157.dp)
            .background(Color.White, RoundedCornerShape(78.5.dp))
            .border(3.04.dp, Color.White, RoundedCornerShape(78.5.dp))

        )

        Image(
            painter = painterResource(R.mipmap.tx_user_deout),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(xz_usr_head)
                {
                    top.linkTo(parent.top, 8.dp)
                    start.linkTo(parent.start, 22.dp)
                    bottom.linkTo(parent.top, (138.5).dp)
                    // A 58.25 dp clip radius is half of 116.5 dp, so the avatar is clipped to a
                    // circle.
                    width = Dimension.value(116.5.dp)
                    height = Dimension.value(116.5.dp)
                }.size(116.5.dp)
                .clip(RoundedCornerShape(58.25.dp))
        )
        //显示用户名
        Text(
            text = state.value.userName,
            modifier = Modifier.constrainAs(xz_username) {
                top.linkTo(parent.top, 37.3.dp)
                // The text lines, the bar, the title row and the icon all start 12 dp after the
                // avatar's end, so they move with it.
                start.linkTo(xz_usr_head.end, 12.dp)
                absoluteRight.linkTo(parent.absoluteRight, 12.dp)
                width = Dimension.preferredWrapContent
                height = Dimension.preferredWrapContent
            },
            fontSize = 17.6.sp,
            color = colorResource(id = R.color.xz_pinz_yellow_color)
        )
        //头衔
        Text(
            text = state.value.title,
            modifier = Modifier
                .constrainAs(xz_title) {
                    top.linkTo(parent.top, 76.dp)
                    start.linkTo(xz_usr_head.end, 12.dp)
                    absoluteRight.linkTo(parent.absoluteRight, 12.dp)
                    width = Dimension.preferredWrapContent
                    height = Dimension.preferredWrapContent
                },
            fontSize = 11.sp,
            color = colorResource(id = R.color.xz_white_color)
        )
        //显示经验值
        Text(
            "经验:  ${state.value.exp}",
            color = colorResource(id = R.color.xz_hui_black),
            fontSize = 9.sp,
            modifier = Modifier
                .constrainAs(xz_exp) {
                    top.linkTo(parent.top, 103.4.dp)
                    start.linkTo(xz_usr_head.end, 12.dp)
                    absoluteRight.linkTo(parent.absoluteRight, 12.dp)
                    width = Dimension.preferredWrapContent
                    height = Dimension.preferredWrapContent
                }

        )
        //显示经验条
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize(1f)
                .constrainAs(xz_expbar)
                {
                    top.linkTo(parent.top, 103.dp)
                    start.linkTo(xz_usr_head.end, 12.dp)
                    absoluteRight.linkTo(parent.absoluteRight, 12.dp)
                    // The bar is 4.7 dp tall at 103 dp, so the bottom link at 113.8 dp only bounds
                    // it. Its width fills the space between the avatar and the right edge, less 12
                    // dp on each side.
                    bottom.linkTo(parent.top, (113.8).dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(4.7.dp)
                }
        ) {
            val expCurBox = createRef()
            val expMaxBox = createRef()
            // 当前经验与剩余经验按权重分配宽度
            createHorizontalChain(expCurBox, expMaxBox)

            Row(
                modifier = Modifier
                    .constrainAs(expCurBox)
                    {
                        top.linkTo(parent.top, 0.dp)
                        start.linkTo(parent.start, 0.dp)
                        width = Dimension.fillToConstraints
                        height = Dimension.matchParent
                        // The two weights split the bar width. For example, with expCurProgress 30
                        // and expMaxProgress 70, the yellow part takes 30 / 100 of the width.
                        horizontalChainWeight = state.value.expCurProgress
                    },
                content = {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.xz_yellow_color))
                    )
                }
            )
            Row(
                modifier = Modifier
                    .constrainAs(expMaxBox)
                    {
                        top.linkTo(parent.top, 0.dp)
                        start.linkTo(expCurBox.end, 0.dp)
                        absoluteRight.linkTo(parent.absoluteRight, 0.dp)
                        width = Dimension.fillToConstraints
                        height = Dimension.matchParent
                        horizontalChainWeight = state.value.expMaxProgress
                    },
                content = {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                    )
                }
            )
        }
        //用户称号
        Row(
            modifier = Modifier
                .constrainAs(xz_usr_txt)
                {
                    top.linkTo(parent.top, 128.4.dp)
                    start.linkTo(xz_usr_head.end, 12.dp)
                    absoluteRight.linkTo(parent.absoluteRight, 12.dp)
                    width = Dimension.preferredWrapContent
                    height = Dimension.preferredWrapContent
                },
        ) {
            Image(
                painter = painterResource(R.mipmap.am_txt),
                contentDescription = "",
                modifier = Modifier
                    .size(15.4.dp, 12.8.dp)
                    .align(Alignment.CenterVertically)
            )
            Text(
                text = state.value.lordTitleChuZeng,
                fontSize = 9.sp,
                color = colorResource(id = R.color.xz_grey_U3)
            )
            Image(
                painter = painterResource(R.mipmap.pm_txt),
                contentDescription = "",
                modifier = Modifier
                    .size(15.4.dp, 12.8.dp)
                    .align(Alignment.CenterVertically)
            )
            Text(
                text = state.value.lordTitlePaiMing,
                fontSize = 9.sp,
                color = colorResource(id = R.color.xz_grey_U3)
            )
        }
        //显示升级图标
        Image(
            painter = painterResource(id = R.mipmap.huiyuanicon),
            contentDescription = "",
            modifier = Modifier
                .size(18.6.dp, 26.5.dp)
                .constrainAs(xz_huiyuan_btn)
                {
                    top.linkTo(parent.top, 49.dp)
                    start.linkTo(xz_usr_head.end, 12.dp)
                    bottom.linkTo(parent.top, (76).dp)
                    width = Dimension.value(18.6.dp)
                    height = Dimension.value(26.5.dp)
                    // The upgrade icon shows only when the user is not VIP. Gone removes it from
                    // the layout instead of leaving an empty slot.
                    visibility =
                    if (state.value.isVip) Visibility.Gone else Visibility.Visible

                }
        )

    }

}

/**
 * Draws one 50 dp row. A click navigates by the route name of a NavIndex.PageIndex entry, and an
 * optional arrow or switch sits at the end.
 */
@Composable
fun singleItem(item: MyActFunListItemBean, vm: MyViewModel, controller: NavHostController?) {
    //开关的声明，对于部分项
    val row = remember {
        // The state is seeded from item.switchChecked once. After that, only the switch callback
        // below changes it.
        mutableStateOf(
            item.switchChecked
        )
    }

    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(50.dp)
    )
    {
        Row(
            modifier = Modifier
                .fillMaxSize(1f)
                .clickable(
                    onClick = {

                        //处理普通的点击
                        when (item.actionName) {
                            // Actions not listed here do nothing on click. With a null controller,
                            // no navigation happens at all.
                            MyActFunListItem.ActFunList.AboutUs -> {
                                controller?.navigate(NavIndex.PageIndex.AboutPage.name)
                            }

                            MyActFunListItem.ActFunList.ZuiJingShiJian -> {
                                controller?.navigate(NavIndex.PageIndex.JinJiShiJianInfo.name)
                            }

                            MyActFunListItem.ActFunList.FeedBack -> {
                                controller?.navigate(NavIndex.PageIndex.XzYJPage.name)
                            }

                            MyActFunListItem.ActFunList.UserPrivacy -> {
                                controller?.navigate(NavIndex.PageIndex.UserPrivacy.name)
                            }

                            MyActFunListItem.ActFunList.SoftAgree -> {
                                controller?.navigate(NavIndex.PageIndex.SoftAgree.name)
                            }

                            else -> {

                            }

                        }

                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(id = item.icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp, 0.dp, 0.dp, 0.dp)
                    .size(19.dp)
            )

            Text(
                text = item.text,
                modifier = Modifier.padding(14.dp, 0.dp, 0.dp, 0.dp),
                fontSize = 15.sp
            )
        }

        // The arrow takes precedence when both showArr and showCheckBox are set. With neither set,
        // the row end stays empty.
        if (item.showArr) {
            //箭头
            Image(
                painter = painterResource(id = R.mipmap.arr_gray_row),
                contentDescription = null,
                modifier = Modifier
                    .padding(0.dp, 0.dp, 12.dp, 0.dp)
                    .size(20.dp)
                    .align(Alignment.CenterEnd),
            )
        } else if (item.showCheckBox) {

            // The switch is drawn after the Row in the Box, so it sits on top of the row's
            // clickable area.
            CustomSwitch(
                modifier = Modifier
                    .padding(0.dp, 0.dp, 12.dp, 0.dp)
                    .align(Alignment.CenterEnd),
                uncheckedColor = Color(0xFFF8F8F8),
                checkedTrackColor = Color(0xFF8566FF),
                uncheckedThumbColor = Color.White,
                width = 60.dp,
                height = 28.dp,
                checked = row.value,
                onCheckedChange = {
                    row.value = it
                    item.switchChecked = it
                }
            )

        } else {
        }

    }
}
