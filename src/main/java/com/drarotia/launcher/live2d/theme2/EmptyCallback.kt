/*
 * Callback that does nothing, for callers that require a Function0.
 */
package com.drarotia.launcher.live2d.theme2

internal object EmptyCallback : Function0<Unit> {

    override fun invoke() {
    }
}
