/*
 * Pauses the player held by the given audio manager whenever audio focus is lost, whether
 * transient, duckable or permanent, and then reports false to the optional callback.
 */
package audiofocus

import android.media.AudioManager
import com.drarotia.launcher.live2d.audio.LIve2dAudioManager

class AudioFocusListener(
    val audioManager: LIve2dAudioManager,
    val callback: ((Boolean) -> Unit)?
) : AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        if (
            focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
            || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
            || focusChange == AudioManager.AUDIOFOCUS_LOSS
        ) {
            // The player may be null, in which case nothing is paused but the callback still runs.
            audioManager.player?.pause()
            callback?.invoke(false)
        }
    }

}
