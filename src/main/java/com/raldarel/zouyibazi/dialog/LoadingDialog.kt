/*
 * Shows the loading layout in a centered, cancelable dialog that does not dim the screen behind
 * it. As a lifecycle observer, it also closes itself when the owner it observes is destroyed.
 */
package com.raldarel.zouyibazi.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.raldarel.zouyibazi.R

class LoadingDialog(context: Context) : Dialog(context, R.style.DialogTipTheme), DefaultLifecycleObserver {

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        window?.apply {
            setGravity(Gravity.CENTER)
            setDimAmount(0f)
        }
        setCancelable(true)
    }

    /**
     * Dismissing on destroy keeps the dialog window from staying open after its owner's lifecycle
     * has ended.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismiss()
    }
}
