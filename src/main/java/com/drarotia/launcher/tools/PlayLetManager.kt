package com.drarotia.launcher.tools

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer

/**
 * Shared state of the short-drama player (the play page and the window and full-screen players):
 * the player's events and progress, the speed, the auto-play-next switch and the subscription.
 * Its members keep the names the players use.
 */
class PlayLetManager {

    companion object {
        @get:JvmName("instanceValue")
        val instance: PlayLetManager by lazy { PlayLetManager() }

        @JvmStatic
        fun getInstance(): PlayLetManager = instance
    }

    /** Whether the full-screen player shows: its button in the window player sets it, its Back clears it. */
    val playing = MutableLiveData<Boolean>()

    /** Playback speed. */
    val rate = MutableLiveData(1.0f)

    /** Auto play the next episode when one ends. */
    val errorUnused = MutableLiveData<Boolean>()

    /** Whether the drama is subscribed. */
    val statusUnused = MutableLiveData<Boolean>()

    /** The last player event code (TXLiveConstants), or 1 for a user pause. */
    val playEvent = MutableLiveData<Int>()

    /** (duration, position) of the playing episode, in seconds. */
    val progress = MutableLiveData<Pair<Int, Int>>()

    /** Whether more episodes are loading. */
    val loading = MutableLiveData<Boolean>()

    /** The playing episode number. */
    var retryCount = 0

    /** The number of episodes of the drama. */
    var selectedIndex = 0

    /** The selected episode tab (30 episodes a tab). */
    var errorCode = 0

    /** Where to resume the next episode started, in seconds; null plays from the start. */
    var pendingSeekMs: Int? = null

    /** Set when the first frame shows, so the next progress update records the play. */
    var flagUnused = false

    fun postPlayEvent(event: Int) {
        playEvent.postValue(event)
    }

    fun pauseEvent(event: Int) {
        playing.value = false
        postPlayEvent(event)
    }

    fun getSpeedOptions(): List<Float> = listOf(0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

    /** Tab labels of 30 episodes each: 65 episodes give "1-30", "31-60", "61-65". */
    fun splitNumberIntoSegments(total: Int): List<String> {
        val segments = arrayListOf<String>()
        var start = 1
        while (start <= total) {
            val end = minOf(start + 29, total)
            segments.add("$start-$end")
            start = end + 1
        }
        return segments
    }

    /** Follows the player's events: progress and the resume position. */
    fun initPlayer(player: TXVodPlayer) {
        player.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(txVodPlayer: TXVodPlayer, event: Int, bundle: Bundle) {
                when (event) {
                    TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                        pendingSeekMs?.let {
                            txVodPlayer.seek(it)
                            pendingSeekMs = null
                        }
                    }
                    TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                        progress.postValue(
                            bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION) to bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS)
                        )
                    }
                }
                postPlayEvent(event)
            }

            override fun onNetStatus(txVodPlayer: TXVodPlayer, bundle: Bundle) {}
        })
    }
}
