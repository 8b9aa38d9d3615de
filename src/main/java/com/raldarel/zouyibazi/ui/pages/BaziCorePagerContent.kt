/*
 * Picks the body of a pager page. Page 0 shows BaziResultPage and page 1 shows ZiweiResultPage,
 * and both get the same controller, parameters and id.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.BaziCoreParams

@Composable
fun PagerScope.BaziCorePagerContent(page: Int,navController: NavHostController,paramsRequest: BaziCoreParams,id:String){
    // Any other page number draws nothing.
    when(page){
        0->{
            BaziResultPage(navController,paramsRequest,id)
        }
        1->{
            ZiweiResultPage(navController,paramsRequest,id)
        }
    }
}
