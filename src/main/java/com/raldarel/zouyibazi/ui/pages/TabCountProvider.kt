/*
 * Returns the size of the given tab list on every call.
 */
package com.raldarel.zouyibazi.ui.pages

internal class TabCountProvider(
    private val tabs: List<TabItem>,
) : Function0<Int> {
    override fun invoke(): Int = tabs.size
}
