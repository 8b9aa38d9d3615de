/*
 * Builds the rows and info list of a four-pillar chart screen from a chart response, which comes
 * from one of three places: a request made with the entered birth data, a cached file for a saved
 * id, or a history fetch for that id. initData picks the intent and handleIntent loads the
 * response. buildBaziColumns then turns the response into one row per category, each holding year,
 * month, day and hour lists in that order, and pushes them to state in one update. getWuxingOf
 * supplies the element name and index attached to stems, branches and hidden stems.
 */
package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.entries.Bazi2ListItem
import com.raldarel.zouyibazi.entries.BaziCoreParams
import com.raldarel.zouyibazi.entries.BaziResultBean
import com.raldarel.zouyibazi.entries.HistoryBaziResultBack
import com.raldarel.zouyibazi.entries.ZhuItem
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.entries.FortuneItem
import com.raldarel.zouyibazi.ext.launchRequest
import com.raldarel.zouyibazi.util.ToastUtils
import java.io.File

class BaziResultPageVM : BaseViewModel<BaziState, BaziQuery, Any>() {

    /**
     * The state starts with two empty lists, two nulls and a true flag, so nothing is listed until
     * buildBaziColumns runs.
     */
    override fun initialState(): BaziState = BaziState(ArrayList(), ArrayList(), null, null, true)

    // A saved record's id loads that record, else the chart is computed from the entered data.
    fun initData(id: String, params: BaziCoreParams) {
        // handleIntent is called directly, so the cached branch below reads its file on the thread
        // that calls initData.
        handleIntent(if (id.isEmpty()) GetBaziData(params) else GetBaziDataHistory(id))
    }

    override fun handleIntent(intent: BaziQuery) {
        when (intent) {
            is GetBaziData -> {
                val params = intent.req
                // The request is wrapped in a suspend lambda so that launchRequest decides when
                // and where it runs. Every field of params is sent under its own name, including
                // is_save and save_id.
                val request = suspend { fetchBaziMingpanCoroutine(
                    hashMapOf(
                        "city" to params.city,
                        "year" to params.year,
                        "month" to params.month,
                        "day" to params.day,
                        "hours" to params.hours,
                        "minute" to params.minute,
                        "is_save" to params.is_save,
                        "name" to params.name,
                        "province" to params.province,
                        "sex" to params.sex,
                        "type" to params.type,
                        "save_id" to params.save_id,
                        "country" to params.country
                    )
                ) }

                // On success the rows are built first and the raw result is then stored as
                // backDataBazi in a second update. The error lambda here is empty and adds nothing
                // on failure.
                launchRequest<BaziResultBean>(
                    request,
                    doResponse = { result: BaziResultBean? ->
                        buildBaziColumns(result)
                        updateState { copy(backDataBazi = result) }
                    },
                    { },
                    true
                )
            }

            is GetBaziDataHistory -> {
                val id = intent.id
                // Use the cached analysis when it exists, otherwise fetch it
                val path = GeneralUtil.getCacheAnalysePath(id, 1)
                val file = File(path)
                // A file that exists but has zero length counts as missing and goes to the network
                // branch.
                if (file.exists() && file.length() > 0) {
                    val json = FileIOUtils.readFile2String(path)
                    // If isNotEmpty rejects the text that was read, no rows are built and no fetch
                    // is made, so the state stays as it was.
                    if (ToastUtils.isNotEmpty(json)) {
                        // resp may be null here. buildBaziColumns accepts null and then builds
                        // rows filled with null values.
                        val resp = GsonUtils.fromJson(json, HistoryBaziResultBack::class.java)
                        buildBaziColumns(resp?.response)
                        // This update runs after the row update from buildBaziColumns and receives
                        // the whole wrapper, not just its response.
                        updateState(BaziResultStateUpdater(this, resp))
                    }
                } else {
                    // This runs when no cache file exists or it is empty. The result feeds the
                    // same column builder as the cached path.
                    launchRequest<HistoryBaziResultBack>(
                        { FetchBaziHistory(id)() },
                        doResponse = BaziResultCallback(this, path),
                        { },
                        true
                    )
                }
            }
        }
    }

