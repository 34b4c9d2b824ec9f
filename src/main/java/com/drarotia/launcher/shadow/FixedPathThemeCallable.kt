package com.drarotia.launcher.shadow

import java.util.concurrent.Callable

class FixedPathThemeCallable(private val updater: FixedPathThemeUpdater) : Callable<Any> {
    /**
     * Returns the updater's apk as it is at call time.
     */
    override fun call(): Any = updater.apk
}
