/*
 * Fills a lazy list scope with one item for each SettingItem in setList. Each item is rendered by
 * SettingListItemContent, which receives the whole list, the navigation controller and the
 * zhuxiaoDialog flag.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.SettingItem

internal class SettingListContent(
    private val zhuxiaoDialog: MutableState<Boolean>,
    private val setList: SnapshotStateList<SettingItem>,
    private val navController: NavHostController,
) : Function1<LazyListScope, Unit> {
    override fun invoke(c: LazyListScope) {
        with(c) {
            // An empty list adds no items, and because items have no key, they are identified by
            // their position.
            for (settingItem in setList) {
                item {
                    SettingListItemContent(
                        item = settingItem,
                        setList = setList,
                        navController = navController,
                        zhuxiaoDialog = zhuxiaoDialog
                    ).run { invoke() }
                }
            }
        }
    }
}
