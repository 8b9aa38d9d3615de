/*
 * Adapts a Kotlin function to java.util.function.Predicate so it can be passed to removeIf.
 */
package com.raldarel.zouyibazi.ui.vm

import java.util.function.Predicate

/** removeIf predicate wrapper. */
internal class RemoveIfPredicate<T>(private val function: (T) -> Boolean) : Predicate<T> {
    override fun test(o: T): Boolean {
        return function(o)
    }
}
