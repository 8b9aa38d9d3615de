package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import com.raldarel.zouyibazi.entries.ConfigBeans
import com.raldarel.zouyibazi.ui.vm.VipPageVM

class VipTypeItemRestartLambda(private val item: ConfigBeans.VipType.Config, private val currentVipType: MutableState<String>, private val vm: VipPageVM, private val lazyRowState: LazyListState, private val index: Int, private val changed: Int): Function2<Composer, Int, Unit>{
    /**
     * The incoming force argument is ignored. Setting the lowest changed bit makes the re-invoked
     * VipTypeItem recompose instead of skipping with the saved flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        VipTypeItem(item, currentVipType , vm, lazyRowState, index, composer, updateChangedFlags(changed or 0b1))
    }
}
