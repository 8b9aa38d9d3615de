package com.raldarel.zouyibazi.base

import com.raldarel.zouyibazi.util.MMKVUtil
import java.util.Objects

class MarkUploadedAction : (Objects) -> Unit {
   override fun invoke(objects: Objects) {
      // Success callback: records the upload as done and ignores the result.
      MMKVUtil.AppConfig.hasUpedADZZ = true
   }

   companion object {
      val instance = MarkUploadedAction()
   }
}
