/*
 * A radio widget element that shows the current station's title, description, cover and playback
 * controls, and sends taps to RadioManager or the radio detail route. setThemePlugin parses a
 * theme's JSON style into colours, typeface, background and icon URLs. reset paints the idle state
 * from those URLs, with bundled drawables shown if a load fails. Attaching wires the click
 * listeners, registers three observers on RadioModelManager's station-info, play-state and
 * favourite-state copies, then calls reset. Detaching removes those same three observer instances.
 */
package com.drarotia.launcher.u_tab_pro.widget.radio

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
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
import com.drarotia.launcher.databinding.LayoutUTabProElementRadio3402Binding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.router.navigationV2

class Radio3x4x02Element @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    /**
     * Each observer is created once and then reused, so removeObserver on detach gets the same
     * instance that observe registered.
     */
    private val mObserverRadioInfo by lazy {
        Radio3x4x02ElementObserver(this, 2)
    }

    private val mObserverIsPlaying by lazy {
        Radio3x4x02ElementObserver(this, 1)
    }

    private val mObserverIsFavorite by lazy {
        Radio3x4x02ElementObserver(this, 0)
    }

    /**
     * While this is null, prev, next and collect taps do nothing, and the play button opens the
     * detail route instead.
     */
    var radioInfo: RadioInfo? = null
    /**
     * Set by setThemePlugin and null when no theme style was parsed; reset reads favorite02,
     * previous01, play and next01.
     */
    var coverUrl: String? = null
    var favorite01Url: String? = null
    var favorite02Url: String? = null
    var previous01Url: String? = null
    var previous02Url: String? = null
    var playUrl: String? = null
    var pauseUrl: String? = null
    var next01Url: String? = null
    var next02Url: String? = null

    /**
     * Inflated into this view and attached as its child the first time binding is read.
     */
    internal val binding by lazy {
        LayoutUTabProElementRadio3402Binding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Shows the no-station look: placeholder title, empty description, prev and next enabled, and
     * each image loaded from its theme URL with a bundled error drawable.
     */
    fun reset() {
        binding.mtTitle.text = context.getString(R.string.no_info_available)
        binding.mtDesc.text = ""

        binding.ivPrev.isEnabled = true
        binding.ivNext.isEnabled = true
        binding.ivCover.load(coverUrl) { error(R.drawable.svg_radio_default) }
        binding.ivCollect.load(favorite02Url) { error(R.drawable.svg_icon_radio_collect_default) }
        binding.ivPrev.load(previous01Url) { error(R.drawable.svg_icon_radio_pre_default) }
        binding.ivPlay.load(playUrl) { error(R.drawable.svg_icon_radio_play) }
        binding.ivNext.load(next01Url) { error(R.drawable.svg_icon_radio_next_default) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners are set again on every attach, and each handler returns early when
        // isThrottled(500L) is true.
        val radioManager = RadioManager.getInstance(context)

        binding.ivPrev.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            if (radioInfo != null) radioManager.playPrevious()
        }
        binding.ivNext.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            if (radioInfo != null) radioManager.playNext()
        }
        // Only this button falls back to navigation when no station is known.
        binding.ivPlay.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            if (radioInfo != null) radioManager.playOrPause()
            else navigationV2("drarotia://launcher/radio/detail")
        }
        binding.ivCollect.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            if (radioInfo != null) radioManager.toggleFavoriteRadio()
        }
        binding.ivCover.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/radio/detail")
        }
        RadioModelManager.radioInfoCopy.observe(this, mObserverRadioInfo)
        RadioModelManager.isPlayingCopy.observe(this, mObserverIsPlaying)
        RadioModelManager.isCollectedCopy.observe(this, mObserverIsFavorite)
        reset()
    }

    /**
     * Only the observers are removed here; the click listeners stay on the views.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RadioModelManager.radioInfoCopy.removeObserver(mObserverRadioInfo)
        RadioModelManager.isPlayingCopy.removeObserver(mObserverIsPlaying)
        RadioModelManager.isCollectedCopy.removeObserver(mObserverIsFavorite)
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()

        // Malformed or blank style content falls back to the built-in resources
        val content = userThemePlugin?.resourceStyleContent
        // A null plugin also gives a null obj, and JsonSyntaxException is the only parse failure
        // caught.
        val obj: ElementSourceBean? = if (!content.isNullOrBlank()) {
            try {
                gson.fromJson<ElementSourceBean>(content, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }
        binding.ivFlag.load(obj?.fmIcon) { error(R.drawable.icon_radio) }
        // The callback gets the loaded typeface or null, and applies the same value to both title
        // and description, using Typeface.DEFAULT for null.
        binding.mtTitle.loadTypeface(obj?.fontStyle) {
            binding.mtTitle.typeface = it ?: Typeface.DEFAULT
            binding.mtDesc.typeface = it ?: Typeface.DEFAULT
        }
        // A missing or unparseable colour string falls back to Colors.colorWhite01 for the title
        // and Colors.colorWhite01_60 for the description.
        binding.mtTitle.setTextColor(
            obj?.fontColor01?.parseColorOrNull() ?: getColorCompat(context, Colors.colorWhite01)
        )
        binding.mtDesc.setTextColor(
            obj?.fontColor02?.parseColorOrNull() ?: getColorCompat(context, Colors.colorWhite01_60)
        )

        binding.ivBg.load(obj?.componentBackGround) { error(R.drawable.shape_rectangle_r16_black_30) }

        // These URLs are only stored. This method reloads none of the cover or control views, so
        // the new icons show when reset next runs.
        coverUrl = obj?.cover
        favorite01Url = obj?.favorite01
        favorite02Url = obj?.favorite02
        previous01Url = obj?.previous01
        previous02Url = obj?.previous02
        playUrl = obj?.play
        pauseUrl = obj?.pause
        next01Url = obj?.next01
        next02Url = obj?.next02
    }
}
