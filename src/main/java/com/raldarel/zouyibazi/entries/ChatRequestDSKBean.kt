/*
 * Carries a question and its id; type defaults to "v3" when omitted.
 */
package com.raldarel.zouyibazi.entries

data class ChatRequestDSKBean(val question_id: String, val question: String, val type: String = "v3")
