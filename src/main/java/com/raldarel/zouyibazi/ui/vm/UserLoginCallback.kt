package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.entries.LoginResponBean
import com.raldarel.zouyibazi.entries.UserInfoBean
import com.raldarel.zouyibazi.util.MMKVUtil

class UserLoginCallback(private val vm: GlobalVM) : (UserInfoBean?) -> Unit {

    override fun invoke(p1: UserInfoBean?) {
        if (p1 != null) {
            // Login data is cached on App before the user record is persisted.
            App.loginResult = LoginResponBean(
                p1.avatar_url, p1.nick_name, "", p1.user_id,
                p1.is_vip, p1.vip_end_time, p1.mobile
            )
            MMKVUtil.User.apply {
                isVip = p1.is_vip
                uid = p1.user_id
            }
            // Emitted for every non-null user, VIP or not, before the non-VIP check below.
            vm.emitEffect(
                PageStateEvent(1)
            )
        }
        // logged-in user without VIP: same effect as error code 4003
        if (p1 != null) {
            if (!p1.is_vip) {
                // Only fires while logged in; a logged-out non-VIP emits just the first effect.
                if (vm.state.value.isLogin) {
                    vm.emitEffect(
                        PageStateEvent(0, 1)
                    )
                }
            }
        }
    }
}
