package com.drarotia.launcher.themes.draggable.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The map slot of the drive-mode layout (layout_view_drive_mode.xml, @id/mapPlaceHolder).
 */
class MapPlaceHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
