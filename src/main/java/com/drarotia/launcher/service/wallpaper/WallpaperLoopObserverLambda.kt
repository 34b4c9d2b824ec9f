/*
 * Reacts to string keys by resetting the service's loop observer, then switching the target into
 * video or image looping; other keys are ignored.
 */
package com.drarotia.launcher.service.wallpaper

import android.view.View

internal class WallpaperLoopObserverLambda(
    private val service: WallpaperService,
    private val target: View,
) : (String) -> Unit {
    override fun invoke(key: String) {
        when (key) {
            "key_switch_video_loop" -> {
                service.resetLoopObserver()
                service.switchLoopVideo(target)
            }

            "key_switch_loop" -> {
                service.resetLoopObserver()
                service.switchLoopImg(target)
            }

            else -> Unit
        }
    }
}
