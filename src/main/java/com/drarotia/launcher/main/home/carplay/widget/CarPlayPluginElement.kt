package com.drarotia.launcher.main.home.carplay.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the elements a [CarPlayComponent] hosts (map, music, weather, news, ...). Each element
 * inflates its own layout into itself.
 */
open class CarPlayPluginElement @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : FrameLayout(context!!, attrs) {

    /**
     * Music elements answer true.
     */
    open fun isMusicPlugin(): Boolean = false
}
