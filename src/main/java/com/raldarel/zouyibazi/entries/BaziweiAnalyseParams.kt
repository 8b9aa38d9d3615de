/*
 * Holds eight non-null string fields as one immutable value, with no checks or conversions.
 */
package com.raldarel.zouyibazi.entries

data class BaziweiAnalyseParams (
    val gender:String,
    val gongli:String,
    val name:String,
    val address:String,
    val shuxaing:String,
    val county:String,
    val nongli:String,
    val uidSave:String,
)
