/*
 * Holds shared helpers for Live2D themes. formatDuration turns seconds into a clock string or a
 * localized hour or day count. checkSkinTryUse and showLoadingUseThemeDialog both ask
 * Live2dWidgetFetcherModel whether a trial widget is active. The second one launches a coroutine
 * that removes any trial widget, then builds a widget from the given detail and stores it. It then
 * clears plugin wallpapers for two launcher theme keys and asks ActivityStackManager to clear the
 * stack for two launcher activities.
 */
package com.drarotia.launcher.live2d.tools

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.protobuf.util.JsonFormat
import com.sf.base.Live2D
import com.drarotia.launcher.R
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.oneplusx.live2d.live2dWidget
import com.drarotia.launcher.router.ActivityStackManager
import com.drarotia.launcher.shadow.wallpaper.PluginWallpaperService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Formats a duration in seconds as "mm:ss" below one hour, otherwise as hours or days.
 */
internal fun formatDuration(context: Context, totalSeconds: Long): String {
    return when {
        // Under one hour the result is zero-padded "mm:ss". For example, 754 s gives 12 minutes
        // and 34 seconds, so "12:34", and 59 s gives "00:59".
        totalSeconds < 3600 -> {
            var seconds = totalSeconds.toInt()
            var minutes = 0
            if (seconds >= 60) {
                minutes = seconds / 60
                seconds %= 60
            }

            if (minutes > 60) {
                minutes %= 60
            }
            (if (minutes < 10) "0$minutes" else "$minutes") + ":" + (if (seconds < 10) "0$seconds" else "$seconds")

        }
        totalSeconds < 3600 * 24 -> {
            // Adds one to the truncated quotient. So 5400 s gives 2 hours, and exactly 3600 s also
            // gives 2.
            val hours = totalSeconds / 3600 + 1
            context.getString(R.string.time_hours_format, hours)
        }
        else -> {
            // Same rounding by days: 90000 s gives 1 + 1 = 2 days.
            val days = totalSeconds / (3600 * 24) + 1
            context.getString(R.string.time_days_format, days)
        }
    }
}

/**
 * Shows the end-trial dialog when a trial skin is in use and returns whether it is.
 */
internal suspend fun Context.checkSkinTryUse(confirmClickCallback: (String?) -> Unit): Boolean {
    val context = this
    // The function returns as soon as the dialog is shown, without waiting for the user's choice.
    // confirmClickCallback receives whatever string the dialog passes on confirm.
    val isTryUse = Live2dWidgetFetcherModel.isTryUseLive2dWidget()
    if (isTryUse) {
        CommonDialog.show(CommonDialog(context)) {
            title = context.getString(R.string.switch_character_end_trial)
            content = context.getString(R.string.switch_theme_try_use_tip)
            confirmText = context.getString(R.string.confirm)
            cancelText = context.getString(R.string.cancel)
            confirmCallback = { confirmClickCallback(it) }
        }
    }
    return isTryUse
}

internal fun showLoadingUseThemeDialog(lifecycleOwner: LifecycleOwner, type: Int, live2dDetail: Live2D.Live2dDetail) {
    // Runs in the owner's lifecycleScope, so the work is cancelled if the owner is destroyed
    // before it finishes.
    lifecycleOwner.lifecycleScope.launch {
        val isTryUse = Live2dWidgetFetcherModel.isTryUseLive2dWidget()
        if (isTryUse) {
            // An active trial widget is removed before the new one is stored. A 100 ms pause
            // follows before building the replacement.
            Live2dWidgetFetcherModel.removeLive2dWidget(true)
            delay(100)
        }
        val widget = live2dWidget {
            id = live2dDetail.id.toString()
            landscapeWallpaperUrl = live2dDetail.landscapeWallpaperUrl
            portraitWallpaperUrl = live2dDetail.portraitWallpaperUrl
            // Keeps the entire detail message as compact protobuf JSON, alongside the individual
            // fields copied out of it.
            detailJson = JsonFormat.printer().omittingInsignificantWhitespace().print(live2dDetail)
            trialDuration = live2dDetail.trialDuration
            // Type 1 starts the remaining trial time at the full trialDuration. Every other type
            // stores 0 remaining.
            remainingTrialDuration = if (type == 1) live2dDetail.trialDuration else 0
            cardBackgroundUrl = live2dDetail.cardBackgroundUrl
            arcBackgroundUrl = live2dDetail.arcBackgroundUrl
            voiceIconUrl = live2dDetail.voiceIconUrl
        }
        Live2dWidgetFetcherModel.updateLive2dWidget(widget)
        val themeKey = PlusOneXThemeHelper.currentThemeKey
        // Plugin wallpapers are cleared only when the current theme key is one of these two Live2D
        // launcher themes.
        if (themeKey == "live2d_launcher_1" || themeKey == "live2d_launcher_2") {
            PluginWallpaperService.clearAll()
        }
        // These are passed as fully qualified class name strings, so renaming either activity
        // requires updating them here.
        val list = arrayListOf(
            "com.drarotia.launcher.oneplusx.PlusOneXThemeContainerActivity",
            "com.drarotia.launcher.themes.draggable.DraggableLauncher"
        )
        ActivityStackManager.clearActivityStack(list)
    }

}
