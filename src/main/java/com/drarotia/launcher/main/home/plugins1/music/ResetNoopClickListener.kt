package com.drarotia.launcher.main.home.plugins1.music

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

/**
 * A view keeps one click listener, so setting this replaces any earlier action.
 */
class ResetNoopClickListener : View.OnClickListener {
  override fun onClick(view: View) {
    // Only runs the click throttle; no further action.
    if (isThrottled(500)) return
  }
}
