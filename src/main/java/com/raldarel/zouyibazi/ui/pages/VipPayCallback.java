/*
 * Payment callback for the VIP page. On success it shows a toast, sends PaySuccessEvent to the VIP
 * view model, and launches a coroutine on the given scope that runs DelayedGlobalEventTask with
 * the global view model. A failure does nothing.
 */
package com.raldarel.zouyibazi.ui.pages;

import com.raldarel.zouyibazi.ui.vm.GlobalVM;
import com.raldarel.zouyibazi.ui.vm.PaySuccessEvent;
import com.raldarel.zouyibazi.ui.vm.VipPageVM;
import com.raldarel.zouyibazi.util.PayUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import com.raldarel.zouyibazi.util.ToastUtils;

public final class VipPayCallback implements PayUtils.IPayUtilCallback {
    public final VipPageVM viewModel;
    public final CoroutineScope scope;
    public final GlobalVM globalVM;

    public VipPayCallback(VipPageVM vipPageVM, CoroutineScope scope, GlobalVM globalVM) {
        this.viewModel = vipPageVM;
        this.scope = scope;
        this.globalVM = globalVM;
    }

    @Override
    public void onPaySuccess() {
        ToastUtils.INSTANCE.show("正在开通，请不要关闭页面");
        this.viewModel.sendIntent(PaySuccessEvent.INSTANCE);
        // Launching means the callback does not wait for the task; the task runs in the scope
        // until it finishes or the scope is cancelled.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DelayedGlobalEventTaskKt.DelayedGlobalEventTask(this.globalVM, continuation));
    }

    @Override
    public void onPayFailure() {
    }
}