    /**
     * Every lookup is null-safe, so a null or partial response still yields all ten rows.
     * Single-value rows always put exactly one item per pillar, even when the value is null. The
     * hidden-stem, 副星 and 神煞 rows can instead be empty for a pillar whose field is null. The last
     * argument of each row is a code from 0 to 3 that is shared by rows built the same way.
     */
    fun buildBaziColumns(baziListResp: BaziResultBean?) {
        val items = mutableListOf<Bazi2ListItem>()
        val sizhuInfo = baziListResp?.detail_info?.sizhu_info
        val baseInfo = baziListResp?.base_info


        items += Bazi2ListItem(
            "主星",
            mutableListOf(ZhuItem(sizhuInfo?.year?.tg_god)),
            mutableListOf(ZhuItem(sizhuInfo?.month?.tg_god)),
            mutableListOf(ZhuItem(sizhuInfo?.day?.tg_god)),
            mutableListOf(ZhuItem(sizhuInfo?.hour?.tg_god)),
            0
        )

        // Stem and branch items carry the element index, for example "丙" gives 4. An unmatched or
        // null character gives 0.
        items += Bazi2ListItem(
            "天干",
            mutableListOf(ZhuItem(sizhuInfo?.year?.tg, wuxing = getWuxingOf(sizhuInfo?.year?.tg).value)),
            mutableListOf(ZhuItem(sizhuInfo?.month?.tg, wuxing = getWuxingOf(sizhuInfo?.month?.tg).value)),
            mutableListOf(ZhuItem(sizhuInfo?.day?.tg, wuxing = getWuxingOf(sizhuInfo?.day?.tg).value)),
            mutableListOf(ZhuItem(sizhuInfo?.hour?.tg, wuxing = getWuxingOf(sizhuInfo?.hour?.tg).value)),
            1
        )

        items += Bazi2ListItem(
            "地支",
            mutableListOf(ZhuItem(sizhuInfo?.year?.dz, wuxing = getWuxingOf(sizhuInfo?.year?.dz).value)),
            mutableListOf(ZhuItem(sizhuInfo?.month?.dz, wuxing = getWuxingOf(sizhuInfo?.month?.dz).value)),
            mutableListOf(ZhuItem(sizhuInfo?.day?.dz, wuxing = getWuxingOf(sizhuInfo?.day?.dz).value)),
            mutableListOf(ZhuItem(sizhuInfo?.hour?.dz, wuxing = getWuxingOf(sizhuInfo?.hour?.dz).value)),
            1
        )


        items += Bazi2ListItem(
            "藏干",
            mutableListOf<ZhuItem>().apply {
                val year = sizhuInfo?.year
                // Each hidden stem is shown with its element appended, so "甲" becomes the text
                // "甲木" with wuxing 2. An unknown value keeps its text, gets nothing appended and
                // has wuxing 0.
                year?.cg?.forEach { add(ZhuItem("${it}${getWuxingOf(it).name}", wuxing = getWuxingOf(it).value)) }
            },
            mutableListOf<ZhuItem>().apply {
                val month = sizhuInfo?.month
                month?.cg?.forEach { add(ZhuItem("${it}${getWuxingOf(it).name}", wuxing = getWuxingOf(it).value)) }
            },
            mutableListOf<ZhuItem>().apply {
                val day = sizhuInfo?.day
                day?.cg?.forEach { add(ZhuItem("${it}${getWuxingOf(it).name}", wuxing = getWuxingOf(it).value)) }
            },
            mutableListOf<ZhuItem>().apply {
                val hour = sizhuInfo?.hour
                hour?.cg?.forEach { add(ZhuItem("${it}${getWuxingOf(it).name}", wuxing = getWuxingOf(it).value)) }
            },
            2
        )

        items += Bazi2ListItem(
            "副星",
            mutableListOf<ZhuItem>().apply {
                val year = sizhuInfo?.year
                // Each entry of dz_god becomes its own item with no element index, so a pillar
                // with three entries shows three items.
                year?.dz_god?.forEach { add(ZhuItem(it)) }
            },
            mutableListOf<ZhuItem>().apply {
                val month = sizhuInfo?.month
                month?.dz_god?.forEach { add(ZhuItem(it)) }
            },
            mutableListOf<ZhuItem>().apply {
                val day = sizhuInfo?.day
                day?.dz_god?.forEach { add(ZhuItem(it)) }
            },
            mutableListOf<ZhuItem>().apply {
                val hour = sizhuInfo?.hour
                hour?.dz_god?.forEach { add(ZhuItem(it)) }
            },
            0
        )

        items += Bazi2ListItem(
            "纳音",
            mutableListOf(ZhuItem(sizhuInfo?.year?.ny)),
            mutableListOf(ZhuItem(sizhuInfo?.month?.ny)),
            mutableListOf(ZhuItem(sizhuInfo?.day?.ny)),
            mutableListOf(ZhuItem(sizhuInfo?.hour?.ny)),
            0
        )


        items += Bazi2ListItem(
            "星运",
            mutableListOf(ZhuItem(sizhuInfo?.year?.dz_star_cs)),
            mutableListOf(ZhuItem(sizhuInfo?.month?.dz_star_cs)),
            mutableListOf(ZhuItem(sizhuInfo?.day?.dz_star_cs)),
            mutableListOf(ZhuItem(sizhuInfo?.hour?.dz_star_cs)),
            0
        )

        items += Bazi2ListItem(
            "自坐",
            mutableListOf(ZhuItem(sizhuInfo?.year?.dz_self_cs)),
            mutableListOf(ZhuItem(sizhuInfo?.month?.dz_self_cs)),
            mutableListOf(ZhuItem(sizhuInfo?.day?.dz_self_cs)),
            mutableListOf(ZhuItem(sizhuInfo?.hour?.dz_self_cs)),
            0
        )

        items += Bazi2ListItem(
            "空亡",
            mutableListOf(ZhuItem(sizhuInfo?.year?.kw)),
            mutableListOf(ZhuItem(sizhuInfo?.month?.kw)),
            mutableListOf(ZhuItem(sizhuInfo?.day?.kw)),
            mutableListOf(ZhuItem(sizhuInfo?.hour?.kw)),
            0
        )


        // The shensha string is split on single spaces, so "A B" gives two items. A double space
        // or an empty string yields an empty item. Every item gets wuxing 6, a value getWuxingOf
        // never returns.
        items += Bazi2ListItem(
            "神煞",
            mutableListOf<ZhuItem>().apply { sizhuInfo?.year?.shensha?.split(" ")?.forEach { add(ZhuItem(it, wuxing = 6)) } },
            mutableListOf<ZhuItem>().apply { sizhuInfo?.month?.shensha?.split(" ")?.forEach { add(ZhuItem(it, wuxing = 6)) } },
            mutableListOf<ZhuItem>().apply { sizhuInfo?.day?.shensha?.split(" ")?.forEach { add(ZhuItem(it, wuxing = 6)) } },
            mutableListOf<ZhuItem>().apply { sizhuInfo?.hour?.shensha?.split(" ")?.forEach { add(ZhuItem(it, wuxing = 6)) } },
            3
        )



        // Info entries keep their order. Fields that are null are passed as null values rather
        // than dropped.
        val infoList = mutableListOf<FortuneItem<out Any?>>().apply {
            add(FortuneItem("姓名", baseInfo?.name))
            add(FortuneItem("阴历", baseInfo?.nongli))
            add(FortuneItem("阳历", baseInfo?.gongli))
            add(FortuneItem("八字格局", baseInfo?.zhengge))
            add(FortuneItem("星宿信息", baseInfo?.xingxiu))
            // The string template prints "null" for missing parts, so an absent minggua shows as
            // "null卦(null)". The same happens on the next line and in the combined string below.
            add(FortuneItem("命卦信息", "${baseInfo?.minggua?.minggua_name}卦(${baseInfo?.minggua?.minggua_fangwei})"))
            add(FortuneItem("生肖星座", "${baseInfo?.shengxiao}  ${baseInfo?.xingzuo}"))
            add(FortuneItem("五行旺度", baseInfo?.wuxing_wangdu))
            add(FortuneItem("五行喜忌", baseInfo?.wuxing_xiji))
            add(FortuneItem("起运信息", baseInfo?.qiyun))
            add(FortuneItem("交运信息", baseInfo?.jiaoyun))
            add(FortuneItem("盲派交运", baseInfo?.jiaoyun_mang))
            add(FortuneItem("天干留意", baseInfo?.tiangan_liuyi))
            add(FortuneItem("地支留意", baseInfo?.dizhi_liuyi))
        }.also { list ->
            val str = "胎息：${baseInfo?.taixi}(${baseInfo?.taixi_nayin})  胎元：${baseInfo?.taiyuan}(${baseInfo?.taiyuan_nayin})  命宫：${baseInfo?.minggong}(${baseInfo?.minggong_nayin})  身宫：${baseInfo?.shengong}(${baseInfo?.shengong_nayin})"
            // This combined entry is added after the fourteen entries above, so it is always the
            // fifteenth and last.
            list.add(FortuneItem("胎元命身", str))
        }

        // The rows, info list and response are replaced in one state update, which also ends the
        // spinner.
        updateState(ApplyBaziListState(this, items, infoList, baziListResp))

    }

    companion object {
        // Maps a stem or branch to its element name and element index
        fun getWuxingOf(c: String?): FortuneItem<Int> = when (c) {
            "甲", "乙", "寅", "卯" -> FortuneItem("木", 2)
            "丙", "丁", "巳", "午" -> FortuneItem("火", 4)
            "戊", "己", "辰", "戌", "丑", "未" -> FortuneItem("土", 5)
            "庚", "辛", "申", "酉" -> FortuneItem("金", 1)
            "壬", "癸", "亥", "子" -> FortuneItem("水", 3)
            else -> FortuneItem("", 0)
        }
    }
}
