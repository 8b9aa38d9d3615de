package com.raldarel.zouyibazi.ui.vm

class LogoutStateReset(
    private val model: MyViewModel

) : (UserInfoState) -> UserInfoState {

    override fun invoke(it: UserInfoState): UserInfoState {
        // Restores the logged-out placeholder texts; other UserInfoState fields keep their current
        // values.
        return model.state.value.copy(
            userName = "去登陆/注册",
            userId = "欢迎使用",
            headerImageUrl = "",
            vipTime = "尚未开通会员",
            isVip = false
        )
    }
}
