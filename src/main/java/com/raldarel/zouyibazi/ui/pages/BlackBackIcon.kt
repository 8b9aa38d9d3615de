/*
 * Draws a back-arrow icon from a mipmap resource. The object's invoke operator lets callers write
 * BlackBackIcon() inside any composable, as if it were a function.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raldarel.zouyibazi.R

object BlackBackIcon {
    @Composable
    operator fun invoke() {
        // Width and height are set separately, so the icon always occupies a 9 by 17 dp box
        // whatever the drawable's own proportions.
        Icon(
            painter = painterResource(id = R.mipmap.arr_left_black),
            contentDescription = "backIcon",
            modifier = Modifier.size(width = 9.dp, height = 17.dp)
        )
    }
}
