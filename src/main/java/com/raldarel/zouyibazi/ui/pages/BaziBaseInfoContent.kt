/*
 * Private composable that draws the base info by handing it straight to midBaseUsInfo.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import com.raldarel.zouyibazi.entries.ZiweiResultBean

@Composable
private fun BaziBaseInfoContent(info: ZiweiResultBean.BaseInfo) {
    midBaseUsInfo(info)
}
