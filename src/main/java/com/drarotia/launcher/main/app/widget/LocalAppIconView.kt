/*
 * Draws a folder as a 2x2 grid of app icons, with one click listener for the whole grid.
 */
package com.drarotia.launcher.main.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import android.widget.ImageView
import com.drarotia.launcher.service.local.bean.LocalAppInfo

/**
 * 文件夹图标：以 2x2 宫格显示文件夹内前四个应用的图标，点击交给 onIconClick
 */
class LocalAppIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GridLayout(context, attrs) {

    var onIconClick: (() -> Unit)? = null

    init {
        columnCount = 2
        rowCount = 2
        // The listener is set once and reads onIconClick at tap time, so bindApps can swap the
        // action without registering a new listener.
        setOnClickListener { onIconClick?.invoke() }
    }

    fun bindApps(apps: List<LocalAppInfo>, onClick: () -> Unit) {
        // Old icons are removed so that rebinding doesn't add to them. Fewer than four apps leave
        // the remaining cells empty.
        removeAllViews()
        apps.take(4).forEach { app ->
            addView(ImageView(context).apply {
                setImageDrawable(app.icon)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }, LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)).apply {
                // Size 0 with weight 1 on both specs makes every cell share the grid's space
                // equally.
                width = 0
                height = 0
            })
        }
        onIconClick = onClick
    }
}
