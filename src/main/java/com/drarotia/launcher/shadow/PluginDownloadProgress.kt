/*
 * Wraps a single integer download progress value in a kept data class.
 */
package com.drarotia.launcher.shadow

import androidx.annotation.Keep

@Keep
data class PluginDownloadProgress(val progress: Int)
