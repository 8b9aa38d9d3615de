/*
 * Creates the TypeWriterView for an AndroidView factory, attaching a scroll listener and seeding
 * the view with saved text.
 */
package com.raldarel.zouyibazi.ui.pages

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import com.raldarel.zouyibazi.ui.vm.BaziAnalyzeState
import com.raldarel.zouyibazi.ui.widget.twtextview.TypeWriterView
import kotlinx.coroutines.CoroutineScope

class TypeWriterViewFactory(private val vmuiState: State<BaziAnalyzeState>, private val scope: CoroutineScope, private val scroller: ScrollState) : (Context) -> TypeWriterView {
    override fun invoke(ctx: Context): TypeWriterView { val twv=TypeWriterView(ctx)
        // TypeWriterScrollListener receives the ScrollState and coroutine scope given to this
        // factory.
        twv.setTypeWriterListener(TypeWriterScrollListener(scroller,scope))
        // prefixText is read from savedContent only when the view is created; this factory doesn't
        // pass on later changes.
        twv.prefixText = vmuiState.value.savedContent
        return twv         }
}
