package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.GongPan
import com.raldarel.zouyibazi.entries.HistoryZiweiResultBack
import com.raldarel.zouyibazi.entries.Liunian
import com.raldarel.zouyibazi.entries.MDH
import com.raldarel.zouyibazi.entries.SelectXYMDH
import com.raldarel.zouyibazi.entries.ZiweiResultBean

/**
 * The 紫微 tab: the 16 grid cells shown (curtListPan), the 大限 and 流年 rows, the selection and the
 * result it was built from. backDataQuestion is set only for a saved record.
 */
data class ZiweiResultState(
    val curtListPan: List<GongPan>,
    val curtBaseInfo: ZiweiResultBean.BaseInfo?,
    val daxianList: List<ZiweiResultBean.DetailInfo.DaxianInfo>,
    val liunian: List<Liunian>,
    val monthList: List<MDH>,
    val dayList: List<MDH>,
    val hourList: List<MDH>,
    val selectData: SelectXYMDH,
    val backDataOri: ZiweiResultBean?,
    val backDataQuestion: HistoryZiweiResultBack.Question?,
    val listBaseInfo: List<Pair<String, String>>,
    val showLoading: Boolean
)
