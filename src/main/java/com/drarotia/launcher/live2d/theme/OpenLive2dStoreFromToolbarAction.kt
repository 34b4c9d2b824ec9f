/*
 * Opens the same Live2D store route as OpenLive2dStoreAction, but as a separate callback class.
 */
package com.drarotia.launcher.live2d.theme

import com.drarotia.launcher.router.navigation

internal class OpenLive2dStoreFromToolbarAction(private val fragment: Live2dThemeFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.navigation("drarotia://launcher/live2d/store")
    }
}
