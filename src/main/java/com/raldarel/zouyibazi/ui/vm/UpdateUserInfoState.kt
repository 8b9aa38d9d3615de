package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.LoginResponBean

class UpdateUserInfoState(
    private val model: MyViewModel,
    private val info: LoginResponBean,
    private val vipTime: String
) : (UserInfoState) -> UserInfoState {

    override fun invoke(it: UserInfoState): UserInfoState {
        // Positional copy: argument order must match the first five UserInfoState properties.
        return model.state.value.copy(
            info.nick_name,
            info.user_id,
            info.img,
            vipTime,
            info.vip
        )
    }
}
