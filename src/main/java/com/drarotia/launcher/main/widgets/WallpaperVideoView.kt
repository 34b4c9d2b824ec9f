package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.extensions.load

/**
 * The video wallpaper played through MediaPlayer (WallpaperVideoManager uses it when hardware
 * decoding is off; the TextureView player is WallpaperVideoTextureView). The pre-view image shows
 * [coverUrl] until the video is prepared.
 */
class WallpaperVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoView(context, attrs) {

    var coverUrl: String? = null
    var looping = true
    private var fullScreen = true
    private var preView: ImageView? = null

    init {
        setOnPreparedListener { mp ->
            mp.isLooping = looping
            preView?.visibility = View.GONE
            mp.start()
        }
    }

    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
        updateLayoutSize()
    }

    fun setPreView(imageView: ImageView) {
        preView = imageView
        imageView.visibility = View.VISIBLE
        imageView.load(coverUrl)
    }

    fun startPlay() {
        if (!isPlaying) start()
    }

    fun releasePlayer() {
        stopPlayback()
        preView?.visibility = View.VISIBLE
    }

    fun updateLayoutSize() {
        requestLayout()
    }

    /**
     * Full screen fills the parent; otherwise the video keeps VideoView's own aspect-fit size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fullScreen) {
            setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        /**
         * Called by PluginPlayerErrorListener when MediaPlayer reports an error; the error is
         * logged and consumed there.
         */
        fun handleVideoError() {
            LogUtils.w("WallpaperVideoView", "video wallpaper playback error")
        }
    }
}
