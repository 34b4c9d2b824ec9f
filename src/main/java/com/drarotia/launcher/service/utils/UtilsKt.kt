/*
 * Starts apps from a package string and formats route distances and durations as localized text.
 * launchPackage chooses among three paths: a system home launch through getHomeComponent, a
 * listener path through SystemAppManager or an in-app route, and AppUtils.launchApp for any other
 * string. formatDuration hands its work to secondToTime.
 */
package com.drarotia.launcher.service.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import androidx.core.net.toUri
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NumberUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.main.shouldApplyTheme
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.update.SystemAppManager

/**
 * Takes the first ACTION_MAIN/CATEGORY_HOME activity whose app has FLAG_SYSTEM. It returns null
 * for a null context, when nothing matches, or when any step throws, because runCatching turns the
 * exception into null.
 */
fun getHomeComponent(context: App?): ComponentName? {
    context ?: return null
    return runCatching {
        val home = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }
        val pm = context.packageManager
        val homes = pm.queryIntentActivities(home, 0)
        val info = homes.find {
            it.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
        }
        val ai = info?.activityInfo?.applicationInfo
        val pkg = ai?.packageName

        if (info == null || ai == null || pkg == null) {
            null
        } else {
            ComponentName(pkg, info.activityInfo.name)
        }
    }.getOrNull()
}

fun String.launchPackage() {
    when {
        ServiceShortcuts.areLocalAppStringsEqual(LocalAppService, this, "local_app_sf_back_home_launcher") -> {
            runCatching {
                Intent(Intent.ACTION_MAIN).apply {
                    // If the home component is null, the intent is resolved by its action and
                    // category alone.
                    component = getHomeComponent(App.instance)
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.let {
                    ActivityUtils.startActivity(it)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }

        ServiceShortcuts.areLocalStringsEqual(this, "com.buding.listener") -> {
            // If not installed, the top activity navigates to the in-app route with this string as
            // the package_name query parameter.
            if (isPackageInstalled()) {
                SystemAppManager.instance.launchListenerApp()
            } else {
                ActivityUtils.getTopActivity().navigationV2("drarotia://launcher/app".toUri().buildUpon().apply {
                    appendQueryParameter("package_name", this@launchPackage)
                }.toString())
            }
        }

        else -> {
            // Launching the package held in PipMapManager's source first clears shouldApplyTheme.
            // Launch failures are discarded without logging.
            if (this == PipMapManager.instance.source.value) {
                shouldApplyTheme = false
            }
            runCatching {
                AppUtils.launchApp(this)
            }
        }
    }
}

/**
 * The same launch as String.launchPackage, for callers that pass the package name.
 */
@JvmName("launchPackageName")
fun launchPackage(pkg: String) = pkg.launchPackage()

/**
 * Route time left, written as secondToTime writes it; callers pass the context first.
 */
fun formatDuration(context: Context, duration: Int, minuteOnly: Boolean = false) =
    context.secondToTime(duration.toLong(), minuteOnly)

/**
 * Values under 1000 use R.string.mil with the raw number. Whole thousands use R.string.km, e.g.
 * 3000 -> 3, and other values get one decimal, e.g. 1500 -> 1.5. Zero or less gives an empty
 * string.
 */
fun Context.formatDistance(distance: Int): String {
    if (distance <= 0) return ""
    return when {
        distance < 1000 -> {
            getString(R.string.mil, distance.toString())
        }

        distance % 1000 == 0 -> {
            getString(R.string.km, (distance / 1000).toString())
        }

        else -> {
            getString(R.string.km, NumberUtils.format(distance / 1000f, 1).toString())
        }
    }
}

/**
 * Appends only the positive day, hour, minute and second parts, each with its unit string, e.g.
 * 90061 gives one of each unit. Zero or negative input gives an empty string.
 */
fun Context.secondToTime(duration: Long, minuteOnly: Boolean = false): String {
    var day = duration / (24 * 60 * 60)
    var hour = duration % (24 * 60 * 60) / (60 * 60)
    var minute = duration % (24 * 60 * 60) % (60 * 60) / 60
    var second = duration % (24 * 60 * 60) % (60 * 60) % 60
    // Seconds are dropped. A zero minute part with leftover seconds becomes 1, so 45 shows one
    // minute and 3645 shows 1 hour 1 minute, while 125 shows 2 minutes.
    if (minuteOnly) {
        if (second > 0 && minute <= 0) {
            minute += 1
        }
        second = 0
    }
    return buildString {
        if (day > 0) {
            append(day)
            append(getString(R.string.day2))
        }
        if (hour > 0) {
            append(hour)
            append(getString(R.string.hour))
        }
        if (minute > 0) {
            append(minute)
            append(getString(R.string.minute))
        }
        if (second > 0) {
            append(second)
            append(getString(R.string.second))
        }
    }
}
