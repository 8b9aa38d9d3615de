/*
 * Completes a chat request: it clears analyzing, applies ChatResponseUpdater to the page state,
 * caches the reply text in a file keyed by uuid, and records uuid under uid in MMKV.
 */
package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.FileIOUtils
import com.raldarel.zouyibazi.entries.ChatResponseDSK
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.MMKVUtil

class ChatResponseHandler(
    private val vm: BaziAnalyzePageVM,
    private val uuid: String,
    private val uid: String
) : (ChatResponseDSK?) -> Unit {

    override fun invoke(dsk: ChatResponseDSK?) {
        vm.analyzing=false
        vm.updateState(ChatResponseUpdater(vm, dsk))
        FileIOUtils.writeFileFromString(GeneralUtil.getCacheAnalysePath(uuid, 3), dsk?.response)
        // 记录用户分析过的排盘;
        MMKVUtil.BaziweiAnalyseUid.putContent(uid, uuid)
    }
}
