/*
 * Navigates to the same store route as OpenLive2dStoreAction; the two differ only in class name.
 */
package com.drarotia.launcher.live2d.theme2

import com.drarotia.launcher.router.navigation

internal class OpenLive2dStoreShortcutAction(
    private val fragment: Live2dTheme2Fragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigation("drarotia://launcher/live2d/store")
    }
}
