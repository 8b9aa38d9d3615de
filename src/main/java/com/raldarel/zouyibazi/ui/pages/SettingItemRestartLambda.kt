package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raldarel.zouyibazi.entries.SettingItem

// Restarts the setting item with the arguments and flags of its last composition.
class SettingItemRestartLambda(
    private val item: SettingItem,
    private val clickEvent: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. The saved mask with bit 1 set forces this item to
        // recompose.
        settingItem(item, clickEvent, composer, updateChangedFlags(changed or 1))
    }
}
