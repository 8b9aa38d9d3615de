package com.raldarel.zouyibazi.entries

// 我的页面菜单的一行：文字、图标、箭头、开关
data class MyActFunListItemBean(
    val text: String,
    val icon: Int,
    val showArr: Boolean,
    val showCheckBox: Boolean,
    var switchChecked: Boolean,
    val actionName: String
)
