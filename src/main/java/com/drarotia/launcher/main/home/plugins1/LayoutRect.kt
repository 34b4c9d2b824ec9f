/*
 * Plain pixel rectangle, left and top plus size, produced by PluginUtil.toLayoutRect.
 */
package com.drarotia.launcher.main.home.plugins1

import androidx.annotation.Keep

@Keep
data class LayoutRect(val left: Int, val top: Int, val width: Int, val height: Int)
