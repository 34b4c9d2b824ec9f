/*
 * Shows the current radio station in a 3x3 launcher widget, with previous, play/pause, next and
 * favorite buttons. setThemePlugin parses the theme's resource-style JSON into fonts, colors and a
 * background, and stores its icon sources in fields. Three LiveData observers pick between those
 * stored icons according to radio state, and pass bundled drawables as each load's error image.
 * onAttachedToWindow wires click handlers to RadioManager, registers the observers and calls
 * reset, and onDetachedFromWindow removes the observers.
 */
package com.drarotia.launcher.theme.component.widget.radio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setClickListeners
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementRadio3301Binding

class Radio3x3x01Element @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbsBaseWidgetElement(context, attrs) {

    internal val binding = LayoutInitThemeElementRadio3301Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the last value from the radio info observer. While it is null, prev, next and favorite
     * clicks do nothing, and a play click opens the radio detail page instead.
     */
    internal var radioInfo: RadioInfo? = null
    /**
     * These are icon sources from the theme style. Each pair is chosen by state: for example,
     * previousIcon is used on the first station and previousActiveIcon otherwise. A null bean
     * leaves all of them null.
     */
    internal var favoriteIcon: String? = null
    internal var favoriteActiveIcon: String? = null
    internal var previousIcon: String? = null
    internal var previousActiveIcon: String? = null
    internal var playIcon: String? = null
    internal var pauseIcon: String? = null
    internal var nextIcon: String? = null
    internal var nextActiveIcon: String? = null

