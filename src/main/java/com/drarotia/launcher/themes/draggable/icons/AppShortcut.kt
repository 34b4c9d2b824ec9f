/*
 * Pairs a package name with an optional drawable and uri string.
 */
package com.drarotia.launcher.themes.draggable.icons

import androidx.annotation.Keep

@Keep
data class AppShortcut(
        var packageName: String,
        var drawable: DeferredDrawable? = null,
        var uri: String? = null
)
