package com.drarotia.launcher.theme.component.widget.music

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadBitmapWithCallback
import com.drarotia.launcher.base.extensions.loadUrlWithCallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isAvailable
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementMusic5201Binding

/**
 * The 5x2 music card ("Component_5x2_Music_01"): source icon, cover, title, artist, the current
 * lyric line and prev/play/next, fed by Music5x2x01ElementObserver (kind 0 the music source,
 * kind 1 the QQ Music state, kind 2 the lyric cache).
 */
class Music5x2x01Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsBaseWidgetElement(context, attrs) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    internal val binding: LayoutInitThemeElementMusic5201Binding =
        LayoutInitThemeElementMusic5201Binding.inflate(LayoutInflater.from(context), this, true)

    private val musicObserver = Music5x2x01ElementObserver(this, DEFAULT_INDEX)
    private val qqMusicObserver = Music5x2x01ElementObserver(this, DEFAULT_INDEX + 1)
    private val lyricObserver = Music5x2x01ElementObserver(this, DEFAULT_INDEX + 2)

    private val musicWidgetTool = MusicWidgetTool()

    internal var sourceBean: ElementSourceBean? = null

    /**
     * Song id of the track whose cover is shown; an empty value makes the next state reload the
     * cover. The observer clears it on every source change.
     */
    internal var currentMusicId = ""

    /**
     * Album bitmap last loaded into the cover, so a repeated bitmap is not loaded again.
     */
    internal var currentCover: Bitmap? = null

    internal fun onFlushMusicState(state: QQMusicUpdateState) {
        updateMusicInfo(state)
    }

    /**
     * Shows the latest lyric line already reached, else the first non-blank line, else the
     * "no lyrics" text in the second font colour.
     */
    internal fun onFlushLyric(state: QQMusicUpdateState?) {
        val lyric = LyricManager.getInstance().getLyric(state)
        val curTime = (state?.curTime ?: 0).toLong()
        val sentence = lyric?.sentences?.lastOrNull {
            it.fromTime <= curTime && !it.content.isNullOrBlank()
        } ?: lyric?.sentences?.firstOrNull { !it.content.isNullOrBlank() }
        val content = sentence?.content?.takeUnless { it.isBlank() }
        binding.tvLyrics.text = content ?: context.getString(R.string.music_5x2_no_lyrics)
        val color = if (content == null) sourceBean?.fontColor02 else sourceBean?.fontColor01
        binding.tvLyrics.setTextColor(
            color?.parseColorOrNull()
                ?: Color.parseColor(if (content == null) "#66FFFFFF" else "#FFFFFFFF")
        )
    }

    /**
     * A null state renders as a default QQMusicUpdateState, so the card shows its placeholder
     * texts and icons.
     */
    internal fun updateMusicInfo(updateState: QQMusicUpdateState?) {
        val state = updateState ?: QQMusicUpdateState()
        val isPlaying = state.isPlaying()
        binding.ivPlay.isSelected = isPlaying
        binding.ivPlay.load(if (isPlaying) sourceBean?.pause else sourceBean?.play) {
            error(if (isPlaying) R.drawable.svg_icon_music_pause else R.drawable.svg_icon_music_play)
        }
        // Prev and next use the 01 icons while the state is available, the 02 ones otherwise.
        val available = state.isAvailable()
        binding.ivPrev.load(if (available) sourceBean?.previous01 else sourceBean?.previous02) {
            error(if (available) R.drawable.svg_icon_music_previous_enable else R.drawable.svg_icon_music_previous_disable)
        }
        binding.ivNext.load(if (available) sourceBean?.next01 else sourceBean?.next02) {
            error(if (available) R.drawable.svg_icon_music_next_enable else R.drawable.svg_icon_music_next_disable)
        }
        // The cover reloads only for another song or another bitmap; a failed load falls back to
        // the theme cover.
        if (state.albumImgUrl.isNotEmpty()) {
            if (currentMusicId != state.songId || currentMusicId.isEmpty()) {
                currentMusicId = state.songId
                binding.ivCover.loadUrlWithCallback(state.albumImgUrl, 8) { updateCover() }
            }
        } else if (state.albumBitmap != null && currentCover != state.albumBitmap) {
            currentMusicId = state.songId
            currentCover = state.albumBitmap
            musicWidgetTool.debouncerSubmit {
                binding.ivCover.loadBitmapWithCallback(currentCover, 8) { updateCover() }
            }
        } else if (currentMusicId.isEmpty() && currentCover == null) {
            updateCover()
        }
        binding.mtTitle.setTextCheck(
            state.title.takeIf { it.isNotEmpty() } ?: context.getString(R.string.listen_to_your_likes)
        )
        binding.mtDesc.setTextCheck(
            state.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.click_to_start_playing_music)
        )
        onFlushLyric(updateState)
    }

    private fun updateCover() {
        binding.ivCover.load(sourceBean?.cover, 8) {
            error(R.drawable.svg_icon_music_cover_60)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.ivPrev.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().dispatchAction(2)
        }
        binding.ivNext.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().dispatchAction(3)
        }
        binding.ivPlay.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Selected mirrors the playing state shown by updateMusicInfo.
            QQMusicCarController.getInstance().dispatchAction(if (it.isSelected) 1 else 0)
        }
        binding.ivFlag.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            context.navigationV2("drarotia://launcher/plugin/app/select", bundleOf("key_type" to "music"))
        }
        binding.ivCover.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().openAppPage(context)
        }
        // The current state is shown at once; the observers are removed again on detach.
        updateMusicInfo(QQMusicCarController.getInstance().state.value)
        MusicManager.getInstance().source.observe(this, musicObserver)
        QQMusicCarController.getInstance().state.observe(this, qqMusicObserver)
        LyricManager.getInstance().lyricCacheView.observe(this, lyricObserver)
        MusicManager.getInstance().getCurrentSource()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MusicManager.getInstance().source.removeObserver(musicObserver)
        QQMusicCarController.getInstance().state.removeObserver(qqMusicObserver)
        LyricManager.getInstance().lyricCacheView.removeObserver(lyricObserver)
    }

    /**
     * Blank or malformed JSON leaves sourceBean null, so every image and colour takes its
     * built-in default.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        sourceBean = userThemePlugin?.resourceStyleContent?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        WidgetUtil.loadFont(
            binding.mtTitle,
            arrayListOf(binding.mtTitle, binding.mtDesc, binding.tvLyrics),
            sourceBean?.fontStyle
        )
        WidgetUtil.applyTextColor(binding.mtTitle, sourceBean?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(binding.mtDesc, sourceBean?.fontColor02, Colors.colorWhite01_60)
        binding.ivBg.load(sourceBean?.componentBackGround) {
            error(R.drawable.shape_re_r16_solid_black15)
        }
        currentMusicId = ""
        currentCover = null
        updateMusicInfo(QQMusicCarController.getInstance().state.value)
    }
}
