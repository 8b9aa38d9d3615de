package com.raldarel.zouyibazi.ui.vm

/** Emits the text-input event. */
internal class SettingPageEventHandler(private val viewModel: SettingPageVM) : (String?) -> Unit {
    /**
     * The input value is ignored; every call emits the same TextInput effect.
     */
    override fun invoke(value: String?) {
        viewModel.emitEffect(SettingPageEvent.TextInput)
    }
}
