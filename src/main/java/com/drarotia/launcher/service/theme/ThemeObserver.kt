/*
 * Watches configuration changes and acts only when uiMode differs from the last recorded value. On
 * a change it stores the new mode, posts EventSystemUiModeChange and, when auto theme is on, sets
 * restartPending on ThemeService.
 */
package com.drarotia.launcher.service.theme

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.content.res.Resources
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.EventSystemUiModeChange
import org.greenrobot.eventbus.EventBus

class ThemeObserver : ComponentCallbacks {
    companion object {
        /**
         * Shared across threads; starts from the system configuration's uiMode.
         */
        @Volatile var uiMode = Resources.getSystem().configuration.uiMode
    }

    override fun onConfigurationChanged(config: Configuration) {
        val curMode = config.uiMode
        // The whole uiMode is compared, so a change in any of its bits counts, not only the night
        // bits.
        if (curMode != uiMode) {
            uiMode = curMode
            LogUtils.i("onConfigurationChanged uiMode=${config.uiMode}")
            EventBus.getDefault().post(EventSystemUiModeChange())
            ThemeService.getInstance()
            if (ThemeUtils.isAutoTheme()) {
                ThemeService.getInstance().restartPending = true
            }
        }
    }

    override fun onLowMemory() {

    }
}
