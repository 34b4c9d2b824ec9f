package com.drarotia.launcher.theme.component.widget.control

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.drarotia.launcher.theme.component.R

/**
 * Seek bar of the volume popup, laid out along its isVertical attribute. The click listeners of
 * the navigation bar set its value through progressValue.
 */
class DirectionalSeekBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    private val isVertical: Boolean

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DirectionalSeekBarView)
        isVertical = a.getBoolean(R.styleable.DirectionalSeekBarView_isVertical, false)
        max = a.getInt(R.styleable.DirectionalSeekBarView_max, 100)
        progress = a.getInt(R.styleable.DirectionalSeekBarView_progress, 0)
        a.recycle()
        // A vertical bar fills from the bottom up.
        if (isVertical) rotation = 270f
    }

    var progressValue: Int
        get() = progress
        set(value) {
            progress = value.coerceIn(0, max)
        }
}
