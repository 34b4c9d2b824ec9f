/*
 * Shows the current radio station in a 4x3 widget and wires its buttons to RadioManager. Each
 * non-null station value from RadioModelManager.radioInfoCopy fills the cover, title, author and
 * arrow icons. It then re-registers a playing-state observer, which sets the play icon and the
 * click actions. Attaching to a window sets a flag, so the next station update finishes with a
 * reset to placeholders. Favorite state has its own observer that updates only the icon.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewRadioPlay4x3Binding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.router.navigationV2

class RadioPlayView4x3(context: Context, attrs: AttributeSet?) : BaseLifecycleView(context, attrs) {
    val binding: ViewRadioPlay4x3Binding
    /**
     * Set on every attach to a window and cleared by the next non-null station update, which calls
     * reset once.
     */
    var resetPending = false

    override fun init() {
        // A null station value leaves the whole view as it was.
        RadioModelManager.radioInfoCopy.observe(this) { radioInfo ->
            if (radioInfo != null) {
                val author = radioInfo.playbillTitle
                binding.albumCover.load(radioInfo.radioCover, 5) {
                    error(R.drawable.svg_icon_radio_play_default)
                }
                binding.title.text = radioInfo.radioTitle
                if (author.isEmpty()) {
                    binding.author.text = ""
                } else {
                    binding.author.text = author
                }
                // A grey arrow marks the first or last station, but the prev and next listeners
                // are still set below.
                binding.prev.setImageResource(if (radioInfo.firstRadio) R.drawable.icon_music_pre_grey else R.drawable.icon_music_pre_2_dark)
                binding.next.setImageResource(if (radioInfo.lastRadio) R.drawable.icon_music_next_grey else R.drawable.icon_music_next_2_dark)
                // Only the value 1 counts as favorite. isCollectedCopy may later overwrite this
                // icon.
                binding.radioFavorite.load(if (radioInfo.isFavorite == 1) R.drawable.svg_favorited else R.drawable.icons_favourite_dark)
                // Removing the earlier observer first means each station update leaves a single
                // playing-state observer, instead of stacking one more per update.
                RadioModelManager.isPlayingCopy.removeObservers(this)
                RadioModelManager.isPlayingCopy.observe(this) { isPlaying ->
                    binding.play.setImageResource(if (isPlaying) R.drawable.icon_portrait_music_pause_dark else R.drawable.icon_portrait_music_play_dark)
                    // All four click listeners are replaced on every playing-state change. Each
                    // click fetches RadioManager with this view's context.
                    binding.play.setOnClickListener {
                        // A tap is dropped whenever isThrottled(500) returns true. The same check
                        // guards every button in this view.
                        if (isThrottled(500)) {
                            return@setOnClickListener
                        }
                        val instance = RadioManager.getInstance(context)
                        instance.playOrPause()
                    }
                    binding.prev.setOnClickListener {
                        if (isThrottled(500)) {
                            return@setOnClickListener
                        }
                        val instance = RadioManager.getInstance(context)
                        instance.playPrevious()
                    }
                    binding.next.setOnClickListener {
                        if (isThrottled(500)) {
                            return@setOnClickListener
                        }
                        val instance = RadioManager.getInstance(context)
                        instance.playNext()
                    }
                    binding.radioFavorite.setOnClickListener {
                        if (isThrottled(500)) {
                            return@setOnClickListener
                        }
                        val instance = RadioManager.getInstance(context)
                        instance.toggleFavoriteRadio()
                    }
                }
                // This runs after the fields and listeners above are set. So on the first update
                // after attaching, reset's placeholders and listeners replace them.
                if (resetPending) {
                    reset()
                    resetPending = false
                }
            }
        }
        // This icon updates on its own, without waiting for a station update.
        RadioModelManager.isCollectedCopy.observe(this) {
            binding.radioFavorite.setImageResource(if (it) R.drawable.svg_favorited else R.drawable.icons_favourite_dark)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resetPending = true
    }

    /**
     * Shows the default cover, the no-info title, an empty author and the unfavorited icon. Play
     * then opens the radio detail route, while prev, next and favorite do nothing beyond the
     * throttle check.
     */
    fun reset() {
        binding.albumCover.load(R.drawable.svg_icon_radio_play_default)
        binding.title.text = context.getString(R.string.no_info_available)
        binding.author.text = ""
        binding.radioFavorite.load(R.drawable.icons_favourite_dark)
        binding.play.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            navigationV2("drarotia://launcher/radio/detail")
        }
        binding.prev.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
        }
        binding.next.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
        }
        binding.radioFavorite.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
        }
    }

    init {
        // The layout is inflated into this view itself, so bind(this) finds its children here.
        LayoutInflater.from(context).inflate(R.layout.view_radio_play4x3, this)
        binding = ViewRadioPlay4x3Binding.bind(this)
        // No code here replaces this listener, so tapping the cover opens radio detail whatever
        // the station state.
        binding.albumCover.setOnClickListener {
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            navigationV2("drarotia://launcher/radio/detail")
        }
    }
}
