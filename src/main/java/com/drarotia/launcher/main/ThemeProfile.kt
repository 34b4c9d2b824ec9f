/*
 * Holds one theme's layout name, id and editable component list.
 */
package com.drarotia.launcher.main

import androidx.annotation.Keep
import com.sf.base.Theme

@Keep
data class ThemeProfile(
    val layoutName: String,
    val id: Int,
    val components: MutableList<Theme.UserThemePlugin>
)
