/*
 * Suspending wrapper that calls the element's updateByDelay once and then returns.
 */
package com.drarotia.launcher.theme.component.widget.bar

internal suspend fun updateByDelayLoop(element: NavigationBar02Element) {
    element.updateByDelay()
}
