/*
 * Draws one pillar entry inside a `ConstraintLayout` scope: the name text is centred in the
 * parent, and the `xiongji` element is constrained after it. Each call writes the content tracker,
 * resets the scope and creates fresh refs before emitting children. It then compares
 * `helpersHashCode` before and after, running `onHelpersChanged` as a `SideEffect` only when it
 * changed. An item type of 1 gives a 21sp bold name; any other type gives 13sp at default weight.
 * The file-level suppression lets this code reach scope members that are not otherwise visible,
 * such as `helpersHashCode`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raldarel.zouyibazi.ui.pages

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.raldarel.zouyibazi.entries.Bazi2ListItem
import com.raldarel.zouyibazi.entries.ZhuItem

class ZhuItemLayoutContent2(contentTracker: MutableState<Unit>,
                            scope: ConstraintLayoutScope, onHelpersChanged: () -> Unit,
                            zhuItem: ZhuItem, item: Bazi2ListItem) {

        /** 用于检测可重组范围。 */
        val _contentTracker = contentTracker

        /**布局管理器 */
        private val _scope = scope

        /**当每个组合都结束时 [ConstraintLayoutScope].helpersHashCode 更改，
         * 该回调被称为SideEffect。 */
        private val _onHelpersChanged = onHelpersChanged

        private val _zhuItem = zhuItem

        private val _item = item

    @Composable
    operator fun invoke() {
            _contentTracker.value = Unit // 在build（）之前重新组合
            val helpersHash = _scope.helpersHashCode
            _scope.reset() // 在构建期间，它们可能以不同的顺序改变
                 // Refs are created after `reset`, so every composition starts with a new pair.
                 // The first ref anchors the name, and the second anchors the element placed after
                 // it.
                 val (name_text,  fiveElements_xiongjimiao )=_scope.createRefs()
            Text(
                text = (_zhuItem.name?:""),
                modifier = with(_scope) { Modifier.constrainAs(name_text, ConstrainCenterInParent.CENTER_IN_PARENT_CONSTRAINT) },
                color = wxzcolor(_zhuItem.wuxing) ,
                fontSize = if (_item.type == 1) 21.sp else  13.sp,
                fontWeight = if (_item.type == 1) FontWeight.Bold else null,
            )
            xiongji(_zhuItem.name, with(_scope) { Modifier.constrainAs(fiveElements_xiongjimiao, AfterTxConstraints(name_text)) })
            // `SideEffect` runs only after the composition is applied, so the callback sees the
            // helpers this pass has finished building.
            if (_scope.helpersHashCode != helpersHash) SideEffect(_onHelpersChanged)
        }
}
