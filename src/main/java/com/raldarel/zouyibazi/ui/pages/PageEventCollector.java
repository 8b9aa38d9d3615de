/*
 * Flow collector with three behaviors picked by kind, each casting the untyped target and owner to
 * the types it needs. Kind 0 reacts to page state events by setting a RefreshLayoutState to
 * refreshing or by resetting a DangAnPageVM. Kind 1 scrolls a ScrollState to 120 dp when the
 * keyboard shows. Any other kind starts a payment through PayUtils, using the order info and the
 * VipPageVM's selected pay option. Every branch returns Unit.
 */
package com.raldarel.zouyibazi.ui.pages;

import androidx.compose.foundation.ScrollState;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lt.compose_views.refresh_layout.RefreshContentStateEnum;
import com.lt.compose_views.refresh_layout.RefreshLayoutState;
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM;
import com.raldarel.zouyibazi.ui.vm.GoPayVip;
import com.raldarel.zouyibazi.ui.vm.PageStateEvent;
import com.raldarel.zouyibazi.ui.vm.VipPageVM;
import com.raldarel.zouyibazi.util.PayUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

public final class PageEventCollector implements FlowCollector {
   public final int kind;
   public final Object target;
   public final Object owner;

   /**
    * Target and owner must match the kind, since emit casts them without checks: kind 0 needs a
    * RefreshLayoutState and a DangAnPageVM, kind 1 a ScrollState and a CoroutineScope, and other
    * kinds PayUtils and a VipPageVM.
    */
   public PageEventCollector(int kind, Object target, Object owner) {
      this.kind = kind;
      this.target = target;
      this.owner = owner;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch(this.kind) {
      case 0:
         PageStateEvent refreshEvent = (PageStateEvent)value;
         // statusFlag 1 takes priority. The DangAnPageVM state is reset only when no refresh was
         // requested.
         if (refreshEvent.statusFlag == 1) {
            ((RefreshLayoutState)this.target).setRefreshState(RefreshContentStateEnum.Refreshing);
         } else if (refreshEvent.resetFlag == 1) {
            DangAnPageVM dangAnPageVM = (DangAnPageVM)this.owner;
            dangAnPageVM.updateState(new ResetDangAnState(dangAnPageVM));
         }

         return Unit.INSTANCE;
      case 1:
         PageStateEvent scrollEvent = (PageStateEvent)value;
         // A scroll starts only when the keyboard is visible and the position is below 120 dp in
         // pixels; at density 3 the threshold is 360 px, so a position of 200 scrolls and 400 does
         // not.
         int offset = SizeUtils.dp2px(120.0F);
         if (scrollEvent.keyboardVisible > 0) {
            ScrollState scrollState = (ScrollState)this.target;
            if (scrollState.getValue() < offset) {
               // The scroll runs in a new coroutine on the owner scope, so emit returns without
               // waiting for the animation.
               BuildersKt.launch((CoroutineScope)this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                       (scope, cont) -> ScrollToNeedScrollCoroutineKt.scrollToNeedScrollCoroutine(scrollState, offset, cont));
            }
         }

         return Unit.INSTANCE;
      default:
         GoPayVip payState = (GoPayVip)value;
         // The cast above already throws for other types, so this check only filters out a null
         // value.
         if (payState instanceof GoPayVip) {
            // The order info is serialized to JSON with Gson and passed to payMoney together with
            // the current pay selection string.
            String orderJson = GsonUtils.toJson(payState.getOrderPayInfo());
            String paySelect = ((VipPageVM)this.owner).getState().getValue().getCurrentPaySelect().getValue();
            PayUtils payUtils = (PayUtils)this.target;
            payUtils.payMoney(orderJson, paySelect);
         }

         return Unit.INSTANCE;
      }
   }
}
