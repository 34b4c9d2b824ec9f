package compat

import android.content.Intent
import com.drarotia.launcher.main.radio.RadioDetailReceiver
import com.drarotia.launcher.radio.RadioInfo

/**
 * The API 33 form of the typed parcelable intent-extra read, for RadioDetailReceiver, which branches on
 * Build.VERSION_CODES.TIRAMISU.
 */
object ParcelableExtras {
    fun getRadioInfoExtra(intent: Intent): Any? =
        intent.getParcelableExtra(RadioDetailReceiver.EXTRA_RADIO_INFO, RadioInfo::class.java)
}
