/*
 * A single-line TextView that scrolls its text as a marquee without end and skips setting text
 * that already matches.
 */
package com.drarotia.launcher.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

// 跑马灯
@SuppressLint("AppCompatCustomView")
class MarqueeHorizontalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    init {
        this.ellipsize = TextUtils.TruncateAt.MARQUEE
        this.isSingleLine = true
        this.marqueeRepeatLimit = -1
        this.isFocusableInTouchMode = true
        this.marqueeRepeatLimit = -1
        this.isSelected = true
    }

    /**
     * Always reporting focus keeps the marquee running even when the view never holds real focus.
     */
    override fun isFocused(): Boolean {
        return true
    }

    // 仅在文本与当前不同时才更新
    fun setTextCheck(text: CharSequence?) {
        // A null argument skips the check and is always set.
        if (text != null && this.text != null && text == this.text)
            return
        this.text = text
    }
}
