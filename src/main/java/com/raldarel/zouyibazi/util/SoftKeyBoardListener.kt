/*
 * Watches the window's visible height through a global layout listener on the decor view. A shrink
 * or growth of more than 200px counts as the keyboard showing or hiding. The first layout only
 * records the starting height. setListener builds an instance and attaches the listener; the
 * layout listener's lambda captures the instance, which keeps it alive.
 */
package com.raldarel.zouyibazi.util

import android.app.Activity
import android.graphics.Rect

/**
 * 软键盘弹出/收起监听：窗口可见高度变化超过200px算一次，
 * 弹出时回调键盘高度，收起时回调负的高度
 */
class SoftKeyBoardListener(activity: Activity) {
    private var visibleHeight = 0
    private var listener: OnSoftKeyBoardChangeListener? = null

    init {
        val rootView = activity.window.decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            // The value is positive when the visible area shrank. For example, 2000px before and
            // 1200px now gives 800, sent to keyBoardShow. The reverse change gives -800, sent to
            // keyBoardHide. Changes of 200px or less leave the stored height as it was.
            val change = visibleHeight - rect.height()
            if (visibleHeight == 0) {
                visibleHeight = rect.height()
            } else if (change > 200) {
                visibleHeight = rect.height()
                listener?.keyBoardShow(change)
            } else if (change < -200) {
                visibleHeight = rect.height()
                listener?.keyBoardHide(change)
            }
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    companion object {
        fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
            SoftKeyBoardListener(activity).listener = listener
        }
    }
}
