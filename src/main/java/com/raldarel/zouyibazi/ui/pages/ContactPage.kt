/*
 * Draws a full-screen white contact page. A title bar at the top handles going back. Below it, a
 * padded column holds a heading and two rows, each pairing an icon with text. The rows show the QQ
 * and phone contact values read from MMKVUtil.AppConfig each time the page composes. The page
 * keeps no state of its own and only calls the navigation controller when the back action fires.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.widget.HorizontalSpace
import com.raldarel.zouyibazi.ui.widget.TitleBar
import com.raldarel.zouyibazi.util.MMKVUtil

@Composable
fun ContactPage(navController: NavHostController, globalVM: GlobalVM) {
    // The outer column fills the screen, so the white background covers the whole page beneath the
    // title bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {

        // The back lambda calls navigateUp, so leaving returns along the navigation stack rather
        // than to a fixed route.
        TitleBar("联系客服", { navController.navigateUp() })

        // The 30dp side inset here adds to each child's own 20dp start padding, so the text starts
        // 50dp from the left edge.
        Column(
            modifier = Modifier.padding(start = 30.dp, end = 30.dp, top = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "联系方式",
                modifier = Modifier.padding(start = 20.dp, top = 22.dp),
                color = colorResource(R.color.black_1E2A3A)
            )
            Row(
                modifier = Modifier.padding(start = 20.dp, top = 22.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Both rows use the same 18dp icon, 5dp gap and padding, so the two contact lines
                // stay aligned with each other.
                Image(
                    painter = painterResource(id = R.mipmap.ic_service_qq),
                    contentDescription = "联系QQ：",
                    modifier = Modifier.size(18.dp)
                )
                HorizontalSpace(5.dp)
                // The value is read from stored config during composition, and the string template
                // turns it into text through toString.
                Text(text = "${MMKVUtil.AppConfig.contactQQ}")

            }
            Row(
                modifier = Modifier.padding(start = 20.dp, top = 22.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_service_phone),
                    contentDescription = "联系电话：",
                    modifier = Modifier.size(18.dp)
                )
                HorizontalSpace(5.dp)
                Text(text = "${MMKVUtil.AppConfig.contactPhone}")
            }
        }
    }

}
