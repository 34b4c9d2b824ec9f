/*
 * A 2x2 radio widget element that styles itself from theme JSON when attached, sends throttled
 * button taps to RadioManager, and mirrors three RadioModelManager LiveData streams into its
 * views. onAttachedToWindow parses the theme plugin's style content into an ElementSourceBean,
 * applies font, colours and background, stores the icon paths in fields, then registers the
 * observers and calls reset(); onDetachedFromWindow removes the observers. The icon fields are
 * shared state that reset() and the observers read to pick between paired icons, so they are
 * filled before the observers are registered. Every image load falls back to a bundled drawable on
 * error.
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
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementRadio2201Binding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.router.navigationV2

@SuppressLint("ViewConstructor")
class Radio2x2x01Element(
    context: Context,
    userThemePlugin: Theme.UserThemePlugin,
) : AbsBaseWidgetElement(context) {

    /**
     * Inflated on first access and attached to this view as its parent, so the first read of
     * binding adds the child views.
     */
    internal val binding: LayoutUTabProElementRadio2201Binding by lazy {
        LayoutUTabProElementRadio2201Binding.inflate(LayoutInflater.from(context), this, true)
    }

    internal var currentRadio: RadioInfo? = null


    /**
     * Paired icons: judging by the fallback drawables, favorite01 is the collected icon and
     * favorite02 the not-collected one, while previous02 and next02 are the disabled variants of
     * the skip buttons.
     */
    internal var favoriteIcon01: String? = null
    internal var favoriteIcon02: String? = null

    internal var previousIcon01: String? = null
    internal var previousIcon02: String? = null

    internal var playIcon: String? = null
    internal var pauseIcon: String? = null

    internal var nextIcon01: String? = null
    internal var nextIcon02: String? = null

    private val themePlugin: Theme.UserThemePlugin = userThemePlugin


    /**
     * Placeholder state, used when there is no station and at the end of attach. It re-enables
     * both skip buttons and loads the not-collected, normal skip and play icons.
     */
    internal fun reset() {
        binding.apply {
            mtTitle.text = context.getString(R.string.no_info_available)
            mtDesc.text = ""
            ivPrev.isEnabled = true
            ivNext.isEnabled = true

            ivCollect.load(favoriteIcon02) {
                error(R.drawable.svg_icon_radio_collect_default)
            }

            ivPrev.load(previousIcon01) {
                error(R.drawable.svg_icon_radio_pre_default)
            }

            ivPlay.load(playIcon) {
                error(R.drawable.svg_icon_radio_play)
            }

            ivNext.load(nextIcon01) {
                error(R.drawable.svg_icon_radio_next_default)
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val gson = Gson()
        // Null or blank content, or JSON that throws JsonSyntaxException, gives a null bean, and
        // every styling step below then uses its default.
        val elementSourceBean = themePlugin.resourceStyleContent?.takeIf { it.isNotBlank() }
            ?.let { content ->
                try {
                    gson.fromJson<ElementSourceBean>(content, object : TypeToken<ElementSourceBean>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }

        val radioManager = RadioManager.getInstance(context)


        binding.apply {


            // One loaded font is used for both title and description; a null result falls back to
            // Typeface.DEFAULT for both.
            mtTitle.loadTypeface(elementSourceBean?.fontStyle) {
                mtTitle.typeface = it ?: Typeface.DEFAULT
                mtDesc.typeface = it ?: Typeface.DEFAULT
            }

            mtTitle.setTextColor(
                elementSourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01)
            )
            mtDesc.setTextColor(
                elementSourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.colorWhite01_60)
            )

            ivBg.load(elementSourceBean?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }


            val cover = elementSourceBean?.cover

            // These are stored before the observers are registered and reset() runs, since both
            // read them to choose icons.
            this@Radio2x2x01Element.favoriteIcon01 = elementSourceBean?.favorite01
            this@Radio2x2x01Element.favoriteIcon02 = elementSourceBean?.favorite02

            this@Radio2x2x01Element.previousIcon01 = elementSourceBean?.previous01
            this@Radio2x2x01Element.previousIcon02 = elementSourceBean?.previous02

            this@Radio2x2x01Element.playIcon = elementSourceBean?.play
            this@Radio2x2x01Element.pauseIcon = elementSourceBean?.pause

            this@Radio2x2x01Element.nextIcon01 = elementSourceBean?.next01
            this@Radio2x2x01Element.nextIcon02 = elementSourceBean?.next02


            // Taps within the 500 ms throttle window are ignored. Skip and favorite taps do
            // nothing until an observer has set currentRadio.
            ivPrev.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                if (currentRadio == null) return@setOnClickListener
                radioManager.playPrevious()
            }

            ivNext.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                if (currentRadio == null) return@setOnClickListener
                radioManager.playNext()
            }

            ivPlay.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // With no current station, play opens the radio detail page instead of toggling
                // playback.
                if (currentRadio == null) {
                    this@Radio2x2x01Element.navigationV2("drarotia://launcher/radio/detail")
                } else {
                    radioManager.playOrPause()
                }
            }

            ivCollect.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                if (currentRadio == null) return@setOnClickListener
                radioManager.toggleFavoriteRadio()

            }

            root.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                this@Radio2x2x01Element.navigationV2("drarotia://launcher/radio/detail")
            }
        }

        // The observers are lazy properties, so these registrations and the removals on detach use
        // the same instances.
        RadioModelManager.radioInfoCopy.observe(this, mObserverRadioInfo)
        RadioModelManager.isPlayingCopy.observe(this, mObserverIsPlaying)
        RadioModelManager.isCollectedCopy.observe(this, mObserverIsFavorite)
        reset()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RadioModelManager.radioInfoCopy.removeObserver(mObserverRadioInfo)
        RadioModelManager.isPlayingCopy.removeObserver(mObserverIsPlaying)
        RadioModelManager.isCollectedCopy.removeObserver(mObserverIsFavorite)
    }


    private val mObserverRadioInfo by lazy {
        Observer<RadioInfo?> {

            // Stored first because the click handlers decide on this value.
            currentRadio = it
            // A null station returns the view to the placeholder state from reset().
            if (it == null) {
                reset()
            } else {
                binding.apply {
                    mtTitle.text = it.radioTitle
                    // The current programme's title.
                    mtDesc.text = it.playbillTitle

                    // The skip buttons are disabled at the first and the last station.
                    ivPrev.isEnabled = !it.firstRadio
                    // Disabling stops clicks; the icon change below shows it. For example, on the
                    // first station ivPrev is disabled and loads previousIcon02, or falls back to
                    // pre_disable.
                    ivNext.isEnabled = !it.lastRadio

                    // At either end of the list the matching skip button shows its disabled icon
                    ivPrev.load(if (it.firstRadio) previousIcon02 else previousIcon01) {
                        error(if (it.firstRadio) R.drawable.svg_icon_radio_pre_disable else R.drawable.svg_icon_radio_pre_default)
                    }
                    ivNext.load(if (it.lastRadio) nextIcon02 else nextIcon01) {
                        error(if (it.lastRadio) R.drawable.svg_icon_radio_next_disable else R.drawable.svg_icon_radio_next_default)
                    }
                    // Only isFavorite == 1 counts as collected; any other value shows the
                    // not-collected icon. mObserverIsFavorite also sets ivCollect, so whichever
                    // fires last decides the icon.
                    ivCollect.load(if (it.isFavorite == 1) favoriteIcon01 else favoriteIcon02) {
                        error(if (it.isFavorite == 1) R.drawable.svg_icon_radio_collected else R.drawable.svg_icon_radio_collect_default)
                    }
                }
            }
        }
    }


    private val mObserverIsPlaying by lazy {
        Observer<Boolean> { isPlaying ->
            binding.apply {
                // While playing, the button shows the pause icon, the action the next tap would
                // take; otherwise it shows play.
                ivPlay.load(
                    if (isPlaying) {
                        pauseIcon
                    } else {
                        playIcon
                    }
                ) {
                    error(if (isPlaying) R.drawable.icon_portrait_music_pause1 else R.drawable.icon_portrait_music_play)
                }
            }
        }

    }

    private val mObserverIsFavorite by lazy {
        Observer<Boolean> { isFavorite ->
            binding.apply {
                ivCollect.load(
                    if (isFavorite ?: false) {
                        favoriteIcon01
                    } else {
                        favoriteIcon02
                    }
                ) {
                    error(if (isFavorite) R.drawable.svg_icon_radio_collected else R.drawable.svg_icon_radio_collect_default)
                }
            }
        }
    }
}
