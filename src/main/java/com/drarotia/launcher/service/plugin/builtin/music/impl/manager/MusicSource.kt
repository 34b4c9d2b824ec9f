/*
 * Immutable value holding a pkName with title and icon resource ids, compared by all three fields.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager

import androidx.annotation.Keep

@Keep
data class MusicSource(val pkName:String,val titleRes:Int,val iconRes:Int)
