/*
 * Finishes all activities, then pops the navigation back stack; a null controller skips the pop.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.blankj.utilcode.util.ActivityUtils

//结束所有页面并返回上一页
class FinishAllAndBackAction(private val navController: NavHostController?) : ()->Unit {
    override fun invoke() {
        ActivityUtils.finishAllActivities()
        navController?.popBackStack()
    }
}
