/*
 * Lazy list item content that ignores its LazyItemScope and renders singleItem with the bean, view
 * model and nav controller captured at construction, so one instance serves one entry.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.MyActFunListItemBean
import com.raldarel.zouyibazi.ui.vm.MyViewModel

internal class MyFunListItemContent(
    private val bean: MyActFunListItemBean,
    private val vm: MyViewModel,
    private val navController: NavHostController
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        singleItem(bean, vm, navController)
    }
}
