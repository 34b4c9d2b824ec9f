/*
 * A floating music card for the Live2D theme that shows the music controller's playback state and
 * sends transport commands back to it. Every redraw goes through updateMusicInfo, which runs once
 * on attach, on each emission of the controller's state LiveData, and again after the MusicManager
 * source changes. The view keeps the last title, position, cover URL and bitmap between calls, so
 * a cover is reloaded only when it actually changes. Most buttons are throttled to 500 ms and pass
 * numeric operation codes to ServiceShortcuts.qqMusicOperation. The lyric toggle is stored in
 * SPUtils and reported to an optional listener.
 */
package com.drarotia.launcher.live2d.theme2.widget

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
import com.drarotia.launcher.base.extensions.setOnClick
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewLive2dTheme2MusicPlayBinding
import com.drarotia.launcher.live2d.theme.widget.ConsumingTouchListener
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.theme.component.widget.music.MusicWidgetTool

class Live2dTheme2MusicPlayView(context: Context, attrs: AttributeSet?) :
    BaseLifecycleView(context, attrs) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * lastTitle and lastCurTime track playback position and change only while the state reports
     * playing.
     */
    private var lastTitle = ""
    private var lastCurTime = 0
    /**
     * lastCoverUrl and albumBitmap let repeated states with the same cover skip reloading it; the
     * source observer clears both to force a reload.
     */
    private var lastCoverUrl = ""
    private val widgetTool = MusicWidgetTool()
    private var albumBitmap: Bitmap? = null

    val binding = ViewLive2dTheme2MusicPlayBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * A null state is replaced by a default QQMusicUpdateState, so the card still draws its
     * placeholder title and player name.
     */
    fun updateMusicInfo(bean: QQMusicUpdateState?) {
        val state = bean ?: QQMusicUpdateState()
        val isPlay = state.isPlaying()
        binding.ivPlay.isSelected = isPlay
        binding.ivPlay.setImageResource(
            if (isPlay) R.drawable.icon_portrait_music_pause1
            else R.drawable.icon_portrait_music_play
        )

        if (isPlay) {
            // Worked example with lastCurTime 5000: a curTime of 4500 gives -500, which is not
            // below -1000, so 5000 is kept; a curTime of 3000 gives -2000 and is accepted. A new
            // title resets the stored position to 0 instead of taking curTime.
            if (state.title == lastTitle) {
                // Small backward jumps of the position are ignored
                if (state.curTime >= lastCurTime) {
                    lastTitle = state.title
                    lastCurTime = state.curTime
                } else if (state.curTime - lastCurTime < -1000) {
                    lastTitle = state.title
                    lastCurTime = state.curTime
                }
            } else {
                lastTitle = state.title
                lastCurTime = 0
            }
        }

        // A non-empty URL always wins over a bitmap, and the bitmap path runs only when the URL is
        // empty.
        if (state.albumImgUrl.isNotEmpty()) {
            if (lastCoverUrl != state.albumImgUrl) {
                lastCoverUrl = state.albumImgUrl
                binding.ivCover.load(lastCoverUrl, 10) {
                    error(R.drawable.icon_music_default_live2d)
                }
            }
        } else if (state.albumBitmap != null) {
            if (albumBitmap != state.albumBitmap) {
                albumBitmap = state.albumBitmap
                // The debounced block reads the albumBitmap field when it runs, so a burst of
                // bitmap changes draws the latest one.
                widgetTool.debouncerSubmit {
                    binding.ivCover.loadBitmap(albumBitmap, 10) {
                        error(R.drawable.icon_music_default_live2d)
                    }
                }
            }
        }
        binding.mtTitle.setTextCheck(state.title.ifEmpty {
            context.getString(R.string.listen_your_favorite_music)
        })
        // Without a first artist, or with an empty singer, the text falls back to the player name
        // string.
        binding.mtDesc.setTextCheck(state.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }?.ifEmpty {
            context.getString(R.string.unknown_artist)
        } ?: context.getString(R.string.pudding_player))
    }

    override fun init() {
        // Each handler returns early if isThrottled reports a call within 500 ms.
        binding.ivClose.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            setVisible(false)
        }
        binding.ivPrev.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 2)
        }
        binding.ivNext.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 3)
        }
        binding.ivPlay.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // isSelected mirrors isPlay from updateMusicInfo, so a selected button sends one code
            // while playing and the other code when paused.
            if (it.isSelected) {
                ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 1)
            } else {
                ServiceShortcuts.qqMusicOperation(QQMusicCarController.Companion, 0)
            }
        }
        binding.ivLyric.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // The new lyric state is flipped, passed to the listener and then saved under
            // KEY_FLOAT_MUSIC_SHOW_STATE.
            binding.ivLyric.isSelected = binding.ivLyric.isSelected.not()
            lyricListener?.onLyricStateChanged(binding.ivLyric.isSelected)
            SPUtils.getInstance().put("KEY_FLOAT_MUSIC_SHOW_STATE", binding.ivLyric.isSelected)
        }
        // The source icon, source title and arrow all open the music app selection page, and these
        // clicks are not throttled.
        arrayOf<View>(binding.ivFlag, binding.tvTitle, binding.ivArrow).setOnClick {
            context.navigationV2(
                "drarotia://launcher/plugin/app/select",
                ServiceShortcuts.stringBundle("key_type", "music")
            )
        }
        binding.ivCover.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().openAppPage(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnTouchListener(ConsumingTouchListener(4))
        // The current controller value is drawn right away, before either observer delivers
        // anything.
        updateMusicInfo(QQMusicCarController.getInstance().state.value)
        MusicManager.getInstance().source.observe(this) {
            val (icon, name) =
                if (it.isPackageInstalled()) {
                    // The Bluetooth package gets a built-in icon and title instead of AppUtils
                    // lookups.
                    val imgId = if (it == "com.android.bluetooth")
                        resources.getDrawable(R.drawable.ic_bluetooth_music)
                    else AppUtils.getAppIcon(it)
                    val title = if (it == "com.android.bluetooth")
                        context.getString(R.string.bluetooth_music)
                    else AppUtils.getAppName(it)
                    imgId to title
                } else {
                    // An uninstalled source shows the built-in QQ icon only for
                    // com.tencent.qqmusiccar; any other source gets null icon and name.
                    if (it == "com.tencent.qqmusiccar") {
                        val imgId = resources.getDrawable(R.drawable.icon_qq)
                        val title = context.getString(R.string.music_qq_title)
                        imgId to title
                    } else null to null
                }
            binding.ivFlag.load(icon, 6)
            binding.tvTitle.text = name
            // The old cover is cleared whenever the music source changes, then the current one is loaded again.
            binding.ivCover.setImageResource(R.drawable.icon_music_default_live2d)
            // Clearing both cover keys lets the following updateMusicInfo call pass the change
            // checks and load the cover again.
            lastCoverUrl = ""
            albumBitmap = null
            updateMusicInfo(QQMusicCarController.getInstance().state.value)
        }
        QQMusicCarController.getInstance().state.observe(this) {
            updateMusicInfo(it)
        }
    }

    /**
     * The listener can be set directly or through setOnLyricListener; it stays null until one of
     * them is used.
     */
    var lyricListener: OnLyricListener? = null
    fun setOnLyricListener(listener: OnLyricListener?) {
        lyricListener = listener
    }

    interface OnLyricListener {
        fun onLyricStateChanged(isShow: Boolean)
    }
}
