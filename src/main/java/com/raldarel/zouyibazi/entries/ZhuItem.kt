package com.raldarel.zouyibazi.entries

/** One cell of a pillar column: its text and its element index (see BaziResultPageVM.getWuxingOf). */
data class ZhuItem(val name: String?, val wuxing: Int = 0)
