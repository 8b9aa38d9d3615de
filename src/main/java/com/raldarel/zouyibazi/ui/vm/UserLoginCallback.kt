/*
 * Handles fetched user info: non-null info is saved to App.loginResult and MMKVUtil.User, then
 * PageStateEvent(1) is emitted. For a non-VIP user while logged in, PageStateEvent(0, 1) follows.
 * Null info does nothing.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.entries.LoginResponBean
import com.raldarel.zouyibazi.entries.UserInfoBean
import com.raldarel.zouyibazi.util.MMKVUtil

class UserLoginCallback(private val vm: GlobalVM) : (UserInfoBean?) -> Unit {

    override fun invoke(info: UserInfoBean?) {
        if (info != null) {
            // The third constructor argument is passed as an empty string; the other fields come
            // from info.
            App.loginResult = LoginResponBean(
                info.avatar_url, info.nick_name, "", info.user_id,
                info.is_vip, info.vip_end_time, info.mobile
            )
            MMKVUtil.User.apply {
                isVip = info.is_vip
                uid = info.user_id
            }
            vm.emitEffect(
                PageStateEvent(1)
            )
        }
        // logged-in user without VIP: same effect as error code 4003
        if (info != null) {
            // For a logged-in non-VIP user both effects go out in order: PageStateEvent(1) first,
            // then PageStateEvent(0, 1).
            if (!info.is_vip) {
                if (vm.state.value.isLogin) {
                    vm.emitEffect(
                        PageStateEvent(0, 1)
                    )
                }
            }
        }
    }
}
