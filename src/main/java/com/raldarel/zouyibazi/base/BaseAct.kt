/*
 * A base activity that sets a white status bar with light-mode icons and reads the subclass
 * viewModel on create.
 */
package com.raldarel.zouyibazi.base

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.BarUtils
import com.raldarel.zouyibazi.entries.TitleBarSet

abstract class BaseAct<VM : BaseViewModel<*, *, *>> : ComponentActivity() {
    init {
        TitleBarSet()
    }

    protected abstract val viewModel: VM

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 给状态栏设置背景色
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(this, true)
        // viewModel 需在此之前初始化
        val vm = viewModel
    }
}
