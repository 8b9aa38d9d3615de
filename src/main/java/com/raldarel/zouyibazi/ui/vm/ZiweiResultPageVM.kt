/*
 * Drives the Ziwei chart result page. handleIntent fetches a new chart from request parameters,
 * loads a saved one from its cache file or fetches it by id, or re-lays out the palace grid. New
 * charts and cached history both reach showResult. showResult lays out the palaces with
 * arrangeGongPan, formats the base info into label and value rows, and applies everything in one
 * ApplyZiweiPanState update. arrangeGongPan numbers each palace's cell on a 4x4 grid, adds four
 * blank centre cells and sorts them, and with refresh it also writes the list to state.
 */
package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.entries.GongPan
import com.raldarel.zouyibazi.entries.HistoryZiweiResultBack
import com.raldarel.zouyibazi.entries.MDH
import com.raldarel.zouyibazi.entries.SelectXYMDH
import com.raldarel.zouyibazi.entries.ZiweiResultBean
import com.raldarel.zouyibazi.ui.pages.SelectDaxianState
import com.raldarel.zouyibazi.ui.pages.SortComparator
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.ToastUtils
import com.raldarel.zouyibazi.ext.launchRequest
import java.io.File

class ZiweiResultPageVM : BaseViewModel<ZiweiResultState, ZiweiAction, Any>() {

    /**
     * The two filled lists hold the twelve lunar month labels from 正 to 腊 and the twelve 时辰 labels
     * from 子时 to 亥时, in order. The remaining lists start empty and SelectXYMDH starts at its
     * defaults.
     */
    override fun initialState(): ZiweiResultState = ZiweiResultState(
        arrayListOf(),
        null,
        arrayListOf(),
        arrayListOf(),
        arrayListOf(
            MDH("正"),
            MDH("二"),
            MDH("三"),
            MDH("四"),
            MDH("五"),
            MDH("六"),
            MDH("七"),
            MDH("八"),
            MDH("九"),
            MDH("十"),
            MDH("冬"),
            MDH("腊")
        ),
        arrayListOf(),
        arrayListOf(
            MDH("子时"),
            MDH("丑时"),
            MDH("寅时"),
            MDH("卯时"),
            MDH("辰时"),
            MDH("巳时"),
            MDH("午时"),
            MDH("未时"),
            MDH("申时"),
            MDH("酉时"),
            MDH("戌时"),
            MDH("亥时")
        ),
        SelectXYMDH(),
        null,
        null,
        arrayListOf(),
        true
    )

    /**
     * ZiweiAction values other than these three fall through the when and change nothing.
     */
    override fun handleIntent(intent: ZiweiAction) {
        when (intent) {
            is GetZiweiData -> {
                // Every request key takes the params field of the same name, so the server sees
                // exactly these thirteen entries.
                val pairs = intent.params.run {
                    hashMapOf<String, Any>(
                        "city" to city,
                        "year" to year,
                        "month" to month,
                        "day" to day,
                        "hours" to hours,
                        "minute" to minute,
                        "is_save" to is_save,
                        "name" to name,
                        "province" to province,
                        "sex" to sex,
                        "type" to type,
                        "save_id" to save_id,
                        "country" to country,
                    )
                }
                // A non-null result goes through ZiweiBeanHandler to showResult, and toastError14
                // toasts the AppException's errorMsg. This call passes false as the last argument,
                // while the history fetch below sets isNeedShowLoadingDialog to true.
                launchRequest(
                    { ziweiMingpanCoroutine(pairs) },
                    ZiweiBeanHandler(this),
                    ErrorHandler.toastError14,
                    false
                )
            }

            is ChangePan -> arrangeGongPan(intent.pans, true)
            is GetZiweiDataHistory -> {
                val id = intent.id
                // The same path serves both branches: it is read here when a cache file is present
                // and handed to ZiweiResultCallback when the history is fetched.
                val path = GeneralUtil.getCacheAnalysePath(id, 2)
                // A cache file that exists but fails to parse shows nothing and never falls back to
                // the network; an empty one is fetched again.
                if (File(path).exists() && File(path).length() > 0) {
                    val json = FileIOUtils.readFile2String(path)
                    // If the file reads back as an empty string, nothing is shown and nothing is
                    // fetched.
                    if (ToastUtils.isNotEmpty(json)) {
                        val historyBack: HistoryZiweiResultBack? =
                            GsonUtils.fromJson(json, HistoryZiweiResultBack::class.java)
                        // showResult runs first, so the stored question arrives in a second state
                        // update after the chart itself.
                        historyBack?.let {
                            showResult(it.response)
                            updateState {
                                copy(
                                    backDataQuestion = it.question
                                )
                            }
                        }
                    }
                } else {
                    // The history is fetched when no cache file exists or it is empty, and the
                    // callback is handed the cache path.
                    launchRequest(
                        { FetchZiweiHistory(id)() },
                        ZiweiResultCallback(path, this),
                        ErrorHandler.toastError15,
                        isNeedShowLoadingDialog = true
                    )
                }
            }
        }
    }

