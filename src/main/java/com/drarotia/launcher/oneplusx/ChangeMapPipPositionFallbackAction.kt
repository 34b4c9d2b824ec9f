/*
 * A singleton no-argument function object whose invoke does no work.
 */
package com.drarotia.launcher.oneplusx

internal object ChangeMapPipPositionFallbackAction : () -> Unit {
    override fun invoke() {
    }
}
