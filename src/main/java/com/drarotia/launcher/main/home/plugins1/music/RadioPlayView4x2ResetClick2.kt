package com.drarotia.launcher.main.home.plugins1.music

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

/**
 * Listener whose entire effect is the isThrottled(500L) call.
 */
class RadioPlayView4x2ResetClick2 : View.OnClickListener {
    override fun onClick(v: View) {
        // Only applies the click throttle; no further action.
        if (isThrottled(500L)) return
    }
}
