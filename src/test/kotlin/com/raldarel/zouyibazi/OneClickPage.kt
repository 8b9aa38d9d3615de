package com.raldarel.zouyibazi

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/** The 本机号码一键登录 button of the one-click login page (the stand-in's page, the latest dialog), once it shows. */
fun oneClickButton(): View? =
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.withText("本机号码一键登录")

private fun View.withText(text: String): View? = when {
    this is TextView && this.text == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
