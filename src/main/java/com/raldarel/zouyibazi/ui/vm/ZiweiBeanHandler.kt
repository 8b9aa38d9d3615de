/*
 * Forwards a non-null Ziwei result to the view model's showResult and drops a null one.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.ZiweiResultBean

class ZiweiBeanHandler(private val vm: ZiweiResultPageVM) : (ZiweiResultBean?) -> Unit {

    override operator fun invoke(it: ZiweiResultBean?) {
        it?.let { vm.showResult(it) }
    }
}
