/*
 * Report form state: mutable content and contact, plus a mutable photos list.
 */
package com.raldarel.zouyibazi.ui.vm

data class ReportState(
    var content: String,
    var contact: String,
    val photos: MutableList<String>
)
