/*
 * Shows a radio widget whose title, cover and previous, play, next and favourite icons follow
 * shared radio state and a theme style. On attach it parses the theme's style JSON into colours, a
 * font and image URLs, wires throttled click handlers to RadioManager, then registers three
 * observers on RadioModelManager streams, which detaching removes. The observers read the URL
 * fields, so those fields must be filled before observing starts. With no radio info, reset()
 * shows a placeholder title and the default-state icons.
 */
package com.drarotia.launcher.u_tab_pro.widget.radio

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorRes
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementRadio3401Binding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.router.navigationV2

@SuppressLint("ViewConstructor")
class Radio3x4x01Element(
    context: Context,
    private val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    internal val binding = LayoutUTabProElementRadio3401Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Last radio info applied to the views; it also gates the click handlers, since previous,
     * next, play and favourite act on the radio only while it is non-null.
     */
    internal var radioInfo: RadioInfo? = null

    /**
     * Skips a value equal to the one already applied, so repeated emissions do not reload images;
     * a null value goes to reset(). Example: with firstRadio true the previous button is disabled
     * and shows previous02Url, or the disabled drawable when that load fails.
     */
    private val radioInfoObserver = Observer<RadioInfo?> { value ->
        if (radioInfo == value) {
            return@Observer
        }
        radioInfo = value

        if (value == null) {
            reset()
        } else {
            binding.mtTitle.text = value.radioTitle
            binding.ivPrev.isEnabled = !value.firstRadio
            binding.ivNext.isEnabled = !value.lastRadio
            binding.ivCover.load(coverUrl) {
                error(R.drawable.svg_radio_default)
            }
            binding.ivPrev.load(
                if (value.firstRadio) {
                    previous02Url
                } else {
                    previous01Url
                }
            ) {
                error(
                    if (value.firstRadio) {
                        R.drawable.svg_icon_radio_pre_disable
                    } else {
                        R.drawable.svg_icon_radio_pre_default
                    }
                )
            }
            binding.ivNext.load(
                if (value.lastRadio) {
                    next02Url
                } else {
                    next01Url
                }
            ) {
                error(
                    if (value.lastRadio) {
                        R.drawable.svg_icon_radio_next_disable
                    } else {
                        R.drawable.svg_icon_radio_next_default
                    }
                )
            }
            // isFavorite equal to 1 selects favorite01Url and the collected drawable; any other
            // value, including 0, selects favorite02Url and the default drawable.
            binding.ivCollect.load(
                if (value.isFavorite == 1) {
                    favorite01Url
                } else {
                    favorite02Url
                }
            ) {
                error(
                    if (value.isFavorite == 1) {
                        R.drawable.svg_icon_radio_collected
                    } else {
                        R.drawable.svg_icon_radio_collect_default
                    }
                )
            }
        }
    }

    /**
     * Changes only the play button: true shows pauseUrl, false shows playUrl, each with its own
     * fallback drawable.
     */
    private val playingObserver = Observer<Boolean> { isPlaying ->
        binding.ivPlay.load(
            if (isPlaying) {
                pauseUrl
            } else {
                playUrl
            }
        ) {
            error(
                if (isPlaying) {
                    R.drawable.icon_portrait_music_pause1
                } else {
                    R.drawable.icon_portrait_music_play
                }
            )
        }
    }

    /**
     * Makes the same favourite icon choice as radioInfoObserver but from a separate boolean
     * stream, so whichever of the two emits last decides the icon.
     */
    private val favoriteObserver = Observer<Boolean> { isFavorite ->
        binding.ivCollect.load(
            if (isFavorite) {
                favorite01Url
            } else {
                favorite02Url
            }
        ) {
            error(
                if (isFavorite) {
                    R.drawable.svg_icon_radio_collected
                } else {
                    R.drawable.svg_icon_radio_collect_default
                }
            )
        }
    }

    /**
     * Image URLs refreshed from the theme style on every attach and null when the style is missing
     * or lacks the key. favorite01 marks the favourited state, previous02 the first radio and
     * next02 the last radio; the other URL of each pair covers the normal state.
     */
    private var coverUrl: String? = null
    internal var favorite01Url: String? = null
    internal var favorite02Url: String? = null
    internal var previous01Url: String? = null
    internal var previous02Url: String? = null
    internal var playUrl: String? = null
    internal var pauseUrl: String? = null
    internal var next01Url: String? = null
    internal var next02Url: String? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Null or blank style content and JSON that throws JsonSyntaxException both give a null
        // bean, so every style lookup below takes its fallback colour, drawable or URL.
        val elementSourceBean = userThemePlugin.resourceStyleContent?.takeIf { it.isNotBlank() }
            ?.let { resourceStyleContent ->
                try {
                    Gson().fromJson<ElementSourceBean>(
                        resourceStyleContent,
                        object : TypeToken<ElementSourceBean>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
        val radioManager = RadioManager.getInstance(context)

        // When no typeface is loaded, the title falls back to the bold default and the description
        // to the plain default.
        binding.mtTitle.loadTypeface(elementSourceBean?.fontStyle) {
            binding.mtTitle.typeface = it ?: Typeface.DEFAULT_BOLD
            binding.mtDesc.typeface = it ?: Typeface.DEFAULT
        }
        binding.mtTitle.setTextColor(
            elementSourceBean?.fontColor01?.parseColorOrNull()
                ?: context.getColorRes(Colors.colorWhite01)
        )
        binding.mtDesc.setTextColor(
            elementSourceBean?.fontColor02?.parseColorOrNull()
                ?: context.getColorRes(Colors.colorWhite01_60)
        )
        binding.ivBg.load(elementSourceBean?.componentBackGround) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }

        // 专辑封面
        coverUrl = elementSourceBean?.cover

        // 收藏按钮图标
        favorite01Url = elementSourceBean?.favorite01
        favorite02Url = elementSourceBean?.favorite02

        // 上一首按钮图标
        previous01Url = elementSourceBean?.previous01
        previous02Url = elementSourceBean?.previous02

        // 播放按钮图标
        playUrl = elementSourceBean?.play
        pauseUrl = elementSourceBean?.pause

        // 下一首按钮图标
        next01Url = elementSourceBean?.next01
        next02Url = elementSourceBean?.next02

        // 上一首按钮点击事件
        binding.ivPrev.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            // Does nothing until radio info exists, so a press with no radio loaded is ignored
            // rather than sent to RadioManager.
            radioInfo?.also {
                radioManager.playPrevious()
            }
        }
        // 下一首按钮点击事件
        binding.ivNext.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            radioInfo?.also {
                radioManager.playNext()
            }
        }
        // 播放/暂停按钮点击事件
        binding.ivPlay.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            // Unlike the other buttons, play with no radio info opens the radio detail route
            // instead of being ignored.
            radioInfo?.also {
                radioManager.playOrPause()
            } ?: navigationV2("drarotia://launcher/radio/detail")
        }
        // 收藏按钮点击事件
        binding.ivCollect.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            radioInfo?.also {
                radioManager.toggleFavoriteRadio()
            }
        }
        // 封面点击事件
        binding.ivCover.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            navigationV2("drarotia://launcher/radio/detail")
        }

        // Cleared before observing so the equality check in radioInfoObserver cannot skip a value
        // equal to the previous attach's and leave views built with older URLs.
        radioInfo = null
        RadioModelManager.radioInfoCopy.observe(this, radioInfoObserver)
        RadioModelManager.isPlayingCopy.observe(this, playingObserver)
        RadioModelManager.isCollectedCopy.observe(this, favoriteObserver)
        reset()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes the three registrations made in onAttachedToWindow, so each attach starts from no
        // registered observers and the streams stop driving this view.
        RadioModelManager.radioInfoCopy.removeObserver(radioInfoObserver)
        RadioModelManager.isPlayingCopy.removeObserver(playingObserver)
        RadioModelManager.isCollectedCopy.removeObserver(favoriteObserver)
    }

    /**
     * Restores the placeholder state: resource title text, empty description, both skip buttons
     * enabled, and the normal-state icons (favorite02, previous01, play, next01) with their
     * default drawables. Runs when radio info becomes null and at the end of each attach.
     */
    internal fun reset() {
        binding.mtTitle.text = context.getString(R.string.no_info_available)
        binding.mtDesc.text = ""
        binding.ivPrev.isEnabled = true
        binding.ivNext.isEnabled = true
        binding.ivCover.load(coverUrl) {
            error(R.drawable.svg_radio_default)
        }
        binding.ivCollect.load(favorite02Url) {
            error(R.drawable.svg_icon_radio_collect_default)
        }
        binding.ivPrev.load(previous01Url) {
            error(R.drawable.svg_icon_radio_pre_default)
        }
        binding.ivPlay.load(playUrl) {
            error(R.drawable.svg_icon_radio_play)
        }
        binding.ivNext.load(next01Url) {
            error(R.drawable.svg_icon_radio_next_default)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
