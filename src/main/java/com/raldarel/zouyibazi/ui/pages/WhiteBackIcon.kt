/*
 * Draws the white left-arrow back icon at a fixed 9 by 17 dp, tinted white whatever colours the
 * drawable has.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import com.raldarel.zouyibazi.R

/**
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
internal class WhiteBackIcon {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.mipmap.arr_left_white),
            contentDescription = "backIcon",
            modifier = Modifier.size(width = 9.dp, height = 17.dp),
            tint = Color.White
        )
    }
    companion object {
        /**
         * Built once with the companion; WhiteBackIconContent wraps this same instance in its
         * shared composable lambda.
         */
        val INSTANCE = WhiteBackIcon()
    }
}
