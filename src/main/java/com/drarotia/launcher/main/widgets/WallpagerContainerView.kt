/*
 * Hosts one wallpaper renderer at a time, picking either a video manager or an image manager
 * through the CallBack interface. switchWallpaper releases the previous renderer and detaches its
 * view, then attaches the new renderer's view at full size. Detaching from the window releases the
 * current renderer, and regaining window focus notifies it.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.drarotia.launcher.service.wallpaper.WallpaperImageManager
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.WallpaperVideoManager

class WallpagerContainerView(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    var wallpaperCallBack: CallBack? = null

    fun switchWallpaper(type: Int, fullScreen: Boolean) {
        val callback = when (type) {
            // 2 selects the video wallpaper, anything else the image wallpaper
            2 -> {
                val videoManager = WallpaperVideoManager.getInstance(this)
                videoManager.fullScreen = fullScreen
                videoManager
            }

            else -> WallpaperImageManager.obtain(this)
        }
        // When the chosen manager equals the current one, nothing is released or removed, so
        // choosing the same type again keeps its view and state; the old view is removed only if
        // it is still parented here.
        wallpaperCallBack?.let {
            if (it != callback) {
                it.release()
                it.getView()?.let { v ->
                    if (v.parent == this) {
                        removeView(v)
                    }
                }
            }
        }
        wallpaperCallBack = callback

        // An existing view is added only when it is not already a child here, so it is never added
        // twice; when getView gives null, createView builds a fresh one that fills the container.
        callback.getView()?.let { v ->
            if (v.parent != this) {
                addView(v, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        } ?: run {
            addView(
                callback.createView(context),
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Null unless the current renderer is an image manager; the video accessor below works the
     * same way for the video manager.
     */
    val wallpaperImageManager: WallpaperImageManager?
        get() = wallpaperCallBack as? WallpaperImageManager

    val wallpaperVideoManager: WallpaperVideoManager?
        get() = wallpaperCallBack as? WallpaperVideoManager

    val wallpaperManager: CallBack?
        get() = wallpaperCallBack

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        wallpaperCallBack?.release()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            wallpaperCallBack?.onWindowFocused()
        }
    }

    /**
     * Contract between this container and a renderer: getView returns the renderer's existing view
     * or null, and createView is called only after getView has returned null.
     */
    interface CallBack {
        fun getView(): FrameLayout?
        fun createView(context: Context): FrameLayout

        fun applyWallpaper(wallpaper: WallpaperService.WallpaperCurrent)
        fun onWindowFocused()
        fun release()
    }
}
