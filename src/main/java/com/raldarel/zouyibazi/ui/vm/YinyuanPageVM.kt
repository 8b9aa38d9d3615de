/*
 * Drives a step-based form page. The initial state fixes colors and images and holds the shunfang
 * name, sex, birthday and birth time as Compose state. Each intent carries a step number, and
 * handleIntent only sends the matching step effect.
 */
package com.raldarel.zouyibazi.ui.vm

import androidx.compose.runtime.mutableStateOf
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.base.BaseViewModel

class YinyuanPageVM : BaseViewModel<YinyuanState,YinyuanIntent,Any>() {
    override fun createInitialState(): YinyuanState {
        // currentStep starts at 1 and the sex field defaults to "男"; colors and images are
        // resource ids.
        return YinyuanState(
            textColor = R.color.red_A8240C,
            textHintColor = R.color.red_E1AE97,
            contentColor = R.color.yellow_FFEBD2,
            bg = R.mipmap.bg_yinyuan,
            inputBg = R.mipmap.imput_bg_yinyuan,
            botMenuBg = R.mipmap.button_lijice,
            currentStep = 1,
            errorMsg = "",
            shunfangName = mutableStateOf(""),
            shunfangSex = mutableStateOf("男"),
            shunfangBirthDay = mutableStateOf(""),
            shunfangBirthTime = mutableStateOf("")
        )
    }

    override fun handleIntent(intent: YinyuanIntent) {
        // Steps 1 to 5 each send their own effect built with this view model; any other step sends
        // nothing and leaves the state unchanged.
        when(intent.step){
            1->{
                sendEffect(Step1Effect(this@YinyuanPageVM))
            }
            2->{
                sendEffect(Step2Effect(this@YinyuanPageVM))
            }
            3->{
                sendEffect(Step3Effect(this@YinyuanPageVM))
            }
            4->{
                sendEffect(Step4Effect(this@YinyuanPageVM))
            }
            5->{
                sendEffect(Step5Effect(this@YinyuanPageVM))
            }
        }
    }
}
