/*
 * Applies a non-null ShiChenBean to the home page state, then stores it as JSON in MMKVUtil's home
 * cache.
 */
package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.entries.ShiChenBean
import com.raldarel.zouyibazi.util.MMKVUtil

class CacheChineseAlmanacState(private val vm: HomePageVM) : (ShiChenBean?) -> Unit {
    override fun invoke(bean: ShiChenBean?) {
        // A null bean skips both steps.
        bean?.let {
            vm.updateState(HomeShiChenState(it, vm))
            MMKVUtil.HomeDataCache.chineseAlmanac = GsonUtils.toJson(bean)
        }

    }

}
