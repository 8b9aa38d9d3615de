/*
 * Defines the content for the login page's logo area, typed as an AnimatedVisibilityScope lambda
 * so it can be handed to AnimatedVisibility. A full-width column, 48dp from the top, stacks the
 * launcher icon above the app name and centers both horizontally.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldarel.zouyibazi.R

/**
 * 登录页面 Logo 展示区域的动画内容定义。
 *
 * 包含 App 图标和应用名称。
 */
internal object LoginLogoSection {
    val LOGIN_LOGO_CONTENT: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is drawn at a fixed 76dp square.
            Image(
                painter = painterResource(R.mipmap.ic_launcher),
                contentDescription = "iconAppIcon",
                modifier = Modifier
                    .size(76.dp)
            )
            // The name sits 16dp below the icon in 16sp medium weight. Its text and color come
            // from resources.
            Text(
                text = stringResource(R.string.app_name),
                modifier = Modifier
                    .padding(top = 16.dp),
                color = colorResource(R.color.black_2C2C34),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
