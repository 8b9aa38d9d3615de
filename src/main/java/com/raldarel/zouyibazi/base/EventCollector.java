/*
 * Flow collector whose behavior is chosen by an integer kind fixed at construction. Kind 0
 * forwards every emitted value to the view model's handleIntent. Kind 1 treats values as page
 * state events and may send a header refresh intent to a MyViewModel. Any other kind sends a VIP
 * open intent to a VipPageVM when the status flag is 1. Each branch returns Unit.
 */
package com.raldarel.zouyibazi.base;

import com.raldarel.zouyibazi.ui.vm.MyViewModel;
import com.raldarel.zouyibazi.ui.vm.VipPageVM;
import com.raldarel.zouyibazi.ui.vm.RefreshHeaderEvent;
import com.raldarel.zouyibazi.ui.vm.VipOpenEvent;
import com.raldarel.zouyibazi.ui.vm.PageStateEvent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EventCollector implements FlowCollector {
   public final int kind;
   public final BaseViewModel viewModel;

   /**
    * The kind must match the view model's concrete type, because kind 1 casts it to MyViewModel
    * and other non-zero kinds cast it to VipPageVM; a mismatch throws ClassCastException at emit.
    */
   public EventCollector(BaseViewModel vm, int kind) {
      this.kind = kind;
      this.viewModel = vm;
   }

   @Override
   public final Object emit(Object val, Continuation cont) {
      switch(this.kind) {
      case 0:
         this.viewModel.handleIntent(val);
         return Unit.INSTANCE;
      case 1:
         PageStateEvent event = (PageStateEvent)val;
         int statusFlag = event.statusFlag;
         RefreshHeaderEvent refreshEvent = RefreshHeaderEvent.INSTANCE;
         BaseViewModel myViewModel = (MyViewModel)this.viewModel;
         // A status flag of 1 or a reset flag of 1 each refresh the header. Only one intent is
         // sent even when both are set.
         if (statusFlag == 1) {
            myViewModel.sendIntent(refreshEvent);
         } else if (event.resetFlag == 1) {
            myViewModel.sendIntent(refreshEvent);
         }

         return Unit.INSTANCE;
      default:
         // Kinds 2 and above land here, and a status flag other than 1 sends nothing.
         if (((PageStateEvent)val).statusFlag == 1) {
            VipOpenEvent openEvent = VipOpenEvent.INSTANCE;
            ((VipPageVM)this.viewModel).sendIntent(openEvent);
         }

         return Unit.INSTANCE;
      }
   }
}
