/*
 * A success callback that ignores the result and sets the stored hasUpedADZZ flag; one shared
 * instance serves every caller.
 */
package com.raldarel.zouyibazi.base

import com.raldarel.zouyibazi.util.MMKVUtil

class MarkUploadedAction : (Any?) -> Unit {
   override fun invoke(result: Any?) {
      MMKVUtil.AppConfig.hasUpedADZZ = true
   }

   companion object {
      val instance = MarkUploadedAction()
   }
}
