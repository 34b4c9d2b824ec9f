/*
 * Navigates the fragment to the Live2D store route whenever this callback is invoked.
 */
package com.drarotia.launcher.live2d.theme

import com.drarotia.launcher.router.navigation

internal class OpenLive2dStoreAction(private val fragment: Live2dThemeFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigation("drarotia://launcher/live2d/store")
    }
}
