/*
 * Names one tab and whether it is shown; MainPageVM drops tabs whose show is false.
 */
package com.raldarel.zouyibazi.entries

data class TabBean(
    val name:String,
    val show:Boolean
)
