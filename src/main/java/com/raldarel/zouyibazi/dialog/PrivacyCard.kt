/*
 * Renders the privacy-consent card: a title, a thank-you line naming the app, a body paragraph
 * with two tappable links, then an agree button and a decline button. The caller supplies all
 * behaviour through three callbacks. onConfirm runs for the agree box and onDismiss for the
 * decline box. goWebPage is handed to WebLinkListener, which builds the click handlers for the two
 * links. The card holds no state of its own, so whatever happens after a tap is up to the
 * callbacks.
 */
package com.raldarel.zouyibazi.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.raldarel.zouyibazi.R

@Composable
internal fun PrivacyCard(onConfirm: () -> Unit, onDismiss: () -> Unit, goWebPage: (String) -> Unit) {
    // All four colour slots are white, so the card stays a white surface whether or not it is
    // enabled; each Text sets its own colour, so none of them appears white by default.
    Card(modifier = Modifier
        .padding(horizontal = 20.dp)
        .fillMaxWidth(),
        colors = CardColors(
            containerColor = Color.White,
            contentColor = Color.White,
            disabledContainerColor = Color.White,
            disabledContentColor = Color.White
        )){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp,
                    top = 35.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "隐私政策及权限",
                color = colorResource(id = R.color.black_010106)
                ,
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
            )
            // The app name is read from string resources, so this greeting follows whatever name
            // the resources define.
            Text(
                text = "感谢您使用" + stringResource(R.string.app_name) + "！",
                modifier = Modifier.padding(top = 28.dp),
                color = colorResource(id = R.color.black_010106)
                ,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = buildAnnotatedString {
                    append("我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请您认真阅读")
                    // Each link carries a tag ("yhxy", "yszc"), and its click handler is built by
                    // WebLinkListener from goWebPage; remember keyed on goWebPage keeps the same
                    // handler across recompositions and rebuilds it only when a different
                    // goWebPage is passed.
                    withLink(LinkAnnotation.Clickable("yhxy", TextLinkStyles(SpanStyle(color = colorResource(id = R.color.yellow_D4AF37))),
                        remember(goWebPage) { WebLinkListener.onUserAgreementClick(goWebPage) })) {
                        append("《用户协议》")
                    }
                    append("和")
                    withLink(LinkAnnotation.Clickable("yszc", TextLinkStyles(SpanStyle(color = colorResource(id = R.color.yellow_D4AF37))),
                        remember(goWebPage) { WebLinkListener.onPrivacyPolicyClick(goWebPage) })) {
                        append("《隐私政策》")
                    }
                    // The two newlines leave a blank line before the closing sentence about
                    // declining.
                    append("的全部内容，同意并接受全部条款后开始使用我们的产品和服务。\n\n若选择不同意，将无法使用我们的产品和服务。")
                },
                modifier = Modifier.padding(top = 14.dp),
                color = colorResource(id = R.color.black_010106)
                ,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            // The agree button is a Box rather than a Button, and its 22dp corner radius is half
            // its 44dp height, giving fully rounded ends. Because the padding comes before
            // clickable, the 26dp gap above it is not part of the tap area.
            Box(modifier = Modifier
                .padding(top = 26.dp)
                .fillMaxWidth()
                .height(44.dp)
                .background(color = colorResource(id = R.color.yellow_D4AF37), RoundedCornerShape(22.dp))
                .clickable { onConfirm() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "同意",
                    color = Color.White
                    ,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // The decline option has no background, only grey text at the same 44dp height;
            // tapping it calls onDismiss.
            Box(modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .height(44.dp)
                .clickable { onDismiss() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "不同意",
                    color = colorResource(id = R.color.gray_9D9EA2),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
