/*
 * Navigates to the bazi_hj_page route for the item's save_id with baziwei=bazi; a null controller
 * makes it a no-op.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.DanganListBackItem

class NavigateToBaziPage(private val controller: NavHostController?, private val item: DanganListBackItem) :()->Unit {
    override fun invoke() { controller?.navigate("bazi_hj_page?id=${item.save_id}&baziwei=bazi") }

}
