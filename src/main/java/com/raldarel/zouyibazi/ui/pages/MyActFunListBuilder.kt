/*
 * Adds one lazy list item per funList entry, each composed by MyFunListItemContent with the shared
 * view model and navigation controller.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.MyViewModel

class MyActFunListBuilder(private val model: MyViewModel, private val controller: NavHostController) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        model.funList.forEach { bean -> scope.item { MyFunListItemContent(bean, model, controller)(this) } } }
}
