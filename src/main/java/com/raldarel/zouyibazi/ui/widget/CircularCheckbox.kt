/*
 * Draws a round checkbox as an icon toggle button showing one of two mipmap images chosen by
 * checked. A tap calls onCheckedChange with the opposite state, and the image only changes once
 * the caller passes that state back as checked.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.raldarel.zouyibazi.R

/**
 * 自定义圆形多选框组件
 * @param checked 是否选中
 * @param onCheckedChange 状态变化回调
 * @param modifier Modifier
 * @param enabled 是否启用
 * @param iconSize 图标尺寸
 */
@Composable
fun CircularCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconSize: Dp = 18.dp
) {
    // The caller's modifier and enabled go to the button, not the image, so a disabled box ignores
    // taps.
    IconToggleButton(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled
    ) {
        // FillBounds stretches each image to exactly iconSize square, 18dp by default.
        if (checked) {
            Image(
                painter = painterResource(R.mipmap.check_checked_circle),
                contentDescription = "ck",
                modifier = Modifier.size(iconSize),
                contentScale = ContentScale.FillBounds
            )
        } else {
            Image(
                painter = painterResource(R.mipmap.check_unchecked_circle),
                contentDescription = "unck",
                modifier = Modifier.size(iconSize),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
