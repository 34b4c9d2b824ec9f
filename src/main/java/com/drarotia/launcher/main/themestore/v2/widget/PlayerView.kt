/*
 * Plays one muted video from a local file or an HTTP URL in an ExoPlayer, with an optional cover
 * image and a loading spinner shown until playback is ready. Callers set the source with url or
 * file first; attaching to a window, or prepare, then builds the player paused. Window focus,
 * window visibility and scroll position then play or pause it. Detaching unregisters and releases
 * the player, so each later attach builds a new one, and every playback state is passed to
 * onPlayBackStateChanged before the spinner and cover are updated.
 */
package com.drarotia.launcher.main.themestore.v2.widget

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultAllocator
import com.bumptech.glide.Glide
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hasFileScheme
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.databinding.ViewPlayerViewBinding
import com.drarotia.launcher.main.themestore.VideoCacheManager
import java.io.File

/**
 * 未复用播放器，使用时注意！！！
 *
 */
@Keep
@UnstableApi
open class PlayerView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), Player.Listener, ViewTreeObserver.OnScrollChangedListener {

    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * FrameLayout.
     */
    private val binding: ViewPlayerViewBinding =
        ViewPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null means not built yet or already released; prepare and initializePlayer use it to avoid
     * building a second player.
     */
    private var player: ExoPlayer? = null
    private var videoUri: Uri? = null
    private var coverImage: String? = null
    /**
     * Taken from the repeatMode XML attribute and applied only when a player is built, so changes
     * after that have no effect on the current player.
     */
    private var repeatMode = Player.REPEAT_MODE_ONE
    var onPlayBackStateChanged: ((playbackState: Int) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayerView)
        repeatMode = typedArray.getInt(R.styleable.PlayerView_repeatMode, Player.REPEAT_MODE_ONE)
        typedArray.recycle()
    }

    /**
     * Does nothing until url or file has set videoUri, and nothing while a player already exists.
     */
    private fun initializePlayer() {
        videoUri?.let { videoUri ->
            if (player != null) {
                return
            }
            val defaultAllocator = DefaultAllocator(true, 64 * 1024) //64KB
            // Keeps between 3 s and 10 s of media buffered and needs 3 s before starting or
            // resuming after a rebuffer, measured in time rather than bytes.
            val loadControl = DefaultLoadControl.Builder()
                .setAllocator(defaultAllocator)
                .setBufferDurationsMs(3_000, 10_000, 3_000, 3_000)
                //默认为 -1
                .setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
                //根据流缓冲的秒数设置缓冲区，而不是内存。
                .setPrioritizeTimeOverSizeThresholds(true)
                .build()

            val p = ExoPlayer.Builder(this.context)
                .setLoadControl(loadControl)
                .setRenderersFactory(
                    // 硬解码失败后启用备用的软解码
                    DefaultRenderersFactory(this.context).setEnableDecoderFallback(
                        true
                    )
                )
                .build()
            binding.playerView.player = p
            // A file URI is read straight from disk; any other URI goes over HTTP through the
            // shared video cache.
            if (videoUri.toString().hasFileScheme()) {
                val mediaItem =
                    MediaItem.fromUri(videoUri)
                val mediaSource = ProgressiveMediaSource.Factory(
                    FileDataSource.Factory()
                )
                    .createMediaSource(mediaItem)
                p.setMediaSource(mediaSource)
            } else {
                val dataSourceFactory = DefaultHttpDataSource.Factory()
                    .setConnectTimeoutMs(5000)
                    .setReadTimeoutMs(5000)
                    .setAllowCrossProtocolRedirects(true)
                    .setUserAgent("ExoPlayer")
                // Reads go to VideoCacheManager.cache first and fall back to the HTTP source, so a
                // URL already cached can play without a new download.
                val cacheDataSourceFactory =
                    CacheDataSource.Factory()
                        .setCache(VideoCacheManager.cache)
                        .setUpstreamDataSourceFactory(dataSourceFactory)
                val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(videoUri))
                p.setMediaSource(mediaSource)
            }
            // Together with volume 0 below, this makes every video play silently.
            p.trackSelectionParameters = p.trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(
                    C.TRACK_TYPE_AUDIO,
                    true
                )
                .build()
            // Starts paused; playback begins only through play, focus, visibility or the scroll
            // check.
            p.playWhenReady = false
            p.repeatMode = repeatMode
            p.volume = 0F
            // Registered before prepare so the first state changes reach onPlaybackStateChanged.
            p.addListener(this)
            p.prepare()
            player = p
        }
    }

    /**
     * With a null or empty cover nothing is loaded and the cover's visibility is left unchanged.
     */
    private fun updateCoverImage() {
        if (!coverImage.isNullOrEmpty()) {
            binding.coverImg.show()
            Glide.with(this.context).load(coverImage).into(binding.coverImg)
        }
    }

    /**
     * Only stores the source; it takes effect at the next build, which is skipped while a player
     * exists, so switching videos needs release and then prepare.
     */
    private fun uri(videoUri: Uri, coverImage: String? = null) {
        this.videoUri = videoUri
        this.coverImage = coverImage
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        this.onPlayBackStateChanged?.invoke(playbackState)
        // The cover stays up until the player reaches READY; ENDED hides only the spinner.
        when (playbackState) {
            Player.STATE_IDLE, Player.STATE_BUFFERING -> binding.videoLoadingProgressBar.show()
            Player.STATE_READY -> {
                binding.coverImg.hide()
                binding.videoLoadingProgressBar.hide()
            }

            Player.STATE_ENDED -> binding.videoLoadingProgressBar.hide()
        }
    }

    /**
     * Builds a player while already attached, for example after release; it is a no-op if one
     * exists.
     */
    fun prepare() {
        if (null != player) return
        updateCoverImage()
        initializePlayer()
    }

    fun play() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun setResizeMode(resizeMode: Int) {
        binding.playerView.resizeMode = resizeMode
    }

    fun url(url: String, coverImage: String? = null) {
        val uri = Uri.parse(url)
        uri(videoUri = uri, coverImage = coverImage)
    }

    fun file(file: File, coverImage: String? = null) {
        val uri = Uri.fromFile(file)
        this.uri(videoUri = uri, coverImage = coverImage)
    }

    /**
     * Drops the reference so the next prepare or attach creates a fresh player.
     */
    fun release() {
        player?.release()
        player = null
    }

    /**
     * Releasing here means every reattach, such as scrolling back in a list, rebuilds the player
     * from scratch.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.removeListener(this)
        player?.release()
        player = null
        viewTreeObserver.removeOnScrollChangedListener(this)
    }

    /**
     * The spinner is shown before any state arrives, and the scroll listener lets checkVisibility
     * follow ancestor scrolling.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.videoLoadingProgressBar.show()
        updateCoverImage()
        initializePlayer()
        viewTreeObserver.addOnScrollChangedListener(this)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            player?.play()
        } else {
            player?.pause()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            player?.play()
        } else {
            player?.pause()
        }
    }

    /**
     * Plays while the view's vertical centre is on screen. Example: top at 1800 px with height 400
     * gives centre 2000, past a 1920 px display, so it pauses; top at 1500 gives 1700 and it
     * plays.
     */
    open fun checkVisibility() {
        val locationOnScreen = IntArray(2)
        getLocationOnScreen(locationOnScreen)
        val screenTopYAxis = locationOnScreen[1]
        val screenBottomYAxis = screenTopYAxis + height
        // Equals top plus half the height, rounded down by integer division.
        val centreYAxis = screenTopYAxis + (screenBottomYAxis - screenTopYAxis) / 2
        if (0 <= centreYAxis && centreYAxis < resources.displayMetrics.heightPixels) {
            player?.play()
        } else {
            player?.pause()
        }
    }

    /**
     * Runs on every scroll anywhere in the view tree, so checkVisibility is called often.
     */
    override fun onScrollChanged() {
        checkVisibility()
    }

}
