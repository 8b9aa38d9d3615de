/*
 * Holds one string field, aa, which defaults to an empty string.
 */
package com.raldarel.zouyibazi.ui.vm

data class SettingPageState(
    val aa: String = "",

    )
