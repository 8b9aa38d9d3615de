/*
 * Holds values defaulting to empty strings, false and zero; only select is a var, so it can change
 * after construction.
 */
package com.raldarel.zouyibazi.entries

data class ZiweiXingInfoItem(val xing:String="",
                             val xingyao:String="",
                             val xitantian:String="",
                             val sihua:String="",
                             val isbig:Boolean=false,
                             val colorType:Int=0,
                             var select:Boolean=false)
