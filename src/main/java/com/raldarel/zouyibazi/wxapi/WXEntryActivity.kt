/*
 * Handles WeChat's callback. onCreate hands the launching intent to the WeChat API, which
 * dispatches it to onReq or onResp, and then the activity closes at once. A successful auth
 * response posts a type 2 LoginEventMessage carrying the code on EventBus. Any other response
 * shows a toast chosen by errCode.
 */
package com.raldarel.zouyibazi.wxapi

import android.app.Activity
import android.os.Bundle
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.util.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import login.LoginEventMessage
import org.greenrobot.eventbus.EventBus

// 微信回调页：授权登录拿到 code 后发出登录事件(type 2)，失败则提示原因
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(intent, this)
        // finish comes after handleIntent, so the response is dispatched before the activity
        // closes and nothing is ever shown.
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Only an auth response with ERR_OK logs in. Every other response, including a non-auth
        // one with ERR_OK, goes on to the toast below.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(LoginEventMessage(2, resp.code))
            return
        }
        ToastUtils.show(getString(when (resp.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> R.string.errcode_cancel
            BaseResp.ErrCode.ERR_AUTH_DENIED -> R.string.errcode_deny
            BaseResp.ErrCode.ERR_UNSUPPORT -> R.string.errcode_unsupported
            else -> R.string.errcode_unknown
        }))
    }
}
