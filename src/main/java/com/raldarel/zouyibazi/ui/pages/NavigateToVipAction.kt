/*
 * Opens the vip_page route only when MMKVUtil.User.isVip is false; a null controller does nothing.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.util.MMKVUtil

class NavigateToVipAction(private val navController: NavHostController?) : () -> Unit {
    override fun invoke() {
        if (!MMKVUtil.User.isVip) navController?.navigate("vip_page")
    }
}
