/*
 * Shows a 3x4 music widget that mirrors the QQ Music car-controller playback state and sends taps
 * back to the controller. setThemePlugin parses the theme's JSON style into fonts, colours, a
 * background and icon URLs, and keeps the URLs in fields. updateMusicInfo reads those URLs to
 * switch prev/next between enabled and disabled icons and play between play and pause icons. It
 * also fills the seekbar, cover, title and artist. Attaching wires the click handlers, renders the
 * current state once and registers two observers that pass every LiveData emission to
 * updateMusicInfo; detaching removes them.
 */
package com.drarotia.launcher.theme.component.widget.music

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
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
import com.drarotia.launcher.base.extensions.onViewsClick
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isAvailable
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementMusic3403Binding

class Music3x4x03Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    /**
     * The theme's cover URL, which is reloaded after a track's album art load invokes its
     * callback.
     */
    internal var coverUrl: String? = null
    /**
     * Icon URLs from the theme style. On each state change, updateMusicInfo picks the enabled or
     * disabled prev/next variant and the play or pause icon from these.
     */
    private var previousIconUrl: String? = null
    private var previousDisabledIconUrl: String? = null
    private var playIconUrl: String? = null
    private var pauseIconUrl: String? = null
    private var nextIconUrl: String? = null
    private var nextDisabledIconUrl: String? = null

    internal val binding: LayoutInitThemeElementMusic3403Binding
    /**
     * The album-art URL that was last loaded, so repeated emissions for the same track do not
     * reload the cover.
     */
    internal var lastCoverUrl: String? = ""
    /**
     * Each LiveData gets its own observer instance, so onDetachedFromWindow can remove each one
     * from its own source.
     */
    private val musicManagerObserver = Music3x4x03Observer(this)
    private val carControllerObserver = Music3x4x03Observer(this)
    private val musicWidgetTool = MusicWidgetTool()
    /**
     * The album bitmap last submitted for display; a state carrying the same bitmap does not
     * submit it again.
     */
    internal var albumBitmap: Bitmap? = null

    init {
        binding = LayoutInitThemeElementMusic3403Binding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The seekbar only displays progress; the user cannot drag it.
        binding.seekbar.isEnabled = false

        binding.ivPrev.setOnClickListener {
            // A tap is dropped before it reaches the controller when isThrottled(500L) returns
            // true.
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().dispatchAction(2)
        }
        binding.ivNext.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().dispatchAction(3)
        }
        binding.ivPlay.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // updateMusicInfo sets ivPlay.isSelected from isPlaying, so a tap while playing
            // dispatches 1 and a tap while not playing dispatches 0.
            if (binding.ivPlay.isSelected) {
                QQMusicCarController.getInstance().dispatchAction(1)
            } else {
                QQMusicCarController.getInstance().dispatchAction(0)
            }
        }
        onViewsClick(binding.ivFlag, binding.ivArrow) {
            context.navigationV2(
                "drarotia://launcher/plugin/app/select", bundleOf("key_type" to "music")
            )
        }
        binding.ivCover.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().openAppPage(context)
        }
        // Renders the controller's current state at once, so the widget is not left on layout
        // defaults until the next emission.
        updateMusicInfo(QQMusicCarController.getInstance().state.value)
        // Observing with this element as the owner ties both subscriptions to the element's
        // lifecycle.
        MusicManager.getInstance().source.observe(this, musicManagerObserver)
        QQMusicCarController.getInstance().state.observe(this, carControllerObserver)
        MusicManager.getInstance().getCurrentSource()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 关键：使用当前这个element实例去移除它自己的observer
        MusicManager.getInstance().source.removeObserver(musicManagerObserver)
        QQMusicCarController.getInstance().state.removeObserver(carControllerObserver)
    }

    /**
     * Parses the theme's resourceStyleContent as ElementSourceBean. Blank content or a
     * JsonSyntaxException gives null, and every style below then falls back to built-in colours
     * and drawables. Prev/next are loaded with their disabled icons here. If this runs after
     * attachment, they keep those icons until the next state emission calls updateMusicInfo.
     */
    fun setThemePlugin(themePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        val resourceStyleContent = themePlugin?.resourceStyleContent
        val elementSource: ElementSourceBean? = if (!resourceStyleContent.isNullOrBlank()) {
            try {
                gson.fromJson<ElementSourceBean>(
                    resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }

        WidgetUtil.loadFont(
            binding.mtTitle,
            arrayListOf(binding.mtTitle, binding.mtDesc),
            elementSource?.fontStyle
        ) {
            // The lyrics view takes the font loaded for the title, or Typeface.DEFAULT when the
            // callback gives none.
            binding.lyricsPlus.setLyricTypeface(it ?: Typeface.DEFAULT)
        }
        WidgetUtil.applyTextColor(binding.mtTitle, elementSource?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(binding.mtDesc, elementSource?.fontColor02, Colors.colorWhite01_60)

        binding.lyricsPlus.setLyricTextSizes(12, 14)
        // fontColor02 colours the secondary lyric line and fontColor01 the primary one, the same
        // values used for desc and title. A missing or unparseable value resolves to the built-in
        // white shade.
        val secondaryColor =
            elementSource?.fontColor02?.parseColorOrNull() ?: binding.lyricsPlus.context
                .resolveColor(Colors.colorWhite01_60)
        val primaryColor =
            elementSource?.fontColor01?.parseColorOrNull() ?: binding.lyricsPlus.context
                .resolveColor(Colors.colorWhite01)
        binding.lyricsPlus.setLyricColors(secondaryColor, primaryColor)

        WidgetUtil.applySeekBarColors(
            binding.seekbar,
            elementSource?.progressBarColor02,
            elementSource?.progressBarColor01
        )

        binding.ivBg.load(elementSource?.componentBackGround) {
            error(R.drawable.svg_bg_element_3x4)
        }
        binding.ivArrow.load(elementSource?.dropDown_Icon) {
            error(R.drawable.svg_icon_arrow_down_14)
        }
        binding.ivCover.load(elementSource?.cover) {
            error(R.drawable.svg_icon_music_cover_72)
        }
        coverUrl = elementSource?.cover
        elementSource?.suspension01
        elementSource?.suspension02
        previousIconUrl = elementSource?.previous01
        previousDisabledIconUrl = elementSource?.previous02

        playIconUrl = elementSource?.play
        pauseIconUrl = elementSource?.pause
        nextIconUrl = elementSource?.next01
        nextDisabledIconUrl = elementSource?.next02

        binding.ivPrev.load(previousDisabledIconUrl) {
            error(R.drawable.svg_icon_music_previous_disable)
        }
        binding.ivPlay.load(playIconUrl) {
            error(R.drawable.svg_icon_music_play)
        }
        binding.ivNext.load(nextDisabledIconUrl) {
            error(R.drawable.svg_icon_music_next_disable)
        }
    }

    /**
     * A null state is replaced by a default QQMusicUpdateState, so the widget shows its idle texts
     * and icons instead of failing.
     */
    internal fun updateMusicInfo(state: QQMusicUpdateState?) {
        var state = state
        if (state == null) {
            state = QQMusicUpdateState()
        }

        val isPlaying = state.isPlaying()
        binding.ivPlay.isSelected = isPlaying
        // When the state is unavailable, the disabled prev/next icons are shown. The bundled
        // drawables are the error images for either variant.
        if (state.isAvailable()) {
            binding.ivPrev.load(previousIconUrl) {
                error(R.drawable.svg_icon_music_previous_enable)
            }
            binding.ivNext.load(nextIconUrl) {
                error(R.drawable.svg_icon_music_next_enable)
            }
        } else {
            binding.ivPrev.load(previousDisabledIconUrl) {
                error(R.drawable.svg_icon_music_previous_disable)
            }
            binding.ivNext.load(nextDisabledIconUrl) {
                error(R.drawable.svg_icon_music_next_disable)
            }
        }

        binding.ivPlay.load(if (isPlaying) pauseIconUrl else playIconUrl) {
            error(if (isPlaying) R.drawable.svg_icon_music_pause else R.drawable.svg_icon_music_play)
        }

        // The bar fills curTime/totalTime; for example, totalTime 200 and curTime 50 shows a
        // quarter.
        binding.seekbar.max = state.totalTime
        binding.seekbar.progress = state.curTime

        // 使用 url 来加载 cover
        val url = state.albumImgUrl
        // A non-empty URL takes priority over a bitmap, and it is loaded only when it differs from
        // lastCoverUrl. Its callback loads the theme cover, with the bundled cover drawable as the
        // error image.
        if (url.isNotEmpty()) {
            if (lastCoverUrl != url) {
                lastCoverUrl = url
                binding.ivCover.loadUrlWithCallback(lastCoverUrl, 6) {
                    binding.ivCover.load(coverUrl, 6) {
                        error(R.drawable.svg_icon_music_cover_72)
                    }
                }
            }
        } else if (state.albumBitmap != null && albumBitmap != state.albumBitmap) {
            albumBitmap = state.albumBitmap
            // The load is submitted through the debouncer. The lambda reads the albumBitmap field
            // when it runs, so it draws the most recently stored bitmap.
            musicWidgetTool.debouncerSubmit {
                binding.ivCover.loadBitmapWithCallback(albumBitmap, 6) {
                    binding.ivCover.load(coverUrl, 6) {
                        error(R.drawable.svg_icon_music_cover_72)
                    }
                }
            }
        }

        // An empty title shows the listen_to_your_likes string instead.
        binding.mtTitle.setTextCheck(
            state.title.ifEmpty {
                context.getString(R.string.listen_to_your_likes)
            })
        // Uses the first artist's singer. An empty artist list or an empty singer name leaves
        // null, which shows the click_to_start_playing_music prompt.
        val artistName = state.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
            ?.ifEmpty { context.getString(R.string.unknown_artist) }
        binding.mtDesc.setTextCheck(
            artistName ?: context.getString(R.string.click_to_start_playing_music)
        )
    }

    private class Music3x4x03Observer(private val element: Music3x4x03Element) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // Values that are not QQMusicUpdateState cast to null, and updateMusicInfo then
            // renders the default state.
            element.updateMusicInfo(value as? QQMusicUpdateState)
        }
    }
}
