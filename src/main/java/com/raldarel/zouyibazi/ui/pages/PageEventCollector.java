package com.raldarel.zouyibazi.ui.pages;

import androidx.compose.foundation.ScrollState;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM;
import com.raldarel.zouyibazi.ui.vm.GoPayVipState;
import com.raldarel.zouyibazi.ui.vm.PageStateEvent;
import com.raldarel.zouyibazi.ui.vm.VipPageState;
import com.raldarel.zouyibazi.ui.vm.VipPageVM;
import com.raldarel.zouyibazi.util.PayUtils;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * One collector serving three flows. The value of kind decides how target and owner are cast, so a
 * wrong pairing throws ClassCastException.
 */
public final class PageEventCollector implements FlowCollector {
   public final int kind;
   public final Object target;
   public final Object owner;

   public PageEventCollector(int id, Object target, Object owner) {
      this.kind = id;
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
            com.lt.compose_views.refresh_layout.RefreshContentStateEnum refreshing = com.lt.compose_views.refresh_layout.RefreshContentStateEnum.Refreshing;
            ((com.lt.compose_views.refresh_layout.RefreshLayoutState)this.target).setRefreshState(refreshing);
         } else if (refreshEvent.resetFlag == 1) {
            DangAnPageVM dangAnPageVM = (DangAnPageVM)this.owner;
            dangAnPageVM.updateState(new ResetDangAnState(dangAnPageVM));
         }

         return e3.a0_2.a;
      case 1:
         PageStateEvent scrollEvent = (PageStateEvent)value;
         // The target offset is 120dp, about 360px at density 3. It scrolls only when the view is
         // not yet past it, so a request never moves back up.
         int offset = SizeUtils.dp2px(120.0F);
         if (scrollEvent.keyboardVisible > 0) {
            ScrollState scrollState = (ScrollState)this.target;
            if (scrollState.getValue() < offset) {
               kotlinx.coroutines.d0_2.u((CoroutineScope)this.owner, null, null, new ScrollToNeedScrollCoroutine(scrollState, offset, null), 3);
            }
         }

         return e3.a0_2.a;
      default:
         GoPayVipState payState = (GoPayVipState)value;
         if (payState instanceof GoPayVipState) {
            String orderJson = GsonUtils.toJson(payState.orderPayInfo);
            // The pay channel is read when the event arrives, so the current selection is used
            // rather than the one shown when the order was made.
            String paySelect = (String)((VipPageState)((VipPageVM)this.owner).state.getValue()).currentPaySelect.getValue();
            PayUtils payUtils = (PayUtils)this.target;
            payUtils.payMoney(orderJson, paySelect);
         }

         return e3.a0_2.a;
      }
   }
}
