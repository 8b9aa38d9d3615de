/*
 * Typewriter listener whose only active callback is onContentHeightChanged, which launches
 * ScrollToEndSuspend on scrollState in scope for VIP users. The start, per-character, end and
 * removal callbacks do nothing.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.ScrollState
import com.raldarel.zouyibazi.ui.widget.twtextview.TypeWriterListener
import com.raldarel.zouyibazi.util.MMKVUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TypeWriterScrollListener(
    private val scrollState: ScrollState,
    private val scope: CoroutineScope
) : TypeWriterListener {
    override fun onTypingStart(text: String) {}

    override fun onCharacterTyped(text: String, index: Int) {}

    override fun onContentHeightChanged() {
        // isVip is read on each height change, so a status change applies from the next change.
        if (MMKVUtil.User.isVip) {
            scope.launch { ScrollToEndSuspend(scrollState) }
        }
    }

    override fun onTypingEnd(text: String) {}

    override fun onTypingRemoved(text: String) {}
}
