/*
 * Pairs an event name with the url that goes with that event.
 */
package com.drarotia.launcher.main.ad

import android.support.annotation.Keep

@Keep
data class Monitor(
  val event: String,
  val url: String
)
