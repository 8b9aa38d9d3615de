package com.raldarel.zouyibazi.ui.widget.twtextview

/** What TypeWriterView tells about its typing. */
interface TypeWriterListener {
    fun onTypingStart(text: String)

    fun onCharacterTyped(text: String, index: Int)

    fun onContentHeightChanged()

    fun onTypingEnd(text: String)

    fun onTypingRemoved(text: String)
}
