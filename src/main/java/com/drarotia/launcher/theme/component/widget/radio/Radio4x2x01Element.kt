/*
 * Shows a 4x2 launcher radio widget with the current station's title, programme and cover, plus
 * previous, play/pause, next and favorite buttons. setThemePlugin parses a JSON style string into
 * fonts, colors and skin image URLs kept in fields. Three observers on RadioModelManager's
 * LiveData read those fields whenever station, playing or favorite state changes. Attaching wires
 * the click handlers, registers the observers with this view as lifecycle owner, then calls reset.
 * Detaching removes the observers, and fields set by setThemePlugin only appear once an observer
 * fires or reset runs.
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
import com.drarotia.launcher.base.extensions.setOnThrottledClick
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementRadio4201Binding

class Radio4x2x01Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsBaseWidgetElement(context, attrs) {

    internal val binding = LayoutInitThemeElementRadio4201Binding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Last value pushed by radioInfoObserver; the click handlers treat null as no station loaded
     * and either ignore the tap or open the detail screen.
     */
    internal var radioInfo: RadioInfo? = null
    internal var cover: String? = null

    /**
     * Each pair is a skin URL: the 01 image is used when favorited, and for previous and next when
     * at the first or last station. All stay null until setThemePlugin, and a null or failing load
     * falls back to the built-in drawable.
     */
    internal var favorite01: String? = null
    internal var favorite02: String? = null

    internal var previous01: String? = null
    internal var previous02: String? = null

    internal var play: String? = null
    internal var pause: String? = null

    internal var next01: String? = null
    internal var next02: String? = null

    private val radioInfoObserver = Observer<RadioInfo?> { radioInfo ->
        this.radioInfo = radioInfo
        binding.mtTitle.text = radioInfo?.radioTitle ?: context.getString(R.string.no_information)
        binding.mtDesc.text = radioInfo?.playbillTitle ?: context.getString(R.string.click_to_start_playing)
        // Only load the cover when nothing is shown yet
        if (binding.ivCover.drawable == null) {
            binding.ivCover.load(cover) { this.error(R.drawable.svg_icon_radio_cover_52) }
        }
        // A null radioInfo makes both comparisons false, so prev and next are disabled until real
        // station data arrives.
        binding.ivPrev.isEnabled = radioInfo?.firstRadio == false
        binding.ivNext.isEnabled = radioInfo?.lastRadio == false
        // Runs only for non-null info, so a null value leaves the previous, next and favorite
        // icons as they were.
        radioInfo?.apply {
            binding.ivPrev.load(if (firstRadio) previous01 else previous02) {
                this.error(if (firstRadio) R.drawable.svg_icon_music_previous_disable else R.drawable.svg_icon_music_previous_enable)
            }
            binding.ivNext.load(if (lastRadio) next01 else next02) {
                this.error(if (lastRadio) R.drawable.svg_icon_music_next_disable else R.drawable.svg_icon_music_next_enable)
            }
            // Only the value 1 counts as favorited; any other value shows favorite02.
            binding.ivCollect.load(if (isFavorite == 1) favorite01 else favorite02) {
                this.error(if (isFavorite == 1) R.drawable.svg_icon_radio_favorite else R.drawable.svg_icon_radio_favorite_default)
            }
        }
    }

    /**
     * Playing shows the pause image, so the icon shows what a tap will do.
     */
    private val playingObserver = Observer<Boolean> { playing ->
        binding.ivPlay.load(if (playing) pause else play) {
            this.error(if (playing) R.drawable.svg_icon_music_pause else R.drawable.svg_icon_music_play)
        }
    }

    /**
     * Draws the same ivCollect view as radioInfoObserver, so whichever of the two fires last
     * decides the icon.
     */
    private val favoriteObserver = Observer<Boolean> { favorite ->
        binding.ivCollect.load(if (favorite) favorite01 else favorite02) {
            this.error(if (favorite) R.drawable.svg_icon_radio_favorite else R.drawable.svg_icon_radio_favorite_default)
        }
    }

    /**
     * Draws the idle state from the skin fields whatever station data is held, with both edge
     * buttons disabled.
     */
    fun reset() {
        binding.mtTitle.text = context.getString(R.string.no_information)
        binding.mtDesc.text = context.getString(R.string.click_to_start_playing)
        binding.ivCover.load(cover) { this.error(R.drawable.svg_icon_radio_cover_52) }
        binding.ivCollect.load(favorite02) { this.error(R.drawable.svg_icon_radio_favorite_default) }
        binding.ivPrev.load(previous01) { this.error(R.drawable.svg_icon_music_previous_disable) }
        binding.ivPlay.load(play) { this.error(R.drawable.svg_icon_music_play) }
        binding.ivNext.load(next01) { this.error(R.drawable.svg_icon_music_next_disable) }
        binding.ivPrev.isEnabled = false
        binding.ivNext.isEnabled = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Fetched once per attach and captured by the click listeners below.
        val manager = RadioManager.getInstance(context)
        setOnThrottledClick(binding.ivCover, binding.mtTitle, binding.mtDesc) {
            navigationV2("drarotia://launcher/radio/detail")
        }
        binding.ivPrev.setOnClickListener {
            // Taps within 500 ms are dropped, and so are taps before any station info has arrived.
            if (isThrottled(500L) || radioInfo == null) return@setOnClickListener
            manager.playPrevious()
        }
        binding.ivNext.setOnClickListener {
            if (isThrottled(500L) || radioInfo == null) return@setOnClickListener
            manager.playNext()
        }
        binding.ivPlay.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // With no station loaded, play opens the detail screen instead of toggling playback.
            if (radioInfo == null) {
                navigationV2("drarotia://launcher/radio/detail")
                return@setOnClickListener
            }
            manager.playOrPause()
        }
        binding.ivCollect.setOnClickListener {
            if (isThrottled(500L) || radioInfo == null) return@setOnClickListener
            manager.toggleFavoriteRadio()
        }
        RadioModelManager.radioInfoCopy.observe(this, radioInfoObserver)
        RadioModelManager.isPlayingCopy.observe(this, playingObserver)
        RadioModelManager.isCollectedCopy.observe(this, favoriteObserver)
        reset()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the observe calls in onAttachedToWindow so a detached view stops receiving
        // updates.
        RadioModelManager.radioInfoCopy.removeObserver(radioInfoObserver)
        RadioModelManager.isPlayingCopy.removeObserver(playingObserver)
        RadioModelManager.isCollectedCopy.removeObserver(favoriteObserver)
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        // Null when there is no plugin, blank content or malformed JSON; every later safe call
        // then yields null and the defaults apply.
        val number01 = userThemePlugin?.resourceStyleContent?.run {
            if (isNotBlank()) {
                try {
                    gson.fromJson<ElementSourceBean>(this, object : TypeToken<ElementSourceBean>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                }
            } else null
        }
        val widgetList = arrayListOf(
            binding.mtTitle,
            binding.mtDesc,
        )

        // The font from the style is applied to both title and description through this list.
        WidgetUtil.loadFont(binding.mtTitle, widgetList, number01?.fontStyle)

        // Without a style color, the title uses plain white and the description a 60 percent
        // white.
        WidgetUtil.applyTextColor(binding.mtTitle, number01?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(binding.mtDesc, number01?.fontColor02, Colors.colorWhite01_60)
        binding.ivBg.load(number01?.componentBackGround) { this.error(R.drawable.svg_bg_element_4x2) }
        // Images already on screen are not reloaded here; the new URLs take effect on the next
        // observer callback or reset.
        cover = number01?.cover
        favorite01 = number01?.favorite01
        favorite02 = number01?.favorite02
        previous01 = number01?.previous01
        previous02 = number01?.previous02
        play = number01?.play
        pause = number01?.pause
        next01 = number01?.next01
        next02 = number01?.next02
    }
}
