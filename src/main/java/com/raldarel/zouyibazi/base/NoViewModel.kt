/*
 * A placeholder view model: its state stays Idle.INSTANCE and every intent is discarded.
 */
package com.raldarel.zouyibazi.base

/**
 * 没有模型
 */
open class NoViewModel : BaseViewModel<Idle, Any, Any>() {
   override fun initialState(): Idle {
      return Idle.INSTANCE
   }

   override fun handleIntent(intent: Any) {
   }
}
