/*
 * Holds one ad's id, its url and the list of monitors tied to it.
 */
package com.drarotia.launcher.main.ad

import android.support.annotation.Keep

@Keep
data class AdBean(
  val id: String,
  val monitors: List<Monitor>,
  val url: String
)
