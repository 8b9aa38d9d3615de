/*
 * An error handler that does nothing with the exception; one shared instance serves every caller.
 */
package com.raldarel.zouyibazi.base

import com.raldarel.zouyibazi.net.AppException

class AppExceptionIgnorer : (AppException) -> Unit {
   override fun invoke(e: AppException) {
   }

   companion object {
      val instance = AppExceptionIgnorer()
   }
}
