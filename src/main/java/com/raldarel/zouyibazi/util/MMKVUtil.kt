/*
 * Groups locally cached key-value data into nested objects, each extending Delegates and giving
 * its own zoneId, so app config, analysis records, home-page cache and user session are kept under
 * separate zone names. Most fields are property delegates with defaults, while BaziweiAnalyseUid
 * reads and writes by caller-supplied id through the inherited kv.
 */
package com.raldarel.zouyibazi.util

import java.util.UUID

object MMKVUtil {

    // 本地缓存相关数据内容
    object AppConfig : Delegates() {
        override fun zoneId() = "appConfig"

        // 当前是否是第一次安装
        var isFirstInstallApp by boolean(true)

        // loginType 登录方式，1为手机号半屏登录，2为手机号全屏登录；默认1
        var loginType by int(1)

        // 当前app的渠道标识 默认为 guanwang
        var appChannel by string("guanwang")

        // 首次启动后app生成唯一标识
        var oaid by string(UUID.randomUUID().toString())

        // adzz相关
        var isAdzz by boolean(false)
        var personalSuggest by boolean(false)
        var showBaziBtn by boolean(true)
        var showZiweiBtn by boolean(true)
        var hasUpedADZZ by boolean(false)
        var contactQQ by string("")             // 联系QQ
        var contactPhone by string("")          // 联系手机
        /**
         * Unlike the other string fields, this one defaults to null.
         */
        var uuid by string(null)       // 解析记录的唯一id

        // 首页内容的展示状态
        var showHomeUI by string("1")           // 首页的ui展示状态 1 正常内容 2 广告占位页面 3 闪退

        // 服务端系统配置
        var allConfigJson by string()  // 返回的全部配置集合
    }

    // 八字紫薇命理分析记录，按id存取内容
    object BaziweiAnalyseUid : Delegates() {
        override fun zoneId() = "uidOfBaziwei"

        /**
         * Records are keyed by the caller's id rather than by property name, so the same id must
         * be used to put, get and delete a record.
         */
        fun getContent(id: String): String? = kv.decodeString(id)
        fun putContent(id: String, content: String?) {
            kv.encode(id, content)
        }
        fun delContent(id: String) = kv.removeValueForKey(id)
    }

    // 首页的数据缓存
    object HomeDataCache : Delegates() {
        override fun zoneId() = "appHomeCache"
        var chineseAlmanac by string()
        var afterHoliday by string()
    }

    // 用户相关
    object User : Delegates() {
        override fun zoneId() = "user"
        var isLogin by boolean(false)
        var isVip by boolean(false)
        var token by string("")
        var uid by string("")
    }
}
