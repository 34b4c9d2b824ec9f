/*
 * Plays a muted, looping video wallpaper with ExoPlayer, from either one URL (a local file, or
 * HTTP read through a shared cache) or a list of local files. The setters store the source and
 * build a player only when playback is requested or the window has focus. Attaching to the window
 * and regaining focus rebuild the player from the stored source, and detaching releases it.
 * Preparation is put off until the render surface is usable or 3 seconds have passed. The
 * Player.Listener callbacks write started, failed and success entries through
 * WallpaperActionLogger, with flags limiting each source to one failure and one success entry.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.hasFileScheme
import com.drarotia.launcher.base.extensions.localFileExists
import com.drarotia.launcher.log.WallpaperActionLogger
import com.drarotia.launcher.main.themestore.VideoCacheManager
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import com.drarotia.launcher.shadow.bean.url

/**
 * The view registers itself as the listener on each player it builds, and releasePlayer removes it
 * again.
 */
@UnstableApi
class SinglePlayerView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet),
    Player.Listener {

    companion object {
        /**
         * Builds a one-line error text from the exception's simple class name and its message,
         * using a fixed placeholder when the message is null.
         */
        private fun describeError(throwable: Throwable): String {
            return "${throwable.javaClass.simpleName}: ${throwable.message ?: "no message"}"
        }

        /**
         * Reads the same compat preference as init, at call time, and returns a label that goes
         * into every playback log entry.
         */
        private fun getRenderViewType(): String {
            return if (
                SPUtils.getInstance().getBoolean(
                    "key_wallpaper_compat_mode",
                    false
                )
            ) {
                "texture_view"
            } else {
                "surface_view"
            }
        }

        // 等待渲染Surface就绪后再prepare，最多等待3秒
        private fun prepareWhenSurfaceReady(
            view: SinglePlayerView,
            player: ExoPlayer,
            startedAt: Long
        ) {
            val playerView = view.playerView
            // Polling stops once this player is no longer the view's player, for example after
            // releasePlayer cleared it or a newer setter call replaced it, so a stale player is
            // never prepared.
            if (playerView.player !== player) return

            val surfaceView = playerView.videoSurfaceView
            // A surface counts as ready only when it is attached, has a non-zero size, and has a
            // usable surface (SurfaceView) or is available (TextureView).
            val surfaceReady = when (surfaceView) {
                is SurfaceView -> surfaceView.isAttachedToWindow &&
                    surfaceView.width > 0 &&
                    surfaceView.height > 0 &&
                    surfaceView.holder.surface?.isValid == true

                is TextureView -> surfaceView.isAttachedToWindow &&
                    surfaceView.width > 0 &&
                    surfaceView.height > 0 &&
                    surfaceView.isAvailable

                else -> surfaceView != null &&
                    surfaceView.isAttachedToWindow &&
                    surfaceView.width > 0 &&
                    surfaceView.height > 0
            }
            // Example: if startedAt is 1000 and the clock now reads 4000, 3000 ms have passed, so
            // prepare runs even without a ready surface.
            if (surfaceReady || SystemClock.uptimeMillis() - startedAt >= 3000L) {
                player.prepare()
                return
            }

            // Checks again every 50 ms on the view's message queue, so the 3 s limit allows about
            // 60 checks.
            view.postDelayed({
                prepareWhenSurfaceReady(view, player, startedAt)
            }, 50L)
        }
    }

    private val playerView: PlayerView
    private val coverImage: ImageView

    /**
     * Null until a player is built, after releasePlayer, or when building it threw.
     */
    private var player: ExoPlayer? = null
    /**
     * After a successful setter call, at most one of url and videoList is non-null, and attach and
     * focus handling rebuild from whichever is set.
     */
    private var url: String? = null
    private var videoList: List<PluginWallpaper>? = null
    private var coverUrl: String? = null
    /**
     * True when a player was built for immediate playback; it decides whether a focus gain only
     * resumes the player or rebuilds it.
     */
    private var pendingPlay = false
    /**
     * Fallback URL for log entries when the player has no current media item.
     */
    private var currentUrl: String = ""
    /**
     * Both flags are reset by markPlaybackStarted, so each started source logs at most one success
     * and one failure.
     */
    private var firstFrameRendered = false
    private var failureReported = false
    private var playlistMode = false

    init {
        // The layout is chosen once at construction, and both layouts must provide player_view and
        // cover_img.
        val layout = if (
            SPUtils.getInstance().getBoolean(
                "key_wallpaper_compat_mode",
                false
            )
        ) {
            R.layout.view_single_player_view_texture
        } else {
            R.layout.view_single_player_view
        }
        LayoutInflater.from(context).inflate(layout, this, true)
        playerView = findViewById(R.id.player_view)
        coverImage = findViewById(R.id.cover_img)
    }

    /**
     * 视频播放并且循环播放
     */
    fun setSingleVideoUrl(url: String, coverUrl: String? = null, play: Boolean = false) {
        // Set before the empty check, so playlist transitions stop being tracked even when this
        // call returns early.
        playlistMode = false
        // An empty URL logs a start and a failure, then returns without touching the stored source
        // or the current player.
        if (url.isEmpty()) {
            markPlaybackStarted(url)
            logPlaybackFailure("video source is empty")
            return
        }
        this.url = url
        this.videoList = null
        this.coverUrl = coverUrl
        if (!coverUrl.isNullOrEmpty()) {
            coverImage.show()
            coverImage.load(coverUrl)
        }

        // Without a play request or window focus, only the state is stored, and the player is
        // built later by onWindowFocusChanged or onAttachedToWindow.
        pendingPlay = play || hasWindowFocus()
        if (!pendingPlay) return
        releasePlayer()

        val uri = Uri.parse(url)
        // 创建DefaultLoadControl，设置预加载策略
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 64 * 1024))
            .setBufferDurationsMs(3000, 10000, 1000, 3000) // 调整缓冲时间
            .setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()

        // Marked before building so that an exception in the try block is logged against this URL
        // with freshly reset flags.
        markPlaybackStarted(url)

        player = try {
            ExoPlayer.Builder(context)
                .setLoadControl(loadControl)
                .setRenderersFactory(
                    DefaultRenderersFactory(context)
                        .setEnableDecoderFallback(true)
                )
                .build()
                .also { newPlayer ->
                    playerView.player = newPlayer
                    // file: URIs are read straight from disk, and any other URI goes through HTTP
                    // wrapped by the cache.
                    val mediaSource = if (uri.toString().hasFileScheme()) {
                        DefaultMediaSourceFactory(FileDataSource.Factory())
                            .createMediaSource(MediaItem.fromUri(uri))
                    } else {
                        // Connect and read timeouts are 5000 ms each.
                        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                            // 连接与读取超时, 将秒转为毫秒
                            .setConnectTimeoutMs(5 * 1000)
                            .setReadTimeoutMs(5 * 1000)
                            .setAllowCrossProtocolRedirects(true)
                            .setUserAgent("ExoPlayer")

                        // 包装请求为支持缓存的请求, 创建一个可以支持缓存的数据源
                        val cacheDataSourceFactory = CacheDataSource.Factory().apply {
                            setCache(VideoCacheManager.cache)
                            setUpstreamDataSourceFactory(httpDataSourceFactory)
                            // After a cache error, reads skip the cache and go to the HTTP source.
                            setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                        }
                        DefaultMediaSourceFactory(cacheDataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(uri))
                    }
                    newPlayer.setMediaSource(mediaSource, true)
                    //禁用音频轨道
                    newPlayer.trackSelectionParameters = newPlayer.trackSelectionParameters
                        .buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
                        .build()
                    //自动播放
                    newPlayer.playWhenReady = true
                    // Loops the single item without end.
                    newPlayer.repeatMode = Player.REPEAT_MODE_ONE
                    //设置静音
                    newPlayer.volume = 0f
                    //播放事件监听
                    newPlayer.addListener(this)
                    // Prepare is deferred until the surface check passes or times out.
                    prepareWhenSurfaceReady(this, newPlayer, SystemClock.uptimeMillis())
                }
        } catch (e: Exception) {
            // The player may already be attached to playerView when the exception is thrown, so it
            // is released there, and the null result clears the player field.
            logPlaybackFailure(describeError(e), e)
            playerView.player?.release()
            playerView.player = null
            null
        }
    }

    fun setVideoList(videoList: List<PluginWallpaper>, play: Boolean = false) {
        playlistMode = true
        if (videoList.isEmpty()) {
            // An empty list is logged with an empty URL, and the previously stored source stays.
            markPlaybackStarted("")
            logPlaybackFailure("video list is empty")
            return
        }
        this.videoList = videoList
        this.url = null
        this.coverUrl = null

        pendingPlay = play || hasWindowFocus()
        if (!pendingPlay) return
        releasePlayer()

        // 创建DefaultLoadControl，设置预加载策略
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 64 * 1024))
            .setBufferDurationsMs(3000, 10000, 1000, 3000) // 调整缓冲时间
            .setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()

        // The first entry is logged as started even if the filter below drops it.
        val firstVideo = videoList.first()
        markPlaybackStarted(firstVideo.url())

        player = try {
            ExoPlayer.Builder(context)
                .setLoadControl(loadControl)
                .setRenderersFactory(
                    DefaultRenderersFactory(context)
                        .setEnableDecoderFallback(true)
                )
                .build()
                .also { newPlayer ->
                    playerView.player = newPlayer

                    // Keeps only file: URIs whose file exists. For example, a list of one HTTP
                    // entry, one missing file and one present file yields one source.
                    val mediaSources = videoList.mapNotNull { video ->
                        val url = video.url()
                        // 仅保留存在的本地视频文件
                        if (!url.hasFileScheme() || !url.localFileExists()) {
                            null
                        } else {
                            DefaultMediaSourceFactory(FileDataSource.Factory()).createMediaSource(
                                MediaItem.fromUri(Uri.parse(url))
                            )
                        }
                    }
                    // The player is still built and prepared with no sources, and failureReported
                    // stops any later failure from being logged twice.
                    if (mediaSources.isEmpty()) {
                        logPlaybackFailure("no playable local video source")
                    }
                    newPlayer.setMediaSources(mediaSources, true)
                    //禁用音频轨道
                    newPlayer.trackSelectionParameters = newPlayer.trackSelectionParameters
                        .buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
                        .build()
                    //自动播放
                    newPlayer.playWhenReady = true
                    // Cycles through all items and wraps back to the first.
                    newPlayer.repeatMode = Player.REPEAT_MODE_ALL
                    //设置静音
                    newPlayer.volume = 0f
                    //播放事件监听
                    newPlayer.addListener(this)
                    prepareWhenSurfaceReady(this, newPlayer, SystemClock.uptimeMillis())
                }
        } catch (e: Exception) {
            logPlaybackFailure(describeError(e), e)
            playerView.player?.release()
            playerView.player = null
            null
        }
    }

    private fun markPlaybackStarted(url: String) {
        currentUrl = url
        firstFrameRendered = false
        failureReported = false
        // Every start is written with the player type and the render view label.
        WallpaperActionLogger.writePlayback(
            currentUrl,
            "started",
            "exo_player",
            getRenderViewType()
        )
    }

    private fun logPlaybackFailure(
        message: String?,
        throwable: Throwable? = null
    ) {
        // Only the first failure after each markPlaybackStarted is written.
        if (failureReported) return
        failureReported = true
        // Prefers the URI of the item the player is on, so a playlist failure names the actual
        // item.
        val failedUrl = player?.currentMediaItem?.localConfiguration?.uri?.toString()
            ?: currentUrl
        WallpaperActionLogger.writePlayback(
            failedUrl,
            "failed",
            "exo_player",
            getRenderViewType(),
            message,
            throwable
        )
    }

    /**
     * Clears every stored source, so later attach or focus events do not rebuild a player, and
     * then sets the view to gone.
     */
    fun reset() {
        releasePlayer()
        url = null
        videoList = null
        coverUrl = null
        pendingPlay = false
        gone()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val currentUrl = url
        if (currentUrl != null) {
            // A single URL is rebuilt with play=true, while the list is rebuilt only if play was
            // requested or the window has focus.
            setSingleVideoUrl(currentUrl, coverUrl, true)
        }
        val currentVideoList = videoList
        if (currentVideoList != null) {
            setVideoList(currentVideoList)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Clearing pendingPlay makes the next focus gain rebuild a player instead of calling
        // play() on a released one.
        releasePlayer()
        pendingPlay = false
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // Only playlist transitions are tracked, and items without a local configuration are
        // ignored.
        if (!playlistMode) return
        val uri = mediaItem?.localConfiguration?.uri ?: return
        val uriString = uri.toString()
        // Skips the playlist-change transition for the URL setVideoList already marked. Every
        // other transition re-marks, which resets the flags so each item, including a wrap-around
        // repeat, can log its own success.
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED ||
            uriString != currentUrl
        ) {
            markPlaybackStarted(uriString)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // The cause, if present, is added as "Class: message", and otherwise as empty text.
        val cause = error.cause?.let(Companion::describeError).orEmpty()
        logPlaybackFailure(
            message = "errorCode=${error.errorCode}(${error.errorCodeName}) " +
                "message=${error.message.orEmpty()} cause=$cause",
            throwable = error
        )
    }

    override fun onRenderedFirstFrame() {
        // Runs once per started source and hides the cover only on the first frame.
        if (firstFrameRendered) return
        firstFrameRendered = true
        coverImage.hide()
        WallpaperActionLogger.writePlayback(
            player?.currentMediaItem?.localConfiguration?.uri?.toString() ?: currentUrl,
            "success",
            "exo_player",
            getRenderViewType()
        )
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Gaining focus resumes a pending player if one exists, and otherwise rebuilds from the
        // stored source. Losing focus only pauses, keeping the player.
        if (hasWindowFocus) {
            if (pendingPlay && player != null) {
                player?.play()
            } else {
                val currentUrl = url
                if (currentUrl != null) {
                    setSingleVideoUrl(currentUrl, coverUrl, true)
                }
                val currentVideoList = videoList
                if (currentVideoList != null) {
                    setVideoList(currentVideoList)
                }
            }
        } else {
            player?.pause()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun setResizeMode(resizeMode: @AspectRatioFrameLayout.ResizeMode Int) {
        // The mode is passed on to the PlayerView.
        playerView.resizeMode = resizeMode
    }

    private fun releasePlayer() {
        val oldPlayer = player
        // The field and the view are cleared before release, and the listener is removed so the
        // released player sends no more callbacks here.
        player = null
        playerView.player = null
        oldPlayer?.removeListener(this)
        oldPlayer?.release()
    }

}
