package com.raldarel.zouyibazi.entries

/**
 * All fields are non-null Strings and must be passed at construction.
 */
data class ChatRequestBean(
    val question_id: String,    // 对话id
    val question:String,        // 用户提问的内容
    val type:String,
    val name:String,            // 称呼
    val sex:String,             // 性别
    val birthday: String,       // 生辰
    val birth_address:String    // 出生城市
)
