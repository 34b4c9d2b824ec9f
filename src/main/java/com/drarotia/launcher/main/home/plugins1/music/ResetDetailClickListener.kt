/*
 * Click listener that, unless the tap falls inside the 500 ms throttle window, opens the radio
 * detail route through its owning RadioPlayView4x1.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

class ResetDetailClickListener(private val owner: RadioPlayView4x1) : View.OnClickListener {
  override fun onClick(view: View) {
    if (isThrottled(500)) return
    owner.navigationV2("drarotia://launcher/radio/detail")
  }
}
