/*
 * Markwon HTML handler that styles the content of one custom tag with a gray foreground color and
 * a 13 dp text size.
 */
package com.raldarel.zouyibazi.ui.widget.twtextview

import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.tag.SimpleTagHandler
import java.util.Collections

class AlignTagHandler : SimpleTagHandler() {
    override fun getSpans(
        configuration: MarkwonConfiguration,
        renderProps: RenderProps,
        tag: HtmlTag
    ): Any? {
        // Both spans are returned together as an array so Markwon applies them to the same range;
        // the true flag makes 13 a dip value rather than pixels.
        return listOf<Any>(
            ForegroundColorSpan(
                Color.parseColor("#727176")
            ),
            AbsoluteSizeSpan(13, true)
        ).toTypedArray()
    }

    override fun supportedTags(): Collection<String> {
        return Collections.singleton("s13c7")
    }
}
