/*
 * Shows a music control card with a cover, a source icon, a title, an artist line, a seek bar and
 * buttons for playback, lyric display and picking a source. Each click is throttled and then sends
 * a code to ServiceShortcuts.qqMusicOperation or opens another screen. Once attached, the view
 * observes MusicManager's source and QQMusicCarController's state and redraws from each value.
 * Fields cache the cover and the progress, so repeated state pushes neither reload the image nor
 * move the seek bar back by small steps; a change of source clears the cover cache. The lyric
 * toggle's choice is saved in SPUtils and passed to an OnLyricListener.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadBitmap
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewLive2dMusicPlayBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.theme.component.widget.music.MusicWidgetTool

class Live2dMusicPlayView(context: Context, attrs: AttributeSet?) : BaseLifecycleView(context, attrs) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private val binding = ViewLive2dMusicPlayBinding.inflate(LayoutInflater.from(context), this, true)
    private var lyricListener: OnLyricListener? = null

    /**
     * Told whether lyrics should be shown: on each toggle, when the view becomes visible (with the
     * saved choice), and with false when it is hidden.
     */
    interface OnLyricListener {

        fun onLyricShowChanged(show: Boolean)
    }

    override fun init() {
        // Each handler returns early when isThrottled(500) reports true, so only clicks it lets
        // through send a command.
        binding.ivPrev.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 2)
        }
        binding.ivNext.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 3)
        }
        binding.ivPlay.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // The selected flag mirrors the last state pushed to updateMusicInfo, so a playing
            // state sends code 1 and any other state sends 0.
            if (it.isSelected) {
                ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 1)
            } else {
                ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 0)
            }
        }

        binding.ivLyric.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // The new choice goes to the listener and is also saved, so onVisibilityChanged can
            // restore it later.
            binding.ivLyric.isSelected = !binding.ivLyric.isSelected
            lyricListener?.onLyricShowChanged(binding.ivLyric.isSelected)
            SPUtils.getInstance().put("KEY_FLOAT_MUSIC_SHOW_STATE", binding.ivLyric.isSelected)
        }

        binding.ivFlag.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            val bundle = ServiceShortcuts.stringBundle("key_type", "music")
            context.navigationV2("drarotia://launcher/plugin/app/select", bundle)
        }

        binding.ivCover.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            QQMusicCarController.getInstance().openAppPage(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnTouchListener(ConsumingTouchListener(0))
        // Draws the current state at once instead of waiting for the first value from the
        // observer.
        updateMusicInfo(QQMusicCarController.getInstance().state.value)
        MusicManager.getInstance().source.observe(this) { updateMusicSource(it) }
        QQMusicCarController.getInstance().state.observe(this) { updateMusicInfo(it) }
    }


    /**
     * Last accepted playback position in the same units as curTime, paired with lastTitle to tell
     * a new track from the same one.
     */
    private var lastProgress = 0
    private var albumBitmap: Bitmap? = null
    private val musicWidgetTool = MusicWidgetTool()

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            val show = SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE", false)
            binding.ivLyric.isSelected = show
            lyricListener?.onLyricShowChanged(show)
        } else {
            // The saved choice is left untouched here, so becoming visible again brings it back.
            lyricListener?.onLyricShowChanged(false)
        }
    }

    fun setOnLyricListener(listener: OnLyricListener?) {
        lyricListener = listener
    }

    private var lastTitle = ""
    private var lastAlbumUrl = ""

    /**
     * Installed packages show their app icon, with a built-in icon for Bluetooth; an uninstalled
     * QQ Music car package still gets its built-in icon, and any other source shows no flag.
     */
    private fun updateMusicSource(source: String) {
        val drawable = if (source.isPackageInstalled()) {
            if (source == "com.android.bluetooth") {
                resources.getDrawable(R.drawable.ic_bluetooth_music)
            } else AppUtils.getAppIcon(source)
        } else if (source == "com.tencent.qqmusiccar") {
            resources.getDrawable(R.drawable.icon_qq)
        } else {
            null
        }
        binding.ivFlag.load(drawable, 6)
        binding.ivCover.setImageResource(R.drawable.icon_music_default_live2d)
        // Clearing both cover caches makes the next state reload its cover, even when the URL or
        // bitmap has not changed.
        lastAlbumUrl = ""
        albumBitmap = null
    }

    fun updateMusicInfo(musicState: QQMusicUpdateState?) {
        // A null state is drawn as a default QQMusicUpdateState, which shows the placeholder
        // texts.
        val state = musicState ?: QQMusicUpdateState()

        val playing = state.isPlaying()
        binding.ivPlay.isSelected = playing
        binding.ivPlay.setImageResource(
            if (playing) R.drawable.icon_portrait_music_pause1
            else R.drawable.icon_portrait_music_play
        )
        val seekBar = binding.seekbar
        // The seek bar moves only while playing, so a paused track keeps its last shown position.
        if (playing) {
            if (state.title == lastTitle) {
                if (state.curTime >= lastProgress) {
                    lastTitle = state.title
                    lastProgress = state.curTime
                } else if (state.curTime - lastProgress < -1000) {
                    lastTitle = state.title
                    lastProgress = state.curTime
                }
            } else {
                lastTitle = state.title
                lastProgress = 0
            }

            seekBar.max = state.totalTime
            seekBar.progress = lastProgress
        }
        // An album URL takes priority over a bitmap, and either one is loaded only when it differs
        // from the cached value.
        if (state.albumImgUrl.isNotEmpty()) {
            if (lastAlbumUrl != state.albumImgUrl) {
                lastAlbumUrl = state.albumImgUrl
                binding.ivCover.load(lastAlbumUrl, 10) { error(R.drawable.icon_music_default_live2d) }
            }
        } else if (state.albumBitmap != null && albumBitmap != state.albumBitmap) {
            albumBitmap = state.albumBitmap
            // Bitmap loads go through the debouncer, unlike URL loads.
            musicWidgetTool.debouncerSubmit {
                binding.ivCover.loadBitmap(albumBitmap, 10) { error(R.drawable.icon_music_default_live2d) }
            }
        }
        binding.mtTitle.setTextCheck(state.title.ifEmpty { context.getString(R.string.listen_your_favorite_music) })
        val descText = state.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
            ?.ifEmpty { context.getString(R.string.unknown_artist) }
        // When no first artist with a non-empty singer exists, the player name is shown instead.
        binding.mtDesc.setTextCheck(descText ?: context.getString(R.string.pudding_player))
    }
}
