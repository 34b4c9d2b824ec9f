/*
 * Stream type, volume level and flags for one volume change request.
 */
package com.drarotia.launcher.service.system

import androidx.annotation.Keep

@Keep
data class VolumeParam(var streamType: Int, var volume: Int, var flags: Int)
