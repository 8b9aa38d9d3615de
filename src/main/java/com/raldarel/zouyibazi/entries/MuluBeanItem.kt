/*
 * Holds one chapter entry: its parent chapter index, a sequence string, a title and an integer
 * type.
 */
package com.raldarel.zouyibazi.entries

data class MuluBeanItem(
    val pindex :Int,//所属大章节
    val subindex:String,//章节序列
    val title:String,//章节名称
    val type:Int
)
