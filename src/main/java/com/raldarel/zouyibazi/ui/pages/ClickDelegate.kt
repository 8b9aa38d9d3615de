/*
 * Turns a click lambda into a Function0 that forwards each invoke call to it.
 */
package com.raldarel.zouyibazi.ui.pages

class ClickDelegate(val clickEvent: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        clickEvent.invoke()
    }
}
