package com.raldarel.zouyibazi.ui.pages

import com.blankj.utilcode.util.AppUtils

class AppExitOrConstantAction(
    type: Int,
    val type2: Int,
) : () -> Any {
    /**
     * Shared instances, one for each type2 value from 0 to 3.
     */
    companion object {
        @JvmField
        val CONSTANT_TWO = AppExitOrConstantAction(0, 0)
        @JvmField
        val NO_OP_ONE = AppExitOrConstantAction(0, 1)
        @JvmField
        val NO_OP_TWO = AppExitOrConstantAction(0, 2)
        @JvmField
        val EXIT_APP = AppExitOrConstantAction(0, 3)
    }

    // type2 selects the behaviour: 0 yields 2, 1 and 2 do nothing, anything else exits the app
    override fun invoke(): Any = when (type2) {
        0 -> 2
        // These return Unit; the result type is Any so the branches can differ.
        1,2 -> { }
        else -> AppUtils.exitApp()
    }
}
