package login

import com.raldarel.zouyibazi.base.StringPair

// 一键登录拿到token后的登录事件，type 1 为一键登录
class LoginEventMessage(val type: Int?, val token: String?) : StringPair("LOGIN_EVENT", token)
