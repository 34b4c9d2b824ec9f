/*
 * Plays a wallpaper video onto this TextureView's surface, running each MoviePlayer on its own
 * thread and showing a cover image in a separate preview view while it starts. The surface
 * listener drives playback: when the surface becomes available it calls setVideoPath, and when the
 * surface is destroyed it stops the task but keeps the path. setVideoPath and
 * PlayerFeedbackHandler share playTask and resumePending, so a path requested while a task runs
 * waits until that task finishes and the handler restarts it. A lifecycle observer is added on the
 * first successful start when the context is a LifecycleOwner. It stops playback on pause and
 * replays on resume, except in ad mode.
 */
package com.drarotia.launcher.main.widgets.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore.Images.Thumbnails
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.base.EventSwitchVideoLoop
import com.drarotia.launcher.base.extensions.isFileScheme
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.main.wallpaper.WallpaperHelper
import com.drarotia.launcher.service.wallpaper.WallpaperVideoData
import org.greenrobot.eventbus.EventBus

class WallpaperVideoTextureView @JvmOverloads constructor(
    context: Context
) : TextureView(context, null, 0, 0), TextureView.SurfaceTextureListener {

    /**
     * Last requested path, kept while there is no surface so that onSurfaceTextureAvailable and
     * onResume can replay it.
     */
    internal var videoPath: String? = null
    private var loop = true
    @JvmField
    var needsRestart = false
    /**
     * Non-null while a player thread runs; PlayerFeedbackHandler sets it back to null, and
     * setVideoPath starts no second task in the meantime.
     */
    internal var playTask: MoviePlayer.PlayTask? = null
    private var observerRegistered = false
    private var adPlayerEnabled = false
    private var adPlayerActive = false
    @JvmField
    var previewView: View? = null
    internal var surfaceAvailable = false
    /**
     * Set when a start is wanted while a task is still running; the finish handler then replays
     * videoPath.
     */
    internal var resumePending = false
    /**
     * Path of the last started player; matching it lets a replay keep the preview background it
     * already has.
     */
    private var lastPlayedPath: String? = null
    internal var coverUrl: String? = null

    var onFinished: (() -> Unit)? = null

    init {
        surfaceTextureListener = this
    }

    fun setPreView(view: View) {
        previewView = view
    }

    /**
     * Enabling turns off looping and makes the lifecycle observer ignore pause and resume;
     * disabling only stops progress tracking for later players and leaves the loop and active
     * flags as they were.
     */
    fun setADPlayer(enabled: Boolean) {
        adPlayerEnabled = enabled
        if (enabled) {
            loop = false
            adPlayerActive = true
        }
    }

    /**
     * Null paths are ignored, so replays with a cleared videoPath do nothing; without a surface
     * only the path and cover are stored, and the start comes later from
     * onSurfaceTextureAvailable.
     */
    fun setVideoPath(path: String?, coverUrl: String? = null) {
        path ?: return
        videoPath = path
        this.coverUrl = coverUrl
        if (surfaceAvailable) {
            needsRestart = true
            // 配置封面
            previewView?.let {
                // 是否需要更改背景
                if (lastPlayedPath == path && it.background != null) {
                    it.show()
                } else {
                    try {
                        // For file-scheme paths a given cover URL wins; otherwise the thumbnail is
                        // made from the URI's path part rather than the full scheme string.
                        if (videoPath!!.isFileScheme()) {
                            if (!StringUtils.isEmpty(coverUrl)) {
                                // 优先采用coverUrl
                                loadCoverUrl(coverUrl)
                            } else {
                                val uri = Uri.parse(videoPath)
                                val thumb =
                                    ThumbnailUtils.createVideoThumbnail(
                                        uri.path!!,
                                        Thumbnails.MINI_KIND
                                    )
                                thumb?.let {
                                    previewView?.background = ImageUtils.bitmap2Drawable(thumb)
                                    previewView?.show()
                                }
                            }
                        } else {
                            // Remote videos take their cover from the URL that
                            // WallpaperHelper.replaceExtensionWithJpg derives from the video URL.
                            if (videoPath!!.startsWith("http")) {
                                loadCoverUrl(WallpaperHelper.replaceExtensionWithJpg(videoPath))
                            } else {
                                // Any other path is passed to ThumbnailUtils as a plain local file
                                // path.
                                val thumb =
                                    ThumbnailUtils.createVideoThumbnail(
                                        videoPath!!,
                                        Thumbnails.MINI_KIND
                                    )
                                thumb?.let {
                                    previewView?.background = ImageUtils.bitmap2Drawable(thumb)
                                    previewView?.show()
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // Only one task runs at a time: if one is still running, the start is deferred and
            // PlayerFeedbackHandler replays videoPath once that task ends.
            val mPlayTask = playTask
            if (mPlayTask != null) {
                resumePending = true
                return
            }
            resumePending = false
            LogUtils.d("播放路径__$videoPath")
            // This Surface belongs to the new task; PlayerFeedbackHandler releases it when the
            // task finishes, or it is released below if no player could be built.
            val surface = Surface(surfaceTexture)
            // Any exception from building the MoviePlayer turns into a null player instead of
            // propagating.
            val player = runCatching {
                val moviePlayer =
                    MoviePlayer(context, path, surface, object : SpeedControlCallback() {}.also { it.textureView = this })
                moviePlayer
            }.getOrNull()
            if (player != null) {
                // Progress tracking is on only in ad mode.
                player.trackProgress = adPlayerEnabled
                val newPlayTask = MoviePlayer.PlayTask(player, PlayerFeedbackHandler(this, surface))
                playTask = newPlayTask
                newPlayTask.player.looping = loop
                val mPlayerThread = Thread(newPlayTask, "Movie Player")
                newPlayTask.thread = mPlayerThread
                mPlayerThread.start()
                lastPlayedPath = videoPath
                val owner = context
                // observerRegistered keeps the observer from being added more than once.
                if (owner is LifecycleOwner && !observerRegistered) {
                    observerRegistered = true
                    owner.lifecycle.addObserver(lifecycleObserver)
                }
            } else {
                surface.release()
                // On a failed start with loop type 1 stored, a sticky event is posted and the
                // shared index moves past this video.
                val loopVideo = SPUtils.getInstance().getInt("key_loop_type", 0)
                if (loopVideo == 1) {
                    EventBus.getDefault().postSticky(EventSwitchVideoLoop())
                    WallpaperVideoData.currentIndex++
                }
            }
        }
    }

    private fun loadCoverUrl(path: String?) {
        // Loads the cover at screen size and sets it as the preview background when ready; a
        // cleared load leaves the current background in place.
        val loadCover = Glide.with(context).asDrawable().load(path)
        loadCover.override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    previewView?.background = resource
                    previewView?.show()
                }
            })
    }

    /**
     * With clearPath true, the default, playback ends for good: nothing resumes and the path is
     * dropped. With false, resumePending is set while a task runs, so the same path restarts
     * later. Stopping only sets the player's stopped flag; playTask is cleared later, when
     * PlayerFeedbackHandler runs.
     */
    fun stopPlayback(clearPath: Boolean = true) {
        try {
            if (playTask != null) {
                val stopped = !clearPath
                resumePending = stopped
                playTask!!.player.stopped = true
            } else {
                resumePending = false
            }
            if (clearPath) videoPath = null
            // Removing the observer means onResume replays nothing until a later successful start
            // registers it again.
            unregisterLifecycleObserver()
        } catch (e: Exception) {
        }
    }

    fun unregisterLifecycleObserver() {
        val owner = context
        if (owner is LifecycleOwner && observerRegistered) {
            observerRegistered = false
            owner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            LogUtils.d("onResume__")
            // Ad mode leaves playback alone on both resume and pause.
            if (adPlayerActive) return
            setVideoPath(videoPath, coverUrl)
        }

        override fun onPause(owner: LifecycleOwner) {
            LogUtils.d("onPause---")
            val playing = playTask
            if (!adPlayerActive && playing != null) {
                // Clearing resumePending keeps the finishing task from restarting itself; onResume
                // replays the path instead.
                resumePending = false
                playing.player.stopped = true
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            LogUtils.d("onDestroy__")
            surfaceTexture?.release()
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceAvailable = true
        setVideoPath(videoPath, coverUrl)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        LogUtils.d("texture destroyed-----")
        surfaceAvailable = false
        // Passing false keeps videoPath so that the next available surface can restart the same
        // video.
        stopPlayback(false)
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        LogUtils.d("texture size change-----")
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

}
