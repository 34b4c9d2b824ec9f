/*
 * Click listener that, unless throttled for 500 ms, opens the radio detail route through the given
 * RadioPlayView4x2's navigationV2.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

class RadioPlayView4x2ResetNavigateClick(val view: RadioPlayView4x2) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500L)) return
         view.navigationV2("drarotia://launcher/radio/detail")
    }
}
