/*
 * Navigates to the record's page with baziwei=ziwei; for example, save_id 12 gives
 * bazi_hj_page?id=12&baziwei=ziwei, and with a null controller nothing happens.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.DanganListBackItem

internal class NavigateToZiweiPage(
    private val controller: NavHostController?,
    private val item: DanganListBackItem,
) : Function0<Unit> {
    override fun invoke() {
        controller?.navigate("bazi_hj_page?id=" + item.save_id + "&baziwei=ziwei")
    }
}
