/*
 * Groups five non-null strings and an integer timestamp as one immutable value.
 */
package com.raldarel.zouyibazi.entries

data class BuyResponseBackBean(
    val noncestr:String,
    val prepayid: String,
    val sign:String,
    val timestamp:Int,
    val order_no:String,
    val alipay:String
)
