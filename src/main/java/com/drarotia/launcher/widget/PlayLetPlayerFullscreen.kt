/*
 * Fullscreen overlay for a short-play video player that turns shared PlayLetManager state into UI
 * and sends taps back to an externally supplied TXVodPlayer. Listeners and LiveData observers are
 * registered in onAttachedToWindow, with this view as the lifecycle owner. Player events drive the
 * play icon, spinner, cover and error panel, and progress updates drive the seek bar.
 * setTXVodPlayer must be called before the player controls do anything, and setPlayLetInfo resets
 * the overlay for each episode.
 */
package com.drarotia.launcher.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.sf.base.ShortPlay
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setThrottledClick
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.themes.playlet.R
import com.drarotia.launcher.themes.playlet.databinding.LayoutViewPlayLetPlayerFullscreenBinding
import com.drarotia.launcher.tools.PlayLetManager
import com.drarotia.launcher.tools.showPlayLetFilterPopupMenu
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer

class PlayLetPlayerFullscreen(context: Context, attrs: AttributeSet?) : BaseLifecycleView(context, attrs) {

    /**
     * Shared singleton whose LiveData (playing, rate, errorUnused, playEvent, progress) links this
     * overlay to the rest of the player.
     */
    private val mPlayLetManager by lazy { PlayLetManager.getInstance() }

    /**
     * Stays null until setTXVodPlayer runs, and every call on it is null-safe, so taps made
     * earlier do nothing.
     */
    private var txVodPlayer: TXVodPlayer? = null

    private val mBinding: LayoutViewPlayLetPlayerFullscreenBinding

    init {
        // Inflated without attaching, then added by hand, so the binding wraps exactly the
        // inflated root.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_view_play_let_player_fullscreen, this, false)
        addView(root)
        mBinding = LayoutViewPlayLetPlayerFullscreenBinding.bind(root)
    }

    override fun init() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        arrayOf<View>(mBinding.tvBack, mBinding.ivBackFull).setThrottledClick {
            // Leaving fullscreen only flips the shared flag; whatever observes it does the switch.
            mPlayLetManager.playing.value = false
        }
        // A tap anywhere toggles playback. Only a pause posts event 1, which shows the play icon
        // again; a resume posts nothing here.
        mBinding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            txVodPlayer?.let { if (it.isPlaying) {
                txVodPlayer?.pause()
                mPlayLetManager.postPlayEvent(1)
            } else txVodPlayer?.resume() }
        }
        // The listener makes the lock overlay clickable, so taps on it are consumed instead of
        // reaching the root toggle.
        mBinding.clLockView.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
        }
        mBinding.ivPlay.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            txVodPlayer?.resume()
        }
        mBinding.ivMenu.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // The popup sits 10dp right of and 170dp above the menu icon. A null errorUnused is
            // passed as false.
            showPlayLetFilterPopupMenu(
                mBinding.ivMenu,
                dpToPx(context, 10),
                -dpToPx(context, 170),
                mPlayLetManager.errorUnused.value == true,
                mPlayLetManager.rate.value,
                mPlayLetManager.getSpeedOptions(),
                { mPlayLetManager.rate.value = it as Float },
                { mPlayLetManager.errorUnused.value = it },
                {},
            )
        }
        mBinding.asbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Both fields hold only the latest onProgressChanged call, so tracking reflects
            // whether the last change came from the user.
            var progress = 0
            var tracking = false

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                this.progress = progress
                tracking = fromUser
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (tracking) {
                    // Integer division by 1000, so a bar value of 45300 seeks to 45.
                    txVodPlayer?.seek(progress / 1000)
                    txVodPlayer?.resume()
                }
            }
        })
        mPlayLetManager.playEvent.observe(this) {
            when (it) {
                TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> mBinding.ivPlay.hide()
                // Posted by this view when playback is paused
                1 -> mBinding.ivPlay.show()
                // A fresh load clears the error and lock overlays and shows only the spinner.
                TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                    mBinding.ivPlay.hide()
                    mBinding.clError.hide()
                    mBinding.clLockView.hide()
                    mBinding.pbLoading.show()
                }
                TXLiveConstants.PLAY_EVT_VOD_LOADING_END -> mBinding.pbLoading.hide()
                // Once prepared, the cover is dropped and the play icon waits for a tap.
                TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED -> {
                    mBinding.ivCover.hide()
                    mBinding.pbLoading.hide()
                    mBinding.ivPlay.show()
                }
                TXLiveConstants.PLAY_EVT_PLAY_END -> mBinding.ivPlay.show()
                // These raw codes and the two named errors all share the error panel.
                2101,
                2102,
                2106,
                TXLiveConstants.PLAY_ERR_GET_PLAYINFO_FAIL,
                TXLiveConstants.PLAY_ERR_NET_DISCONNECT,
                -> {
                    mBinding.ivPlay.hide()
                    mBinding.pbLoading.hide()
                    mBinding.clError.show()
                }
            }
        }
        mPlayLetManager.progress.observe(this) {
            // Skipped while the user drags the bar, so the drag's position is the one sought.
            if (mBinding.asbProgress.isPressed) return@observe
            // Max is set before progress so a new position is not clamped to the old max; with an
            // old max of 100, progress 5000 would otherwise stick at 100.
            mBinding.asbProgress.max = it.first
            mBinding.asbProgress.progress = it.second
        }
    }

    fun setOnClickCallback(lockCallback: () -> Unit) {
        // Each call replaces the previous lock callback.
        mBinding.tvLockView.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            lockCallback()
        }
    }

    fun setTXVodPlayer(txVodPlayer: TXVodPlayer) {
        this.txVodPlayer = txVodPlayer
    }

    @SuppressLint("SetTextI18n")
    fun setPlayLetInfo(episode: ShortPlay.ShortVideoEpisode) {
        mBinding.clError.hide()
        // An episode still to be bought (isBuy) is not played: its spinner goes and the lock
        // overlay shows.
        if (episode.isBuy) mBinding.pbLoading.hide()
        mBinding.ivCover.load(episode.episodeImg)
        mBinding.ivCover.setVisible(!episode.isBuy)
        // The back label also carries the episode number and title.
        mBinding.tvBack.text = context.getString(R.string.episode_info, episode.episodeNo, episode.episodeTitle)
        mBinding.clLockView.setVisible(episode.isBuy)
        // The bar restarts at zero until the next progress update arrives.
        mBinding.asbProgress.progress = 0
    }

    companion object
}