    private val mObserverRadioInfo = Observer<RadioInfo?> { value ->
        radioInfo = value
        with(binding) {
            value?.apply {
                // A null or empty station title falls back to the no-information string.
                mtTitle.text = radioTitle.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.no_information)
                // 上一个、下一个图标状态
                ivPrev.isEnabled = !firstRadio
                // When firstRadio is true, the button is disabled and shows previousIcon.
                // Otherwise it is enabled and shows previousActiveIcon. The next button below
                // mirrors this with lastRadio.
                ivPrev.load(if (firstRadio) previousIcon else previousActiveIcon) {
                    error(if (firstRadio) R.drawable.svg_icon_music_previous_disable else R.drawable.svg_icon_music_previous_enable)
                }
                ivNext.isEnabled = !lastRadio
                ivNext.load(if (lastRadio) nextIcon else nextActiveIcon) {
                    error(if (lastRadio) R.drawable.svg_icon_music_next_disable else R.drawable.svg_icon_music_next_enable)
                }
                // isFavorite == 1 selects favoriteIcon, which matches mObserverIsFavorite, where
                // true also selects favoriteIcon. Both observers draw ivCollect, so whichever
                // emits last sets the icon.
                ivCollect.load(if (isFavorite == 1) favoriteIcon else favoriteActiveIcon) {
                    error(if (isFavorite == 1) R.drawable.svg_icon_radio_favorite else R.drawable.svg_icon_radio_favorite_default)
                }
            }
        }
    }
    /**
     * This observer redraws only the favorite icon. It leaves radioInfo untouched, so a favorite
     * change that comes without new radio info still updates the button.
     */
    private val mObserverIsFavorite = Observer<Boolean> { isFavorite ->
        // 收藏图标状态 true:已收藏，false:未收藏
        binding.ivCollect.load(if (isFavorite) favoriteIcon else favoriteActiveIcon) {
            error(if (isFavorite) R.drawable.svg_icon_radio_favorite else R.drawable.svg_icon_radio_favorite_default)
        }
    }
    private val mObserverIsPlaying = Observer<Boolean> { isPlaying ->
        // isPlaying true:播放状态，false:暂停状态
        binding.ivPlay.load(if (isPlaying) pauseIcon else playIcon) {
            error(if (isPlaying) R.drawable.svg_icon_music_pause else R.drawable.svg_icon_music_play)
        }
    }


    companion object {
        private const val defaultFlag = 0
    }

    /**
     * Restores the idle look: a placeholder title and description, both arrows disabled, and the
     * not-favorited, play and disabled-arrow icons. It reads the icon fields as they are when it
     * is called.
     */
    internal fun reset() {
        with(binding) {
            mtTitle.text = context.getString(R.string.no_information)
            mtDesc.text = context.getString(R.string.click_to_start_playing)

            // Both arrows start disabled, as their icons show. The real state comes from the radio
            // info observer.
            ivPrev.isEnabled = false
            ivNext.isEnabled = false

            ivCollect.load(favoriteActiveIcon) { error(R.drawable.svg_icon_radio_favorite_default) }
            ivPrev.load(previousIcon) { error(R.drawable.svg_icon_music_previous_disable) }
            ivPlay.load(playIcon) { error(R.drawable.svg_icon_music_play) }
            ivNext.load(nextIcon) { error(R.drawable.svg_icon_music_next_disable) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Click handlers capture this manager instance.
        val radioManager: RadioManager = RadioManager.getInstance(context)
        with(binding) {
            setClickListeners(mtTitle, mtDesc) {
                this@Radio3x3x01Element.navigationV2("drarotia://launcher/radio/detail")
            }
            ivPrev.setOnClickListener {
                if (!isThrottled(500L)) {
                    radioInfo?.let {
                        radioManager.playPrevious()
                    }
                }
            }
            ivNext.setOnClickListener {
                if (!isThrottled(500L)) {
                    radioInfo?.let {
                        radioManager.playNext()
                    }
                }
            }
            // Play toggles playback once radio info exists. Without it, the click opens the same
            // detail route as tapping the title or description.
            ivPlay.setOnClickListener {
                if (!isThrottled(500L)) {
                    // 没有电台信息时跳转到电台详情页
                    radioInfo?.let {
                        radioManager.playOrPause()
                    } ?: run {
                        this@Radio3x3x01Element.navigationV2("drarotia://launcher/radio/detail")
                    }
                }
            }
            ivCollect.setOnClickListener {
                if (!isThrottled(500L)) {
                    radioInfo?.apply {
                        radioManager.toggleFavoriteRadio()
                    }
                }
            }
        }

        // The same three observer instances are registered on each attach, using this element as
        // lifecycle owner. onDetachedFromWindow removes them, so a detached element stops
        // updating.
        RadioModelManager.radioInfoCopy.observe(this, mObserverRadioInfo)
        RadioModelManager.isPlayingCopy.observe(this, mObserverIsPlaying)
        RadioModelManager.isCollectedCopy.observe(this, mObserverIsFavorite)
        // Runs after the observers are registered, so any icons they applied before this point are
        // overwritten until their next emission.
        reset()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RadioModelManager.radioInfoCopy.removeObserver(mObserverRadioInfo)
        RadioModelManager.isPlayingCopy.removeObserver(mObserverIsPlaying)
        RadioModelManager.isCollectedCopy.removeObserver(mObserverIsFavorite)
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        // A missing, blank or malformed style gives a null bean. Every style value below then
        // falls back to its default: the white text colors, the 3x3 background drawable, the
        // control color and null icon fields. Only JsonSyntaxException is caught here.
        val resourceStyleJson = userThemePlugin?.resourceStyleContent ?: ""
        val gson = Gson()
        val elementSourceBean: ElementSourceBean? = if(resourceStyleJson.isNullOrBlank()){
            null
        } else {
            try {
                val type = object : TypeToken<ElementSourceBean>() {}.type
                gson.fromJson<ElementSourceBean>(resourceStyleJson, type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        with(binding){
            with(WidgetUtil) {
                mtTitle.loadFont(arrayListOf(mtTitle, mtDesc), elementSourceBean?.fontStyle)
            }
            WidgetUtil.applyTextColor(mtTitle, elementSourceBean?.fontColor01, Colors.colorWhite01)
            WidgetUtil.applyTextColor(mtDesc, elementSourceBean?.fontColor02, Colors.colorWhite01_60)
            ivBg.load(elementSourceBean?.componentBackGround) {
                error(R.drawable.svg_bg_element_3x3)
            }
            // Here the default color comes before the theme value, which is the opposite order
            // from applyTextColor above.
            WidgetUtil.applyBackgroundColor(clControl, Colors.color2b2f32_80, elementSourceBean?.controlBG)

            // cover暂时不做
            elementSourceBean?.cover

            // These fields are only stored here and nothing is redrawn, so new icons appear on the
            // next observer emission or on reset at the next attach.
            favoriteIcon = elementSourceBean?.favorite01
            favoriteActiveIcon = elementSourceBean?.favorite02
            previousIcon = elementSourceBean?.previous01
            previousActiveIcon = elementSourceBean?.previous02
            playIcon = elementSourceBean?.play
            pauseIcon = elementSourceBean?.pause
            nextIcon = elementSourceBean?.next01
            nextActiveIcon = elementSourceBean?.next02
        }
    }

}
