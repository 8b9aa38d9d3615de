/*
 * Wraps a single FortuneItem, with any type argument, in one field.
 */
package com.raldarel.zouyibazi.entries

data class BaseOfUserBaziInfo(
    //一个启生辰八字 和一组高低其他运的pair
    val infoPair: FortuneItem<*>
)
