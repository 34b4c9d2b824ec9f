/*
 * Shows the current radio station in a compact player and sends taps on its buttons to
 * RadioManager. RadioModelManager's shared radio-info, playing and favorite streams are observed
 * once the view is attached, with the view as lifecycle owner, and each emission updates the
 * matching controls. setThemeType switches between night and day resources. mIsNight and
 * mIsPlaying are shared by the observers and setThemeType, so the play/pause icon and cover
 * fallback match the theme whichever of them runs last.
 */
package com.drarotia.launcher.main.radio.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewRadioPlayOldBinding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.base.widget.BaseLifecycleView

@Keep
@UnstableApi
class RadioPlayView(
    context: Context,
    attrs: AttributeSet?
) : BaseLifecycleView(context, attrs), Player.Listener {

    companion object {
        const val TAG = "RadioPlayView"
    }

    /**
     * Lazy, so the manager is first looked up on a button tap rather than while the view is being
     * built.
     */
    private val mRadioManager by lazy { RadioManager.getInstance(context) }
    private var mIsNight: Boolean = false
    private var mIsPlaying: Boolean = false
    /**
     * Inflated with attachToRoot false, so the init block must add the root itself or nothing is
     * shown.
     */
    private val binding: ViewRadioPlayOldBinding =
        ViewRadioPlayOldBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        // Night is the default until setThemeType is called, and it picks the cover error drawable
        // and the play icon.
        mIsNight = true
    }

    override fun init() {
        binding.apply {
            // Each handler drops the tap when isThrottled(500L) reports true, so rapid taps do not
            // queue up repeated commands.
            ivRadioPre.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                mRadioManager.playPrevious()
            }
            ivRadioNext.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                mRadioManager.playNext()
            }
            ivRadioPlay.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                mRadioManager.playOrPause()
            }
            ivRadioCollect.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                mRadioManager.toggleFavoriteRadio()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.apply {
            // A null emission is ignored and leaves the previous station on screen.
            RadioModelManager.radioInfoCopy.observe(this@RadioPlayView) { data ->
                if (data != null) {
                    val programName = data.playbillTitle
                    ivRadioCover.load(data.radioCover, 20) {
                        this.error(if (mIsNight) R.drawable.svg_icon_radio_play_default else R.drawable.svg_icon_radio_play_default_day)
                    }
                    tvRadioTitle.text = data.radioTitle
                    // An empty playbill title shows the no-info text, and any other title is
                    // inserted into the live-now string.
                    tvRadioDes.text =
                        if (programName.isEmpty()) context.getString(R.string.no_info_available) else
                            context.getString(
                                R.string.live_now_with_title,
                                programName
                            )
                    // The first and last flags disable previous and next at the ends of the
                    // station list.
                    ivRadioPre.isEnabled = !data.firstRadio
                    ivRadioNext.isEnabled = !data.lastRadio
                    ivRadioCollect.isEnabled = true
                    // The favorite flag is an Int, and only 1 selects the button, so any other
                    // value shows it as not favorite.
                    ivRadioCollect.isSelected = data.isFavorite == 1
                }
            }
            RadioModelManager.isPlayingCopy.observe(this@RadioPlayView) { isPlaying ->
                mIsPlaying = isPlaying
                ivRadioPlay.setImageResource(
                    if (isPlaying)
                        if (mIsNight) R.drawable.svg_icon_radio_pause else R.drawable.svg_icon_radio_pause_day
                    else
                        if (mIsNight)R.drawable.svg_icon_radio_play else R.drawable.svg_icon_radio_play_day
                )
            }
            // This stream can change the favorite button on its own, and it also re-enables the
            // button after setThemeType has disabled it.
            RadioModelManager.isCollectedCopy.observe(this@RadioPlayView) { isFavorite ->
                ivRadioCollect.isEnabled = true
                ivRadioCollect.isSelected = isFavorite
            }
        }
    }

    /**
     * Resets the icons to the theme defaults, keeping the play state, and disables the buttons
     * until the next radio or favorite emission sets them again.
     */
    fun setThemeType(isNight: Boolean) {
        mIsNight = isNight
        binding.apply {
            // The cover falls back to the default image, and the real cover returns only with the
            // next radio-info emission.
            ivRadioCover.setImageResource(if (isNight)R.drawable.svg_icon_radio_play_default else R.drawable.svg_icon_radio_play_default_day)
            tvRadioTitle.setTextColor(ContextCompat.getColor(context, if (isNight)Colors.colorWhite01 else Colors.colorFm2a2f37))
            tvRadioDes.setTextColor(ContextCompat.getColor(context, if (isNight)Colors.colorWhite01_60 else Colors.colorFm2a2f37_60))
            ivRadioPre.setImageDrawable(ContextCompat.getDrawable(context, if (isNight) R.drawable.selector_radio_pre else R.drawable.selector_radio_pre_day))
            // Uses the stored play state, so a playing station switched to day gets the day pause
            // icon.
            ivRadioPlay.setImageDrawable(ContextCompat.getDrawable(context,
                if (mIsPlaying)
                    if (isNight) R.drawable.svg_icon_radio_pause else R.drawable.svg_icon_radio_pause_day
                else
                    if (isNight) R.drawable.svg_icon_radio_play else R.drawable.svg_icon_radio_play_day))
            ivRadioNext.setImageDrawable(ContextCompat.getDrawable(context, if (isNight) R.drawable.selector_radio_next else R.drawable.selector_radio_next_day))
            ivRadioCollect.setImageDrawable(ContextCompat.getDrawable(context, if (isNight) R.drawable.selector_radio_collect else R.drawable.selector_radio_collect_day))
            // Only a radio-info emission enables previous and next again, while either radio-info
            // or favorite emissions enable the collect button.
            ivRadioPre.isEnabled = false
            ivRadioNext.isEnabled = false
            ivRadioCollect.isEnabled = false
        }
    }

}
