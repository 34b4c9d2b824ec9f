/*
 * Wraps a single integer progress value in a data class.
 */
package com.drarotia.launcher.oneplusx

import androidx.annotation.Keep

@Keep
data class CombinedProgress(
    val progress: Int
)
