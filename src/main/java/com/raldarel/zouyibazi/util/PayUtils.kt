/*
 * Parses the order JSON, keeps its order_no, then starts WeChat Pay or Alipay. Both paths end in
 * result, which emits a PayResult on payResp and calls iPayUtilCallback. On the WeChat path, only
 * a failed launch reaches result here. Alipay runs on its own thread and posts its outcome back to
 * the main looper.
 */
package com.raldarel.zouyibazi.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.entries.PayBackBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 支付：按下单接口返回的订单调起微信或支付宝，结果交给 iPayUtilCallback，并发到 payResp
 */
class PayUtils(private val context: Context) {

    interface IPayUtilCallback {
        fun onPaySuccess()
        fun onPayFailure()
    }

    var iPayUtilCallback: IPayUtilCallback? = null

    // 支付结果：resultCode 0 成功，其他失败
    val payResp = MutableSharedFlow<PayResult>(extraBufferCapacity = 1)

    data class PayResult(val resultCode: Int, val orderId: String)

    /**
     * Written by payMoney and read by result. If payMoney is called again before the first payment
     * finishes, the first outcome carries the newer order number.
     */
    private var orderNo = ""

    // orderJson 为 PayBackBean，payType 为 "wx" 或 "ali"
    fun payMoney(orderJson: String, payType: String) {
        val order = GsonUtils.fromJson(orderJson, PayBackBean::class.java)
        orderNo = order.order_no
        // Any payType other than wx or ali does nothing, and no result is emitted.
        when (payType) {
            "wx" -> goWx(order.appid, order.partnerid.toString(), "Sign=WXPay", order.prepayid, order.noncestr,
                order.timestamp.toString(), order.sign)
            "ali" -> goZfb(order.alipay)
        }
    }

    // 微信支付的结果由微信回调，调起失败（如未安装微信）即为失败
    fun goWx(appId: String?, partnerId: String?, packageValue: String?, prepayId: String?, nonceStr: String?,
             timeStamp: String?, sign: String?) {
        val api = WXAPIFactory.createWXAPI(context, appId)
        api.registerApp(appId)
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.packageValue = packageValue
        req.prepayId = prepayId
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        // A false return means the request never reached WeChat, so failure is reported at once. A
        // true return leaves the outcome to WeChat's own callback.
        if (!api.sendReq(req)) result(false)
    }

    // 支付宝 payV2 会阻塞，放在子线程；resultStatus 9000 为支付成功
    fun goZfb(sign: String?) {
        Thread {
            // A missing resultStatus is null, which counts as failure, as does every code other
            // than 9000.
            val status = PayTask(ActivityUtils.getTopActivity()).payV2(sign, true)["resultStatus"]
            // Posting to the main looper makes result and the callbacks run on the main thread.
            Handler(Looper.getMainLooper()).post { result(status == "9000") }
        }.start()
    }

    private fun result(success: Boolean) {
        // tryEmit never suspends. With extraBufferCapacity 1, one result can wait for a slow
        // collector. With no collector at all, the result is not kept.
        payResp.tryEmit(PayResult(if (success) 0 else -1, orderNo))
        if (success) iPayUtilCallback?.onPaySuccess() else iPayUtilCallback?.onPayFailure()
    }
}
