/*
 * @Keep data class for one lock-screen entry, kept from code shrinking.
 */
package com.drarotia.launcher.main.lockscreen

import androidx.annotation.Keep

@Keep
data class LockScreenItem(
    val id: Int,
    val useCount: Int,
    val type: String,
    val imageRes: Int,
    val name: String
)
