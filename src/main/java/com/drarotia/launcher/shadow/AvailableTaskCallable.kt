package com.drarotia.launcher.shadow

import java.util.concurrent.Callable

/**
 * The answer of FixedPathThemeUpdater.isAvailable: the manager apk at its fixed path is always
 * available.
 */
class AvailableTaskCallable : Callable<Boolean> {
    override fun call(): Boolean = true
}
