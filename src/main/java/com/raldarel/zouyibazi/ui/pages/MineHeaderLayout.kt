/*
 * Builds a header inside a ConstraintLayoutScope: a full-width background image, a tappable
 * avatar, the user name, a copyable user id, and a VIP card with icon, flag, VIP time text and an
 * open button. Every shown value is read from userInfoState.value during composition, so a new
 * state value recomposes the header. Each invoke pass resets the scope, recreates eight refs in a
 * fixed order, and ties each child to a remembered constraint block. After emitting the children
 * it compares the scope's helper hash with the one taken before the reset and reports a change
 * through onHelpersChanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.ui.vm.UserInfoState
import com.raldarel.zouyibazi.ui.widget.EagImage
import com.raldarel.zouyibazi.ui.widget.HorizontalSpace

/**
 * invoke clears and refills scope on every call; contentTracker and onHelpersChanged are how each
 * pass is reported back outward.
 */
class MineHeaderLayout(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val userInfoState: State<UserInfoState>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // Written at the start of every pass, before the scope is reset, so the shared tracker is
        // touched whenever this content recomposes.
        contentTracker.value = Unit
        // Taken before reset so the final comparison is between the helpers of the last pass and
        // those registered during this one.
        val helpersHashCode = scope.helpersHashCode
        // Clears the previous pass's refs and helpers so createRefs hands out the same ids in the
        // same order each time.
        scope.reset()
        with(scope) {
            // Refs are bound by position, so each componentN call must stay with its child.
            val refs = scope.createRefs()
            val avatarRef = refs.component1()
            val userNameRef = refs.component2()
            val userIdRef = refs.component3()
            val vipCardRef = refs.component4()
            val vipTimeRef = refs.component5()
            val openVipRef = refs.component6()
            val vipFlagRef = refs.component7()
            val vipIconRef = refs.component8()
            // No constrainAs, so it sits at the layout's top-start; emitted first, it draws under
            // every later child.
            Image(
                painter = painterResource(R.mipmap.home_top_bg), contentDescription = null,
                modifier = Modifier.height(208.dp).fillMaxWidth(),
                contentScale = ContentScale.Companion.FillBounds
            )
            // A 62dp white box clipped to a circle around a 60dp image leaves a 1dp ring on each
            // side; the 45dp corner radius exceeds half of 62dp (31dp), so the background is
            // already round. Taps on the image go to its own click action, so the box's action is
            // reached only through that ring.
            Box(
                Modifier.size(size = 62.dp).background(
                    color = Color.White, shape = RoundedCornerShape(45.dp)
                ).clip(CircleShape).clickable(onClick = LogoutCheckAction
                ).constrainAs(ref = avatarRef,
                    constrainBlock = ConstrainAnchorsLambda
                ), contentAlignment = Alignment.Companion.Center
            ) {
                EagImage(
                    userInfoState.value.headerImageUrl, R.mipmap.header_ofmy_default,
                    Modifier.size(size = 60.dp).clip(CircleShape)
                        .clickable(onClick = LogoutCheckAction2.LOGIN_IF_LOGGED_OUT_ACTION),
                    ContentScale.Companion.Crop
                )
            }
            // A null userName shows as empty text. The constraint block is remembered per
            // avatarRef, so the same object goes to constrainAs on each pass while the ref stays
            // equal.
            Text(
                text = userInfoState.value.userName ?: "", modifier = Modifier.clickable(
                    onClick = LoginIfLoggedOutAction
                ).constrainAs(
                    ref = userNameRef,
                    constrainBlock = remember(avatarRef) {
                        HeaderImageConstraints(avatarRef)
                    }
                ),
                color = colorResource(R.color.black_1E2A3A),
                fontSize = 18.sp,
                fontWeight = FontWeight.Companion.Medium
            )
            // Keyed on the State holder, not its value, so the action survives user-info updates
            // and has to read userInfoState.value itself.
            Row(
                modifier = Modifier.background(
                    color = Color.White, shape = RoundedCornerShape(6.dp)
                ).height(height = 20.dp).clickable(
                    onClick = remember(userInfoState) { CopyTextAction(userInfoState) }
                ).constrainAs(
                    ref = userIdRef,
                    constrainBlock = remember(userNameRef, avatarRef) {
                        // Keyed on both refs because the block is built from both; a change to
                        // either rebuilds it. Inside this row the copy icon has its own click
                        // action for taps on the 12dp icon, while the row's action handles the
                        // rest.
                        UserNameConstraint(userNameRef, avatarRef)
                    }
                ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Companion.CenterVertically,
                content = {
                    Text(
                        text = userInfoState.value.userId.toString(),
                        color = colorResource(R.color.gray_a9), fontSize = 12.sp, lineHeight = 12.sp
                    )
                    HorizontalSpace(6.dp)
                    Image(
                        painter = painterResource(R.mipmap.copy_icon), contentDescription = null,
                        modifier = Modifier.padding(top = 1.dp).size(size = 12.dp).clickable(
                            onClick = remember(userInfoState) { CopyTextClick(userInfoState) }
                        )
                    )
                }
            )
            // Padding comes before fillMaxWidth, so the card is inset: in a 360dp-wide layout it
            // draws 336dp wide.
            Image(
                painter = painterResource(R.mipmap.bg_my_mid), contentDescription = null,
                modifier = Modifier.padding(start = 12.dp, end = 12.dp)
                    .fillMaxWidth().height(height = 69.dp).constrainAs(
                        ref = vipCardRef,
                        constrainBlock = remember(avatarRef) {
                            ConstrainBelowHeaderLambda(avatarRef)
                        }
                    ),
                contentScale = ContentScale.Companion.FillBounds
            )
            Image(
                painter = painterResource(R.mipmap.icon_vip_ofmine), contentDescription = null,
                modifier = Modifier.width(width = 20.dp).height(height = 16.dp).constrainAs(
                    ref = vipIconRef,
                    constrainBlock = remember(vipCardRef) { VipBadgeConstraint(vipCardRef) }
                ), contentScale = ContentScale.Companion.FillBounds
            )
            // Positioned from vipIconRef rather than the card, so moving the icon moves this flag
            // with it.
            Image(
                painter = painterResource(R.mipmap.viphy_tx), contentDescription = null,
                modifier = Modifier.size(width = 63.dp, height = 19.dp).constrainAs(
                    ref = vipFlagRef,
                    constrainBlock = remember(vipIconRef) {
                        VipIconConstraintBlock(vipIconRef)
                    }
                )
            )
            Text(
                text = userInfoState.value.vipTime ?: "",
                modifier = Modifier.constrainAs(
                    ref = vipTimeRef,
                    constrainBlock = remember(vipCardRef) {
                        VipTimeConstraint(vipCardRef)
                    }
                ),
                color = colorResource(R.color.brown_ACA58C), fontSize = 12.sp
            )
            // An isVip of null counts as not VIP, so the button shows for both false and null;
            // when hidden, openVipRef is created but bound to no child.
            if (userInfoState.value.isVip != true) {
                // lineHeight 2.em at 12.sp gives 24sp, matching the 24dp box height at a font
                // scale of 1, so the single line fills it.
                Text(
                    text = "立即开通",
                    modifier = Modifier.background(
                        brush = Brush.Companion.linearGradient(listOf(Color(4294501801), Color(4294169475))),
                        shape = RoundedCornerShape(12.dp)
                    ).size(width = 70.dp, height = 24.dp).clickable(
                        onClick = NavigateToVipAction(navController)
                    ).constrainAs(
                        ref = openVipRef,
                        constrainBlock = remember(vipCardRef) {
                            OpenVipButtonConstraint(vipCardRef)
                        }
                    ), color = colorResource(R.color.brown_6C4A18),
                    fontSize = 12.sp, textAlign = TextAlign.Companion.Center, fontWeight = FontWeight.Companion.Medium,
                    lineHeight = 2.em
                )
            }
        }
        // Helpers registered during this pass differ from the previous ones: notify the layout
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs after this composition is applied, so the callback fires once per
            // pass in which the hash changed, never during composition itself.
            SideEffect(onHelpersChanged)
        }
    }
}
