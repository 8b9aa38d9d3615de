/*
 * Click action that writes its fixed index into the shared selected-index state.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState

class SetIndexAction(private val currentSelectIndex:MutableIntState,private val index:Int):()->Unit{
    override fun invoke(){
        currentSelectIndex.intValue = index
    }
}
