/*
 * Handles one streamed chat chunk: while the view model is analyzing, a finish flag ends analysis
 * and non-empty text is appended to the shown content; the shared requesting flag is cleared after
 * every chunk.
 */
package com.raldarel.zouyibazi.ui.vm

import android.text.TextUtils
import com.raldarel.zouyibazi.entries.ChatResponseDSK
import kotlin.jvm.internal.Ref

/** Handle individual streaming response chunk. */
internal class ChatChunkHandler(
    private val viewModel: BaziAnalyzePageVM,
    private val requesting: Ref.BooleanRef,
) : (ChatResponseDSK?) -> Unit {
    override fun invoke(dsk: ChatResponseDSK?) {
        if (viewModel.analyzing) {
            if (dsk?.finish_status == true) {
                viewModel.analyzing = false
            }
            val content = Ref.ObjectRef<String?>()
            content.element = ""
            // Reasoning text, when present, is shown instead of the response and is never added to
            // savedContent.
            if (!TextUtils.isEmpty(dsk?.reasoning_content)) {
                content.element = dsk?.reasoning_content
            } else {
                content.element = dsk?.response
                viewModel.state.value.savedContent += dsk?.response ?: ""
            }
            if (!TextUtils.isEmpty(content.element)) {
                viewModel.updateState(AppendAiContentState(viewModel, content))
            }
        }
        requesting.element = false
    }
}
