/*
 * Immutable holder of eight required fields; none are nullable or defaulted.
 */
package com.raldarel.zouyibazi.entries

data class PayBackBean(
    val appid: String,
    val noncestr: String,
    val order_no: String,
    val partnerid: Int,
    val prepayid: String,
    val sign: String,
    val timestamp: Int,
    val alipay: String
)
