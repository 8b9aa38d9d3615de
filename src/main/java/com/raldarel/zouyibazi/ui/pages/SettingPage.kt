/*
 * Builds the settings screen: a title bar, a lazy list of the view model's setting rows, a logout
 * button shown only to a logged-in user, and a filing-number text pinned near the bottom. A
 * boolean state owned here drives the cancel-account confirm dialog. The list rows and the
 * dialog's confirm action receive that state, and the dialog clears it on dismiss. A launched
 * collector handles the view model's results by navigating. settingItem draws one row with an
 * optional arrow or a switch, and the switch writes personalSuggest to storage.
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
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.SettingItem
import com.raldarel.zouyibazi.ui.vm.SettingPageVM
import com.raldarel.zouyibazi.ui.widget.CustomSwitch
import com.raldarel.zouyibazi.ui.widget.LoadingEffectQuick
import com.raldarel.zouyibazi.ui.widget.TitleBar
import com.raldarel.zouyibazi.ui.widget.VerticalSpace
import com.raldarel.zouyibazi.util.MMKVUtil
import com.raldarel.zouyibazi.dialog.ConfirmDialog

/*设置页入口*/
@Composable
fun SettingPage(
    controller: NavHostController,
    vm: SettingPageVM = hiltViewModel()
) {
    // The settingItems reference is captured on first composition, so reassigning it on the view
    // model later would not reach this list.
    val items = remember {
        vm.settingItems
    }


    // While true, the cancel-account confirm dialog is shown. It is shared with the list rows and
    // CancelAccountDialogAction, and dismissing the dialog resets it to false.
    val zhuxiaoDialog = remember {
        mutableStateOf(false)
    }

    LoadingEffectQuick(vm)
    // The constant key starts this collector once and keeps it across recompositions. Every
    // request result (logout, account cancelled, or a failure) clears the login and goes back.
    LaunchedEffect("outusr",block={
        SettingNavigationCollector(vm, controller)
    })

    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.gray_f6)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleBar(title = "设置", onBack = PopBackStackAction(controller))
            // SettingListContent returns a builder that is invoked with this LazyListScope to emit
            // the rows; it gets the dialog flag so a row can open the cancel-account dialog.
            LazyColumn(content = {
                    SettingListContent(zhuxiaoDialog, items, controller)(this)
            })
            // This weighted spacer takes all leftover height, pushing the logout button and the
            // 100dp gap to the bottom of the column.
            Box(modifier = Modifier.weight(1f))
            // The login flag is read during composition, so the button is drawn only if a user is
            // logged in when this composes.
            if (MMKVUtil.User.isLogin) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .fillMaxWidth()
                        .height(44.dp)
                        .background(
                            colorResource(id = R.color.yellow_D4AF37),
                            RoundedCornerShape(22.dp)
                        )
                        .clickable(onClick = SettingLogoutAction(vm)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = "退出账号", color = Color.White, fontSize = 14.sp)
                }
            }
            // This gap keeps the button clear of the filing-number text, which the outer Box draws
            // 40dp above its bottom edge over the column.
            VerticalSpace(100.dp)
        }
        Text(
            text = "沪ICP备2022008527号-8A",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 40.dp)
        )
        if (zhuxiaoDialog.value) {
            ConfirmDialog(
                content = "您确定注销账号吗？该账户注销后将无法使用！",
                onDispose = {
                    zhuxiaoDialog.value = false
                },
                confirmClick = CancelAccountDialogAction(zhuxiaoDialog, vm)
            )
        }
    }
}


/**
 * Draws one 50dp white settings row, and tapping anywhere on it calls clickEvent. The right side
 * shows an arrow when showArr is set, otherwise a switch when showCheckBox is set, and otherwise
 * nothing.
 */
@Composable
fun settingItem(item: SettingItem, clickEvent: () -> Unit) {
    // Every row seeds its own switch state from the stored personalSuggest value on first
    // composition, including rows that show no switch.
    val state = remember {
        mutableStateOf(MMKVUtil.AppConfig.personalSuggest)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(Color.White)
            .clickable {
                clickEvent()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = item.leftTx,
            modifier = Modifier.padding(start = 14.dp),
            color = colorResource(id = R.color.black_2C2C34),
            fontSize = 14.sp
        )
        Box(modifier = Modifier.weight(1f))
        Text(
            text = item.rightTx,
            modifier = Modifier.padding(start = 14.dp, end = 10.dp),
            color = colorResource(id = R.color.gray_98A0B0),
            fontSize = 14.sp
        )
        if (item.showArr) {
            //一张灰色的箭头
            Image(
                painter = painterResource(id = R.mipmap.arr_gray_row),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(12.dp)
            )
        } else if (item.showCheckBox) {
            // A toggle updates the local state so the switch redraws at once, and it also saves
            // the new value to MMKVUtil.AppConfig so later visits start from it.
            CustomSwitch(
                60.dp,
                28.dp,
                state.value,
                lineColor1 = Color(0xFF8566FF),
                lineColor2 = Color(0xFFF8F8F8),
                cycleColor1 = Color.White,
                modifier = Modifier.padding(end = 12.dp),
                onCheckedChange = {
                    state.value = it
                    MMKVUtil.AppConfig.personalSuggest = it
                }
            )

        }
    }
}
