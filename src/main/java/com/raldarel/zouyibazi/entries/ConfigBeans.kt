/*
 * Holds a set of app settings as immutable data classes. The outer class gathers one entry per
 * setting, and most entries share one shape: app_version, name, remark and a config field. The
 * type of config differs per setting: Int, String, a list or a nested Config. Nothing here reads
 * or checks the values; equals, hashCode and copy come from the data-class modifier.
 */
package com.raldarel.zouyibazi.entries

/**
 * show_xy and show_hw_home share the ShowXy type, so both carry a String config.
 */
data class ConfigBeans(
    val auto_renewal_agreement: AutoRenewalAgreement,
    val contact: Contact,
    val has_wx_service: HasWxService,
    val pay_method: PayMethod,
    val privacy_agreement: PrivacyAgreement,
    val show_code_login: ShowCodeLogin,
    val show_mobile_login: ShowMobileLogin,
    val show_wechat_login: ShowWechatLogin,
    val show_xy: ShowXy,
    val show_hw_home: ShowXy,
    val home_show_cs: HomwShowCS,
    val vip_explain: VipExplain,
    val vip_privilege: VipPrivilege,
    val vip_service_agreement: VipServiceAgreement,
    val vip_type: VipType,
    val show_baziwei: BaziWeiConfig
) {
    /**
     * Here config is an Int, while the agreement entries keep a String in the same field.
     */
    data class HasWxService(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )

    data class BaziWeiConfig(
        val app_version: String,
        val config: ShowBaziwei,
        val name: String,
        val remark: String
    ){
        /**
         * Two separate flags let each feature be shown or hidden independently.
         */
        data class ShowBaziwei(
            val baziShow: Boolean,
            val ziweiShow: Boolean
        )
    }
    /**
     * Unlike the other entries, this one carries only config, with no app_version, name or remark.
     */
    data class HomwShowCS(
        val config: List<String>
    )

    data class PrivacyAgreement(
        val app_version: String,
        val config: String,
        val name: String,
        val remark: String
    )

    data class VipServiceAgreement(
        val app_version: String,
        val config: String,
        val name: String,
        val remark: String
    )

    data class AutoRenewalAgreement(
        val app_version: String,
        val config: String,
        val name: String,
        val remark: String
    )

    data class PayMethod(
        val app_version: String,
        val config: List<String>,
        val name: String,
        val remark: String
    )

    data class ShowWechatLogin(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )

    data class ShowXy(
        val app_version: String,
        val config: String,
        val name: String,
        val remark: String
    )

    data class ShowCodeLogin(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )

    data class ShowMobileLogin(
        val app_version: String,
        val config: Int,
        val name: String,
        val remark: String
    )

    data class VipType(
        val app_version: String,
        val config: List<Config>,
        val name: String,
        val remark: String
    ) {
        /**
         * selected is the only var in the file, so it can change after construction. As a
         * constructor property it counts in equals and hashCode, so toggling it changes equality
         * of this Config and of any VipType holding it. amount and day are Strings, so arithmetic
         * on them needs parsing first.
         */
        data class Config(
            val amount: String,
            val day: String,
            val desc: String,
            val name: String,
            val origin: String,
            val type: String,
            var selected:Boolean
        )
    }

    data class Contact(
        val app_version: String,
        val config: Config,
        val name: String,
        val remark: String
    ) {
        data class Config(
            val qq: String,
            val telephone: String
        )
    }
    data class VipPrivilege(
        val app_version: String,
        val config: Config,
        val name: String,
        val remark: String
    ) {
        data class Config(
            val list: List<VipRight>,
            val title: String
        )
    }
    data class VipExplain(
        val app_version: String,
        val config: Config,
        val name: String,
        val remark: String
    ) {
        /**
         * VipExplain keeps its list as plain Strings, whereas VipPrivilege holds VipRight items.
         */
        data class Config(
            val content: String,
            val list: List<String>,
            val title: String
        )
    }
}
