package com.raldarel.zouyibazi.ui.vm

/** Emits the account-cancelled event. */
internal class CancelAccountSuccessHandler(private val viewModel: SettingPageVM) : (String?) -> Unit {
    /**
     * The input value is ignored; every call emits the same CancelAccountDone effect.
     */
    override fun invoke(value: String?) {
        viewModel.emitEffect(SettingPageEvent.CancelAccountDone)
    }
}
