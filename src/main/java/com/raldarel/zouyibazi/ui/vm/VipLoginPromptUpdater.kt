/*
 * Logged-out reducer: copies the current state, sets fixed prompt texts for name and VIP time, and
 * clears headerImage.
 */
package com.raldarel.zouyibazi.ui.vm

/** Not logged in: show login prompt. */
internal class VipLoginPromptUpdater(
    private val viewModel: VipPageVM,
) : (VipPageState) -> VipPageState {
    override fun invoke(it: VipPageState): VipPageState =
        viewModel.state.value.copy(userName = "登录/注册", vipEndTime = "开通会员免费排盘测算", headerImage = "")
}
