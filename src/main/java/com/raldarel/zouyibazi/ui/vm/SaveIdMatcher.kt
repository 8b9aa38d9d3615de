/*
 * Matches an entry whose save_id equals the given id exactly; it is paired with RemoveIfPredicate
 * for deletion.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.DanganListBackItem

/** removeIf predicate that matches [DanganListBackItem.save_id]. */
internal class SaveIdMatcher(private val id: String) : (DanganListBackItem) -> Boolean {
    override fun invoke(it: DanganListBackItem): Boolean = it.save_id == id
}
