/*
 * Copies the view model's current state with nick_name, img and the VIP time text; the time is
 * read from the shared ObjectRef at invoke time, not at construction.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.LoginResponBean
import kotlin.jvm.internal.Ref

/** Populate user info state (user name, vip time and avatar). */
internal class VipUserInfoUpdater(
    private val viewModel: VipPageVM,
    private val info: LoginResponBean,
    private val vipTime: Ref.ObjectRef<String>,
) : (VipPageState) -> VipPageState {
    override fun invoke(it: VipPageState): VipPageState =
        viewModel.state.value.copy(userName = info.nick_name, vipEndTime = vipTime.element, headerImage = info.img)
}
