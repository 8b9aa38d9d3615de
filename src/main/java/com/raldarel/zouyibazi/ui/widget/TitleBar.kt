/*
 * Builds a 50dp high, full-width bar on bg with three children stacked in one Box: a back button
 * at the start that calls onBack, the centred title, and the caller's content at the end. All
 * three overlap in the same Box, so a long title can run under the button or the right content.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.ui.pages.BlackBackIcon

// 标题栏：左侧返回，居中标题，右侧可放调用方的内容
@Composable
fun TitleBar(
    title: String,
    onBack: () -> Unit = {},
    bg: Color = Color.White,
    rightComposable: @Composable () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(bg)
    ) {
        // At 39dp by 50dp the tap area covers the bar's full height. The default onBack does
        // nothing.
        IconButton(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(width = 39.dp, height = 50.dp),
            onClick = onBack
        ) {
            BlackBackIcon()
        }
        // The title is centred on the whole bar, not on the space between the side items, so it
        // stays in the middle whatever width the right content has.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            color = colorResource(id = R.color.black_010106)
        )
        // The aligned wrapper pins rightComposable to the end, so the caller's content needs no
        // alignment of its own. The default content is empty.
        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
            rightComposable()
        }
    }
}
