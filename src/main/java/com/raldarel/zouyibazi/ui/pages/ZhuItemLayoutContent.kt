/*
 * ConstraintLayout content lambda that draws a ZhuItem's name, coloured by wuxingColor from its
 * wuxing value, and then a zhuNameDetail view constrained against the name's reference. The
 * Bazi2ListItem's type sets only the size and weight of the name text. It compares the scope's
 * helper hash from before and after building the children and, when the two differ, schedules the
 * callback it was given.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.raldarel.zouyibazi.entries.Bazi2ListItem
import com.raldarel.zouyibazi.entries.ZhuItem

class ZhuItemLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val zhuItem: ZhuItem,
    private val item: Bazi2ListItem,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        val helpers_hashCode = scope.helpersHashCode
        // Reset clears the helpers recorded by the previous pass, so createRefs starts over on
        // each composition; the hash is read first so it can be compared afterwards.
        scope.reset()
        val createRefs = scope.createRefs()
        val textRef = createRefs.component1()
        val detailRef = createRefs.component2()
        // A null name shows as empty text, while zhuNameDetail below receives the raw nullable
        // name.
        val name = zhuItem.name ?: ""
        Text(
            name,
            modifier = with(scope) {
                Modifier.constrainAs(textRef, ConstraintBlocks.zhuItemName)
            },
            color = wuxingColor(currentComposer, zhuItem.wuxing),
            fontSize = if (item.type == 1) {
                21.sp
            } else {
                13.sp
            },
            fontWeight = if (item.type == 1) {
                FontWeight.Bold
            } else {
                null
            },
        )
        val name2 = zhuItem.name
        // The constrain block only depends on the text reference, so it is kept while that stays the same
        val detailConstraint = remember(textRef) { AnchoredToReferenceConstraint(textRef) }
        val modifier2 = with(scope) {
            Modifier.constrainAs(detailRef, detailConstraint)
        }
        zhuNameDetail(name2, modifier2)
        val scope_helpers_hashCode = scope.helpersHashCode
        // A different hash means this pass changed the layout's helpers, so onHelpersChanged is
        // scheduled to run once the composition has been applied.
        if (scope_helpers_hashCode != helpers_hashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
