/*
 * Shows the current radio station in a 4x1 panel (title, play/pause icon and favorite icon), kept
 * in sync by observing RadioModelManager's streams with this view as the lifecycle owner. Tapping
 * the title opens the radio detail route, while the play and favorite buttons forward to the
 * RadioManager singleton. Every tap is dropped while isThrottled(500) reports it.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewRadioPlay4x1Binding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.router.navigationV2

class RadioPlayView4x1(
    context: Context,
    attrs: AttributeSet?,
) : BaseLifecycleView(context, attrs) {

    private val binding = ViewRadioPlay4x1Binding.inflate(LayoutInflater.from(context), this)

    init {
        binding.title.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            navigationV2("drarotia://launcher/radio/detail")
        }
        binding.title.isSelected = true
    }

    override fun init() {
        RadioModelManager.radioInfoCopy.observe(this) { radioInfo ->
            radioInfo ?: return@observe
            binding.title.setText(radioInfo.radioTitle)
            // Only isFavorite == 1 shows the favorited icon; the isCollectedCopy observer below
            // writes to the same view, so the latest emission of either one wins.
            binding.radioFavorite.load(
                if ((radioInfo.isFavorite == 1)) R.drawable.svg_favorited
                else R.drawable.icon_favorite
            )
            // This block reruns on every radio info emission; removing first keeps a single
            // play-state observer instead of adding one per emission.
            RadioModelManager.isPlayingCopy.removeObservers(this)
            RadioModelManager.isPlayingCopy.observe(this) {
                binding.play.setImageResource(
                    if (it) R.drawable.icon_portrait_music_pause1
                    else R.drawable.icon_portrait_music_play1
                )
            }
            binding.play.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                RadioManager.getInstance(context).playOrPause()
            }
            binding.radioFavorite.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                RadioManager.getInstance(context).toggleFavoriteRadio()
            }
        }
        RadioModelManager.isCollectedCopy.observe(this) {
            binding.radioFavorite.setImageResource(
                if (it) {
                    R.drawable.svg_favorited
                } else {
                    R.drawable.icon_favorite
                }
            )
        }
    }
}
