package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.blankj.utilcode.util.AppUtils
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.ui.widget.TitleBar

@Composable
fun AboutPage(controller: NavHostController) {
    // This value is computed in the composable body, so the version name is fetched again whenever
    // the page recomposes. It is prefixed with the label meaning version number.
    val app_name: String = "版本号：${AppUtils.getAppVersionName()}"

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleBar("关于我们", PopBackStackAction(controller))
        // Spacing comes only from top padding: 100dp above the icon, then 30dp and 10dp above the
        // two text lines.
        androidx.compose.foundation.Image(painter = painterResource(R.mipmap.ic_launcher),
            contentDescription = "appIcon",
            modifier = Modifier
                .padding(top = 100.dp)
                .size(100.dp))

        Text(app_name, modifier = Modifier.padding(top = 30.dp), color = Color.Black)

        Text("Copyright© 2025-2025 All Rights Reserved",
            modifier = Modifier.padding(top = 10.dp),
            color = colorResource(
                id = R.color.gray_a5a8ac))
    }
}
