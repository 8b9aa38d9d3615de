package com.raldarel.zouyibazi.entries

/** A label with its value, e.g. an info row of the chart or an element name with its index. */
data class FortuneItem<T>(val name: String, val value: T)
