/*
 * Every text field is nullable, so readers must handle null; only finish_status must always be
 * present.
 */
package com.raldarel.zouyibazi.entries

data class ChatResponseDSK(
    val content: String?,               // 回答内容
    val response: String?,              // 回答内容
    val reasoning_content: String?,       // 输出思考内容
    val question: String?,
    val finish_status: Boolean           // 会话结束标识：true
)
