/*
 * Scroll guard for non-VIP users. Once the scroll position passes screenHeight, it sets vipDialog
 * to false, starts a scroll back to screenHeight - 1 and turns scrolling off. VIP users, and
 * positions at or below screenHeight, trigger nothing.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.util.MMKVUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 非VIP用户滚动超出屏幕高度时限制滚动
 * 1. 当滚动位置超过屏幕高度且非VIP用户时将vipDialog置为false
 * 2. 协程滚动回限定位置并关闭滚动开关
 */
class VipScrollGate(
    private val scroller: ScrollState,
    private val screenHeight: Int,
    private val vipDialog: MutableState<Boolean>,
    private val animationScope: CoroutineScope,
    private val scrollEnable: MutableState<Boolean>
) {
    operator fun invoke() {
        if (scroller.value > screenHeight && !MMKVUtil.User.isVip) {
            vipDialog.value = false
            animationScope.launch {
                ScrollToBottomAction(scroller, screenHeight).invoke()
            }
            // This runs right after launch, so scrolling is turned off before the scroll-back
            // finishes.
            scrollEnable.value = false
        }
    }
}
