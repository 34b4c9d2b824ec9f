/*
 * Shows the current radio station in a compact player card and forwards its button taps to
 * RadioManager. Each station item emitted by RadioModelManager.radioInfoCopy fills the cover,
 * title, programme text, arrow icons and favourite icon. Each new item also re-subscribes to
 * isPlayingCopy, whose emissions swap the play/pause icon and attach the play, previous, next and
 * favourite click handlers. A separate isCollectedCopy observer updates the favourite icon on its
 * own. All subscriptions use this view as their lifecycle owner.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewRadioPlayBinding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.router.navigationV2

class RadioPlayView(
    context: Context, attrs: AttributeSet?
) : BaseLifecycleView(context, attrs) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this view.
     */
    private val binding = ViewRadioPlayBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The cover tap does not depend on observed data, so its listener is attached once at
        // construction.
        binding.cover.setOnClickListener(ResetDetailClick(this))
    }

    override fun init() {
        // A null item is skipped, leaving whatever the previous station showed.
        RadioModelManager.radioInfoCopy.observe(this) { item ->
            item?.run {
                binding.cover.load(radioCover, 20) {
                    error(R.drawable.svg_icon_radio_play_default)
                }

                binding.title.text = radioTitle

                if (playbillTitle.isEmpty()) {
                    binding.desc.text = ""
                } else {
                    binding.desc.text = playbillTitle
                }

                // Uses the grey previous arrow for the first station and the grey next arrow for
                // the last one.
                binding.pre.setImageResource(
                    if (firstRadio) R.drawable.icon_music_pre_grey
                    else R.drawable.icon_music_pre_2_dark
                )
                binding.next.setImageResource(
                    if (lastRadio) R.drawable.icon_music_next_grey
                    else R.drawable.icon_music_next_2_dark
                )

                // Here the favourite flag is an integer, and only the value 1 counts as
                // favourited.
                binding.radioFavorite.load(
                    if (isFavorite == 1) R.drawable.svg_favorited
                    else R.drawable.icons_favourite_dark
                )
                // Each station item re-subscribes, so removing this owner's earlier isPlayingCopy
                // observers stops callbacks from piling up on every station change.
                RadioModelManager.isPlayingCopy.removeObservers(this@RadioPlayView)
                RadioModelManager.isPlayingCopy.observe(this@RadioPlayView) { isPlaying ->
                    binding.play.setImageResource(
                        if (isPlaying) R.drawable.icon_portrait_music_pause_dark
                        else R.drawable.icon_portrait_music_play_dark
                    )
                    // Every tap handler skips its action when isThrottled(500L) returns true.
                    binding.play.setOnClickListener {
                        if (isThrottled(500L)) return@setOnClickListener
                        RadioManager.getInstance(context).playOrPause()
                    }
                    binding.pre.setOnClickListener {
                        if (isThrottled(500L)) return@setOnClickListener
                        RadioManager.getInstance(context).playPrevious()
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
        }
        // This observer also sets the favourite icon, so whichever of radioInfoCopy or
        // isCollectedCopy emits last decides which icon shows.
        RadioModelManager.isCollectedCopy.observe(this) { isFavorite ->
            binding.radioFavorite.setImageResource(
                if (isFavorite) R.drawable.svg_favorited
                else R.drawable.icons_favourite_dark
            )
        }
    }

    private class ResetDetailClick(
        private val playView: RadioPlayView
    ) : View.OnClickListener {

        /**
         * Uses the same throttle, then navigates to the radio detail route.
         */
        override fun onClick(v: View) {
            if (isThrottled(500L)) return
            playView.navigationV2("drarotia://launcher/radio/detail")
        }

    }

    private class ResetClick2 : View.OnClickListener {

        override fun onClick(v: View) {
            if (isThrottled(500L)) return
        }

    }

    private class ResetClick3 : View.OnClickListener {

        override fun onClick(v: View) {
            if (isThrottled(500L)) return
        }

    }

    private class ResetClick4 : View.OnClickListener {

        override fun onClick(v: View) {
            if (isThrottled(500L)) return
        }

    }

}
