/*
 * Animates Markdown text in a TextView with runnables posted to one main-thread Handler.
 * animateText or setComplete set mText and schedule mCharacterAdder, which renders a growing slice
 * with an underscore cursor and reposts itself every mDelay ms; callBlink then blinks the cursor.
 * Both loops share mIndex, mText and the animating/blinking flags, so animateText and setComplete
 * first clear the Handler queue. An optional TypeWriterListener hears when typing starts,
 * advances, ends or is removed.
 */
package com.raldarel.zouyibazi.ui.widget.twtextview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin

/**
 * Reveals mText step by step, rendering every frame as Markdown, then blinks a trailing cursor.
 * prefixText is put in front of each typed frame without being animated.
 */
class TypeWriterView : AppCompatTextView {
    private var mPrintingText: String
    private var mText: CharSequence
    private var mIndex: Int = 0
    /**
     * Milliseconds between frames and also the divisor for the step size; setDelay keeps it within
     * 20 to 150.
     */
    private var mDelay = 30L

    private var animating: Boolean = false

    /**
     * Bound that the blink loop compares mIndex against; Int.MAX_VALUE leaves it unbounded, while
     * setComplete sets it to the text length.
     */
    private var mEndOffset = Int.MAX_VALUE
    private val mHandler: Handler
    private var mTypeWriterListener: TypeWriterListener? = null
    /**
     * Markdown renderer with HTML support, including the custom tag from AlignTagHandler, used for
     * the view's text.
     */
    private val markDown: Markwon = Markwon.builder(context)
        .usePlugin(
            HtmlPlugin.create { plugin ->
                plugin.addHandler(AlignTagHandler())
            }
        )
        .build()



    var prefixText = ""

    /**
     * Only this constructor sets extra line spacing (8 px added, 1.1 multiplier); a null context
     * throws at the !! check.
     */
    constructor(context: Context?) : super(context!!) {
        mText = ""
        mPrintingText = ""
        mHandler = Handler(Looper.getMainLooper())
         prefixText = ""
        setLineSpacing(8f,1.1f)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        mText = ""
        mPrintingText = ""
        mHandler = Handler(Looper.getMainLooper())
        prefixText = ""
    }


    private val mCharacterAdder: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (!animating) {
                return
            }
            if (mText.length > mIndex) {
             // The step grows with the remaining length: with 100 characters left and mDelay 30,
             // step is 100/30+1 = 4; with 10 left, it is 10/30+1 = 1.
             val     step = (mText.length - mIndex)/mDelay.toInt()+1
                setText(markDown.toMarkdown(prefixText + mText.subSequence(0, mIndex) + "_"))
                mIndex+= step
                mTypeWriterListener?.onCharacterTyped(mPrintingText, mIndex)
                if (mIndex <= mText.length) {
                    mHandler.postDelayed(this, mDelay)
                }
            }else{
                mTypeWriterListener?.onTypingEnd(mPrintingText)
                animating = false
                callBlink()
                removeAnimation()
            }
        }
    }

    private  var mLastIndex = -1
    private var blinking = false
    private  var mIndexOffset = 0

    // 闪烁间隔时间(ms)
    private  val blinkInterval:Long = 100
    private var mBlinker: Runnable? = null
    private fun callBlink() {
        blinking = true
        // Each run redraws and reposts itself until mIndex reaches mEndOffset, then shows the full
        // text without a cursor and clears blinking.
        mBlinker = Runnable {
            var endIndex = mIndex

            // Text刚输入完毕或者重置输入位置时,index尚未移动到文本结尾,不显示空白
            if (endIndex < mEndOffset) {
                // 当索引位置没有移动时隐藏字符
                if (mLastIndex == endIndex) {
                    // 索引没有移动的场合下再显示空白
                    endIndex = ++mIndexOffset
                }
                // Parity picks the frame: once mIndex stops moving, mIndexOffset counts 1, 2, 3
                // and so on, so the cursor and the blank alternate every blinkInterval ms.
                if (endIndex % 2 != 0) {
                    // 显示光标图标
                    setText(markDown.toMarkdown(prefixText +  "$mText _"))
                    mHandler.postDelayed(mBlinker!!, blinkInterval)
                } else {
                    // 显示空白
                    setText(markDown.toMarkdown(prefixText +  "$mText   "))
                    mHandler.postDelayed(mBlinker!!, blinkInterval)
                }
                mLastIndex = mIndex
            } else {
                // 显示空白
                blinking = false
                setText(markDown.toMarkdown(prefixText +  "$mText"))
            }
        }
        mHandler.postDelayed(mBlinker!!, blinkInterval)
    }

    /**
     * 重新输入文字
     * @param text 输入的原文本
     * @param mergeText 追加到已有文本后继续输入
     */
    fun  animateText(text: String, mergeText: Boolean =false) {
        // Merging keeps mIndex, so typing resumes from the current position through the appended
        // text.
        if (mergeText) {
            mIndexOffset = 0
            mLastIndex = -1
            mHandler.removeCallbacksAndMessages(null)
            mText = mText.toString() + text
            mPrintingText = "$mText"
            animating = true
            mHandler.postDelayed(mCharacterAdder, mDelay)

        } else {
            // A new text is ignored while typing is still running; removeAnimation must run first
            // to replace it.
            if (!animating) {
                animating = true
                mText = text
                mPrintingText = text
                mEndOffset = Int.MAX_VALUE
                mIndex = 0
                setText("")
                mIndexOffset = 0
                mLastIndex = -1
                mHandler.removeCallbacksAndMessages(null)
                mTypeWriterListener?.onTypingStart(mPrintingText)
                mHandler.postDelayed(mCharacterAdder, mDelay)
            }

        }
    }

    /**
     * 是否正在打字或者正在闪烁
     * @return true 正在打字或者正在闪烁
     */
    val isTyping: Boolean
        get() = animating || blinking


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Height changes are reported only while typing or blinking.
        if (animating || blinking) {
            mTypeWriterListener?.onContentHeightChanged()
        }
    }

    /**
     * 停止输入
     */
    fun removeAnimation() {
        mHandler.removeCallbacksAndMessages(null)
        mIndexOffset = 0
        mLastIndex = -1
        animating = false
        blinking = false
        // Shows the whole text at once, without prefixText.
        setText(markDown.toMarkdown(mPrintingText))
        mTypeWriterListener?.onTypingRemoved(mPrintingText)
    }

    /**
     * 一次性显示完全部输入内容
     */
    fun setComplete(text: String) {
        // mIndex is not reset, so the adder continues from the current position to the end of the
        // new text, and mEndOffset bounds the blink loop at that length.
        prefixText = ""
        mHandler.removeCallbacksAndMessages(null)
        mIndexOffset = 0
        mLastIndex = -1
        mText = text
        mEndOffset = mText.length
        mPrintingText = "$mText"
        animating = true
        mHandler.postDelayed(mCharacterAdder, mDelay)

    }

    /**
     * 设置输入间隔(20ms-150ms)
     * @param delay 输入间隔(20ms-150ms)
     */
    fun setDelay(delay: Int) {
        // Values outside 20 to 150 are ignored and the previous delay stays.
        if (20 <= delay && delay < 151) {
            mDelay = delay.toLong()
        }
    }

    fun setMarkDownText(txMark:String){
        setText(markDown.toMarkdown(txMark))
    }

    /**
     * 设置监听器
     * @param listener
     */
    fun setTypeWriterListener(listener:TypeWriterListener?){
        mTypeWriterListener = listener
    }
}
