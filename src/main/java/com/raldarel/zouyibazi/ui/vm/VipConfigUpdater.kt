package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.ConfigBeans

/** Updates VIP page config after fetch. */
internal class VipConfigUpdater(
    private val viewModel: VipPageVM,
    private val beans: ConfigBeans,
) : (VipPageState) -> VipPageState {
    /**
     * policyChecked is true only when show_xy.config is exactly "1"; amountShow is the first type's
     * amount, or empty if none.
     */
    override fun invoke(it: VipPageState): VipPageState =
        viewModel.state.value.copy(
            vipRightList = beans.vip_privilege.config.list,
            vipTypeList = beans.vip_type.config,
            vipExplain = beans.vip_explain,
            policyChecked = beans.show_xy.config == "1",
            amountShow = beans.vip_type.config.getOrNull(0)?.amount ?: "",
        )
}
