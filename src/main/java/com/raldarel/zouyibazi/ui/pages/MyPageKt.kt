/*
 * Builds the personal page as a Compose screen. MyPage shows a loading effect driven by
 * MyViewModel, starts two launched effects, and stacks HeaderUI and a LazyColumn of menu rows in
 * one white Box. HeaderUI collects the model's state flow as Compose state and hands it, with the
 * navigation controller, to MineHeaderLayout inside a ConstraintLayout. The list content comes
 * from MyActFunListBuilder with the same model and controller, and singleItem draws one row from a
 * MyActFunListItemBean. Clicks and switch changes go through action classes such as
 * NavigateMenuAction and SwitchCheckedChange instead of inline lambdas.
 */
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
 * The view model defaults to a Hilt-provided instance from hiltViewModel, while globalVM has no
 * default and must be passed in by the caller.
 */
@Composable
fun MyPage(navController: NavHostController, model: MyViewModel = hiltViewModel(), globalVM: GlobalVM) {

    LoadingEffectQuick(model)
    // The global model's user-info refresh and reset events each make this page's model re-read
    // the login state.
    LaunchedEffect("updateMyUI") {
        // GlobalVmCollector runs in this effect's coroutine, and the constant key means it starts
        // once when MyPage enters composition and is cancelled when MyPage leaves it.
        GlobalVmCollector(globalVM, model)
    }
    // The constant key means the init action runs once each time the page enters composition, not
    // on every recomposition. DispatchInitActionEffect supplies the suspend block.
    LaunchedEffect(key1 = "initUI", block = DispatchInitActionEffect(model))
    // This call sits in the composable body, so it logs on every recomposition of MyPage.
    LogU.d("页面重组测试", "我的页面")
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {

        // HeaderUI is emitted first, so the later LazyColumn is drawn over it wherever the two
        // overlap in the Box.
        HeaderUI(navController, model, globalVM)
        // Top padding is 160 + 35 + 31 = 226 dp, which keeps the list below the header's VIP card.
        // The header is drawn under it in the same Box and does not push it down.
        LazyColumn(
            modifier = Modifier
                .padding(start = 14.dp, top = 160.dp + (35 + 31).dp, end = 14.dp, bottom = 14.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp)),

            content = MyActFunListBuilder(model, navController)
        )

    }

}

/**
 * The header: avatar, user name, ID with copy, VIP card with its end date or the 立即开通 button.
 */
@Composable
fun HeaderUI(
    navController: NavHostController,
    model: MyViewModel,
    globalVM: GlobalVM
) {
    // collectAsState subscribes to the model's state flow, so each new state value recomposes this
    // header.
    val state = model.state.collectAsState()

    ConstraintLayout(

        modifier = Modifier
            .fillMaxWidth()
    ) {
        // MineHeaderLayout is built from a remembered Unit state, this ConstraintLayout scope, an
        // empty lambda, the state and the controller. It is then invoked at once to emit its
        // content inside this scope.
        MineHeaderLayout(remember { mutableStateOf(Unit) }, this, {}, state, navController)()
    }

}

/**
 * Draws one 50 dp row. A click navigates by the row's label (NavigateMenuAction), and an optional
 * arrow or switch sits at the end.
 */
@Composable
fun singleItem(item: MyActFunListItemBean, vm: MyViewModel, controller: NavHostController?) {
    //开关的声明，对于部分项
    val checkedState = remember {
        // remember reads item.switchChecked only on the row's first composition. After that the
        // value changes only through writes to checkedState, which is handed to
        // SwitchCheckedChange.
        mutableStateOf(
            item.switchChecked
        )
    }

    // The Box gives the row its 50 dp height and lets the arrow or switch be aligned to its end,
    // on top of the row.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(50.dp)
    )
    {
        // The whole row is clickable, including the area under the end arrow. The controller,
        // which may be null, is passed as is to NavigateMenuAction.
        Row(
            modifier = Modifier
                .fillMaxSize(1f)
                .clickable(
                    onClick = NavigateMenuAction(item, controller)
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

        // showArr is checked first, so an item with both flags shows only the arrow. With neither
        // flag, nothing is drawn at the end.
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

            // The switch is 60 by 28 dp and sits 12 dp from the end. It shows checkedState rather
            // than the item's own field.
            CustomSwitch(
                modifier = Modifier
                    .padding(0.dp, 0.dp, 12.dp, 0.dp)
                    .align(Alignment.CenterEnd),
                lineColor2 = Color(0xFFF8F8F8),
                lineColor1 = Color(0xFF8566FF),
                cycleColor1 = Color.White,
                width = 60.dp,
                height = 28.dp,
                checked = checkedState.value,
                onCheckedChange = SwitchCheckedChange(item, checkedState)
            )

        } else {
        }

    }
}
