/*
 * When checkVisibility is called, plays only if getGlobalVisibleRect reports some on-screen area
 * with nonzero width and height, and pauses otherwise.
 */
package com.drarotia.launcher.main.themestore.v2.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.media3.common.util.UnstableApi

@Keep
@UnstableApi
class MusicPlayerView(context: Context, attrs: AttributeSet?) : PlayerView(context, attrs) {

    override fun checkVisibility() {
        val rect = Rect()
        val actuallyVisible = getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0
        if (actuallyVisible) play() else pause()
    }

}
