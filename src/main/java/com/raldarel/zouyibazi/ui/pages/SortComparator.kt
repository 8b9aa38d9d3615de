/*
 * Comparator over untyped values whose rule is fixed by kind at construction. The string kinds
 * compare only a rank, so any two non-empty names other than "default" compare as equal, and a
 * stable sort such as sortedWith keeps them in their input order. Casts are unchecked, so a value
 * of the wrong type for the chosen kind throws ClassCastException.
 */
package com.raldarel.zouyibazi.ui.pages

import android.text.TextUtils
import com.raldarel.zouyibazi.entries.GongPan

/**
 * The kind picks the comparison. Kinds 0 and 1 rank strings, and any other kind orders GongPan by
 * sort.
 */
class SortComparator(
    @JvmField val kind: Int
) : java.util.Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        when (kind) {
            0 -> {
                // Empty strings sort last, "default" before them, everything else first
                val firstName = first as String?
                val firstRank: Int
                // TextUtils.isEmpty treats null and "" alike, so a null name also gets rank 2.
                if (TextUtils.isEmpty(firstName)) {
                    firstRank = 2
                } else if (firstName == "default") {
                    firstRank = 1
                } else {
                    firstRank = 0
                }

                val secondName = second as String?
                val secondRank: Int
                if (TextUtils.isEmpty(secondName)) {
                    secondRank = 2
                } else if (secondName == "default") {
                    secondRank = 1
                } else {
                    secondRank = 0
                }

                // Example: "default" against "" gives compareValues(1, 2), a negative result, so
                // "default" comes first; two ordinary names give 0.
                return compareValues(firstRank, secondRank)
            }
            // Ranks strings exactly as kind 0 does.
            1 -> {
                val firstName = first as String?
                val firstRank: Int
                if (TextUtils.isEmpty(firstName)) {
                    firstRank = 2
                } else if (firstName == "default") {
                    firstRank = 1
                } else {
                    firstRank = 0
                }

                val secondName = second as String?
                val secondRank: Int
                if (TextUtils.isEmpty(secondName)) {
                    secondRank = 2
                } else if (secondName == "default") {
                    secondRank = 1
                } else {
                    secondRank = 0
                }

                return compareValues(firstRank, secondRank)
            }
            else -> {
                // Ascending by each GongPan's sort value.
                return compareValues((first as GongPan).sort, (second as GongPan).sort)
            }
        }
    }
}
