package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.App

//结束所有页面并返回上一页
class NavigateBackAction2(private val navController: NavHostController?) : ()->Unit {
    override fun invoke() {
        // Activities are finished first; the pop is skipped when navController is null.
        App.instance.finishAllActivity()
        navController?.popBackStack()
    }
}
