/*
 * Draws the login form as a title and subtitle, a phone field, and a row holding the code field
 * and the send-code button, with each field underlined by a divider. All field text is held in
 * MutableStates owned by the caller. Edits go to handler objects built from that state and the
 * LoginActVM. The send-code button receives the caller's countdown state (rm60s, rmState), the
 * focus requester attached to the code field, and a code-request action bound to the same VM.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.ui.vm.LoginActVM
import com.raldarel.zouyibazi.ui.widget.VerticalSpace
import com.raldarel.zouyibazi.ui.widget.textfield.BackgroundComposeWithTextField
import com.raldarel.zouyibazi.ui.widget.textfield.GoodTextField
import com.raldarel.zouyibazi.ui.widget.textfield.HintComposeWithTextField

@Composable
fun LoginFormContent(
    phoneNumber: MutableState<String>,
    vm: LoginActVM,
    codeNumber: MutableState<String>,
    focusRequester: FocusRequester,
    rm60s: MutableIntState,
    rmState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title and subtitle use the same 28dp start inset as the field hints and the
        // dividers, so all left edges line up.
        Text(
            text = "欢迎登录",
            modifier = Modifier.padding(start = 28.dp, top = 35.dp),
            color = colorResource(R.color.black_2C2C34),
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            text = "新手机号将直接注册并登录",
            modifier = Modifier.padding(start = 28.dp, top = 10.dp),
            color = colorResource(R.color.gray_98A0B0),
            fontSize = 12.sp
        )
        // Fixed vertical gaps: 52dp from the subtitle to the phone field, and 32dp between the
        // phone block and the code block.
        VerticalSpace(52.dp)
        // remember(vm) builds the change handler once per VM instance instead of on every
        // recomposition. Because vm is its only key, the handler keeps the phoneNumber state it
        // was first built with until vm changes. The empty onDone and onSearch lambdas give those
        // keyboard actions no effect in this field.
        GoodTextField(
            value = phoneNumber.value,
            onValueChange = remember(vm) { PhoneNumberChange(phoneNumber, vm) },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            textHint = HintComposeWithTextField.createTextHintCompose("请输入手机号"),
            textSize = 14.sp,
            background = BackgroundComposeWithTextField.createBackgroundCompose(
                RoundedCornerShape(
                    21.dp
                ), color = Color.White
            ),
            hintStartPadding = 28.dp,
            cursorBrush = SolidColor(colorResource(R.color.yellow_D4AF37)),
            keyboardActions = KeyboardActions(onDone = {}, onSearch = {}),
        )
        // The divider is inset 28dp on both sides, matching the hint padding, so it underlines the
        // text area rather than the full row width.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 28.dp),
            thickness = 1.dp,
            color = colorResource(R.color.gray_F8)
        )
        VerticalSpace(32.dp)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the code field whatever width the send-code button leaves.
            // KeyboardType.Number only chooses the on-screen keyboard; it does not filter the text
            // that reaches the handler.
            GoodTextField(
                value = codeNumber.value,
                onValueChange = remember(vm) { CodeNumberChangeHandler(codeNumber, vm) },
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .focusRequester(focusRequester),
                textHint = HintComposeWithTextField.createTextHintCompose("短信验证码"),
                textSize = 14.sp,
                background = BackgroundComposeWithTextField.createBackgroundCompose(
                    RoundedCornerShape(
                        21.dp
                    ), color = Color.White
                ),
                hintStartPadding = 28.dp,
                cursorBrush = SolidColor(colorResource(R.color.yellow_D4AF37)),
                keyboardActions = KeyboardActions(onDone = {}, onSearch = {}),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            // SendCodeButtonContent is constructed and invoked right away. It shares the
            // focusRequester attached to the code field above and gets a RequestPhoneCodeAction
            // that is remembered per VM, like the field handlers.
            SendCodeButtonContent(Modifier.align(Alignment.CenterVertically),
                rm60s,
                rmState,
                focusRequester,
                vm,
                remember(vm) { RequestPhoneCodeAction(vm) })()
        }
        // The second divider closes the code row with the same 28dp inset as the first.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 28.dp),
            thickness = 1.dp,
            color = colorResource(R.color.gray_F8)
        )
    }
}
