/*
 * Lays out one zhu item inside a ConstraintLayout scope: the name text fills the parent and the
 * xiongji marker sits beside it. The file-level suppression allows references to scope members
 * that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raldarel.zouyibazi.ui.pages

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.raldarel.zouyibazi.entries.Bazi2ListItem
import com.raldarel.zouyibazi.entries.ZhuItem

@Composable
private fun ZhuItemConstraintContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    zhuItem: ZhuItem,
    item: Bazi2ListItem
) {
    // Assigning the tracker on every run records that this content has recomposed.
    contentTracker.value = Unit
    // The hash is read before reset so that a change made by the constraints below can be
    // detected.
    val helpersHashCode = scope.helpersHashCode
    scope.reset()
    val (zhu, xj) = scope.createRefs()
    // For example, item type 1 gives 21 sp bold text, and any other type gives 13 sp at the
    // default weight. A null name shows as empty.
    Text(
        text = zhuItem.name.orEmpty(),
        modifier = with(scope) {
            Modifier.constrainAs(zhu) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)

                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        },
        color = wxzcolor(zhuItem.wuxing),
        fontSize = if (item.type == 1) 21.sp else 13.sp,
        fontWeight = if (item.type == 1) FontWeight.Bold else null
    )
    xiongji(zhuItem.name, modifier = with(scope) {
        // The marker is top-aligned with the name and starts 6 dp past its end edge.
        Modifier.constrainAs(xj) {
            top.linkTo(zhu.top)
            start.linkTo(zhu.end, margin = 6.dp)
        }
    })
    // onHelpersChanged is scheduled only when the hash changed, and SideEffect runs it after the
    // composition is applied.
    if (scope.helpersHashCode != helpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}
