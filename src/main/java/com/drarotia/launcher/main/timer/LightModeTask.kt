/*
 * Timer task that passes true to ThemeService's setNightMode, then cancels and clears
 * ThemeTimerManager.lightModeTimer, so that timer fires only once.
 */
package com.drarotia.launcher.main.timer

import com.drarotia.launcher.service.theme.ThemeService

import java.util.TimerTask

class LightModeTask : TimerTask() {

    override fun run() {
        ThemeService.getInstance().setNightMode(true)
        ThemeTimerManager.lightModeTimer?.cancel()
        ThemeTimerManager.lightModeTimer = null
    }
}
