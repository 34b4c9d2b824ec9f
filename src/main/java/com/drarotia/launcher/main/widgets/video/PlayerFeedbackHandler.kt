/*
 * Handles the end of a play task: clears the view's task, releases its surface, fires the one-shot
 * finish callback, and restarts the saved path when a resume is pending and the surface still
 * exists.
 */
package com.drarotia.launcher.main.widgets.video

import android.view.Surface

internal class PlayerFeedbackHandler(
    private val textureView: WallpaperVideoTextureView,
    private val surface: Surface
) : MoviePlayer.PlayerFeedback {

    override fun onFinished() {
        val view = textureView
        view.playTask = null
        surface.release()
        val callback = view.onFinished
        view.onFinished = null
        callback?.invoke()
        if (view.resumePending && view.surfaceAvailable) {
            val path = view.videoPath
            if (path != null) {
                view.resumePending = false
                view.setVideoPath(path, view.coverUrl)
            }
        }
    }
}
