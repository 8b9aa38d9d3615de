/*
 * A click listener that dismisses the TextDialog it holds whenever its view is clicked.
 */
package com.raldarel.zouyibazi.dialog

import android.view.View

internal class DismissClickListener(val dialog: TextDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
