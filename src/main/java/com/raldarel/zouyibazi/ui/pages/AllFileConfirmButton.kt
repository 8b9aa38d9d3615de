/*
 * Draws a clickable confirm label for the all-file page; a tap runs a SelectedFileReturnAction
 * built from the selected index, the view model and the nullable nav controller.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.ui.vm.AllFilePageVM

@Composable
fun AllFileConfirmButton(currentSelectIndex: MutableIntState,vm: AllFilePageVM,navController: NavHostController?) {
    val fontSize = 14.sp
    val textColor = colorResource(id = R.color.black_010106)
    var fileConfirmModifier = Modifier
        .padding(horizontal = 10.dp, vertical = 4.dp)
    // Because clickable follows padding, the 10 by 4 dp padding lies outside the touch area. The
    // action object is rebuilt on each recomposition.
    fileConfirmModifier = fileConfirmModifier.clickable(onClick = SelectedFileReturnAction(currentSelectIndex,vm,navController))
    Text(
        modifier = fileConfirmModifier,
        text = "确定",
        fontSize = fontSize,
        color = textColor
    )
}