    /**
     * A 大限 cell: its palaces replace the grid (as LoadGongPanAction does for 童限) and its 流年
     * list fills the 流年 row.
     */
    fun selectDaxian(index: Int, info: ZiweiResultBean.DetailInfo.DaxianInfo) {
        // ChangePan re-lays out the grid through arrangeGongPan with refresh on. SelectDaxianState
        // then records the chosen index and info.
        sendIntent(ChangePan(info.gong_pan))
        updateState(SelectDaxianState(index, info, this))
    }

    /**
     * Builds every display piece from one result and commits them together: the palaces from the
     * 先天 palace list and the label and value rows from base_info.
     */
    fun showResult(bean: ZiweiResultBean) {
        // Passing false keeps the palaces out of state here, because they are set below in the
        // same state update as the rest of the result.
        val gongPans = arrangeGongPan(bean.detail_info.xiantian_info.gong_pan, false)
        val baseInfo = bean.base_info
        val fortuneItems = arrayListOf<Pair<String, String>>()
        // The first row has an empty label, and name, sex and age share one value string.
        fortuneItems += Pair("", "姓名：${baseInfo.name}    性别：${baseInfo.sex}    年龄：${baseInfo.age}")
        fortuneItems += Pair("阴历：", baseInfo.nongli)
        fortuneItems += Pair("阳历：", baseInfo.gongli)
        fortuneItems += Pair("起运信息：", baseInfo.qiyun)
        fortuneItems += Pair("交运信息：", baseInfo.jiaoyun)
        fortuneItems += Pair("阴阳：", baseInfo.yinyang)
        fortuneItems += Pair("命四化：", baseInfo.mingsihua)
        fortuneItems += Pair(
            "命宫：",
            "${baseInfo.minggong}  身宫：${baseInfo.shengong}  紫斗：${baseInfo.zidou}  流斗：${baseInfo.liudou}"
        )
        fortuneItems += Pair(
            "命局：",
            "${baseInfo.mingju}  命主：${baseInfo.mingzhu}  身主：${baseInfo.shenzhu}"
        )
        fortuneItems += Pair(
            "纳音：",
            "${baseInfo.yearnayin}  ${baseInfo.monthnayin}  ${baseInfo.daynayin}  ${baseInfo.hournayin}"
        )
        // Element 0 of each pillar goes in this row and element 1 in the next. A missing element
        // becomes an empty string, so a short pillar leaves a gap instead of throwing.
        fortuneItems += Pair(
            "四柱：",
            "${baseInfo.yeargz.getOrNull(0) ?: ""}  ${baseInfo.monthgz.getOrNull(0) ?: ""}  ${
                baseInfo.daygz.getOrNull(
                    0
                ) ?: ""
            }  ${baseInfo.hourgz.getOrNull(0) ?: ""}"
        )
        // The label is three full-width spaces, the same width as 四柱：, so the second row lines up
        // under the first.
        fortuneItems += Pair(
            "　　　",
            "${baseInfo.yeargz.getOrNull(1) ?: ""}  ${baseInfo.monthgz.getOrNull(1) ?: ""}  ${
                baseInfo.daygz.getOrNull(
                    1
                ) ?: ""
            }  ${baseInfo.hourgz.getOrNull(1) ?: ""}"
        )
        // The chart, the palaces and the rows go into one update, so the page never pairs a new
        // chart with old rows.
        updateState(ApplyZiweiPanState(this, bean, gongPans, fortuneItems))
    }

    /**
     * Sets the sort field on the caller's GongPan objects in place, so the passed list carries the
     * new cell numbers too.
     */
    fun arrangeGongPan(pans: List<GongPan>, refresh: Boolean): ArrayList<GongPan> {
        // An empty list returns at once and skips the state update, even when refresh is true.
        if (pans.isEmpty()) {
            return arrayListOf()
        }

        // Place the twelve palaces on the outer ring of a 4x4 grid
        pans.forEachIndexed { index, gongPan ->
            when (index) {
                0 -> gongPan.sort = 16
                1 -> gongPan.sort = 15
                2 -> gongPan.sort = 14
                3 -> gongPan.sort = 13
                4 -> gongPan.sort = 9
                5 -> gongPan.sort = 5
                6 -> gongPan.sort = 1
                7 -> gongPan.sort = 2
                8 -> gongPan.sort = 3
                9 -> gongPan.sort = 4
                10 -> gongPan.sort = 8
                11 -> gongPan.sort = 12
            }
        }

        // Blank cells with sort 6, 7, 10 and 11 are inserted at positions 5, 6, 9 and 10, and each
        // position counts earlier inserts. With fewer than seven palaces one of these adds throws
        // IndexOutOfBoundsException. The final order is then left to SortComparator(2).
        val list: ArrayList<GongPan> = arrayListOf()
        list.addAll(pans)
        // Empty cells for the centre of the grid
        list.add(
            5, GongPan().apply { sort = 6 }
        )
        list.add(
            6, GongPan().apply { sort = 7 }
        )
        list.add(
            9, GongPan().apply { sort = 10 }
        )
        list.add(
            10, GongPan().apply { sort = 11 }
        )

        if (list.size > 1) {
            list.sortWith(SortComparator(2))
        }

        // ChangePan passes true so the grid is stored right away. showResult passes false and
        // stores the list itself.
        if (refresh) {
            updateState(SetResultListLambda(this, list))
        }
        return list
    }

}
