/*
 * Plays a video wallpaper inside a parent view group, using either a texture view (hard decoder)
 * or a video view, each with an image view that shows a themed preview frame. createView builds
 * and stores the views. applyWallpaper then chooses a local file, a cached copy or the remote URL
 * and hands it to setMediaResource. setMediaResource hides the image wallpaper, releases the
 * current player, and starts playback once storage permission is granted. A requestId counter goes
 * up on every release and every new request, so callbacks left over from an older request do
 * nothing.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.isFileScheme
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.main.wallpaper.WallpaperHelper
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.main.widgets.WallpaperVideoView
import com.drarotia.launcher.main.widgets.video.WallpaperVideoTextureView
import com.drarotia.launcher.service.home.HomeThemeService
import java.io.File
import java.lang.ref.SoftReference

class WallpaperVideoManager(val parent: ViewGroup) : WallpagerContainerView.CallBack {
    init {
        LogUtils.d("parent view___" + parent)
    }

    var preView: ImageView? = null
    var videoView: WallpaperVideoView? = null
    var textureView: WallpaperVideoTextureView? = null
    var layout: FrameLayout? = null
    /**
     * Chooses the texture view path when true and the video view path otherwise; if it changes
     * after createView, the view for the new mode is null and playback returns early.
     */
    var hardDecoder = false
    /**
     * Each release and each setMediaResource increments this; a request captures the value, and
     * its later steps run only while the two still match.
     */
    private var requestId = 0L
    /**
     * Passed to the video view, and only when true does the video view path add a preview image;
     * the texture view path always adds one.
     */
    var fullScreen = true

    companion object {
        /**
         * A soft reference, so the cached manager can be cleared under memory pressure and is
         * rebuilt on the next call.
         */
        private var cachedInstance: SoftReference<WallpaperVideoManager>? = null
        /**
         * Only a parent with id wallpaper_wrap gets a cached manager, and any other parent gets a
         * new one each time. The hard decoder preference is read only when the cached one is
         * created, so uncached managers start with false.
         */
        fun getInstance(parent: ViewGroup): WallpaperVideoManager {
            //只缓存壁纸容器使用的对象，其他地方都创建对象
            if (parent.id == R.id.wallpaper_wrap) {
                if (cachedInstance == null) {
                    LogUtils.d("video  对象池空，创建对象，缓存对象池--")
                    val instance = WallpaperVideoManager(parent)
                    cachedInstance = SoftReference<WallpaperVideoManager>(instance)
                    instance.hardDecoder =
                        SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")
                    return instance
                }
                // If the reference was cleared or holds a manager for a different parent with the
                // same id, the cache is dropped and the call recurses once into the creation
                // branch.
                val videoManager = cachedInstance?.get()
                if (videoManager != null && videoManager.parent == parent) {
                    LogUtils.d("video 缓存对象池--")
                    return videoManager
                } else {
                    cachedInstance = null
                    return getInstance(parent)
                }
            } else {
                LogUtils.d("video 创建对象---")
                return WallpaperVideoManager(parent)
            }
        }
    }

    /**
     * Only a file scheme path is checked on disk; a null or other path, a URI with no path, or any
     * exception counts as available. A file URI whose file was deleted returns false.
     */
    private fun checkVideoAvailable(videoPath: String?): Boolean {
        try {
            if (videoPath != null && videoPath.isFileScheme()) {
                val uri = Uri.parse(videoPath)
                val path = uri.path ?: return true
                return File(path).exists()
            } else {
                return true
            }
        } catch (e: Exception) {
            return true
        }
    }

    /**
     * Picks the preview background by home theme name: theme_4 reuses the theme 3 drawable, and
     * any other name falls back to the default drawable.
     */
    private fun showPreFrame() {
        when (ServiceShortcuts.homeThemeName(HomeThemeService)) {
            "theme_1" -> preView?.let {
                it.background = it.context?.getDrawable(R.drawable.theme1_wallpaper_default_bg)
            }
            "theme_2" -> preView?.let {
                it.background = it.context?.getDrawable(R.drawable.theme2_wallpaper_default_bg)
            }
            "theme_3" -> preView?.let {
                it.background = it.context?.getDrawable(R.drawable.theme3_wallpaper_default_bg)
            }
            "theme_4" -> preView?.let {
                it.background = it.context?.getDrawable(R.drawable.theme3_wallpaper_default_bg)
            }
            else -> preView?.let {
                it.background = it.context?.getDrawable(R.drawable.wallpaper_default_bg)
            }
        }
        preView?.show()
    }

    /**
     * A file scheme URL plays directly with no cover. Otherwise an existing cached copy plays,
     * with a cover URL made by swapping the source extension for jpg; without a cache, the remote
     * URL plays with no cover.
     */
    override fun applyWallpaper(current: WallpaperService.WallpaperCurrent) {
        val item = current.item
        LogUtils.d("WallpaperVideoManager  load current ${item.image.url}")
        val sourceUrl = item.image.url
        if (sourceUrl.isFileScheme()) {
            setMediaResource(sourceUrl, null)
            return
        }
        val cacheVideoFile = WallpaperHelper.getVideoCacheFile(sourceUrl)
        val cacheVideoPath = Uri.fromFile(cacheVideoFile).toString()
        LogUtils.d("WallpaperVideoManager  load cacheVideoPath $cacheVideoPath")
        // Uri.fromFile yields a file URI string, so the file's existence decides this branch.
        if (!StringUtils.isEmpty(cacheVideoPath) && cacheVideoFile.exists()) {
            setMediaResource(
                cacheVideoPath,
                WallpaperHelper.replaceExtensionWithJpg(item.image.url)
            )
        } else {
            setMediaResource(item.image.url, null)
        }
    }

    /**
     * Stacks a full-size image view over the full-size video view and stores both in fields for
     * later playback. Set hardDecoder and fullScreen before calling this, since both are read
     * here.
     */
    override fun createView(context: Context): FrameLayout {
        LogUtils.d("createView___isHardDecoder__" + this.hardDecoder)
        if (this.hardDecoder) {
            val fl = FrameLayout(context)
            val textureView = WallpaperVideoTextureView(context)
            this.textureView = textureView
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = Gravity.CENTER
            fl.addView(textureView, layoutParams)
            val imageView = ImageView(context).apply {
                background = null
            }
            this.preView = imageView
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            fl.addView(imageView, lp)
            textureView.setPreView(imageView)
            this.layout = fl
            return fl
        } else {
            val fl = FrameLayout(context)
            val videoView = WallpaperVideoView(context)
            videoView.setFullScreen(this.fullScreen)
            this.videoView = videoView
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = Gravity.CENTER
            fl.addView(videoView, layoutParams)
            if (this.fullScreen) {
                val imageView = ImageView(context).apply {
                    background = null
                }
                this.preView = imageView
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                fl.addView(imageView, lp)
                videoView.setPreView(imageView)
            }
            this.layout = fl
            return fl
        }
    }

    /**
     * Only the video view path restarts on focus; in hard decoder mode focus does nothing.
     */
    override fun onWindowFocused() {
        if (!this.hardDecoder) {
            this.videoView?.startPlay()
        }
    }

    /**
     * Bumping requestId first makes pending permission callbacks and finish handlers from the old
     * request do nothing; then the player for the current mode is stopped.
     */
    override fun release() {
        requestId += 1L
        if (this.hardDecoder) {
            this.textureView?.stopPlayback()
        } else {
            this.videoView?.releasePlayer()
        }
    }

    override fun getView(): FrameLayout? {
        return this.layout
    }

    /**
     * Same as release, but it also hides the layout; setMediaResource shows the layout again right
     * after calling this.
     */
    fun releasePlayer() {
        requestId += 1
        if (this.hardDecoder) {
            this.textureView?.stopPlayback()
        } else {
            this.videoView?.releasePlayer()
        }
        layout?.hide()
    }

    /**
     * videoPath 视频路径 coverUrl 封面图
     */
    fun setMediaResource(videoPath: String, coverUrl: String? = null) {
        // The image wallpaper container is hidden so that only the video layer shows.
        WallpaperImageManager.obtain(parent).container?.hide()
        this.releasePlayer()
        layout?.show()
        // releasePlayer has already bumped the counter once, so a field value of 4 becomes 5 and
        // then 6 here, and this request is newer than every earlier one.
        val requestId = ++this.requestId
        // These nested helpers compare the captured id with the field, so work from a superseded
        // request is skipped.
        fun showPreFrameIfCurrent() {
            if (requestId == this.requestId) {
                showPreFrame()
            }
        }

        fun startPlayback() {
            if (requestId != this.requestId) {
                return
            }
            // A missing local file shows the themed preview instead of playing.
            if (!checkVideoAvailable(videoPath)) {
                showPreFrame()
                return
            }
            if (this.hardDecoder) {
                LogUtils.d("TextureView MediaCodec....")
                val mWallTextureView: WallpaperVideoTextureView = this.textureView ?: return
                LogUtils.d("resetPLay")

                // The new path is set only from this finish callback, after the previous play task
                // ends, and only while this request is current and hard decoding is still on.
                mWallTextureView.onFinished = {
                    LogUtils.d("mWallTextureView___" + textureView)
                    if (requestId == this@WallpaperVideoManager.requestId && hardDecoder) {
                        LogUtils.d("setVideoPath___" + videoPath)
                        this@WallpaperVideoManager.textureView?.setVideoPath(videoPath, coverUrl)
                    }
                }
                // Clears the texture view's pending resume and path and stops it from watching
                // lifecycle before the switch.
                mWallTextureView.resumePending = false
                mWallTextureView.videoPath = null
                mWallTextureView.unregisterLifecycleObserver()
                val playTask = mWallTextureView.playTask
                // With no play task running there is nothing to wait for, so the finish callback
                // runs at once and is then cleared.
                if (playTask == null) {
                    mWallTextureView.resumePending = false
                    mWallTextureView.onFinished?.invoke()
                    mWallTextureView.onFinished = null
                    return
                }
                // Asks the running task's player to stop; the wait below blocks the calling thread
                // until the task marks itself finished.
                playTask.player.stopped = true
                // Block until the play task reports that it has finished
                mWallTextureView.playTask?.let { task ->
                    synchronized(task.lock) {
                        // The loop rechecks finished after every wakeup, and an interrupt simply
                        // leads to another wait.
                        while (!task.finished) {
                            try {
                                (task.lock as java.lang.Object).wait()
                            } catch (e: InterruptedException) {
                                // Do nothing
                            }
                        }
                    }
                }
            } else {
                LogUtils.d("SurfaceView MediaPlayer...")
                // Looping is on unless the key_loop_type preference is 1; the cover and looping
                // values are set before the URI is given.
                videoView?.let {
                    it.coverUrl = coverUrl
                    it.looping = SPUtils.getInstance().getInt("key_loop_type", 0) != 1
                    it.setVideoURI(Uri.parse(videoPath))
                }
                videoView?.updateLayoutSize()
            }
        }

        // With storage permission already granted, playback starts at once. Otherwise the preview
        // shows while permission is requested, and onGranted starts playback if this request is
        // still current.
        if (PermissionUtils.isGranted("STORAGE")) {
            startPlayback()
            return
        }
        showPreFrameIfCurrent()
        PermissionUtils
            .permissionGroup("STORAGE")
            .callback(
                object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        startPlayback()
                    }

                    // On denial the preview is shown again, but only if this request is still
                    // current.
                    override fun onDenied() {
                        showPreFrameIfCurrent()
                    }
                },
            )
            .request()
    }
}
