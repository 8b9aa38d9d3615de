package com.raldarel.zouyibazi.ui.widget

/**
 * Two digits for a month, day or hour below 10: 5 gives "05", 12 gives "12".
 */
internal fun setB10(value: Int): String = if (value < 10) "0$value" else value.toString()
