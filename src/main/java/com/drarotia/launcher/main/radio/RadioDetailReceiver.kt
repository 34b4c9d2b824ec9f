/*
 * Turns radio broadcasts into LiveData updates. onReceive matches the intent action and posts the
 * carried station info, playing flag or favourite flag to the matching field of RadioModelManager,
 * where observers pick it up. Intents with any other action are ignored.
 */
package com.drarotia.launcher.main.radio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.drarotia.launcher.radio.RadioInfo
import compat.ParcelableExtras

class RadioDetailReceiver : BroadcastReceiver() {
    companion object {
        const val ACTION_RADIO_INFO = "com.drarotia.launcher.RADIO_INFO"
        const val EXTRA_RADIO_INFO = "EXTRA_RADIO_INFO"
        const val ACTION_RADIO_STATE = "com.drarotia.launcher.RADIO_STATE"
        private const val EXTRA_IS_PLAYING = "EXTRA_IS_PLAYING"
        const val ACTION_RADIO_COLLECT = "com.drarotia.launcher.RADIO_COLLECT"
        const val EXTRA_IS_COLLECT = "EXTRA_IS_COLLECT"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_RADIO_INFO -> {
                // From Android 13 the extra is read through ParcelableExtras and older versions
                // use getParcelableExtra. A missing extra yields null, which is posted as is.
                val data: RadioInfo? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ParcelableExtras.getRadioInfoExtra(intent) as RadioInfo?
                    } else {
                        intent.getParcelableExtra(EXTRA_RADIO_INFO)
                    }
                RadioModelManager.radioInfo.postValue(data)
            }

            ACTION_RADIO_STATE -> {
                // A missing flag reads as false, meaning not playing.
                val state = intent.getBooleanExtra(EXTRA_IS_PLAYING, false)
                RadioModelManager.isPlaying.postValue(state)
            }

            ACTION_RADIO_COLLECT -> {
                val collect = intent.getBooleanExtra(EXTRA_IS_COLLECT, false)
                RadioModelManager.isCollected.postValue(collect)
            }
        }
    }
}
