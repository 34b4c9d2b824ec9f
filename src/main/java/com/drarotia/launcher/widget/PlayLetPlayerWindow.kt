/*
 * Shows a short-play episode over a TXVodPlayer and ties its controls to the shared
 * PlayLetManager. Taps on the root, the play button and the seek bar drive the player directly.
 * Full screen, speed, error filter and favorite state go through LiveData on the manager. On
 * attach the view sets its listeners and observes status, play events and progress, so the overlay
 * follows the player. setTXVodPlayer must run before the player controls do anything.
 */
package com.drarotia.launcher.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import com.sf.base.ShortPlay
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.themes.playlet.R
import com.drarotia.launcher.themes.playlet.databinding.LayoutViewPlayLetPlayerWindowBinding
import com.drarotia.launcher.tools.PlayLetManager
import com.drarotia.launcher.tools.showPlayLetFilterPopupMenu
import com.tencent.rtmp.TXVodPlayer

class PlayLetPlayerWindow(context: Context, attrs: AttributeSet?) : BaseLifecycleView(context, attrs) {

    private val binding: LayoutViewPlayLetPlayerWindowBinding
    /**
     * Stays null until setTXVodPlayer; every player call below goes through ?. and is skipped
     * until then.
     */
    private var player: TXVodPlayer? = null
    /**
     * Set while the user drags the seek bar; the progress observer checks it so live updates do
     * not move the thumb mid-drag.
     */
    private var isTrackingTouch = false

    /**
     * The manager is fetched on first use only; the getter is internal so
     * StatusToggleClickListener can read its status.
     */
    private val managerLazy = lazy { PlayLetManager.getInstance() }
    internal val playLetManager get() = managerLazy.value

    init {
        // Inflated without attaching to this view, then added by hand, so the binding wraps the
        // inflated root.
        binding = LayoutViewPlayLetPlayerWindowBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_view_play_let_player_window, this, false).also {
                addView(it)
            }
        )
    }

    override fun init() {
        // no-op
    }

    /**
     * Listeners and observers are set up here rather than in the constructor; the observers use
     * this view as lifecycle owner.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.apply {
            // A root tap pauses a playing player and resumes a paused one; nothing happens before
            // a player is set.
            root.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener

                player?.let {
                    if (it.isPlaying) {
                        it.pause()
                        // event 1 marks a user pause, the play button is shown for it
                        playLetManager.postPlayEvent(1)
                    } else {
                        it.resume()
                    }
                }
            }
            clLockView.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                lockCallback?.invoke()
            }
            ivPlay.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                player?.resume()
            }
            ivFullScreen.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                playLetManager.playing.value = true
            }
            ivMenu.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // The popup gets negative offsets of 160 dp and 10 dp, converted to pixels for
                // this screen's density.
                val xOff = -context.dpToPx(160)
                val yOff = -context.dpToPx(10)
                // The menu starts from the current error filter (a null value counts as off), rate
                // and speed options; a chosen rate is cast to Float, and a chosen filter is
                // written straight back to the manager.
                showPlayLetFilterPopupMenu(
                    it,
                    xOff,
                    yOff,
                    playLetManager.errorUnused.value == true,
                    playLetManager.rate.value,
                    playLetManager.getSpeedOptions(),
                    { rate ->
                        playLetManager.rate.value = rate as Float
                    },
                    { error ->
                        playLetManager.errorUnused.value = error
                    },
                    {}
                )
            }
            asbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Kept because onStopTrackingTouch gets no progress value, so the last reported
                // one is reused.
                private var progress = 0
                private var fromUser = false

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    this.progress = progress
                    this.fromUser = fromUser
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    isTrackingTouch = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    isTrackingTouch = false
                    // fromUser comes from the last progress change; observer updates are skipped
                    // mid-drag, so they do not cancel the seek.
                    if (fromUser) {
                        // Seek bar units are divided by 1000 with integer division, so a progress
                        // of 12345 seeks to 12; playback then resumes even if it was paused.
                        player?.seek(progress / 1000)
                        player?.resume()
                    }
                }
            })
        }

        playLetManager.statusUnused.observe(this) {
            binding.apply {
                ivFavorite.setImageResource(
                    if (it) R.drawable.svg_icon_window_favorited else R.drawable.svg_icon_window_favorite
                )
            }
        }

        playLetManager.playEvent.observe(this) {
            binding.apply {
                // player event codes, plus 1 for a user pause
                when (it) {
                    2004 -> {
                        ivPlay.hide()
                    }

                    1 -> {
                        ivPlay.show()
                    }

                    // This code clears the play, error and lock panels and shows only the spinner.
                    2007 -> {
                        ivPlay.hide()
                        clError.hide()
                        clLockView.hide()
                        pbLoading.show()
                    }

                    2014 -> {
                        pbLoading.hide()
                    }

                    // This code drops the cover and spinner and shows the play button.
                    2013 -> {
                        ivCover.hide()
                        pbLoading.hide()
                        ivPlay.show()
                    }

                    2006 -> {
                        ivPlay.show()
                    }

                    // Every code in this group ends on the error panel, with the play button and
                    // spinner hidden.
                    2101,
                    2102,
                    2106,
                    -2306,
                    -2301 -> {
                        ivPlay.hide()
                        pbLoading.hide()
                        clError.show()
                    }
                }
            }
        }

        playLetManager.progress.observe(this) {
            binding.apply {
                if (isTrackingTouch) return@apply
                // Each value is a pair of maximum and current position, in the same units the seek
                // handler divides by 1000.
                asbProgress.max = it.first
                asbProgress.progress = it.second
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setPlayLetInfo(episode: ShortPlay.ShortVideoEpisode) {
        binding.apply {
            // The error panel is always cleared; when the episode is not isBuy, the spinner and
            // cover keep their prior visibility.
            clError.hide()
            // An episode still to be bought (isBuy) is not played: its spinner goes, its cover and
            // the lock overlay show.
            if (episode.isBuy) {
                pbLoading.hide()
                ivCover.show()
            }
            ivCover.load(episode.episodeImg, 12)
            tvTitle.text =
                context.getString(R.string.episode_info, episode.episodeNo, episode.episodeTitle)

            clLockView.setVisible(episode.isBuy)

            // Only the position is reset; the maximum stays until the next progress update.
            asbProgress.progress = 0
        }
    }

    /** Unlocks the locked episode; set by [setOnClickCallback]. */
    private var lockCallback: (() -> Unit)? = null

    /**
     * The favorite button toggles following (its callback gets the new state); a tap on the lock
     * overlay runs [lockCallback].
     */
    fun setOnClickCallback(followCallback: (Boolean) -> Unit, lockCallback: () -> Unit) {
        // Each call installs a fresh listener, replacing the previous follow callback.
        binding.ivFavorite.setOnClickListener(StatusToggleClickListener(followCallback, this))
        this.lockCallback = lockCallback
    }

    fun setTXVodPlayer(txVodPlayer: TXVodPlayer) {
        player = txVodPlayer
    }

    companion object

}
