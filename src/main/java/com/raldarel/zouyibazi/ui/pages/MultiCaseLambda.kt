/*
 * Each named instance in the companion object fixes one index, and callers pass that instance
 * wherever a one-argument function is expected.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.PopUpToBuilder

// Shared body of several small lambdas; caseIndex selects which one runs.
internal class MultiCaseLambda(
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when(caseIndex) {
            // Cases 0 and 1 convert a Number argument to Int, and any other argument type throws
            // ClassCastException.
            0 -> (it as Number).toInt()
            1 -> (it as Number).toInt()
            // Cases 2 to 5 and 7 to 10 ignore the argument and return Unit.
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            // Case 6 expects a PopUpToBuilder and sets saveState on it, so it can serve as a
            // popUpTo block during navigation.
            6 -> {
                (it as PopUpToBuilder).saveState = true
                Unit
            }
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            else -> Unit
        }
    }

    companion object {
        val PASS_INT_FIRST = MultiCaseLambda(0)
        val PASS_INT_SECOND = MultiCaseLambda(1)
        val KEYBOARD_NO_OP_1 = MultiCaseLambda(2)
        val KEYBOARD_NO_OP_2 = MultiCaseLambda(3)
        val KEYBOARD_NO_OP_3 = MultiCaseLambda(4)
        val KEYBOARD_NO_OP_4 = MultiCaseLambda(5)
        val NAV_SAVE_STATE = MultiCaseLambda(6)
        val KEYBOARD_NO_OP_5 = MultiCaseLambda(7)
        val KEYBOARD_NO_OP_6 = MultiCaseLambda(8)
        val KEYBOARD_NO_OP_7 = MultiCaseLambda(9)
        val KEYBOARD_NO_OP_8 = MultiCaseLambda(10)
        /**
         * Index 11 matches no explicit branch and reaches else, so this instance also returns
         * Unit.
         */
        val OFFSET_NO_OP = MultiCaseLambda(11)
    }
}
