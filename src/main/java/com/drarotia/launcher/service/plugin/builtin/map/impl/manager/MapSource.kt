/*
 * Immutable value holding a pkName with title and icon resource ids, compared by all three fields.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.manager

import androidx.annotation.Keep

@Keep
data class MapSource(val pkName:String,val titleRes:Int,val iconRes:Int)
