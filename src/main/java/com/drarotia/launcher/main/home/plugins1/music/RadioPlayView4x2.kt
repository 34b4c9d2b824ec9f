/*
 * Shows the current radio station in a 4x2 widget and passes taps on to the radio player. The
 * constructor inflates the layout and links the cover to the radio detail route. init then
 * subscribes to three RadioModelManager streams, with this view as lifecycle owner. The
 * station-info stream redraws the cover, title and buttons, and its nested play-state stream sets
 * the play icon and the button actions. The collected flag redraws the favorite icon.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewRadioPlay4x2Binding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.router.navigationV2

class RadioPlayView4x2 : BaseLifecycleView {

    private val binding: ViewRadioPlay4x2Binding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_radio_play4x2, this)
        binding = ViewRadioPlay4x2Binding.bind(this)
        binding.cover.setOnClickListener {
            // A tap is dropped whenever isThrottled(500L) returns true, and each button below uses
            // the same guard.
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/radio/detail")
        }
    }

    override fun init() {
        RadioModelManager.radioInfoCopy.observe(this) { it ->
            if (it == null) return@observe
            // A null station is skipped, so the previous contents stay on screen. If the cover
            // fails to load, the default radio icon is shown.
            binding.cover.load(it.radioCover, 5) {
                error(R.drawable.svg_icon_radio_play_default)
            }
            binding.title.text = it.radioTitle
            binding.next.setImageResource(
                when (it.lastRadio) {
                    true -> R.drawable.icon_music_next_grey_2
                    else -> R.drawable.icon_music_next_2
                }
            )
            // Only isFavorite == 1 counts as favorited; any other value shows the plain icon.
            binding.radioFavorite.load(
                if (it.isFavorite == 1) R.drawable.svg_favorited else R.drawable.icon_favorite
            )
            // Clearing first keeps one play-state observer per view; otherwise each station update
            // would add another.
            RadioModelManager.isPlayingCopy.removeObservers(this)
            RadioModelManager.isPlayingCopy.observe(this) { isPlaying ->
                binding.play.setImageResource(
                    when (isPlaying) {
                        true -> R.drawable.icon_portrait_music_pause1
                        else -> R.drawable.icon_portrait_music_play1
                    }
                )
                // Button actions are attached only here, so play, next and favorite do nothing
                // until both the station stream and the play-state stream have emitted.
                binding.play.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    RadioManager.getInstance(context).playOrPause()
                }
                binding.next.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    RadioManager.getInstance(context).playNext()
                }
                binding.radioFavorite.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    RadioManager.getInstance(context).toggleFavoriteRadio()
                }
            }
        }
        // This also sets the favorite icon, so whichever of this stream and the station stream
        // emits last decides which icon is shown.
        RadioModelManager.isCollectedCopy.observe(this) {
            binding.radioFavorite.setImageResource(if (it) R.drawable.svg_favorited else R.drawable.icon_favorite)
        }
    }
}
