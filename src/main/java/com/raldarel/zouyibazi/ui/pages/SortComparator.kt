package com.raldarel.zouyibazi.ui.pages

import android.text.TextUtils
import com.raldarel.zouyibazi.entries.GongPan
import okio.internal.h_2
import org.jetbrains.compose.resources.g_2

/**
 * The kind picks the comparison. Kinds 0 and 1 rank strings, 2 orders by sort, 3 and 4 order
 * ascending by a, and any other kind reverses kind 4.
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
                // TextUtils.isEmpty treats null like an empty string, so null names also rank
                // last.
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

                // Only ranks are compared, so two ordinary names tie, and a stable sort keeps
                // their input order.
                return compareValues(firstRank, secondRank)
            }
            // This uses the same ranking as kind 0.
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
            2 -> {
                return compareValues((first as GongPan).sort, (second as GongPan).sort)
            }
            3 -> {
                return compareValues((first as h_2).a, (second as h_2).a)
            }
            4 -> {
                return compareValues((first as g_2).a(), (second as g_2).a())
            }
            else -> {
                // The arguments are swapped, so this sorts descending by the same key as kind 4.
                return compareValues((second as g_2).a(), (first as g_2).a())
            }
        }
    }
}
