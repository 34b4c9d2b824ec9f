/*
 * Clears the fragment's isLive2dSelected flag each time it is invoked.
 */
package com.drarotia.launcher.live2d.theme2

internal class DeselectLive2dAction(
    private val fragment: Live2dTheme2Fragment
) : () -> Unit {
    override fun invoke() {
        fragment.isLive2dSelected = false
    }
}
