/*
 * Tab data: a title and two integer icons, one for the selected state.
 */
package com.raldarel.zouyibazi.ui.pages

data class TabItem(val title: String, val icon: Int, val selectedIcon: Int)
