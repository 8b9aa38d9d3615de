package com.raldarel.zouyibazi.ui.vm

/**
 * Carries five profile strings as a BaseState; equality compares all five.
 */
data class GetData(
    val name: String, val gender: String,
    val birth: String, val address: String,
    val uid: String
) : BaseState()
