/*
 * A base dialog that sets its layout and runs subclass setup in a fixed order, and dismisses
 * itself when an observed lifecycle is destroyed.
 */
package com.raldarel.zouyibazi.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Dialog基类
 */
abstract class BaseDialog protected constructor(context: Context) : Dialog(context), DefaultLifecycleObserver {
    final override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)
        // The layout is set before initView and initData, so both can reach its views.
        setContentView(getLayoutId())
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun getLayoutId(): Int

    final override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismiss()
    }
}
