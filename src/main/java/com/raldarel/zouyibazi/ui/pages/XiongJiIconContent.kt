package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 调用 xiongji，按名称显示凶或吉的图标
 */
class XiongJiIconContent(
    private val cont: String,
    private val modifier: Modifier
) {
    /**
     * Composable call only; passes cont and modifier straight to xiongji.
     */
    @Composable
    operator fun invoke() {
        xiongji(cont, modifier)
    }
}
