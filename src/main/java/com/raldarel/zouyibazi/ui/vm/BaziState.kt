/*
 * Holds Bazi result page state: column and base-info lists, a nullable result bean and question,
 * and the loading flag that ApplyBaziListState clears.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.Bazi2ListItem
import com.raldarel.zouyibazi.entries.BaziResultBean
import com.raldarel.zouyibazi.entries.HistoryBaziResultBack
import com.raldarel.zouyibazi.entries.FortuneItem

data class BaziState(
    val listYMDH: List<Bazi2ListItem>,
    val listBaseInfo: List<FortuneItem<out Any?>>,
    val backDataBazi: BaziResultBean?,
    val backDataQues: HistoryBaziResultBack.Question?,
    val showLoading: Boolean
)
