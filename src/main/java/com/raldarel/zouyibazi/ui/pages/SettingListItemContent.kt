/*
 * Composes one settings row for a lazy list: a thin full-width divider, then settingItem wired to
 * a SettingItemClickAction.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.SettingItem

class SettingListItemContent(private val item: SettingItem, private val setList: SnapshotStateList<SettingItem>, private val navController: NavHostController, private val zhuxiaoDialog: MutableState<Boolean>) {
    /**
     * As a LazyItemScope extension, this can only be invoked from inside a lazy list item block.
     */
    @Composable operator fun LazyItemScope.invoke() {
        // The divider comes before every row, the first one included, at 0.5dp in gray_f6.
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 0.5.dp, color = colorResource(
            id = R.color.gray_f6)
        )
        // The click action gets the same setList, navController and zhuxiaoDialog passed in, so a
        // click on any row acts on that shared state.
        settingItem(item, SettingItemClickAction(item,setList,navController,zhuxiaoDialog))
    }
}
