/*
 * A single-line text view that scrolls without end. It reports focus at all times, so the marquee
 * keeps running without real focus.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        // -1 makes the marquee repeat forever.
        marqueeRepeatLimit = -1
        isFocusableInTouchMode = true
        marqueeRepeatLimit = -1
        isSelected = true
    }

    /**
     * The marquee only scrolls in a focused or selected view, so returning true keeps it running
     * whatever holds focus.
     */
    override fun isFocused(): Boolean {
        return true
    }

    /**
     * Equal text is not set again, so the view is not reset. A null text is always assigned.
     */
    fun setTextCheck(text: CharSequence?) {
        if (text != null && this.text != null && text == this.text) {
            return
        }
        this.text = text
    }
}
