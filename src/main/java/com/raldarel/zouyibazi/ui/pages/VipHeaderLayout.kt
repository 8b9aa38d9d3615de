/*
 * Builds the VIP page header inside a ConstraintLayoutScope: a gradient backdrop, a title, a
 * clickable banner, the avatar, name and VIP end time, and a row of rights items, with user data
 * read from vmUiState. Each call resets the scope, takes six fresh references and constrains
 * elements against the parent or each other. The helpers hash is read before the reset and
 * compared once the content is built, and onHelpersChanged runs only when it differs. The
 * file-level suppression lets this code reach scope members the library does not make public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.ui.vm.VipPageState
import com.raldarel.zouyibazi.ui.widget.EagImage

internal class VipHeaderLayout(private val contentTracker: MutableState<Unit>, private val scope: ConstraintLayoutScope, private val onHelpersChanged: () -> Unit, private val vmUiState: State<VipPageState>) {
    @Composable
    operator fun invoke() {
        // The value is always Unit, so this write carries no data and only signals readers of
        // contentTracker that the content ran again.
        contentTracker.value = Unit
        // Read before reset so it can be compared with the hash left after the content below
        // registers its constraints.
        val helpersHashCode = scope.helpersHashCode
        // Clearing the scope first means createRefs below hands out a fresh set of references on
        // every call.
        scope.reset()
        with(scope) {
            val refs = createRefs()
            val titleRef = refs.component1()
            val bannerRef = refs.component2()
            val avatarRef = refs.component3()
            val amountRef = refs.component4()
            val vipEndRef = refs.component5()
            val rightsRef = refs.component6()
            // With no constrainAs this box is outside the constraint graph; as the first child it
            // is drawn behind every later element.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(286.dp)
                .background(Brush.linearGradient(listOf(Color(0xFF342F2D), Color(0xFF1A1A1A)))))
            Text(text = "会员中心", modifier = Modifier.constrainAs(titleRef, ConstrainTopBar.TOP_BAR_CONSTRAINT), color = Color.White, fontWeight = FontWeight.Medium)

            // Padding precedes height, so the image is 87dp tall inside a 109dp slot and as wide
            // as the parent minus 30dp.
            Image(painter = painterResource(R.mipmap.vip_tpmid_bg), contentDescription = null, modifier = Modifier
                .padding(start = 15.dp, top = 22.dp, end = 15.dp)
                .fillMaxWidth()
                .height(87.dp)
                .constrainAs(bannerRef, TitleBelowConstraints(titleRef))
                .clickable(onClick = LoginIfLoggedOutAction))
            EagImage(vmUiState.value.headerImage, R.mipmap.header_ofmy_default, modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .constrainAs(avatarRef) {
                    top.linkTo(bannerRef.top, margin = 22.dp)
                    start.linkTo(bannerRef.start, margin = 17.dp)
                }, contentScale = ContentScale.Crop)
            Text(text = vmUiState.value.userName, modifier = Modifier
                .constrainAs(amountRef, HeaderImageTopAlignedConstraints(avatarRef)), colorResource(R.color.yellow_F4EACC), fontSize = 18.sp, fontWeight = FontWeight.Bold)

            Text(text = vmUiState.value.vipEndTime, modifier = Modifier
                .constrainAs(vipEndRef, ConstrainHeaderToUserName(avatarRef, amountRef)), color = colorResource(R.color.brwon_B2AA96), fontSize = 12.sp)

            Row(horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top, modifier = Modifier
                .fillMaxWidth()
                .constrainAs(rightsRef, TitleBelowConstraints(bannerRef))) {
                // A null rights list leaves the row empty rather than failing.
                vmUiState.value.vipRightList?.forEach {
                    rightItem(it)
                }
            }
        }
        // SideEffect runs onHelpersChanged only after this composition is applied, and only when
        // the hash changed.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }

}
