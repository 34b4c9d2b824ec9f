/*
 * Timer task that passes false to ThemeService's setNightMode, then cancels and clears
 * ThemeTimerManager.nightModeTimer, so that timer fires only once.
 */
package com.drarotia.launcher.main.timer

import com.drarotia.launcher.service.theme.ThemeService

import java.util.TimerTask

class NightModeTask : TimerTask() {

    override fun run() {
        ThemeService.getInstance().setNightMode(false)
        ThemeTimerManager.nightModeTimer?.cancel()
        ThemeTimerManager.nightModeTimer = null
    }
}
