/*
 * On a non-null payment response, stores order_no in the current state in place and emits
 * GoPayVip; null does nothing.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.PayBackBean

/** Handles payment result. */
internal class PayBackResultHandler(
    private val viewModel: VipPageVM,
) : (PayBackBean?) -> Unit {
    override fun invoke(bean: PayBackBean?) {
        bean?.let {
            viewModel.state.value.orderNo = it.order_no
            viewModel.emitEffect(GoPayVip(it))
        }
    }
}
