/*
 * A 5x1 music widget that mirrors the shared car-music controller state as play/pause and next
 * buttons, a progress bar, cover art and the current lyric line, styled by a theme JSON parsed
 * into sourceBean. setThemePlugin applies that styling, then redraws from the controller's current
 * state through updateMusicInfo. updateMusicInfo fans out to updateLyric and to cover loading.
 * While the view is attached, three LiveData observers (controller state, music source, lyric
 * cache) re-run these updates. Click handlers, throttled at 500 ms, send actions to the
 * controller, open pages, or flip the stored lyric-visibility preference and announce it on
 * EventBus.
 */
package com.drarotia.launcher.theme.component.widget.music

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadBitmapWithCallback
import com.drarotia.launcher.base.extensions.loadTypeface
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
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementMusic5102Binding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("ViewConstructor")
class Music5x1x02Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsBaseWidgetElement(context, attrs) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Only used to submit album-bitmap loads through debouncerSubmit instead of loading them
     * directly.
     */
    private val widgetTool = MusicWidgetTool()
    /**
     * Inflated with attachToParent true, so the child views belong to this element from
     * construction onward.
     */
    internal val binding = LayoutInitThemeElementMusic5102Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each controller state emission redraws buttons, progress, lyric and cover.
     */
    private val carObserver = Observer<QQMusicUpdateState?> {
        updateMusicInfo(it)
    }
    /**
     * The emitted value is ignored; a source change can switch the singleLyric fallback in
     * updateLyric, so the lyric is recomputed from the controller's current state.
     */
    private val musicObserver = Observer<Any?> {
        updateLyric(QQMusicCarController.getInstance().state.value)
    }
    private val lyricObserver = Observer<Any?> {
        updateLyric(QQMusicCarController.getInstance().state.value)
    }
    internal var sourceBean: ElementSourceBean? = null
    /**
     * lastPlaying and lastNextEnabled cache the icon state last drawn, so icons reload only when
     * it changes; null forces a load and is reset in setThemePlugin.
     */
    private var lastPlaying: Boolean? = null
    private var lastNextEnabled: Boolean? = null

    override fun isMusicWidget(): Boolean {
        return true
    }

    private var coverKey: String? = null

    /**
     * Shows the theme cover image, or the empty-cover drawable when none is set or the load fails;
     * also run after album-art loads and when album art is cleared.
     */
    fun updateCover() {
        if (!sourceBean?.cover.isNullOrEmpty()) {
            binding.c.load(sourceBean?.cover, 8) {
                error(R.drawable.svg_music_5x1_empty_cover)
            }
        } else {
            binding.c.setImageResource(R.drawable.svg_music_5x1_empty_cover)
        }
    }

    /**
     * With sentences at 0 ms "", 1000 ms "A" and 5000 ms "B", curTime 3000 shows "A" and curTime
     * 6000 shows "B"; curTime 500 has reached no non-blank line, so the first non-blank, "A", is
     * used.
     */
    fun updateLyric(state: QQMusicUpdateState?) {
        val lyric = LyricManager.getInstance().getLyric(state)
        // A null state or curTime counts as 0, so only sentences starting at 0 ms qualify as
        // reached.
        val curTime = (state?.curTime ?: 0).toLong()
        // Latest non-blank line already reached, otherwise the first non-blank line
        val sentence = lyric?.sentences?.lastOrNull {
            it.fromTime <= curTime && !it.content.isNullOrBlank()
        } ?: lyric?.sentences?.firstOrNull {
            !it.content.isNullOrBlank()
        }
        // singleLyric is used only when the current music source equals the netease value; blank
        // text becomes null and triggers the no-lyrics string.
        val content = (sentence?.content
            ?: if (MusicManager.getInstance().source.value == "com.netease.cloudmusic.iot") state?.singleLyric else null)
            ?.takeUnless { it.isBlank() }
        binding.i.text = content ?: context.getString(R.string.music_5x2_no_lyrics)
        // The theme's fontColor02 dims the placeholder, fontColor01 colours real lyrics;
        // unparsable or missing colours fall back to the fixed hex values.
        val color = if (content == null) sourceBean?.fontColor02 else sourceBean?.fontColor01
        binding.i.setTextColor(
            color?.parseColorOrNull()
                ?: Color.parseColor(if (content == null) "#66FFFFFF" else "#FFFFFFFF")
        )
    }

    /**
     * The preference defaults to "plugin_dismiss", so an unset value shows the hidden icon;
     * lyric01/lyric02 take precedence over the suspension images.
     */
    fun updateLyricToggle() {
        val isShowing = "plugin_music" == SPUtils.getInstance()
            .getString("key_select_plugin_SHOW", "plugin_dismiss")
        binding.e.load(
            if (isShowing) {
                sourceBean?.lyric01 ?: sourceBean?.suspension01
            } else {
                sourceBean?.lyric02 ?: sourceBean?.suspension02
            }
        ) {
            error(if (isShowing) R.drawable.svg_icon_music_lyric_show else R.drawable.svg_icon_music_lyric_hide)
        }
    }

    fun updateMusicInfo(state: QQMusicUpdateState?) {
        // A null state is replaced by a default state so every view still gets a value.
        val safeState = state ?: QQMusicUpdateState()

        val playing = safeState.isPlaying()
        // isSelected is set on every call because the play button's click handler reads it to pick
        // the action.
        binding.g.isSelected = playing
        if (playing != lastPlaying) {
            lastPlaying = playing
            binding.g.load(if (playing) sourceBean?.pause else sourceBean?.play) {
                error(if (playing) R.drawable.svg_music_5x1_pause else R.drawable.svg_music_5x1_play)
            }
        }

        val nextEnabled = safeState.isAvailable()
        if (nextEnabled != lastNextEnabled) {
            lastNextEnabled = nextEnabled
            binding.f.load(if (nextEnabled) sourceBean?.next01 else sourceBean?.next02) {
                error(if (nextEnabled) R.drawable.svg_music_5x1_next else R.drawable.svg_music_5x1_next_disable)
            }
        }

        updateLyric(safeState)

        binding.h.apply {
            // For curTime 30000 and totalTime 120000 progress is 0.25; a zero or negative total
            // gives 0 and avoids division by zero, and a curTime past the total is clamped to 1.
            progress = if (safeState.totalTime > 0) {
                (safeState.curTime.toFloat() / safeState.totalTime).coerceIn(0f, 1f)
            } else 0f
            invalidate()
        }

        when {
            // Only the first matching branch runs, so a non-empty URL wins over a bitmap; an
            // unchanged URL does nothing even if the bitmap changed.
            safeState.albumImgUrl.isNotEmpty() -> {
                if (albumImgUrl != safeState.albumImgUrl) {
                    albumImgUrl = safeState.albumImgUrl
                    binding.c.loadUrlWithCallback(albumImgUrl, 8) {
                        updateCover()
                    }
                }
            }

            safeState.albumBitmap != null && albumBitmap != safeState.albumBitmap -> {
                albumBitmap = safeState.albumBitmap
                widgetTool.debouncerSubmit {
                    binding.c.loadBitmapWithCallback(albumBitmap, 8) {
                        updateCover()
                    }
                }
            }

            // Art is cleared only if something was shown before, resetting the cache so the next
            // art loads again.
            safeState.albumImgUrl.isEmpty() && safeState.albumBitmap == null -> {
                if (albumImgUrl.isNotEmpty() || albumBitmap != null) {
                    albumImgUrl = ""
                    albumBitmap = null
                    updateCover()
                }
            }
        }
    }

    /**
     * Remember the last album art requested, so repeated states with the same art skip reloading.
     */
    private var albumImgUrl: String = ""
    private var albumBitmap: Bitmap? = null

    /**
     * Listeners and observers are set up on attach; observers are removed again in
     * onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.g.setOnClickListener {
            if (isThrottled(500L))
                return@setOnClickListener
            // Selected means playing, as set in updateMusicInfo, so a playing widget sends action
            // 1 and a paused one action 0.
            if (it.isSelected)
                QQMusicCarController.getInstance().dispatchAction(1)
            else
                QQMusicCarController.getInstance().dispatchAction(0)
        }
        binding.f.setOnClickListener {
            if (isThrottled(500L))
                return@setOnClickListener
            QQMusicCarController.getInstance().dispatchAction(3)
        }
        binding.e.setOnClickListener {
            if (isThrottled(500L))
                return@setOnClickListener
            // Flips the preference between the two values; the posted event reaches @Subscribe
            // handlers such as updatePluginShowState, which redraw the toggle icon.
            val isShow = "plugin_music" == SPUtils.getInstance()
                .getString("key_select_plugin_SHOW", "plugin_dismiss")
            SPUtils.getInstance().put(
                "key_select_plugin_SHOW",
                if (isShow) "plugin_dismiss" else "plugin_music"
            )
            EventBus.getDefault().post(EventUpdatePluginShowState())
        }
        updateLyricToggle()
        binding.c.setOnClickListener {
            if (isThrottled(500L))
                return@setOnClickListener
            QQMusicCarController.getInstance().openAppPage(context)
        }
        binding.d.setOnClickListener {
            if (isThrottled(500L))
                return@setOnClickListener
            navigationV2(
                context,
                "drarotia://launcher/plugin/app/select",
                bundleOf(
                    "key_type" to "music"
                )
            )
        }
        // Draws the current state right away, before any observer is registered.
        QQMusicCarController.getInstance().state.value.let {
            updateMusicInfo(it)
        }
        MusicManager.getInstance().source
            .observe(this, musicObserver)
        QQMusicCarController.getInstance().state.observe(this, carObserver)
        LyricManager.getInstance().lyricCacheView.observe(this, lyricObserver)
        MusicManager.getInstance().getCurrentSource()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MusicManager.getInstance().source.removeObserver(musicObserver)
        QQMusicCarController.getInstance().state.removeObserver(carObserver)
        LyricManager.getInstance().lyricCacheView.removeObserver(lyricObserver)
    }

    /**
     * Blank or malformed JSON leaves sourceBean null, so every image, colour and font falls back
     * to the built-in defaults; only JsonSyntaxException is caught.
     */
    fun setThemePlugin(plugin: Theme.UserThemePlugin?) {
        sourceBean = plugin?.resourceStyleContent?.takeIf {
            it.isNotBlank()
        }?.let {
            try {
                Gson().fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        // Cleared so the next updateMusicInfo reloads both button icons with the new theme's
        // images.
        lastPlaying = null
        lastNextEnabled = null
        binding.b.run {
            visibility = if (sourceBean?.componentBackGround.isNullOrEmpty()) GONE else VISIBLE
            if (sourceBean?.componentBackGround.isNullOrEmpty().not()) {
                load(sourceBean?.componentBackGround)
            }
        }
        // The typeface is replaced only when one loads, so a failed load keeps the current font.
        binding.i.loadTypeface(sourceBean?.fontStyle) {
            binding.i.run {
                if (it != null) typeface = it
            }
        }
        binding.h.apply {
            // Track and fill colours come from the theme, with fixed defaults when missing or
            // unparsable.
            strokePaint.color = sourceBean?.progressBarColor02?.parseColorOrNull()
                ?: "#99FFFFFF".toColorInt()
            progressPaint.color = sourceBean?.progressBarColor01?.parseColorOrNull()
                ?: "#F1FF59".toColorInt()
            invalidate()
        }
        updateLyricToggle()
        updateCover()
        // Redraws with the current state so the new theme takes effect immediately.
        QQMusicCarController.getInstance().state.value.let {
            updateMusicInfo(it)
        }
    }

    /**
     * Keeps the lyric toggle icon in sync when the show preference changes from any sender.
     */
    @Subscribe
    fun updatePluginShowState(state: EventUpdatePluginShowState) {
        updateLyricToggle()
    }
}
