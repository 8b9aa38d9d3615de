/*
 * Applies a fetched after-holiday list: a non-empty list goes into home state and is cached as
 * JSON in MMKV, while a null or empty result changes nothing and keeps prior data.
 */
package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.entries.AfterHolidayItem
import com.raldarel.zouyibazi.util.MMKVUtil

/**
 * Updates after-holiday data: caches to MMKV and updates state.
 */
internal class HomeAfterHolidayResultHandler(
    private val viewModel: HomePageVM,
) : (List<AfterHolidayItem>?) -> Unit {

    override fun invoke(list: List<AfterHolidayItem>?) {
        if (!list.isNullOrEmpty()) {
            viewModel.updateState(HomeAfterHolidayListSetter(viewModel, list))
            MMKVUtil.HomeDataCache.afterHoliday = GsonUtils.toJson(list)
        }
    }
}
