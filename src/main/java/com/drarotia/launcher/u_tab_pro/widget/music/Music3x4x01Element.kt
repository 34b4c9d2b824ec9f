/*
 * A launcher widget element that shows the current track's title, artist, cover and progress, with
 * previous, play/pause and next buttons, a lyric toggle, a source picker and a tap-to-open cover.
 * Styling comes from the theme plugin's JSON, and each value falls back to a built-in color, font
 * or drawable when it is missing. `onAttachedToWindow` applies the style, wires the click
 * handlers, renders the controller's current state and starts observing it. From then on, each
 * state update passes through `updateMusicInfo`, which keeps the last title, progress, album URL
 * and bitmap in fields to decide what to redraw. The lyric icon follows a shared `SPUtils` flag
 * that the toggle writes, and the toggle posts an event that `updatePluginShowState` handles.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadBitmapWithCallback
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.loadUrlWithCallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementMusic3401Binding
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.theme.component.widget.music.MusicWidgetTool
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The element is built only with a context and a `Theme.UserThemePlugin`, whose
 * `resourceStyleContent` supplies all theme assets, so it has no standard view constructor.
 */
@SuppressLint("ViewConstructor")
class Music3x4x01Element(context: Context, private val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {

    /**
     * These hold the last title and position shown, so small backward jumps in reported time do
     * not make the seekbar flicker.
     */
    private var currentTitle = ""
    private var playProgress = 0

    /**
     * `albumBitmap` is the last bitmap sent for loading, and a new state bitmap is loaded only if
     * it differs. `coverUrl` is the theme cover, used when album art fails to load.
     */
    internal var albumBitmap: Bitmap? = null
    internal var coverUrl: String? = null
    /**
     * Icon URLs are read from the theme in `onAttachedToWindow`; until then they are null and the
     * loads use their error drawables.
     */
    private var lyricIcon01: String? = null
    private var lyricIcon02: String? = null
    private var prevIcon: String? = null
    private var playIcon: String? = null
    private var pauseIcon: String? = null
    private var nextIcon: String? = null

    /**
     * The last album URL requested, compared with each update so the same URL is not loaded twice.
     */
    internal var albumImgUrl = ""
    internal val binding: LayoutUTabProElementMusic3401Binding =
        LayoutUTabProElementMusic3401Binding.inflate(LayoutInflater.from(context), this, true)

    override fun isMusicWidget() = true

    /**
     * A null state is replaced by a default `QQMusicUpdateState`, so the views still get the
     * fallback title and artist.
     */
    internal fun updateMusicInfo(state: QQMusicUpdateState?) {
        val state = state ?: QQMusicUpdateState()
        val isPlaying = state.isPlaying()
        val playBtn = binding.ivPlay
        val seekbar = binding.seekbar
        // The selected flag records the playing state, and the play button's click handler reads
        // it to choose between `dispatchAction(1)` and `dispatchAction(0)`.
        playBtn.isSelected = isPlaying
        playBtn.load(if (isPlaying) pauseIcon else playIcon) {
            error(if (isPlaying) R.drawable.icon_portrait_music_pause1 else R.drawable.icon_portrait_music_play)
        }
        // Progress is only updated while playing, so a paused track keeps its last seekbar
        // position.
        if (isPlaying) {
            if (state.title == currentTitle) {
                // Example with the same title and `playProgress` at 50000: a `curTime` of 49500
                // gives -500, which is not below -1000, so 50000 stays. A `curTime` of 30000 gives
                // -20000, which is accepted as a real seek back.
                if (state.curTime >= playProgress) {
                    currentTitle = state.title
                    playProgress = state.curTime
                } else {
                    if (state.curTime - playProgress < -1000) {
                        currentTitle = state.title
                        playProgress = state.curTime
                    }
                }
            } else {
                // A new title resets progress to 0 rather than taking `curTime`; the next update
                // then moves it forward through the `>=` branch.
                currentTitle = state.title
                playProgress = 0
            }
            // The max is set from `totalTime` on every playing update, so a new track's length
            // applies at once.
            seekbar.max = state.totalTime
            seekbar.progress = playProgress
        }
        // A non-empty album URL takes priority over the bitmap, and it is reloaded only when it
        // changes.
        if (state.albumImgUrl.isNotEmpty()) {
            if (albumImgUrl != state.albumImgUrl) {
                albumImgUrl = state.albumImgUrl
                // If the URL fails, the theme cover is tried, and if that fails too, the default
                // drawable is shown.
                binding.ivCover.loadUrlWithCallback(
                    albumImgUrl,
                    cornerDp = 10,
                    onError = {
                        binding.ivCover.load(coverUrl, 10) {
                            error(R.drawable.icon_music_default_live2d)
                        }
                    },
                )
            }
        } else {
            if(state.albumBitmap != null && albumBitmap != state.albumBitmap){
                albumBitmap = state.albumBitmap
                // The load is submitted through `widgetTool`'s debouncer. The lambda reads the
                // `albumBitmap` field when it runs, so it loads whatever bitmap was stored last.
                widgetTool.debouncerSubmit {
                    binding.ivCover.loadBitmapWithCallback(
                        albumBitmap,
                        cornerDp = 10,
                        onError = {
                            binding.ivCover.load(coverUrl, 10) {
                                error(R.drawable.icon_music_default_live2d)
                            }
                        },
                    )
                }
            }
        }
        // An empty title shows the recommendation string instead.
        binding.mtTitle.setTextCheck(state.title.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.music_recommendation))
        // Only the first artist's singer is used. No artist, or an empty singer name, falls
        // through to the player app name string.
        binding.mtDesc.setTextCheck(
            state.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
                ?.ifEmpty { context.getString(R.string.unknown_artist2) }
                ?: context.getString(R.string.app_name_pudding_player)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        val resourceStyleContent = userThemePlugin.resourceStyleContent
        // Blank or malformed JSON gives a null bean, and then every style value below uses its
        // default.
        val resourceBean: ElementSourceBean? = if (resourceStyleContent.isNullOrBlank()) {
            null
        } else {
            try {
                gson.fromJson<ElementSourceBean>(
                    resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        with(binding) {
            mtTitle.apply {
                // The typeface callback styles both text views. A null typeface gives bold for the
                // title and the default face for the description.
                loadTypeface(resourceBean?.fontStyle){
                    mtTitle.typeface = it ?: Typeface.DEFAULT_BOLD
                    mtDesc.typeface = it ?: Typeface.DEFAULT
                }
                // `fontColor01` colors the title and seekbar progress, and `fontColor02` colors
                // the description and seekbar track. Colors that fail to parse fall back to the
                // white shades.
                setTextColor(resourceBean?.fontColor01?.parseColorOrNull()?:context.getColorCompat(Colors.colorWhite01))
            }
            mtDesc.apply {
                setTextColor(resourceBean?.fontColor02?.parseColorOrNull()?:context.getColorCompat(Colors.colorWhite01_60))
            }
            seekbar.apply {
                // The seekbar is disabled, so it only displays progress and cannot be dragged.
                isEnabled = false
                progressBackgroundTintList = ColorStateList.valueOf(
                    resourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_10)
                )
                progressTintList = ColorStateList.valueOf(
                    resourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01)
                )
            }
            ivBg.load(resourceBean?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }
            ivCover.load(resourceBean?.cover) {
                error(R.drawable.icon_music_default_live2d)
            }
            // These are kept in fields because `updateMusicInfo` and `updatePluginShowState` run
            // later and reuse them.
            coverUrl = resourceBean?.cover
            lyricIcon01 = resourceBean?.suspension01
            lyricIcon02 = resourceBean?.suspension02
            prevIcon = resourceBean?.previous01
            resourceBean?.previous02
            playIcon = resourceBean?.play
            pauseIcon = resourceBean?.pause
            nextIcon = resourceBean?.next01
            resourceBean?.next02
            ivLyric.load(lyricIcon02) {
                error(R.drawable.svg_icon_live2d_music_lyric_default2)
            }
            ivPrev.load(prevIcon) {
                error(R.drawable.svg_icon_radio_pre_default)
            }
            ivPlay.load(playIcon) {
                error(R.drawable.svg_icon_radio_play)
            }
            ivNext.load(nextIcon) {
                error(R.drawable.svg_icon_radio_next_default)
            }
            ivPrev.setOnClickListener {
                // Each click handler returns early when `isThrottled(500)` reports true.
                if (isThrottled(500)) return@setOnClickListener
                QQMusicCarController.instance.toPre()
            }
            ivNext.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                QQMusicCarController.instance.toNext()
            }
            ivPlay.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                // Selected means playing, as set in `updateMusicInfo`.
                if (it.isSelected) {
                    QQMusicCarController.instance.dispatchAction(1)
                } else {
                    QQMusicCarController.instance.dispatchAction(0)
                }
            }
            // The `key_select_plugin_SHOW` preference holds "plugin_music" when the lyric plugin
            // is shown and defaults to "plugin_dismiss". The active state uses `lyricIcon01`, the
            // inactive one `lyricIcon02`.
            var curSelectPlugin =
                SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
            ivLyric.load(if (curSelectPlugin == "plugin_music") lyricIcon01 else lyricIcon02) {
                error(if (curSelectPlugin == "plugin_music") R.drawable.svg_icon_live2d_music_lyric_default  else R.drawable.svg_icon_live2d_music_lyric_default2)
            }
            ivLyric.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                // The preference is re-read on each click rather than trusting the captured value,
                // then toggled, saved and announced. Saving comes before posting, because the
                // event handler reads the preference.
                curSelectPlugin =
                    SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
                curSelectPlugin = if(curSelectPlugin == "plugin_music"){
                    "plugin_dismiss"
                }else{
                    "plugin_music"
                }
                SPUtils.getInstance().put("key_select_plugin_SHOW", curSelectPlugin)
                EventBus.getDefault().post(EventUpdatePluginShowState())
            }
            ivFlag.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                // Opens the plugin app selection route filtered to music sources.
                context.navigationV2(
                    "drarotia://launcher/plugin/app/select",
                    bundleOf("key_type" to "music")
                )
            }
            ivCover.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                QQMusicCarController.instance.openAppPage(context)
            }
        }
        // The controller's current state is rendered right away, before any observer update.
        updateMusicInfo(QQMusicCarController.instance.state.value)
        // This element is passed as the lifecycle owner for both observations.
        MusicManager.instance.source.observe(this@Music3x4x01Element, musicObserver)
        QQMusicCarController.instance.state.observe(
            this@Music3x4x01Element,
            qqMusicObserver
        )
        MusicManager.instance.getCurrentSource()
    }

    /**
     * Both observers are removed before the superclass detaches, matching the observe calls in
     * `onAttachedToWindow`.
     */
    override fun onDetachedFromWindow() {
        MusicManager.instance.source.removeObserver(musicObserver)
        QQMusicCarController.instance.state.removeObserver(qqMusicObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Source updates are received but cause no view change.
     */
    private val musicObserver = Observer<Any?> {
    }
    /**
     * Every controller state update goes through `updateMusicInfo`.
     */
    private val qqMusicObserver = Observer<QQMusicUpdateState> {
        updateMusicInfo(it)
    }

    /**
     * Property initializers run at construction, so `widgetTool` and the observers already exist
     * when `onAttachedToWindow` uses them, even though they are declared below it.
     */
    private val widgetTool = MusicWidgetTool()
    /**
     * Handles the event posted by the lyric toggle by reloading the lyric icon from the saved
     * preference, with the same choice as in `onAttachedToWindow`.
     */
    @Subscribe
    fun updatePluginShowState(event: EventUpdatePluginShowState){
        val curSelectPlugin =
            SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
        binding.ivLyric.load(if (curSelectPlugin == "plugin_music") lyricIcon01 else lyricIcon02) {
            error(if (curSelectPlugin == "plugin_music") R.drawable.svg_icon_live2d_music_lyric_default  else R.drawable.svg_icon_live2d_music_lyric_default2)
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
