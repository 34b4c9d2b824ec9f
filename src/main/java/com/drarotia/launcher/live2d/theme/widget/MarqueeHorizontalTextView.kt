/*
 * A single-line text view that scrolls its text as an endless marquee. It reports itself as always
 * focused and starts selected, so the scroll runs without real focus.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeHorizontalTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    AppCompatTextView(context, attrs) {

    override fun isFocused(): Boolean {
        return true
    }

    fun setTextCheck(text: CharSequence?) {
        // Equal non-null text returns early, so no redundant setText is done.
        if (text != null && this.text != null && text == this.text) {
            return
        }
        setText(text)
    }

    init {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        setSingleLine(true)
        marqueeRepeatLimit = -1
        isFocusableInTouchMode = true
        setMarqueeRepeatLimit(-1)
        isSelected = true
    }
}
