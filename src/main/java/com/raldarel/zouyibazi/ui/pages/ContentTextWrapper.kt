package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * FUNCTION: ContentTextWrapper 标签文本显示
 * INPUT: cont, modifier
 * OUTPUT: UI
 * KEY STEPS:
 * 1. 调用 showXiongJiIcon 显示标签文本
 */
class ContentTextWrapper(
    private val cont: String,
    private val modifier: Modifier
) {
    /**
     * Composable call only; passes cont and modifier straight to showXiongJiIcon.
     */
    @Composable
    operator fun invoke() {
        xiongji(cont, modifier)
    }
}
